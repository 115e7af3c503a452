/*
 * Lists DingTalk files of one type as a paged, searchable list built on WxFileItemFragment.
 * newInstance fixes the type. initTestData pulls one page per call from
 * dingTalkMsgDao.findWxFileDataTypeMsg off the main thread and fills data on the main thread.
 * deleteVoice removes the selected messages from the database, the adapter and disk.
 */
package com.teltezo.tp.ui.fragment.dingtalk;

import android.os.Bundle;
import android.view.View;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.file.WxFileItemFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.DingTalkMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class DingFileItemFragment extends WxFileItemFragment {

    public static DingFileItemFragment newInstance(int type) {
        DingFileItemFragment fragment = new DingFileItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        // The type is also set directly on the field, so it is ready without reading the arguments
        // back.
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The time-export row is hidden; the null check skips this when the view was not bound.
        if (ll_time_export != null) {
            ll_time_export.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean initTestData() {
        // The offset is computed before page is incremented. With pageSize 20, the first call asks
        // for rows 0–19 and leaves page at 1; the second asks for 20–39. searchText narrows the
        // query.
        app.getAppDatabase().dingTalkMsgDao()
                .findWxFileDataTypeMsg(type, page++ * pageSize, pageSize, searchText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DingTalkMsgInfo>>() {
                    @Override
                    public void accept(List<DingTalkMsgInfo> results) throws Exception {
                        // Since page is already incremented by the time this runs, only the first
                        // page's result clears the old rows. A new search that resets page starts
                        // clean, and later pages append.
                        if (page <= 1) adapter.getData().clear();
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + results.size());
                        for (WxMsgInfo wxMsgInfo : results) {
                            // Each message gets createTimestmp before its creation time is copied
                            // into the entry; every entry is tagged type 1.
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
        // The query result arrives later through the subscriber, not through this false.
        return false;
    }

    @Override
    public void deleteVoice() {
        List<WxFileAdapterEntity> select_entiys = getSelected();
        try {
            for (WxFileAdapterEntity entity : select_entiys) {
                DingTalkMsgInfo msgInfo = (DingTalkMsgInfo) entity.value;
                // Each selected row is deleted in the database, then dropped from the adapter,
                // then its file is deleted. One exception, such as a failed cast, ends the loop,
                // but notifyDataSetChanged still runs. A missing file makes File.delete return
                // false, which is ignored.
                App.getMy().getAppDatabase().dingTalkMsgDao().delete(msgInfo);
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
