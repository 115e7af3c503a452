/*
 * Shows export records from the database in pages, filtered by platform and type. initView reads
 * both values from the arguments, then the inherited setup runs. initTestData replaces the
 * inherited loader with an exportInfoDao query and wraps each record as a type 1 list entry, using
 * the inherited page, pageSize, data and adapter fields.
 */
package com.teltezo.tp.ui.fragment.audio;

import android.os.Bundle;
import android.view.View;

import com.teltezo.tp.ui.adapter.bean.WxUserAdapterEntity;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.WxExportInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WxMergeItemListFragment extends WxExportItemListFragment {

    /**
     * As a private field, this hides any type field inherited from WxExportItemListFragment, so
     * the value read in initView is seen only by code in this class.
     */
    private int type = 1;
    /**
     * Read back with type from the arguments in initView.
     */
    private int platform = 0;

    public static WxMergeItemListFragment newInstance(int type, int platform) {
        WxMergeItemListFragment fragment = new WxMergeItemListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("platform", platform);
        fragment.setArguments(args);
        // The field is set directly on the instance as well; initView reads both values back
        // from the arguments, which alone survive a recreation.
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Read back before super.initView, which runs the first query.
        type = getArguments().getInt("type");
        platform = getArguments().getInt("platform");
        super.initView(view);
    }


    /**
     * 分页加载导出记录
     */
    public boolean initTestData() {
        // Same paging scheme as the inherited loader: the offset uses page before the increment,
        // so the first call reads from 0, the second from pageSize, and the callback sees page
        // already advanced.
        app.getAppDatabase().exportInfoDao().findAll(platform, type, page++ * pageSize, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WxExportInfo>>() {
                    @Override
                    public void accept(List<WxExportInfo> result) throws Exception {
                        // Only the first page after a reset replaces the rows; later pages append.
                        if (page == 1) {
                            data.clear();
                        }
                        NetLog.d("扫描：" + type + "  - " + page + " size :" + data.size() + " result:" + result.size());
                        for (WxExportInfo info : result) {
                            WxUserAdapterEntity entity = new WxUserAdapterEntity();
                            entity.type = 1;
                            entity.value = info;
                            data.add(entity);
                        }
                        mSwipeRefresh.setRefreshing(false);
                        // A short page ends load-more, and a full page leaves it ready for the
                        // next request.
                        if (result.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        return true;
    }


}
