package com.teltezo.tp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.velmevio.wxwj.R;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltezo.tp.remote.ApiManager;
import com.teltezo.tp.remote.RequestParams;
import com.teltezo.tp.remote.XSubscriber;
import com.teltezo.tp.remote.netbean.LoginResponse;
import com.teltezo.tp.remote.netbean.NetBean;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.utils.CacheSharedUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import the.hanlper.base.base.activity.BaseActivity;
import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.util.ToastUtil;

/**
 * WeChat sign-in: WeChat hands the auth code back through WXEntryActivity as the "code" extra,
 * and the server's WxLogin turns it into the login and its token.
 */
public class LoginActivity extends BaseActivity {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static void toLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(View contentView) {
        findViewById(R.id.btn_wx_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxLogin();
            }
        });
        // When WXEntryActivity finds no running login screen, it starts a new one, and the code
        // arrives here on creation.
        login(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new code rather than the first one.
        setIntent(intent);
        login(intent);
    }

    private void wxLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        // Without WeChat installed, no request goes out and WXEntryActivity is never called.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged in its SendAuth.Resp.
        req.state = "login";
        api.sendReq(req);
    }

    private void login(Intent intent) {
        String code = intent.getStringExtra("code");
        // Ordinary openings carry no code and send nothing. Only a start from WXEntryActivity logs
        // in.
        if (code == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("code", code);
        ApiManager.Api().login(params.createRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XSubscriber<NetBean<LoginResponse>>(this, true) {
                    @Override
                    public void onSuccess(NetBean<LoginResponse> bean) {
                        // An unsuccessful answer leaves the screen open, so the button can be
                        // pressed again.
                        if (bean.isSuccess()) {
                            CacheSharedUtils.getInstance().saveLogin(bean.Data);
                            // The token is stored apart from the login so it can be read by key
                            // alone.
                            CacheSharedUtils.getInstance().save("token", bean.Data.access_token);
                            PowerDialogUtis.getUserVipFornet(null);
                            // The screen closes only after a successful login has been saved.
                            finish();
                        }
                    }
                });
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
