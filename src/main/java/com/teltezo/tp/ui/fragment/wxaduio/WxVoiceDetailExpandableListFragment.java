/*
 * Shows the cached account's voice messages from the app database as an expandable list grouped by
 * day, and lets the user pick entries to export, merge, forward, share or delete. initTestData
 * fetches one page at a time; createTimestmp opens a new day group when the day changes; each
 * message then goes both into the flat `data` list and under the last group in `resData`, which
 * the adapter displays. The page counter, both lists, `firstOpen` and the date range are shared
 * state that refresh, account, time and sync events reset before reloading. When scrolling stops,
 * visible messages are processed on a background pool, and a handler message redraws the list.
 * Selection lives only in the `isChecked` flags of `data` entries, which every action reads.
 */
package com.teltezo.tp.ui.fragment.wxaduio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.umeng.analytics.MobclickAgent;
import com.utils.sign.MD5Util;
import com.teltezo.tp.App;
import com.teltezo.tp.Constant;
import com.teltezo.tp.event.AudioPlayerChangeEvent;
import com.teltezo.tp.event.RefershWxChangeFinishEvent;
import com.teltezo.tp.event.ShowFloatWindowEvent;
import com.teltezo.tp.event.WxAccountChangeEvent;
import com.teltezo.tp.event.WxAccountTimeEvent;
import com.teltezo.tp.event.WxVoiceAdapterCheckChangeEvent;
import com.teltezo.tp.event.WxVoiceExpAdapterCheckDateEvent;
import com.teltezo.tp.event.WxVoiceExpAdapterListDateEvent;
import com.teltezo.tp.remote.netbean.LoginResponse;
import com.teltezo.tp.ui.adapter.WxVoiceExpandableItemAdapter;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.adapter.bean.WxVoiceLevel0Item;
import com.teltezo.tp.ui.fragment.BaseListFragment;
import com.teltezo.tp.ui.view.CustomLinearLayoutManager;
import com.teltezo.tp.util.Android11FileUriUtils;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.util.TimeUtil;
import com.teltezo.tp.utils.AppCacheUtils;
import com.teltezo.tp.utils.AudioTools;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.utils.PhoneInfoUtils;
import com.teltezo.tp.wx.bean.DocFileTypeCacl;
import com.teltezo.tp.wx.bean.WxAccountInfo;
import com.teltezo.tp.wx.bean.WxExportInfo;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.bean.WxTransMsgInfo;
import com.teltezo.tp.wx.thread.MonitorThread;
import com.teltezo.tp.wx.thread.MyThreadPoolExecutor;
import com.teltezo.tp.wx.thread.ThreadManager;
import com.teltezo.tp.wx.util.DealLinistener;
import com.teltezo.tp.wx.util.DealMsgRunable;
import com.teltezo.tp.wx.util.DealTransMsgRunable;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Publisher;

import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.util.DateUtil;
import the.hanlper.base.util.QMUIDialogUtil;
import the.hanlper.base.util.ToastUtil;

public class WxVoiceDetailExpandableListFragment extends BaseListFragment {
    /**
     * Background pool for per-message work, submitted from scrollLoading and exportDb; it exists
     * only between onCreate and onDestroy.
     */
    private ExecutorService activityPool;
    protected WxVoiceExpandableItemAdapter adapter;
    protected App app;
    /**
     * Flat list in load order: day headers (type 0, value is the day string) and messages (type 1,
     * value is the WxMsgInfo). Selection, playback flags and createTimestmp's day check all read
     * this list, not the adapter's.
     */
    protected List<WxFileAdapterEntity> data;
    /**
     * Stays true until the first page after a reset arrives; that page expands group 0 and clears
     * the flag. Only pull-to-refresh sets it back to true.
     */
    public boolean firstOpen = true;

