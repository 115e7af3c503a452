/*
 * Shows the total stored size of three categories of cached records kept in the app's database,
 * and deletes the categories the user has ticked. initView sets up pull-to-refresh, which starts a
 * WeChat-side scan, a QQ-side scan and OneKeyLoadSerVice.scanWork, and then calls refreshCache.
 * refreshCache sums data types 9, 7 and 8 and writes the formatted sizes into three labels. The
 * clear button, wired by the binding class, runs clear and then clearDb. For each ticked box,
 * clearDb deletes the matching rows and their files on background threads, then posts a
 * WxClearEvent. Its type (1, 2 or 3) makes event() reset the matching label to "0M" on the main
 * thread.
 */
package com.teltezo.tp.ui.fragment;

import android.Manifest;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.App;
import com.teltezo.tp.event.RefershWxChangeFinishEvent;
import com.teltezo.tp.event.WxClearEvent;
import com.teltezo.tp.remote.netbean.response.GetVoiceCanUse;
import com.teltezo.tp.util.FileTools;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.core.OneKeyLoadSerVice;
import com.teltezo.tp.wx.core.SearchWxCore;
import com.teltezo.tp.wx.core.SycDealTransListener;
import com.teltezo.tp.wx.core.qq.QQScan;
import com.teltezo.tp.wx.core.qq.QQScanListener;
import com.teltezo.tp.wx.core.qq.SearchQQCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.presenter.BasePresenter;

/**
 * Relies on BaseFragment for mTopLayout, _mActivity, the tip dialogs and EventBus registration.
 */
