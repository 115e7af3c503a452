package com.teltezo.tp.ui.fragment.wxfavorite;

import android.view.View;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.wxaduio.WxVoiceDetailListFragment;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The WeChat favourite voices: the wx_msg rows of data type 3 (what the home screen counts), as a
 * voice list with the same actions as the voices by day.
 */
public class WechatFavoriteFileFragment extends WxVoiceDetailListFragment {

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTopLayout.setTitle("收藏语音");
        mTopLayout.setBackgroundColor(getColorr(R.color.tab_sel_green));
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public boolean initTestData() {
        app.getAppDatabase().wxMsgDao().findWxDataTypeMsgAll(3, page++ * pageSize, pageSize, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WxMsgInfo>>() {
                    @Override
                    public void accept(List<WxMsgInfo> result) throws Exception {
                        for (WxMsgInfo wxMsgInfo : result) {
                            createTimestmp(wxMsgInfo);
                            WxFileAdapterEntity<WxMsgInfo> entity = new WxFileAdapterEntity<>();
                            entity.type = 1;
                            entity.time = wxMsgInfo.getCreated_time();
                            entity.value = wxMsgInfo;
                            entity.uniqueId = wxMsgInfo.getId();
                            data.add(entity);
                        }
                        loadResult(result, adapter);
                        mHandler.sendEmptyMessageDelayed(2, 300L);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
