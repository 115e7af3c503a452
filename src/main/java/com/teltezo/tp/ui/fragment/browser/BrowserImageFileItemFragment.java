/*
 * Shows browser media of one type in the grid layout of QQImageFileItemFragment, paging rows from
 * browserMsgDao. The query always gets the fixed pattern "%" instead of a search text. Each page
 * is appended to data. deleteVoice removes the selected rows from the database, the adapter and
 * disk.
 */
package com.teltezo.tp.ui.fragment.browser;

import android.os.Bundle;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.qqfile.QQImageFileItemFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.BrowserMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class BrowserImageFileItemFragment extends QQImageFileItemFragment {

    public static BrowserImageFileItemFragment newInstance(int type) {
        BrowserImageFileItemFragment fragment = new BrowserImageFileItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.type = type;
        return fragment;
    }

    @Override
    public boolean initTestData() {
        // page++ gives offset page * pageSize from the value before the increment, so with
        // pageSize 20 the calls fetch rows 0–19, then 20–39. The fourth argument is always "%".
        App.getMy().getAppDatabase().browserMsgDao()
                .findWxDataTypeMsg(type, page++ * pageSize, pageSize, "%")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BrowserMsgInfo>>() {
                    @Override
                    public void accept(List<BrowserMsgInfo> results) throws Exception {
                        // Unlike the list variant, nothing is cleared on the first page, so each
                        // result is added to whatever data already holds.
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + results.size());
                        for (WxMsgInfo wxMsgInfo : results) {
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
                    }
                });
        // The query result arrives later through the subscriber; this method returns true.
        return true;
    }

    @Override
    public void deleteVoice() {
        List<WxFileAdapterEntity> select_entiys = getSelected();
        try {
            for (WxFileAdapterEntity entity : select_entiys) {
                // The value is cast to BrowserMsgInfo for the DAO. An entry holding another
                // subtype throws ClassCastException, which the catch below logs, and the loop ends
                // there.
                WxMsgInfo msgInfo = (WxMsgInfo) entity.value;
                // The file on disk is removed only after the row delete succeeds.
                App.getMy().getAppDatabase().browserMsgDao().delete((BrowserMsgInfo) msgInfo);
                adapter.getData().remove(entity);
                File file = new File(msgInfo.getFile_path());
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even after a failure, so the adapter shows the entries removed up to that
        // point.
        adapter.notifyDataSetChanged();
    }
}
