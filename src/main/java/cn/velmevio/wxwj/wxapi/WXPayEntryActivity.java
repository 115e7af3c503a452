/*
 * Receives WeChat payment results and turns each one into a WxPayChangeEvent posted on the default
 * EventBus. The SDK handle is built in onCreate, and both the first launch intent and any later
 * intent are passed to it. The SDK then calls back onResp on this activity. onResp posts the
 * event, may show a toast, and then closes the activity.
 */
package cn.velmevio.wxwj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltezo.tp.event.WxPayChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent reads the launching intent and calls back onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent, not the one from
        // onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("onPayFinish", resp.openId + "    " + resp.errCode);
        WxPayChangeEvent event = new WxPayChangeEvent();
        // Success posts type 1, while ERR_COMM and ERR_USER_CANCEL post the SDK error code itself
        // as the type. Any other code posts no event.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                event.type = 1;
                EventBus.getDefault().post(event);
                Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                event.type = BaseResp.ErrCode.ERR_COMM;
                EventBus.getDefault().post(event);
                Log.d("xxx-WXPayEntryActivity", resp.getType() + "");
                Toast.makeText(getApplicationContext(), "失败" + resp.errStr, Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.d("xxxx-WXPayEntryActivity", resp.getType() + "");
                event.type = BaseResp.ErrCode.ERR_USER_CANCEL;
                EventBus.getDefault().post(event);
                break;
        }
        // This runs after every response, including unmatched codes, so the activity always closes
        // after onResp.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
