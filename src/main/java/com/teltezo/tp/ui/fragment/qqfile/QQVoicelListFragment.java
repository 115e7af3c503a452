/*
 * Lists QQ voice records page by page inside the WxVoiceDetailListFragment screen, with the title
 * bar hidden and user clicks turned off in the adapter. initView restores the type from the
 * arguments before the parent's setup runs. initTestData fetches rows of that type on the io
 * scheduler and wraps each one as an entry with its id as uniqueId. It then calls loadResult and
 * queues handler message 2. deleteVoice removes the selected records from the database, the
 * adapter and the disk.
 */
package com.teltezo.tp.ui.fragment.qqfile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.wxaduio.WxVoiceDetailListFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * 所有语音列表
 */
public class QQVoicelListFragment extends WxVoiceDetailListFragment {

    /**
     * This shadows any type field in the parent class; newInstance sets this copy, initView reads
     * it back from the arguments, and the query reads it.
     */
    private int type;
    private String userName;

    @Override
    protected void initView(View v) {
        // Read back before super.initView, which runs the first query.
        type = getArguments().getInt("type");
        super.initView(v);
        // This runs after super.initView, so adapter must already be non-null when the parent's
        // initView returns.
        adapter.isCickUser = false;
    }

    /**
     * QQFileFragment calls this with type 2 and a null userName.
     */
    public static QQVoicelListFragment newInstance(int type, String userName) {
        QQVoicelListFragment qqVoicelListFragment = new QQVoicelListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        qqVoicelListFragment.setArguments(args);
        qqVoicelListFragment.type = type;
        qqVoicelListFragment.userName = userName;
        return qqVoicelListFragment;
    }

    @Override
    public boolean initTestData() {
        // The three-argument query takes no search filter. The offset uses page before the
        // increment, so with pageSize 20 page 1 reads rows 20 to 39.
        app.getAppDatabase().qqMsgDao().findWxDataTypeMsg(type, (page++) * pageSize, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<QQMsgInfo>>() {
                    @Override
                    public void accept(List<QQMsgInfo> wxMsgInfos) throws Exception {
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + wxMsgInfos.size());
                        for (WxMsgInfo wxMsgInfo : wxMsgInfos) {
                            createTimestmp(wxMsgInfo);
                            WxFileAdapterEntity wxFileAdapterEntity = new WxFileAdapterEntity();
                            wxFileAdapterEntity.type = 1;
                            // Only this list sets uniqueId, from the record id, so each entry
                            // carries its record's identity.
                            wxFileAdapterEntity.uniqueId = wxMsgInfo.getId();
                            wxFileAdapterEntity.time = wxMsgInfo.getCreated_time();
                            wxFileAdapterEntity.value = wxMsgInfo;
                            data.add(wxFileAdapterEntity);
                        }
                        loadResult(wxMsgInfos, adapter);
                        // Sent after every successful page, with a 300 ms delay; what message 2
                        // does is up to mHandler.
                        mHandler.sendEmptyMessageDelayed(2, 300);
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
    public void deleteVoice() {
        List<WxFileAdapterEntity> select = getSelected();
        try {
            // An exception stops the loop at that entry, and the adapter is still notified for the
            // removals made before it.
            for (WxFileAdapterEntity entity : select) {

                QQMsgInfo wxMsgInfo = (QQMsgInfo) entity.value;
                App.getMy().getAppDatabase().qqMsgDao().delete(wxMsgInfo);
                adapter.getData().remove(entity);
                File file = new File(wxMsgInfo.getFile_path());
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    /**
     * Package-private so QQVoicelListFragment_ViewBinding, in the same package, can assign it.
     */
    TextView tvCheckCount;
}
