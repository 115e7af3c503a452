/*
 * Lists QQ file records page by page in the WxFileItemFragment screen, filtered by the fragment's
 * type and by searchText. The query runs on the io scheduler. On the main thread the first page
 * clears the adapter's list, then each row is wrapped as an entry of type 1, added to data and
 * passed to loadResult. deleteVoice removes the selected records from the database, the adapter
 * and the disk.
 */
package com.teltezo.tp.ui.fragment.qqfile;

import android.os.Bundle;
import android.view.View;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.file.WxFileItemFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class QQFileItemFragment extends WxFileItemFragment {


    /**
     * The type is stored in the arguments bundle and also set on the field, which is the one
     * initTestData reads.
     */
    public static QQFileItemFragment newInstance(int type) {
        QQFileItemFragment wxFileItemFragment = new QQFileItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        wxFileItemFragment.setArguments(args);
        wxFileItemFragment.type = type;
        return wxFileItemFragment;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // Because of the null check, a layout without ll_time_export skips the hide instead of
        // throwing.
        if (ll_time_export != null)
            ll_time_export.setVisibility(View.GONE);
    }

    @Override
    public boolean initTestData() {

        // page is post-incremented: with pageSize 20, page 0 asks for rows 0 to 19 and leaves page
        // at 1. searchText is passed through unchanged as the filter.
        app.getAppDatabase().qqMsgDao().findWxFileDataTypeMsg(type, (page++) * pageSize, pageSize, searchText).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<QQMsgInfo>>() {
                    @Override
                    public void accept(List<QQMsgInfo> wxMsgInfos) throws Exception {
                        // page was already advanced when the query was built, so page <= 1 means
                        // this result came from offset 0 or below. That is a fresh load, and the
                        // earlier rows are dropped.
                        if (page <= 1) {
                            adapter.getData().clear();
                        }
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + wxMsgInfos.size());
                        for (WxMsgInfo wxMsgInfo : wxMsgInfos) {
                            createTimestmp(wxMsgInfo);
                            WxFileAdapterEntity wxFileAdapterEntity = new WxFileAdapterEntity();
                            wxFileAdapterEntity.type = 1;
                            wxFileAdapterEntity.time = wxMsgInfo.getCreated_time();
                            wxFileAdapterEntity.value = wxMsgInfo;
                            data.add(wxFileAdapterEntity);
                        }
                        // loadResult gets the raw rows, and its size is what the log line above
                        // prints as the result count.
                        loadResult(wxMsgInfos, adapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        return false;
    }

    @Override
    public void deleteVoice() {
        List<WxFileAdapterEntity> select = getSelected();
        try {
            // An exception on any entry ends the loop, so later selections stay in place, but the
            // adapter is still notified of the removals already made.
            for (WxFileAdapterEntity entity : select) {

                // The cast matches what initTestData puts in each entry's value.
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
}
