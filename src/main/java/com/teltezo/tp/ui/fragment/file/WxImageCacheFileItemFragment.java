/*
 * Lists cached image records of data type 7 from the app database in pages of 300. It also offers
 * a one-click clean that deletes every matching record and its file, and can rescan the cache on
 * demand. initTestData appends one page to the shared data list and advances page. The float
 * button and cacheRefersh both reset page and data before calling it. oneClear reads all matching
 * rows on a worker thread and deletes them, summing the freed bytes in cacheFileSize. It then
 * empties the list on the UI thread.
 */
package com.teltezo.tp.ui.fragment.file;

import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.teltezo.tp.App;
import com.teltezo.tp.Constant;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.util.FileTools;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.core.ScanCacheListener;
import com.teltezo.tp.wx.core.SearchWxCacheCore;
import com.teltezo.tp.wx.core.WxScanCacheMsgOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import the.hanlper.base.util.QMUIDialogUtil;
import the.hanlper.base.util.ToastUtil;

public class WxImageCacheFileItemFragment extends WxImageFileItemFragment {

    public static WxImageCacheFileItemFragment newInstance(int type){
        WxImageCacheFileItemFragment fragment = new WxImageCacheFileItemFragment();
        Bundle args = new Bundle ();
        args.putInt("type",type);
        fragment.setArguments(args);
        // The type goes into the arguments bundle and is also set on the field directly.
        fragment.type = type;
        return fragment;
    }





    /**
     * Assigned by WxImageCacheFileItemFragment_ViewBinding, whose click handler calls
     * cacheRefersh. initView makes it visible for this subclass.
     */
    View ll_cache_refersh;


    @Override
    protected void initView(View view) {
        super.initView(view);

        ll_cache_refersh.setVisibility(View.VISIBLE);

        mFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads from the first page and then offers one-click clearing unless
                // Constant.isHideDelete() is set.
                page = 0;
                // The reload is started before the dialog opens, so the list is refreshed whether
                // the user cancels or cleans.
                data.clear();
                adapter.setEnableLoadMore(true);
                initTestData();

                if(!Constant.isHideDelete())
                    QMUIDialogUtil.showPositiveDialog(getActivity(),"提示", "是否使用一键清理功能！", "取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }, "立即清理", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            oneClear();
                        }
                    });
            }
        });
    }


    public void oneClear(){
        showLoadingDialog("清理中....");
        // Offset 0 with Integer.MAX_VALUE as the limit fetches every type-7 row in one query,
        // unlike the paged initTestData. observeOn(newThread) keeps the row deletes and file I/O
        // off the main thread.
        app.getAppDatabase().wxMsgDao().findWxDataTypeMsgInSyncCache(7,0,Integer.MAX_VALUE)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Consumer<List<WxMsgInfo>>() {
            @Override
            public void accept(List<WxMsgInfo> wxMsgInfos) throws Exception {

                try{
                    // Reset on each run so the tip reports only this clean. A row whose file is
                    // already gone adds nothing, and length is read before delete while the file
                    // still exists.
                    cacheFileSize = 0;
                    NetLog.d("扫描："+page+ " size :"+data.size() +" result:"+wxMsgInfos.size());
                    for(WxMsgInfo wxMsgInfo:wxMsgInfos){
                        //数据库的删除
                        App.getMy().getAppDatabase().wxMsgDao().delete(wxMsgInfo);


                        //文件的删除
                        File file = new File(wxMsgInfo.getFile_path());
                        if(file.exists()){
                            cacheFileSize += file.length();
                            file.delete();
                        }
                        NetLog.d("清理："+wxMsgInfo.getFile_path());
                    }
                    // The list and loading dialog are UI state, so they are updated on the UI
                    // thread. The adapter is emptied rather than reloaded because every matching
                    // row has just been deleted.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                hideLoadingDialog();

                                data.clear();
                                adapter.notifyDataSetChanged();
                                showSuccessTips("共释放："+ FileTools.getSize(cacheFileSize));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                throwable.printStackTrace();

            }
        });

    }

    @Override
    public boolean initTestData() {

        pageSize = 300;

        // The offset uses page before the increment. With pageSize 300, the first call reads
        // offset 0 and leaves page at 1, and the next reads offset 300.
        app.getAppDatabase().wxMsgDao().findWxDataTypeMsgInSyncCache(7,page++ * pageSize,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WxMsgInfo>>() {
            @Override
            public void accept(List<WxMsgInfo> wxMsgInfos) throws Exception {

                NetLog.d("扫描："+page+ " size :"+data.size() +" result:"+wxMsgInfos.size());
                for(WxMsgInfo item:wxMsgInfos){
                    createTimestmp(item);

                    WxFileAdapterEntity adapterEntity = new WxFileAdapterEntity<>();
                    adapterEntity.type = 1;
                    adapterEntity.time = item.getCreated_time();
                    adapterEntity.value = item;
                    data.add(adapterEntity);
                }

                mSwipeRefresh.setRefreshing(false);
                // A short page means no more rows, so load-more is ended. For example, 120 rows,
                // or 0, end it, while a full 300 keeps it open for another call.
                if(wxMsgInfos.size() < pageSize){
                    adapter.loadMoreEnd();
                }else{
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



    /**
     * Runs a fresh cache scan with SearchWxCacheCore. When its listener's isFinish callback fires,
     * the list is rebuilt from page 0.
     */
    public void cacheRefersh(){
        SearchWxCacheCore wxCacheCore = new SearchWxCacheCore();

        wxCacheCore.createWxScanOption(0,false);

        // The dialog call is guarded so a failure to show it does not stop the scan from starting.
        try{
            showLoadingDialog("加载中");
        }catch (Exception e){
            e.printStackTrace();
        }
        wxCacheCore.syncRun(new ScanCacheListener() {
            @Override
            public boolean isFinish(WxScanCacheMsgOptions options) {
                try{
                    // The list reset and dialog hiding are posted to the UI thread in separate try
                    // blocks, so a failed reload still hides the loading dialog.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try{
                                ToastUtil.showToast("刷新完成");
                                page = 0;
                                data.clear();
                                adapter.setEnableLoadMore(true);
                                initTestData();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try{
                                hideLoadingDialog();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });
                    NetLog.d("刷新完成");
                }catch (Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     * Bytes freed by the latest oneClear run. They are summed on its worker thread and then shown
     * in the UI-thread tip.
     */
    long cacheFileSize;




    @Override
    public boolean isStartFloatActionButton() {
        return true;
    }
}
