/*
 * Shows DingTalk videos of one type in the grid layout of WxImageFileItemFragment;
 * DingFileFragment uses it for type 5. Rows are paged from dingTalkMsgDao.findWxFileDataTypeMsg
 * with the fixed pattern "%", and each page is appended to data. A failed query still reports an
 * empty page. deleteVoice removes the selected messages from the database, the adapter and disk.
 */
package com.teltezo.tp.ui.fragment.dingtalk;

import android.os.Bundle;
import android.view.View;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.file.WxImageFileItemFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.DingTalkMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DingVideoItemFragment extends WxImageFileItemFragment {

    public static DingVideoItemFragment newInstance(int type) {
        DingVideoItemFragment fragment = new DingVideoItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // There is no null check here, so ll_time_export must be bound by the parent or this
        // throws NullPointerException.
        ll_time_export.setVisibility(View.GONE);
    }

    @Override
    public boolean initTestData() {
        // page++ takes the offset from the value before the increment. With pageSize 20, the first
        // call reads rows 0–19 and the second reads rows 20–39. The search argument is always "%".
        app.getAppDatabase().dingTalkMsgDao()
                .findWxFileDataTypeMsg(type, page++ * pageSize, pageSize, "%")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DingTalkMsgInfo>>() {
                    @Override
                    public void accept(List<DingTalkMsgInfo> results) throws Exception {
                        // The first page is not cleared either, so results are always added to
                        // what data already holds.
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + results.size());
                        for (WxMsgInfo wxMsgInfo : results){
                            // Each message's file name and file type are logged, then it gets a
                            // timestamp and becomes an entry of type 1.
                            NetLog.d("扫描wxMsgInfo：" + wxMsgInfo.getFile_name() + " size :" + wxMsgInfo.getFile_type());
                            createTimestmp(wxMsgInfo);
                            WxFileAdapterEntity<WxMsgInfo> entity = new WxFileAdapterEntity<WxMsgInfo>();
                            entity.type = 1;
                            entity.time = wxMsgInfo.getCreated_time();
                            entity.value = wxMsgInfo;
                            data.add(entity);
                        }
                        loadResult(results, adapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // On error, an empty list is passed to loadResult so the grid still gets a
                        // result after a failed query.
                        loadResult(new ArrayList<>(), adapter);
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
                // The value must be a DingTalkMsgInfo; any other type throws inside the try, which
                // logs it and ends the loop early. Each item goes from the database first, then
                // from the adapter, then from disk.
                App.getMy().getAppDatabase().dingTalkMsgDao().delete((DingTalkMsgInfo) msgInfo);
                adapter.getData().remove(entity);
                File file = new File(msgInfo.getFile_path());
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failure, so the adapter matches the items removed so far.
        adapter.notifyDataSetChanged();
    }
}
