/*
 * Lists WeWork messages of one type as files, paging through workMsgDao and keeping only rows
 * whose file_type is 3. newInstance stores the type in both the arguments bundle and the field,
 * and initView hides the inherited time-export row. initTestData loads one page per call and hands
 * it to the inherited loadResult. deleteVoice removes the selected entries from the database, the
 * list and disk.
 */
package com.teltezo.tp.ui.fragment.wework;

import android.os.Bundle;
import android.view.View;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.qqfile.QQFileItemFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class WeWorkFileItemFragment extends QQFileItemFragment {


    public static WeWorkFileItemFragment newInstance(int type) {
        WeWorkFileItemFragment fragment = new WeWorkFileItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        // The field lets initTestData use the type at once; Android keeps only the bundle copy
        // when it recreates a fragment.
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (ll_time_export!=null){
            ll_time_export.setVisibility(View.GONE);
        }
    }

    /**
     * The offset uses page before the post-increment: with page 2 and pageSize 20 the query skips
     * 40 rows and page becomes 3. searchText is passed through as the filter. The method returns
     * false right after subscribing, and the rows arrive later on the main thread.
     */
    public boolean initTestData() {
        App.getMy().getAppDatabase().workMsgDao().findWxDataTypeMsg(this.type, this.page++ * this.pageSize, this.pageSize, this.searchText).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WxMsgInfo>>() {
            public void accept(List<WxMsgInfo> result) throws Exception {
                // page was already incremented, so it is at most 1 only for the first page, and
                // only that load clears the adapter's list before new rows are added.
                if (WeWorkFileItemFragment.this.page <= 1) {
                    WeWorkFileItemFragment.this.adapter.getData().clear();
                }
                NetLog.d("扫描：" + WeWorkFileItemFragment.this.page + " size :" + WeWorkFileItemFragment.this.data.size() + " result:" + result.size());
                for (WxMsgInfo wxMsgInfo : result) {
                    NetLog.d("wxMsgInfo-->" + wxMsgInfo.getFile_type());
                    // Rows of other file types are skipped, but loadResult still receives the full
                    // query result, including those rows.
                    if (3 == wxMsgInfo.getFile_type()) {
                        WeWorkFileItemFragment.this.createTimestmp(wxMsgInfo);
                        WxFileAdapterEntity<WxMsgInfo> e = new WxFileAdapterEntity<>();
                        e.type = 1;
                        e.time = wxMsgInfo.getCreated_time();
                        e.value = wxMsgInfo;
                        WeWorkFileItemFragment.this.data.add(e);
                    }
                }
                WeWorkFileItemFragment.this.loadResult(result, WeWorkFileItemFragment.this.adapter);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        return false;
    }

    public void deleteVoice() {
        List<WxFileAdapterEntity> selected = this.getSelected();
        // One try wraps the whole loop. If an entry throws, later entries are left untouched, but
        // those already handled stay removed and the adapter is still refreshed below.
        try {
            for (WxFileAdapterEntity entity : selected) {
                WxMsgInfo msg = (WxMsgInfo) entity.value;
                App.getMy().getAppDatabase().workMsgDao().delete(msg);
                adapter.getData().remove(entity);
                File file = new File(msg.getFile_path());
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }
}
