/*
 * Lists locally stored image or video records page by page, using the WxImageFileItemFragment
 * screen. The query, run on the io scheduler, reads rows of the fragment's type from the local
 * message table. Each row is wrapped as a list entry and added to data on the main thread, then
 * handed to loadResult. deleteVoice removes the selected rows from the database and the adapter,
 * and deletes their files from disk.
 */
package com.teltezo.tp.ui.fragment.local;

import android.os.Bundle;
import android.view.View;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.file.WxImageFileItemFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.LocalMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class LocalImageFileItemFragment extends WxImageFileItemFragment {

    /**
     * The type goes into both the arguments bundle and the type field, and initTestData reads the
     * field.
     */
    public static LocalImageFileItemFragment newInstance(int type) {
        LocalImageFileItemFragment localImageFileItemFragment = new LocalImageFileItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        localImageFileItemFragment.setArguments(args);
        localImageFileItemFragment.type = type;
        return localImageFileItemFragment;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // Hides the time-range export row, so its timeRangeExport handler cannot be reached from
        // this screen.
        ll_time_export.setVisibility(View.GONE);
    }

    @Override
    public boolean initTestData() {

        // page is post-incremented, so the offset uses the old value: with pageSize 20 and page 2,
        // rows 40 to 59 are asked for and page becomes 3. The last argument is a fixed "%" here,
        // where QQFileItemFragment passes searchText.
        App.getMy().getAppDatabase().localMsgDao().findWxDataTypeMsg(type, (page++) * pageSize, pageSize, "%").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LocalMsgInfo>>() {
            @Override
            public void accept(List<LocalMsgInfo> wxMsgInfos) throws Exception {
                NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + wxMsgInfos.size());
                for (WxMsgInfo wxMsgInfo : wxMsgInfos) {
                    createTimestmp(wxMsgInfo);
                    WxFileAdapterEntity wxFileAdapterEntity = new WxFileAdapterEntity();
                    // Every row becomes an entry of type 1, and its created time is copied so the
                    // list can show or group it by time.
                    wxFileAdapterEntity.type = 1;
                    wxFileAdapterEntity.time = wxMsgInfo.getCreated_time();
                    wxFileAdapterEntity.value = wxMsgInfo;
                    data.add(wxFileAdapterEntity);
                }
                loadResult(wxMsgInfos, adapter);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed query is only printed, and loadResult is not called for it.
                throwable.printStackTrace();
            }
        });
        return true;
    }

    @Override
    public void deleteVoice() {
        List<WxFileAdapterEntity> select = getSelected();
        // The try encloses the whole loop, so the first exception stops the remaining deletions,
        // while the notify below still runs.
        try {
            for (WxFileAdapterEntity entity : select) {

                // The cast holds for entries built by initTestData, which only add LocalMsgInfo
                // values.
                LocalMsgInfo wxMsgInfo = (LocalMsgInfo) entity.value;
                App.getMy().getAppDatabase().localMsgDao().delete(wxMsgInfo);
                adapter.getData().remove(entity);
                // The database row and the adapter entry are already removed before the file on
                // disk is deleted.
                File file = new File(wxMsgInfo.getFile_path());
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }
}