public class MainClearInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in initView; clearDb reads it, so clearDb only works after initView has run.
     */
    protected App app;

    private final static String[] permissionsGroup = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * These counters are reset to 0 at the start of each pull-to-refresh.
     */
    int voiceTypeCount = 0;
    int favoriteTypeCount = 0;
    int fileTypeCount = 0;

    // Views are bound by MainClearInfoFragment_ViewBinding
    SwipeRefreshLayout swipeRefreshLayout;

    TextView pengyouquan_cache;

    TextView gongzonghao_cache;


    TextView ads_cache;

    Button btn_wx_clear;

    CheckBox cb_gzh;

    CheckBox cb_ads;
    CheckBox cb_pyq;


    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        // The layout must contain every id that MainClearInfoFragment_ViewBinding looks up,
        // because those lookups are required.
        return R.layout.fragment_main_clear_info_index;
    }

    /**
     * Set true when a pull-to-refresh starts and set false by the WeChat finish() callback or the
     * QQ isFinish() callback, whichever runs first.
     */
    boolean isRuning;


    @Override
    protected void initView(View view) {
        mTopLayout.setTitle("缓存清理");

        NetLog.d("abc");
        // The cast assumes the application object is an App.
        app = (App) getContext().getApplicationContext();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The counters are cleared before any scan starts, so each refresh counts from
                // zero.
                isRuning = true;
                voiceTypeCount = 0;
                favoriteTypeCount = 0;
                fileTypeCount = 0;
                refreshWx(0, false);
                scanQQ();
                OneKeyLoadSerVice.scanWork(0, false);
                // The spinner is stopped as soon as the three scan calls return; finish() in
                // refreshWx also stops it.
                swipeRefreshLayout.setRefreshing(false);
                showSuccessTips("已刷新");
            }
        });
        // Fills the three size labels on first display, without waiting for a refresh.
        refreshCache();
    }

    /**
     * Runs the same scanWork call as pull-to-refresh, but logs and swallows any exception so the
     * caller is never interrupted.
     */
    public void refreshAllFast() {
        try {
            OneKeyLoadSerVice.scanWork(0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh SearchWxCore for each call, so scan state is never shared between calls. The
     * scanType and isAllFresh arguments are stored on the core so that finish() can report them
     * back.
     */
    public void refreshWx(final int scanType, final boolean isAllFresh) {
        // Uses getActivity(), so the fragment must still be attached when this is called.
        App app = (App) getActivity().getApplication();
        final SearchWxCore searchWxCore = new SearchWxCore();
        searchWxCore.createWxScanOption(app, scanType, isAllFresh);
        searchWxCore.setSycDealTransListener(new SycDealTransListener(app));
        // finish() reads these fields back to build RefershWxChangeFinishEvent.
        searchWxCore.scanType = scanType;
        searchWxCore.isAllFresh = isAllFresh;
        searchWxCore.syncRun(new SearchWxCore.WxScanListener() {

            @Override
            public void scanInfo(WxMsgInfo wxMsgInfo) {
            }

            @Override
            public void finish() {
                try {
                    isRuning = false;
                    // The view may already be nulled by unbind when the scan finishes, hence the
                    // null check.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // Lets other subscribers know which scan type and mode has just completed.
                    EventBus.getDefault().post(new RefershWxChangeFinishEvent(searchWxCore.scanType, searchWxCore.isAllFresh));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, true);
    }

    public void scanQQ() {
        SearchQQCore qqCore = new SearchQQCore();
        qqCore.createWxScanOption(0, false);
        qqCore.syncRun(new QQScanListener() {
            @Override
            public boolean isFinish(QQScan qqScan) {
                // The first isFinish callback clears isRuning; the callback always returns false.
                isRuning = false;
                return false;
            }

            @Override
            public boolean change(QQScan qqScan, QQMsgInfo add, QQMsgInfo delete, int type) {
                // Change notifications are ignored and always answered with false.
                return false;
            }
        });
    }

    /**
     * Returns whether the feature is allowed by the cached GetVoiceCanUse settings, showing a
     * failure tip when it is not. No cached settings gives false. enabledVoice 0 gives false.
     * enabledVoice 1 gives true only for a VIP user. Any other value, for example 2, falls through
     * to true.
     */
    public boolean isEnableUsed() {
        GetVoiceCanUse getVoiceCanUse = CacheSharedUtils.getInstance().getGetVoiceCanUse();
        if (getVoiceCanUse == null) {
            showFailTips("该功能不可用，请联系客服处理.");
            return false;
        }
        int enabledVoice = getVoiceCanUse.getEnabledVoice();
        if (enabledVoice == 0) {//为0不可用
            showFailTips(getVoiceCanUse.getEnabledVoiceMsg());
            return false;
        } else if (enabledVoice == 1) {//为1是只vip可用
            if (!PowerDialogUtis.isUserVip(getContext())) {
                showFailTips(getVoiceCanUse.getEnabledVoiceMsg());
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * When PowerDialogUtis.isShowVip returns true, nothing is cleared.
     */
    public void clear() {
        if (PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }
        clearDb();
    }

    /**
     * Runs on the main thread because it changes TextViews, while clearDb posts these events from
     * background threads. Types other than 1, 2 and 3 leave the labels unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WxClearEvent wxClearEvent) {
        if (wxClearEvent.getType() == 1) {
            pengyouquan_cache.setText("0M");
        } else if (wxClearEvent.getType() == 2) {
            ads_cache.setText("0M");
        } else if (wxClearEvent.getType() == 3) {
            gongzonghao_cache.setText("0M");
        }
    }

    /**
     * Running total of the bytes of deleted files. It is reset at the start of clearDb and again
     * at the start of each deletion consumer.
     */
    long cacheFileSize = 0;

    /**
     * Starts one independent pipeline per ticked box: type 7 for cb_pyq, 8 for cb_ads and 9 for
     * cb_gzh. The pipelines can run concurrently and finish in any order. Each one posts its own
     * WxClearEvent.
     */
    public void clearDb() {
        cacheFileSize = 0;
        if (cb_pyq.isChecked()) {
            // The query runs on the io scheduler, and the list is handled on a new thread rather
            // than the main thread. Views are therefore updated only through the posted event.
            app.getAppDatabase().wxMsgDao().findWxDataTypeMsgInSyncCache(7, 0, Integer.MAX_VALUE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Consumer<List<WxMsgInfo>>() {
                        @Override
                        public void accept(List<WxMsgInfo> list) throws Exception {
                            try {
                                cacheFileSize = 0;
                                NetLog.d("扫描CacheImage： result:" + list.size());
                                for (WxMsgInfo wxMsgInfo : list) {
                                    // The row is deleted even when its file is missing. A file's
                                    // size is added to the total only if the file exists before
                                    // deletion.
                                    App.getMy().getAppDatabase().wxMsgDao().delete(wxMsgInfo);
                                    File cacheFile = new File(wxMsgInfo.getFile_path());
                                    if (cacheFile.exists()) {
                                        cacheFileSize = cacheFileSize + cacheFile.length();
                                        cacheFile.delete();
                                    }
                                    NetLog.d("清理CacheImage：" + wxMsgInfo.getFile_path());
                                }
                                // Posted only after the whole list has been processed. An
                                // exception midway is caught and printed, no event is sent, and
                                // the label keeps its old size.
                                EventBus.getDefault().post(new WxClearEvent(1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Query failures are only printed; the label is left unchanged.
                            throwable.printStackTrace();
                        }
                    });
        }


        if (cb_ads.isChecked()) {
            // Same flow as the type 7 branch, for type 8 rows, ending with event type 2.
            app.getAppDatabase().wxMsgDao().findWxDataTypeMsgInSyncCache(8, 0, Integer.MAX_VALUE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Consumer<List<WxMsgInfo>>() {
                        @Override
                        public void accept(List<WxMsgInfo> list) throws Exception {
                            try {
                                cacheFileSize = 0;
                                NetLog.d("扫描ADS_CACHE： result:" + list.size());
                                for (WxMsgInfo wxMsgInfo : list) {
                                    App.getMy().getAppDatabase().wxMsgDao().delete(wxMsgInfo);
                                    File cacheFile = new File(wxMsgInfo.getFile_path());
                                    if (cacheFile.exists()) {
                                        cacheFileSize = cacheFileSize + cacheFile.length();
                                        cacheFile.delete();
                                    }
                                    NetLog.d("清理ADS_CACHE：" + wxMsgInfo.getFile_path());
                                }
                                EventBus.getDefault().post(new WxClearEvent(2));
                            } catch (Exception e) {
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

        if (cb_gzh.isChecked()) {

            // Same flow, for type 9 rows, ending with event type 3.
            app.getAppDatabase().wxMsgDao().findWxDataTypeMsgInSyncCache(9, 0, Integer.MAX_VALUE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Consumer<List<WxMsgInfo>>() {
                        @Override
                        public void accept(List<WxMsgInfo> list) throws Exception {
                            try {
                                cacheFileSize = 0;
                                NetLog.d("扫描Official_CACHE： result:" + list.size());
                                for (WxMsgInfo wxMsgInfo : list) {
                                    App.getMy().getAppDatabase().wxMsgDao().delete(wxMsgInfo);
                                    File cacheFile = new File(wxMsgInfo.getFile_path());
                                    if (cacheFile.exists()) {
                                        cacheFileSize = cacheFileSize + cacheFile.length();
                                        cacheFile.delete();
                                    }
                                    NetLog.d("清理Official_CACHE：" + wxMsgInfo.getFile_path());
                                }
                                EventBus.getDefault().post(new WxClearEvent(3));
                            } catch (Exception e) {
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
    }

    /**
     * Issues three independent size sums and delivers each result on the main thread. The labels
     * are null-checked because the fragment's views may be unbound before a result arrives. Errors
     * are swallowed, so a failed sum leaves that label's previous text.
     */
    public void refreshCache() {
        App.getMy().getAppDatabase().wxMsgDao().sumDataType(9)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long cacheSize) throws Exception {
                        if (gongzonghao_cache != null)
                            gongzonghao_cache.setText(FileTools.getSize(cacheSize));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });


        App.getMy().getAppDatabase().wxMsgDao().sumDataType(7)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long cacheSize) throws Exception {
                        if (pengyouquan_cache != null)
                            pengyouquan_cache.setText(FileTools.getSize(cacheSize));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });


        App.getMy().getAppDatabase().wxMsgDao().sumDataType(8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long cacheSize) throws Exception {
                        if (ads_cache != null)
                            ads_cache.setText(FileTools.getSize(cacheSize));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Uses EventBus's default posting thread mode, so it runs on whichever thread posted the
     * WxMsgInfo; it only logs the message.
     */
    @Subscribe
    public void changmsg(WxMsgInfo wxMsgInfo) {
        NetLog.d("scan-msg" + wxMsgInfo);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true has BaseFragment register this fragment with EventBus, which both
        // @Subscribe methods depend on.
        return true;
    }

}