    LinearLayoutManager linearLayoutManager;
    /**
     * A startDate of 0 means no range: initTestData then queries from 0 up to the current time.
     * timeChange sets both fields.
     */
    public long startDate;
    public long endDate;
    /**
     * Shows how many entries are checked; every reload empties it along with the selection.
     */
    TextView tvCheckCount;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_wx_audio_export_detail_list;
    }

    @Override
    protected void initView(View view) {
        // Loading starts from the first page; initTestData advances the counter itself.
        page = 0;
        type = getArguments().getInt("type");
        view.setBackgroundResource(R.color.white);
        super.initView(view);
        app = (App) getContext().getApplicationContext();
        data = new ArrayList<>();
        view.findViewById(R.id.ll_refersh).setVisibility(View.VISIBLE);
        if (Constant.isHideDelete()) {
            view.findViewById(R.id.ll_trans).setVisibility(View.GONE);
        }
        // The adapter is built on resData, the group tree, so groups and children added to resData
        // appear after the next notifyDataSetChanged.
        adapter = new WxVoiceExpandableItemAdapter(resData);
        adapter.activity = getActivity();
        linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_empty_view, mRecyclerView);
        // Load-more simply asks for the next page, using whatever value the page counter now
        // holds.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initTestData();
            }
        }, mRecyclerView);
        // Pull-to-refresh resets all shared list state before reloading, including firstOpen, so
        // the first day group opens again.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstOpen = true;
                tvCheckCount.setText("");
                page = 0;
                data.clear();
                resData.clear();
                adapter.setEnableLoadMore(true);
                initTestData();
            }
        });
        // The scroll listener goes in before the first load, so the idle pass after that load has
        // a layout manager to read.
        initScroll();
        initTestData();
    }

    /**
     * Top-level rows: one WxVoiceLevel0Item per day. Because the adapter shares this list,
     * expanded children can sit between the groups.
     */
    ArrayList<MultiItemEntity> resData = new ArrayList<>();


    public static WxVoiceDetailExpandableListFragment newInstance(int type) {
        WxVoiceDetailExpandableListFragment fragment = new WxVoiceDetailExpandableListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        // The type is kept both in the arguments and in the field; initView reads it back from the
        // arguments, which alone survive a recreation. A type of 0 disables the per-message type
        // filter.
        fragment.type = type;
        return fragment;
    }

    private int type;

    /**
     * Returning true drops a message before it is grouped. Here nothing is dropped; a subclass can
     * override this to filter.
     */
    public boolean filterMsg(WxMsgInfo wxMsgInfo) {
        return false;
    }

    /**
     * what 1 redraws after a background task finishes; what 2 reruns the idle pass of
     * scrollLoading once newly loaded rows are laid out.
     */
    protected Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            if (message.what == 1) {
                adapter.notifyDataSetChanged();
            } else if (message.what == 2) {
                scrollLoading(RecyclerView.SCROLL_STATE_IDLE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pool is created per fragment in onCreate and shut down in onDestroy; work submitted
        // once the fragment is destroyed is dropped.
        activityPool = ThreadManager.getPrototypePool(2, 1000, new MonitorThread() {
            // No per-task setup is done before a task runs.
            @Override
            public void beforeExecute(MyThreadPoolExecutor executor, Thread t, Runnable r) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // shutdown is only called while the pool is not terminated; any exception from it is
            // printed and ignored.
            if (activityPool != null && !activityPool.isTerminated()) {
                activityPool.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Returns false without querying and without advancing the page when no account is cached;
     * otherwise it returns true at once, and the results arrive later on the main thread.
     */
    public boolean initTestData() {
        WxAccountInfo cacheWxAccount = AppCacheUtils.getCacheWxAccount();
        if (cacheWxAccount == null) {
            return false;
        }
        // Default window is from 0 to now; once a range is set, startDate and endDate are used as
        // they are.
        long end = System.currentTimeMillis();
        long start = 0;
        if (startDate != 0L) {
            start = startDate;
            end = endDate;
        }
        // The offset uses page before it is incremented. For example, with a pageSize of 20, the
        // first call reads offset 0 and leaves page at 1, and the next reads offset 20. The
        // counter moves when the query is built, not when results arrive.
        app.getAppDatabase().wxMsgDao().findWxAudioDataTypeMsgInSync(cacheWxAccount.getWx_user_account(),
                2, end, start, page++ * pageSize, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WxMsgInfo>>() {
                    @Override
                    public void accept(List<WxMsgInfo> wxMsgInfos) throws Exception {
                        NetLog.d("voice - 扫描：" + page + " size :" + data.size() + " result:" + wxMsgInfos.size());
                        for (WxMsgInfo info : wxMsgInfos) {
                            // Each message passes filterMsg and, when type is non-zero, must have
                            // a DocFileTypeCacl type equal to it; otherwise it is skipped with no
                            // group or entity created.
                            if (filterMsg(info)) {
                                continue;
                            }
                            if (type != 0) {
                                int caclType = DocFileTypeCacl.caclType(info);
                                if (type != caclType) {
                                    continue;
                                }
                            }
                            // This must run before the entity is added, because it compares the
                            // message's day with the last entry already in data.
                            createTimestmp(info);
                            WxFileAdapterEntity wxFileAdapterEntity = new WxFileAdapterEntity();
                            wxFileAdapterEntity.type = 1;
                            wxFileAdapterEntity.time = info.getCreated_time();
                            wxFileAdapterEntity.value = info;
                            wxFileAdapterEntity.uniqueId = info.getId();
                            data.add(wxFileAdapterEntity);
                            // The search starts at the end of resData and walks back past any
                            // expanded children to the nearest group. After createTimestmp, that
                            // group is the one for this message's day.
                            for (int i = resData.size() - 1; i >= 0; i--) {
                                if (i >= 0) {
                                    MultiItemEntity multiItemEntity = resData.get(i);
                                    if (multiItemEntity instanceof WxVoiceLevel0Item) {
                                        WxVoiceLevel0Item group = (WxVoiceLevel0Item) multiItemEntity;
                                        group.addSubItem(wxFileAdapterEntity);
                                        // The back-reference lets deleteVoice remove the entity
                                        // from its group's children.
                                        wxFileAdapterEntity.superItem = group;
                                        break;
                                    }
                                }
                            }
                        }
                        mSwipeRefresh.setRefreshing(false);
                        // A page shorter than pageSize ends load-more. The check uses the raw
                        // query size, so a full page whose messages were all filtered out still
                        // allows another load.
                        if (wxMsgInfos.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // After 300 ms, when the new rows are laid out, the visible messages get
                        // processed as if scrolling had stopped.
                        mHandler.sendEmptyMessageDelayed(2, 300);
                        if (firstOpen) {
                            try {
                                // Expands the first group once per reset. The try covers the case
                                // where nothing sits at position 0, for example an empty result.
                                adapter.expand(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            firstOpen = false;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Query errors are only printed.
                        throwable.printStackTrace();
                    }
                });
        return true;
    }

    /**
     * Decides whether a message starts a new day. If data is empty, a header is always created. If
     * the last entry is a message from a different formatted day, a header is created, for example
     * a message from the 5th arriving after one from the 6th. If the last entry is itself a
     * header, none is created. A header adds a type 0 entity to data and a new group to resData.
     * Only the very first group is marked defaultOpen. Returns whether a header was added.
     */
    public boolean createTimestmp(WxMsgInfo info) {
        boolean createDate = false;
        String dayStr = TimeUtil.fromatDateChinaYMD(info.getCreated_time());
        if (data.size() != 0) {
            WxFileAdapterEntity lastItem = data.get(data.size() - 1);
            // Headers never get a time, so only a message entry's time is compared.
            if (lastItem.type != 0) {
                String dateItem = TimeUtil.fromatDateChinaYMD(lastItem.time);
                if (!dayStr.equalsIgnoreCase(dateItem)) {
                    createDate = true;
                }
            }
        } else {
            createDate = true;
        }
        if (createDate) {
            WxFileAdapterEntity wxFileAdapterEntityDate = new WxFileAdapterEntity();
            wxFileAdapterEntityDate.type = 0;
            wxFileAdapterEntityDate.value = dayStr;
            data.add(wxFileAdapterEntityDate);
            WxVoiceLevel0Item wxVoiceLevel0Item = new WxVoiceLevel0Item();
            if (resData.size() == 0) {
                wxVoiceLevel0Item.defaultOpen = true;
            }
            wxVoiceLevel0Item.wxFileAdapterEntity = wxFileAdapterEntityDate;
            resData.add(wxVoiceLevel0Item);
        }
        return createDate;
    }

    /**
     * Recounts every checked entry in data rather than tracking changes, so any number of check
     * events gives the right total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkBoxChange(WxVoiceAdapterCheckChangeEvent changeEvent) {
        NetLog.d("WxVoiceAdapterCheckChangeEvent");
        int count = 0;
        for (WxFileAdapterEntity fileAdapterEntity : data) {
            if (fileAdapterEntity.isChecked) {
                count++;
            }
        }
        if (count > 0) {
            tvCheckCount.setText("已选择" + count + "项");
        } else {
            tvCheckCount.setText("");
        }
    }

    /**
     * Only the first entry whose uniqueId matches is updated: state 3 marks it playing, and any
     * other state clears the flag.
     */
    @Subscribe
    public void playerChange(AudioPlayerChangeEvent event) {
        for (WxFileAdapterEntity fileAdapterEntity : data) {
            if (fileAdapterEntity.uniqueId == event.id) {
                if (event.state == 3) {
                    fileAdapterEntity.isPlayering = true;
                } else {
                    fileAdapterEntity.isPlayering = false;
                }
                adapter.notifyDataSetChanged();
                break;
            } else {
                continue;
            }
        }
    }


    /**
     * Copies the group's date check to its children, stopping at the first header entity met. Then
     * it posts the check-change event so checkBoxChange updates the count. Errors are printed, and
     * the redraw still happens.
     */
    @Subscribe
    public void chckedDate(WxVoiceExpAdapterCheckDateEvent dateEvent) {
        // 改变儿子的选择状态
        try {
            for (WxFileAdapterEntity fileAdapterEntity : dateEvent.wxVoiceLevel0Item.getSubItems()) {
                if (fileAdapterEntity.type == 0) {
                    break;
                }
                fileAdapterEntity.isChecked = dateEvent.wxVoiceLevel0Item.isCheckedMyDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new WxVoiceAdapterCheckChangeEvent());
    }

    /**
     * Waits 500 ms after a group is expanded so the rows it shows are laid out before the
     * visible-item pass runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chckedDate(WxVoiceExpAdapterListDateEvent dateEvent) {
        // 列表展开后延时处理可见项
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    scrollLoading(RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 500);
    }

    /**
     * Acts only on the idle state. It widens the visible range by one row on each side, for
     * example rows 3..7 become 2..8, and submits each message row there to the pool. Each task
     * runs transFunction on the message, then sends what 1 to redraw. Every idle pass submits the
     * rows again, even ones already submitted.
     */
    public void scrollLoading(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int firstPostion = linearLayoutManager.findFirstVisibleItemPosition() - 1;
            int lastPostion = linearLayoutManager.findLastVisibleItemPosition() + 1;

            for (int postion = firstPostion; postion <= lastPostion; postion++) {
                WxFileAdapterEntity item = null;
                try {
                    // Lookups that fail, for example position -1 when the first row is visible,
                    // are caught and leave item null, so the row is skipped.
                    if (adapter.getItem(postion) instanceof WxFileAdapterEntity) {
                        item = (WxFileAdapterEntity) adapter.getItem(postion);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (item != null && item.type == 1) {
                    activityPool.submit(new DealMsgRunable((DealLinistener) item.value) {
                        @Override
                        public void run() {
                            try {
                                DealTransMsgRunable.transFunction(wxMsgInfo);
                                mHandler.sendEmptyMessage(1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
            adapter.getItem(firstPostion);
        }
    }

    /**
     * Each scroll state change is passed to scrollLoading, which ignores every state but idle.
     */
    public void initScroll() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollLoading(newState);
            }
        });
    }

    /**
     * Records analytics event 4. It needs at least one selection, and with more than 10 selected,
     * a true result from isShowVip stops the export before the note dialog opens.
     */
    public void exportAudio() {
        umentTest(4);
        List<WxFileAdapterEntity> wxFileAdapterEntityList = getSelected();
        if (wxFileAdapterEntityList.size() < 1) {
            showFailTips("请选择语音");
            return;
        }
        if (wxFileAdapterEntityList.size() > 10) {
            if (PowerDialogUtis.isShowVip(_mActivity)) {
                return;
            }
        }
        showExportEditTextDialog();
    }


    /**
     * 文件导出
     */
    private void showExportEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(_mActivity);
        builder.setTitle("添加备注")
                .setPlaceholder("在此输入备注信息")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // An empty note keeps the dialog open and shows a toast; only a non-empty
                        // note starts the export.
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            exportDb(text.toString());
                            dialog.dismiss();
                        } else {
                            Toast.makeText(_mActivity, "请填入昵称", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create().show();

    }

    /**
     * Builds one export record named from the current minute, with one row per selected message
     * copying its file fields and total_size set to the number of messages. The database writes
     * run on the calling thread, here the dialog's click handler.
     */
    public void exportDb(String desc) {
        List<WxExportMsgInfo> exportMsgs = new ArrayList<>();
        final WxExportInfo wxExportInfo = new WxExportInfo();
        wxExportInfo.setCreated_time(System.currentTimeMillis());
        wxExportInfo.setUpdate_time(System.currentTimeMillis());
        wxExportInfo.setExport_alias(DateUtil.getStringDateYMDHHMM(new Date(System.currentTimeMillis())));
        wxExportInfo.setDesc(desc);
        List<WxMsgInfo> selectedMsgs = getSelectedValue();
        for (WxMsgInfo msgInfo : selectedMsgs) {
            WxExportMsgInfo exportMsg = new WxExportMsgInfo();
            exportMsg.setCreated_time(msgInfo.getCreated_time());
            exportMsg.setFile_name(msgInfo.getFile_name());
            exportMsg.setFile_path(msgInfo.getFile_path());
            exportMsg.setFile_extend_name(msgInfo.getFile_extend_name());
            exportMsg.setFile_size(msgInfo.getFile_size());
            exportMsg.setUpdate_time(msgInfo.getUpdate_time());
            exportMsg.setFile_user(msgInfo.getFile_user());
            exportMsgs.add(exportMsg);
        }
        wxExportInfo.setPlatform(0);
        wxExportInfo.setExport_type(0);
        wxExportInfo.setTotal_size(exportMsgs.size());
        // The record is inserted first because its generated id becomes the export_id of every
        // message row inserted below.
        long createId = App.getMy().getAppDatabase().exportInfoDao().insert(wxExportInfo);
        for (WxExportMsgInfo wxExportMsgInfo : exportMsgs) {
            wxExportMsgInfo.setExport_id(createId);
            App.getMy().getAppDatabase().exportMsgInfo().insert(wxExportMsgInfo);
        }
        // The selection is cleared after selectedMsgs was taken. The background tasks below still
        // receive every exported message.
        clearSelected();
        adapter.notifyDataSetChanged();
        showSuccessTips("导出成功");

        // Each exported message also gets a background task that runs transExportFunction with the
        // same note.
        for (final WxMsgInfo wxMsgInfo : selectedMsgs) {
            activityPool.submit(new DealMsgRunable(wxMsgInfo) {
                @Override
                public void run() {
                    try {
                        DealTransMsgRunable.transExportFunction(wxMsgInfo, desc);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Returns checked entries in data order; headers are included only if their flag was set.
     */
    public List<WxFileAdapterEntity> getSelected() {
        List<WxFileAdapterEntity> result = new LinkedList<>();
        for (WxFileAdapterEntity wxFileAdapterEntity : data) {
            if (wxFileAdapterEntity.isChecked) {
                result.add(wxFileAdapterEntity);
            }
        }
        return result;
    }


    /**
     * The cast is unchecked, so T must match the value type of the checked entries; exportDb reads
     * them as WxMsgInfo.
     */
    public <T> List<T> getSelectedValue() {
        List<T> result = new LinkedList<>();
        for (WxFileAdapterEntity wxFileAdapterEntity : data) {
            if (wxFileAdapterEntity.isChecked) {
                result.add((T) wxFileAdapterEntity.value);
            }
        }
        return result;
    }


    /**
     * Clears flags only; the caller must notify the adapter to redraw the checkboxes.
     */
    public void clearSelected() {
        for (WxFileAdapterEntity wxCommonAdapterEntity : data) {
            wxCommonAdapterEntity.isChecked = false;
        }
    }


    /**
     * Records analytics event 1. With more than 3 selected, isShowVip is consulted before the
     * minimum of 2 is checked, so a large selection can stop there first.
     */
    public void mergeAudio() {
        int count = getSelected().size();
        umentTest(1);
        if (count > 3) {
            if (PowerDialogUtis.isShowVip(_mActivity)) {
                return;
            }
        }
        if (count < 2) {
            showFailTips("合并最少选择两条语音");
            return;
        }
        // 合并对话框
        showMergeEditTextDialog();
    }

    /**
     * 合并
     */
    private void showMergeEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(_mActivity);
        builder.setTitle("添加备注")
                .setPlaceholder("在此输入备注信息")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            asyncCombin(text.toString());
                            dialog.dismiss();
                        } else {
                            Toast.makeText(_mActivity, "请填入备注", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create().show();
    }

    /**
     * Shows a loading dialog, runs combinMp3 on an io thread and handles the result on the main
     * thread. Both outcomes hide the dialog and redraw, because combinMp3 clears the selection
     * when it succeeds.
     */
    public void asyncCombin(String desc) {
        showLoadingDialog("合并中...");
        Flowable.just(desc).flatMap(new Function<String, Publisher<String>>() {
            @Override
            public Publisher<String> apply(String s) throws Exception {
                return Flowable.just(combinMp3(s));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        showSuccessTips("合并成功，结果在首页-导出-合并页中查看");
                        hideLoadingDialog();
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        adapter.notifyDataSetChanged();
                        showSuccessTips("合并异常");
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Gathers one mp3 path per checked message: origin_file_path when set, otherwise the result of
     * converting file_path with silkToMp3. A conversion that returns null drops that message from
     * the merge.
     */
    private String combinMp3(String desc) {
        List<String> combinMp3s = new ArrayList<>();
        for (WxFileAdapterEntity wxCommonAdapterEntity : data) {
            if (wxCommonAdapterEntity.isChecked) {
                WxMsgInfo info = (WxMsgInfo) wxCommonAdapterEntity.value;
                if (info.getOrigin_file_path() != null) {
                    combinMp3s.add(info.getOrigin_file_path());
                } else {
                    String converted = AudioTools.silkToMp3(info.getFile_path());
                    if (converted != null) {
                        combinMp3s.add(converted);
                    }
                }
            }
        }

        // Reversing the list makes the merged file play the clips in the opposite of list order:
        // list A, B, C merges as C, B, A.
        Collections.reverse(combinMp3s);
        String path = AudioTools.hebingMp3File(combinMp3s, desc);
        File mergedFile = new File(path);
        WxExportInfo wxExportInfo = new WxExportInfo();
        wxExportInfo.setCreated_time(System.currentTimeMillis());
        wxExportInfo.setUpdate_time(System.currentTimeMillis());
        wxExportInfo.setPlatform(0);
        wxExportInfo.setExport_type(1);
        String dateNow = DateUtil.getStringDateYMD(new Date(System.currentTimeMillis()));
        wxExportInfo.setExport_alias(dateNow);
        wxExportInfo.setDesc(desc);
        wxExportInfo.setTotal_size(1);
        // Merges from the same day share one export record of type 1 keyed by the day string. The
        // first merge of a day inserts the record with total 1; a second merge finds it, raises
        // the total to 2 and attaches its file to the same id.
        WxExportInfo exportInfo = App.getMy().getAppDatabase().exportInfoDao().findByAlias(1, dateNow);
        long id = 0;
        if (exportInfo == null) {
            wxExportInfo.setTotal_size(1);
            id = App.getMy().getAppDatabase().exportInfoDao().insert(wxExportInfo);
        } else {
            exportInfo.setTotal_size(exportInfo.getTotal_size() + 1);
            id = exportInfo.getId();
            App.getMy().getAppDatabase().exportInfoDao().update(exportInfo);
        }

        WxExportMsgInfo wxExportMsgInfo = new WxExportMsgInfo();
        wxExportMsgInfo.setCreated_time(System.currentTimeMillis());
        wxExportMsgInfo.setFile_name(mergedFile.getName());
        wxExportMsgInfo.setFile_path(path);
        wxExportMsgInfo.setFile_extend_name("mp3");
        wxExportMsgInfo.setFile_size(mergedFile.length());
        wxExportMsgInfo.setFile_tag(desc);
        wxExportMsgInfo.setUpdate_time(System.currentTimeMillis());
        wxExportMsgInfo.setExport_id(id);
        App.getMy().getAppDatabase().exportMsgInfo().insert(wxExportMsgInfo);
        // The selection is cleared here on the io thread; asyncCombin's main-thread callback then
        // redraws.
        for (WxFileAdapterEntity wxCommonAdapterEntity : data) {
            wxCommonAdapterEntity.isChecked = false;
        }
        return path;
    }

    /**
     * 转发
     */
    public void trans() {
        umentTest(2);
        int count = getSelected().size();
        if (count != 1) {
            showFailTips("转发语音只能选择一条语音");
            return;
        }
        if (PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }
        showTransEditTextDialog();

    }

    /**
     * 转发
     */
    private void showTransEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(_mActivity);
        builder.setTitle("添加备注")
                .setPlaceholder("在此输入备注信息")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            transInfo(text.toString());
                            dialog.dismiss();
                        } else {
                            Toast.makeText(_mActivity, "请填入昵称", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create().show();

    }


    /**
     * Takes the first checked entry and keys it by MD5Util.MD516 of its file path. If a row with
     * that key exists, its tag, update time and created time are reset, so forwarding the same
     * file twice keeps one row; otherwise a new row is inserted. The entry is then unchecked, and
     * ShowFloatWindowEvent is posted.
     */
    public void transInfo(String tag) {
        final WxFileAdapterEntity check = data.stream().filter(wxFileAdapterEntity -> wxFileAdapterEntity.isChecked).findFirst().orElse(null);
        if (check != null) {
            final WxMsgInfo value = (WxMsgInfo) check.value;
            final WxTransMsgInfo trans = new WxTransMsgInfo();
            trans.setFile_path(value.getFile_path());
            trans.setName_md5(MD5Util.MD516(value.getFile_path()));
            trans.setUpdate_time(System.currentTimeMillis());
            trans.setFile_tag(tag);
            WxTransMsgInfo old = App.getMy().getAppDatabase().transMsgDao().findByMd5(trans.getName_md5());
            if (old != null) {
                old.setFile_tag(tag);
                old.setUpdate_time(System.currentTimeMillis());
                old.setCreated_time(System.currentTimeMillis());
                App.getMy().getAppDatabase().transMsgDao().update(old);
            } else {
                App.getMy().getAppDatabase().transMsgDao().insert(trans);
            }
            showSuccessTips("已加入转发模块");
            check.isChecked = false;
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new ShowFloatWindowEvent());
        }
    }

    /**
     * Records analytics event 3. For each checked entry it uses the target path, or the source
     * path converted with silkToMp3. All conversions run before the counts are checked, so a
     * single selection whose conversion fails gets the no-selection tip. Exactly one path goes on
     * to isShowVip and then to a share chooser through the FileProvider URI.
     */
    public void onShare() {
        umentTest(3);
        List<String> audioPath = new ArrayList<>();
        for (WxFileAdapterEntity wxCommonAdapterEntity : data) {
            if (wxCommonAdapterEntity.isChecked) {
                DealLinistener item = (DealLinistener) wxCommonAdapterEntity.value;
                if (item.getTargetPath() != null) {
                    audioPath.add(item.getTargetPath());
                } else {
                    String passPath = AudioTools.silkToMp3(item.getSourcePath());
                    if (passPath != null) {
                        audioPath.add(passPath);
                    }
                }
            }
        }

        if (audioPath.size() == 0) {
            showFailTips("未选择分享对象");
            return;
        }
        if (audioPath.size() > 1) {
            showFailTips("分享只能选择一条");
            return;
        }

        if (PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(_mActivity, "cn.velmevio.wxwj.fileprovider", new File(audioPath.get(0)));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("*/*");
        _mActivity.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }


    /**
     * After isShowVip and a confirmation dialog, it calls deleteVoice. A failure there is printed,
     * and the completion toast is still shown.
     */
    public void refersh() {
        if (PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }
        QMUIDialogUtil.showPositiveDialog(_mActivity, "提示", "确定删除吗？删除语音会导致微信内不能正常接听，请谨慎操作", "取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }, "确认", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                try {
                    deleteVoice();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    adapter.notifyDataSetChanged();
                    ToastUtil.showToast("删除完成");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The selection is taken before any rows are removed, since the removals below change what the
     * adapter holds. If any step throws, the remaining deletions are skipped, and the list is
     * still redrawn.
     */
    public void deleteVoice() {
        List<WxFileAdapterEntity> check = getSelected();
        try {
            List<MultiItemEntity> oldData = adapter.getData();
            for (int i = 0; i < oldData.size(); i++) {
                MultiItemEntity entity = oldData.get(i);
                if (entity instanceof WxFileAdapterEntity) {
                    if (((WxFileAdapterEntity) entity).isChecked) {
                        // Stepping i back after a removal keeps the index on the next element. In
                        // [group, a checked, b], removing a at 1 brings b to 1, which the loop
                        // then visits.
                        adapter.remove(i--);
                    }
                } else if (entity instanceof WxVoiceLevel0Item) {
                    if (((WxVoiceLevel0Item) entity).isCheckedMyDate) {
                        adapter.remove(i--);
                    }
                }
            }
            for (WxFileAdapterEntity wxFileAdapterEntity : check) {
                WxMsgInfo delInfo = (WxMsgInfo) wxFileAdapterEntity.value;
                // The stored row is read before it is deleted so that its file path is still
                // available for removing the file afterward.
                WxMsgInfo info = App.getMy().getAppDatabase().wxMsgDao().getById(delInfo.getId());
                App.getMy().getAppDatabase().wxMsgDao().delete(delInfo);
                data.remove(wxFileAdapterEntity);
                wxFileAdapterEntity.superItem.getSubItems().remove(wxFileAdapterEntity);
                Android11FileUriUtils.deleteDocFile(info.getFile_path());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Only sync events of type 2 reload. Unlike pull-to-refresh, firstOpen is left as it is, so
     * after the first load no group is expanded automatically.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFinish(RefershWxChangeFinishEvent event) {
        if (event.type == 2) {
            tvCheckCount.setText("");
            page = 0;
            data.clear();
            resData.clear();
            adapter.setEnableLoadMore(true);
            initTestData();
            showSuccessTips("语音已同步最新:" + DateUtil.getStringDateYMDHHMM(new java.util.Date()));
        }
    }

    /**
     * Reloads from the first page for whatever account is now cached; a date range that was set
     * stays in effect.
     */
    @Subscribe
    public void accountChange(WxAccountChangeEvent event) {
        tvCheckCount.setText("");
        page = 0;
        data.clear();
        resData.clear();
        adapter.setEnableLoadMore(true);
        initTestData();
    }

    /**
     * Stores the new range and reloads. A startDate of 0 returns the query to the default window.
     */
    @Subscribe
    public void timeChange(WxAccountTimeEvent event) {
        startDate = event.startDate;
        endDate = event.end;
        tvCheckCount.setText("");
        page = 0;
        data.clear();
        resData.clear();
        adapter.setEnableLoadMore(true);
        initTestData();
    }

    /**
     * type 1 合并，2 转发，3 分享，4导出
     *
     * @param type
     */
    public void umentTest(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("login_sum", 1);
        map.put("device_brand", PhoneInfoUtils.getBrand());
        map.put("device_product", PhoneInfoUtils.getProduct());
        try {
            LoginResponse loginResponse = CacheSharedUtils.getInstance().getLogin();
            if (loginResponse != null) {
                map.put("user_nickname", loginResponse.info.nickname);
                map.put("user_id", loginResponse.info.id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (type == 1) {
            MobclickAgent.onEventObject(getActivity(), "voice_hebing", map);
        } else if (type == 2) {
            MobclickAgent.onEventObject(getActivity(), "voice_zhuanfa", map);
        } else if (type == 3) {
            MobclickAgent.onEventObject(getActivity(), "voice_share", map);
        } else {
            MobclickAgent.onEventObject(getActivity(), "voice_daochu", map);
        }
    }
}
