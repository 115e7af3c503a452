/*
 * Shows DingTalk images of one type in the grid layout of WxImageFileItemFragment. Pages come from
 * dingTalkMsgDao.findWxFileDataTypeMsg with the fixed pattern "%" instead of a search text, and
 * each page is appended to data. A failed query still reports an empty page to loadResult.
 * deleteVoice removes the selected messages from the database, the adapter and disk.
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

public class DingImageFileItemFragment extends WxImageFileItemFragment {

    public static DingImageFileItemFragment newInstance(int type) {
        DingImageFileItemFragment fragment = new DingImageFileItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // There is no null check here, unlike the list variant, so this throws
        // NullPointerException unless the parent bound ll_time_export.
        ll_time_export.setVisibility(View.GONE);
    }

    @Override
    public boolean initTestData() {
        // The offset uses page before the increment. With pageSize 20, the calls fetch rows 0–19,
        // then 20–39, and so on. The search argument is always "%".
        app.getAppDatabase().dingTalkMsgDao()
                .findWxFileDataTypeMsg(type, page++ * pageSize, pageSize, "%")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DingTalkMsgInfo>>() {
                    @Override
                    public void accept(List<DingTalkMsgInfo> results) throws Exception {
                        // Nothing is cleared on the first page, so every page, the first included,
                        // is appended to data.
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + results.size());
                        for (WxMsgInfo wxMsgInfo : results){
                            // Each message's file name and file type are logged before the entry
                            // is built.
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
                        // After a query error, an empty page is still handed to loadResult, so the
                        // grid receives a result even when loading fails.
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
                // The cast to DingTalkMsgInfo throws for any other subtype; the catch below logs
                // it and skips the remaining selections. The database row goes first, then the
                // adapter entry, then the file.
                App.getMy().getAppDatabase().dingTalkMsgDao().delete((DingTalkMsgInfo) msgInfo);
                adapter.getData().remove(entity);
                File file = new File(msgInfo.getFile_path());
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even after an exception, so the grid shows the entries removed up to that
        // point.
        adapter.notifyDataSetChanged();
    }
}
