/*
 * Lists DingTalk voice messages of one type on top of WxVoiceDetailListFragment, without a title
 * bar of its own. initView restores the type from the arguments, then runs the parent setup.
 * initTestData pages rows from dingTalkMsgDao.findWxDataTypeMsg, tags each entry with the message
 * id and a time, and then posts a delayed handler message. deleteVoice removes the selected
 * messages from the database, the adapter and disk.
 */
package com.teltezo.tp.ui.fragment.dingtalk;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.wxaduio.WxVoiceDetailListFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.DingTalkMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class DingVoicelListFragment extends WxVoiceDetailListFragment {

    /**
     * This type hides any field of the same name in the parent; newInstance sets this one and
     * initView reads it back from the arguments.
     */
    private int type;
    /**
     * Set only on the instance by newInstance; it is not put into the arguments bundle.
     */
    private String userName;
    /**
     * Bound from R.id.tv_checked_count by DingVoicelListFragment_ViewBinding.
     */
    TextView tvCheckCount;

    @Override
    protected void initView(View rootView) {
        // Read back before super.initView, which runs the first query.
        type = getArguments().getInt("type");
        super.initView(rootView);
        // Set after super.initView, so the adapter it creates already exists.
        adapter.isCickUser = false;
    }

    public static DingVoicelListFragment newInstance(int type, String userName) {
        DingVoicelListFragment fragment = new DingVoicelListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        // This writes the private field declared above, not any field of the parent.
        fragment.type = type;
        fragment.userName = userName;
        return fragment;
    }

    @Override
    public boolean initTestData() {
        // This query takes no search argument. The offset uses page before the increment, so with
        // pageSize 20 the calls read rows 0–19, then 20–39.
        app.getAppDatabase().dingTalkMsgDao()
                .findWxDataTypeMsg(type, page++ * pageSize, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DingTalkMsgInfo>>() {
                    @Override
                    public void accept(List<DingTalkMsgInfo> results) throws Exception {
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + results.size());
                        for (WxMsgInfo wxMsgInfo : results) {
                            createTimestmp(wxMsgInfo);
                            WxFileAdapterEntity<WxMsgInfo> entity = new WxFileAdapterEntity<WxMsgInfo>();
                            entity.type = 1;
                            // Only this fragment also fills uniqueId, taking it from the message
                            // id.
                            entity.uniqueId = wxMsgInfo.getId();
                            entity.time = wxMsgInfo.getCreated_time();
                            entity.value = wxMsgInfo;
                            data.add(entity);
                        }
                        loadResult(results, adapter);
                        // Once per successful page, an empty message with what 2 is sent to
                        // mHandler after a 300 ms delay.
                        mHandler.sendEmptyMessageDelayed(2, 300);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // On error, an empty list is passed to loadResult so the list still gets a
                        // result after a failed query.
                        loadResult(Collections.emptyList(), adapter);
                    }
                });
        return true;
    }

    @Override
    public void deleteVoice() {
        List<WxFileAdapterEntity> select_entiys = getSelected();
        try {
            for (WxFileAdapterEntity entity : select_entiys) {
                WxMsgInfo msgInfo = (WxMsgInfo) entity.value;
                // A value of any other type than DingTalkMsgInfo fails the cast; the catch logs it
                // and stops the loop. For each item the database row goes first, then the adapter
                // entry, then the file.
                App.getMy().getAppDatabase().dingTalkMsgDao().delete((DingTalkMsgInfo) msgInfo);
                adapter.getData().remove(entity);
                File file = new File(msgInfo.getFile_path());
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failure, so the list shows the entries removed so far.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }
}
