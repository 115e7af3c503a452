/*
 * Lists browser files of one type as a paged, searchable list, reusing the list layout and
 * selection of WxFileItemFragment. newInstance fixes the type. initTestData loads one page per
 * call from browserMsgDao on an IO thread and appends the rows on the main thread. deleteVoice
 * removes the selected rows from the database, from the adapter and from disk.
 */
package com.teltezo.tp.ui.fragment.browser;

import android.os.Bundle;
import android.view.View;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.file.WxFileItemFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.BrowserMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class BrowserFileItemFragment extends WxFileItemFragment {

    public static BrowserFileItemFragment newInstance(int type) {
        BrowserFileItemFragment fragment = new BrowserFileItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        // The type is also written straight to the field, so it is usable without reading the
        // bundle back.
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The time-export row is hidden here; the null check skips the call when the parent left
        // the view unbound.
        if (ll_time_export != null) {
            ll_time_export.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean initTestData() {
        // page++ computes the offset from the value before the increment. With pageSize 20, the
        // first call asks for rows 0–19 and leaves page at 1; the second asks for rows 20–39.
        // searchText is passed to the query as the filter.
        app.getAppDatabase().browserMsgDao()
                .findWxDataTypeMsg(type, page++ * pageSize, pageSize, searchText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BrowserMsgInfo>>() {
                    @Override
                    public void accept(List<BrowserMsgInfo> results) throws Exception {
                        // page has already been incremented when the result arrives, so page <= 1
                        // holds only for the first page. A fresh load or a new search therefore
                        // clears the old rows, while later pages append to them.
                        if (page <= 1) adapter.getData().clear();
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + results.size());
                        for (WxMsgInfo wxMsgInfo : results) {
                            // createTimestmp runs on each message before its creation time is
                            // copied into the entry, and every entry is tagged with type 1.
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
        // The query result arrives later through the subscriber, not through this return value.
        return false;
    }


    @Override
    public void deleteVoice() {
        List<WxFileAdapterEntity> select_entiys = getSelected();
        try {
            for (WxFileAdapterEntity entity : select_entiys) {
                BrowserMsgInfo msgInfo = (BrowserMsgInfo) entity.value;
                // Each selected row leaves the database before it leaves the adapter, and only
                // then is its file deleted. The loop sits in one try, so an exception stops the
                // remaining items, but notifyDataSetChanged still runs. File.delete returns false
                // instead of throwing when the file is missing, and that result is ignored.
                App.getMy().getAppDatabase().browserMsgDao().delete(msgInfo);
                adapter.getData().remove(entity);
                File file = new File(msgInfo.getFile_path());
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }
}
