/*
 * Lists QQ images or videos page by page in the WxImageFileItemFragment screen. Both kinds are
 * queried from the same stored data type and told apart by file-extension filters. Results reach
 * data and loadResult on the main thread. A failed query still ends the load, with an empty
 * result. deleteVoice removes the selected records from the database, the adapter and the disk.
 */
package com.teltezo.tp.ui.fragment.qqfile;

import android.os.Bundle;
import android.view.View;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.file.WxImageFileItemFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.DocFileTypeCacl;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QQImageFileItemFragment extends WxImageFileItemFragment {

    /**
     * The type is kept both in the arguments and in the field that initTestData uses to pick the
     * extension filter.
     */
    public static QQImageFileItemFragment newInstance(int type) {
        QQImageFileItemFragment qqImageFileItemFragment = new QQImageFileItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        qqImageFileItemFragment.setArguments(args);
        qqImageFileItemFragment.type = type;
        return qqImageFileItemFragment;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // Unlike QQFileItemFragment there is no null check, so ll_time_export must be bound by the
        // time this runs.
        ll_time_export.setVisibility(View.GONE);
    }

    @Override
    public boolean initTestData() {
        // The scan stores QQ images and videos under data type 4; the image tab (4) and the video
        // tab (5) list those with an image or a video extension, as the home screen counts them.
        app.getAppDatabase().qqMsgDao().findWxDataTypeMsgInSync(4, (page++) * pageSize, pageSize, DocFileTypeCacl.typeImageToExtends(type + 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<QQMsgInfo>>() {
            @Override
            public void accept(List<QQMsgInfo> wxMsgInfos) throws Exception {
                // page was post-incremented when the query was built. The filter is
                // typeImageToExtends(type + 1): the image tab (type 4) passes 5 and the video tab
                // (type 5) passes 6, while the stored data type stays 4 for both.
                NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + wxMsgInfos.size());
                for (WxMsgInfo wxMsgInfo : wxMsgInfos) {
                    createTimestmp(wxMsgInfo);
                    WxFileAdapterEntity wxFileAdapterEntity = new WxFileAdapterEntity();
                    wxFileAdapterEntity.type = 1;
                    wxFileAdapterEntity.time = wxMsgInfo.getCreated_time();
                    wxFileAdapterEntity.value = wxMsgInfo;
                    // Entries are appended, and no clear is done for the first page, unlike
                    // QQFileItemFragment.
                    data.add(wxFileAdapterEntity);
                }
                loadResult(wxMsgInfos, adapter);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // On error an empty list is passed to loadResult, so the same end-of-load path
                // runs as for a page with no rows.
                loadResult(new ArrayList<QQMsgInfo>(), adapter);
            }
        });
        return true;
    }

    @Override
    public void deleteVoice() {
        List<WxFileAdapterEntity> select = getSelected();
        try {
            // The whole loop sits in one try, so a failure on one entry skips the rest, but
            // notifyDataSetChanged still runs.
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

}
