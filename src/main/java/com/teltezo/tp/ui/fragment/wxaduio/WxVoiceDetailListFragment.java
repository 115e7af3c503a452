/*
 * Shows one account's voice messages as a paged list grouped under date headers, and lets the user
 * select rows to export, merge, forward, share or delete them. initTestData pulls each page from
 * the app database on an io thread and appends rows to the shared data list, inserting a header
 * whenever the day changes. scrollLoading hands the rows near the screen to a per-fragment pool
 * for conversion, then refreshes the list through mHandler. Event-bus subscribers clear data,
 * reset page to 0 and reload when the account, time range or sync state changes. Every action
 * reads its selection from the isChecked flags in data and clears them when it is done.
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
import com.teltezo.tp.event.WxVoiceAdapterCheckDateEvent;
import com.teltezo.tp.remote.netbean.LoginResponse;
import com.teltezo.tp.ui.adapter.WxVoiceMsgAdapter;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.BaseListFragment;
import com.teltezo.tp.ui.view.CustomLinearLayoutManager;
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

/**
 * Keeps one flat list that mixes date headers (type 0) and message rows (type 1). Paging state
 * comes from the page and pageSize fields of BaseListFragment.
 */
public class WxVoiceDetailListFragment extends BaseListFragment {

    TextView tvCheckCount;
    protected WxVoiceMsgAdapter adapter;
    /**
     * Shared by the adapter, the paging code, the selection helpers and every action. Any change
     * to it needs a notifyDataSetChanged on the main thread before the list shows it.
     */
    protected List<WxFileAdapterEntity> data;
    protected App app;
    LinearLayoutManager linearLayoutManager;
    /**
     * A startDate of 0 means no range was picked, so initTestData queries from 0 up to the current
     * time. Both values are set only by timeChange.
     */
    public long startDate;
    public long endDate;
    /**
     * A value of 0 means no filtering by document type. Any other value must equal what
     * DocFileTypeCacl.caclType returns for a message, or the message is dropped.
     */
    private int type;


    /**
     * Lets pool threads and delayed work reach the main thread. Message 1 redraws the list after a
     * background conversion. Message 2 reruns the idle-state prefetch, so rows from a fresh page
     * get converted without the user having to scroll.
     */
    protected Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                scrollLoading(RecyclerView.SCROLL_STATE_IDLE);
            }
        }

    };


    public static WxVoiceDetailListFragment newInstance(
            int type
    ) {
        WxVoiceDetailListFragment fragment = new WxVoiceDetailListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        // The type is also set directly on the field; initView reads it back from the arguments,
        // which alone survive the fragment being recreated by the system.
        fragment.type=type;
        return fragment;
    }

    /**
     * Created in onCreate and shut down in onDestroy. scrollLoading and exportDb both submit work
     * to it.
     */
    private ExecutorService activityPool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a small pool created per fragment and shut down in onDestroy. Work submitted
        // after shutdown is dropped.
        activityPool = ThreadManager.getPrototypePool(2, 1000, new MonitorThread() {
            @Override
            public void beforeExecute(MyThreadPoolExecutor executor, Thread t, Runnable r) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (activityPool != null) {
                if (!activityPool.isTerminated()) {
                    activityPool.shutdown();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(View rootView) {
        // Resets paging so that the first query reads from offset 0.
        page = 0;
        // Subclasses opened by their activities without arguments keep type 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        rootView.setBackgroundResource(R.color.white);
        // mRecyclerView and mSwipeRefresh come from the base class and are used only after this
        // call.
        super.initView(rootView);
        app = (App) getContext().getApplicationContext();
        data = new ArrayList<>();
        rootView.findViewById(R.id.ll_refersh).setVisibility(View.VISIBLE);
        // When Constant.isHideDelete() is true, the ll_trans control is hidden.
        if(Constant.isHideDelete()) {
            rootView.findViewById(R.id.ll_trans).setVisibility(View.GONE);
        }
        adapter = new WxVoiceMsgAdapter(data, _mActivity);
        linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_empty_view, mRecyclerView);
        // The adapter calls this each time the list nears its end. initTestData reads the next
        // page because page was already advanced by the previous call.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initTestData();
            }
        }, mRecyclerView);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tvCheckCount.setText("");
                page = 0;
                data.clear();
                adapter.setEnableLoadMore(true);
                initTestData();
            }
        });
        initScroll();
        initTestData();
    }


    /**
     * Appends one page of voice messages for the cached account. It returns false without querying
     * when no account is cached, so true only means a query was started. Offsets come from page++:
     * with a pageSize of 20, the first call reads offset 0 and leaves page at 1, and the next call
     * reads offset 20. page advances when the query is built, before any result arrives.
     */
    public boolean initTestData() {
        WxAccountInfo selectedWxAccount = AppCacheUtils.getCacheWxAccount();
        if (selectedWxAccount == null) return false;
        long end = System.currentTimeMillis();
        long start = 0;
        // With no picked range, the window runs from 0 to now. Otherwise both ends come from the
        // last WxAccountTimeEvent.
        if (startDate != 0) {
            start = startDate;
            end = endDate;
        }

        app.getAppDatabase()
                .wxMsgDao()
                .findWxAudioDataTypeMsgInSync(selectedWxAccount.getWx_user_account(), 2, end, start,
                        (page++) * pageSize, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WxMsgInfo>>() {
                    @Override
                    public void accept(List<WxMsgInfo> wxMsgInfos) throws Exception {
                        // page has already been incremented at this point, so the log shows the
                        // next page number, not the one just loaded.
                        NetLog.d("voice - 扫描："+page+" size :" + data.size() + " result:" + wxMsgInfos.size());
                        for (WxMsgInfo wxMsgInfo : wxMsgInfos) {
                            // filterMsg is a hook that subclasses can override. In this class it
                            // returns false, so no message is skipped here.
                            if(filterMsg(wxMsgInfo)) {
                                continue;
                            }
                            if(type != 0) {
                                // The local variable hides the field, which is why the comparison
                                // spells out WxVoiceDetailListFragment.this.type.
                                int type = DocFileTypeCacl.caclType(wxMsgInfo);
                                if(WxVoiceDetailListFragment.this.type !=type) {
                                    continue;
                                }
                            }
                            // The header check has to run before the row is added, because
                            // createTimestmp compares against the last entry already in data.
                            createTimestmp(wxMsgInfo);
                            WxFileAdapterEntity<WxMsgInfo> wxFileAdapterEntity = new WxFileAdapterEntity<>();
                            wxFileAdapterEntity.type = 1;
                            wxFileAdapterEntity.time = wxMsgInfo.getCreated_time();
                            wxFileAdapterEntity.value = wxMsgInfo;
                            wxFileAdapterEntity.uniqueId = wxMsgInfo.getId();
                            data.add(wxFileAdapterEntity);
                        }
                        mSwipeRefresh.setRefreshing(false);

                        // The decision uses the raw result size, not the number of rows kept after
                        // filtering. For example, with a pageSize of 20, a query that returns 20
                        // rows which are all filtered out still calls loadMoreComplete, so the
                        // adapter can request another page.
                        if (wxMsgInfos.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // Prefetches conversions for the rows now on screen after the list has had
                        // 300 ms to lay out the new items.
                        mHandler.sendEmptyMessageDelayed(2, 300L);
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // On a query error, the list is handed an empty result through the base
                        // class. Rows already in data stay where they are.
                        loadResult(Collections.emptyList(), adapter);
                    }
                });
        return true;
    }

    /**
     * Appends a date header when the message falls on a different day than the last entry, and
     * returns whether it did. Days are compared as formatted year-month-day strings. If data is
     * empty, a header is added. If the last entry is itself a header, none is added. If the last
     * row has the same formatted date, none is added. For example, a row from the 3rd that follows
     * a row from the 4th gets a new header for the 3rd.
     */
    public boolean createTimestmp(WxMsgInfo wxMsgInfo) {
        String curDate = TimeUtil.fromatDateChinaYMD(wxMsgInfo.getCreated_time());
        boolean needAdd = true;
        if (data.size() != 0) {
            WxFileAdapterEntity wxFileAdapterEntity = data.get(data.size() - 1);
            if (wxFileAdapterEntity.type == 0) {
                needAdd = false;
            } else {
                String lastTime = TimeUtil.fromatDateChinaYMD(wxFileAdapterEntity.time);
                if (curDate.equalsIgnoreCase(lastTime)) {
                    needAdd = false;
                }
            }
        }
        if (needAdd) {
            WxFileAdapterEntity<String> dateFileEntity = new WxFileAdapterEntity<>();
            dateFileEntity.type = 0;
            dateFileEntity.value = curDate;
            data.add(dateFileEntity);
        }
        return needAdd;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_wx_audio_export_detail_list;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Recounts every entry that has isChecked set and shows the total, or clears the label when
     * none are checked. Other handlers post WxVoiceAdapterCheckChangeEvent after they change flags
     * in bulk, so this stays in sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkBoxChange(WxVoiceAdapterCheckChangeEvent event) {
        NetLog.d("WxVoiceAdapterCheckChangeEvent");
        int count = 0;
        for (WxFileAdapterEntity wxFileAdapterEntity : data) {
            if (wxFileAdapterEntity.isChecked) {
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
     * Marks the entry whose uniqueId matches the event as playing when state is 3 and as not
     * playing for any other state. It stops at the first match.
     */
    @Subscribe
    public void playerChange(AudioPlayerChangeEvent event) {
        for (WxFileAdapterEntity wxFileAdapterEntity : data) {
            if (wxFileAdapterEntity.uniqueId == event.id) {
                if (event.state == 3) {
                    wxFileAdapterEntity.isPlayering = true;
                } else {
                    wxFileAdapterEntity.isPlayering = false;
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * A header's select-all toggle copies the header's isCheckedMyDate to each following row until
     * the next header or the end of data. The position is looked up in the adapter's list and then
     * used as an index into data, so both must hold the same order. It does nothing for non-header
     * entries or entries that are not found.
     */
    @Subscribe
    public void chckedDate(WxVoiceAdapterCheckDateEvent event) {
        int cur = adapter.getData().indexOf(event.wxFileAdapterEntity);
        if (cur < 0) return;
        if (event.wxFileAdapterEntity != null && event.wxFileAdapterEntity.type == 0) {
            for (int i = cur + 1; i < data.size(); i++) {
                WxFileAdapterEntity entity = data.get(i);
                if (entity.type == 0) break;
                entity.isChecked = event.wxFileAdapterEntity.isCheckedMyDate;
            }
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new WxVoiceAdapterCheckChangeEvent());
        }
    }

    /**
     * Does work only when scrolling stops. The range is widened by one row on each side: if rows 5
     * to 12 are visible, positions 4 to 13 are checked. Each message row is submitted to
     * activityPool for DealTransMsgRunable.transFunction, and a successful run posts message 1 to
     * redraw. The null check skips positions that getItem does not resolve to an entry.
     */
    public void scrollLoading(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int start = linearLayoutManager.findFirstVisibleItemPosition() - 1;
            int end = linearLayoutManager.findLastVisibleItemPosition() + 1;
            for (int i = start; i <= end; i++) {
                WxFileAdapterEntity wxFileAdapterEntity = adapter.getItem(i);
                if (wxFileAdapterEntity != null && wxFileAdapterEntity.type == 1) {
                    // The row's value is cast to DealLinistener. This holds because every type-1
                    // entry wraps a WxMsgInfo.
                    activityPool.submit(new DealMsgRunable((DealLinistener) wxFileAdapterEntity.value) {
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
            adapter.getItem(start);
        }
    }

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
     * Logs the analytics event for type 4 first. With nothing selected it shows a tip and stops.
     * With more than 10 selected, PowerDialogUtis.isShowVip decides whether to stop before the
     * note dialog.
     */
    public void exportAudio() {
        umentTest(4);
        List<WxFileAdapterEntity> list = getSelected();
        if (list.size() < 1) {
            showFailTips("请选择语音");
            return;
        } else {
            if (list.size() > 10) {
                if (PowerDialogUtis.isShowVip(_mActivity)) return;
            }
        }


        showExportEditTextDialog();


    }

    private void showExportEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(_mActivity);
        builder.setTitle("添加备注").setPlaceholder("在此输入备注信息")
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
                        // The dialog requires a non-empty note. An empty note shows a toast and
                        // leaves the dialog open.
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
     * Saves the selected messages as one export batch. The header record is inserted first because
     * its generated id becomes the export_id of every message row. For example, three selected
     * messages give one WxExportInfo with total_size 3 and three WxExportMsgInfo rows carrying its
     * id. This path writes export type 0, and the merge path writes type 1.
     */
    public void exportDb(String des) {
        List<WxExportMsgInfo> list = new ArrayList<>();
        WxExportInfo wxExportInfo = new WxExportInfo();

        wxExportInfo.setCreated_time(System.currentTimeMillis());
        wxExportInfo.setUpdate_time(System.currentTimeMillis());
        wxExportInfo.setExport_alias(DateUtil.getStringDateYMDHHMM(new Date(System.currentTimeMillis())));

        wxExportInfo.setDesc(des);
        // The selection is read into msgInfoList before clearSelected runs. The background loop
        // below still needs these messages after the checkboxes are cleared.
        List<WxMsgInfo> msgInfoList = getSelectedValue();
        for (WxMsgInfo msgInfo : msgInfoList) {
            WxExportMsgInfo exportMsg = new WxExportMsgInfo();
            exportMsg.setCreated_time(msgInfo.getCreated_time());
            exportMsg.setFile_name(msgInfo.getFile_name());
            exportMsg.setFile_path(msgInfo.getFile_path());
            exportMsg.setFile_extend_name(msgInfo.getFile_extend_name());
            exportMsg.setFile_size(msgInfo.getFile_size());
            exportMsg.setUpdate_time(msgInfo.getUpdate_time());
            exportMsg.setFile_user(msgInfo.getFile_user());
            list.add(exportMsg);
        }
        wxExportInfo.setPlatform(0);
        wxExportInfo.setExport_type(0);
        wxExportInfo.setTotal_size(list.size());

        long id = App.getMy().getAppDatabase().exportInfoDao().insert(wxExportInfo);
        for (WxExportMsgInfo exportMsg : list) {
            exportMsg.setExport_id(id);
            App.getMy().getAppDatabase().exportMsgInfo().insert(exportMsg);
        }
        clearSelected();
        adapter.notifyDataSetChanged();
        showSuccessTips("导出成功");

        // After the database rows are written, each message is sent to the pool for
        // transExportFunction with the same note.
        for (WxMsgInfo msgInfo : msgInfoList) {
            activityPool.submit(new DealMsgRunable(msgInfo) {
                @Override
                public void run() {
                    try {
                        DealTransMsgRunable.transExportFunction(wxMsgInfo, des);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Returns the checked entries in list order. A header whose isChecked is set would also be
     * returned.
     */
    public List<WxFileAdapterEntity> getSelected() {
        List<WxFileAdapterEntity> list = new LinkedList<>();
        for (WxFileAdapterEntity wxFileAdapterEntity : data) {
            if (wxFileAdapterEntity.isChecked) list.add(wxFileAdapterEntity);
        }
        return list;
    }


    /**
     * Unchecked cast of each checked entry's value. Callers choose T, and it must match the value
     * stored in the entries.
     */
    public <T> List<T> getSelectedValue() {
        List<T> list = new LinkedList<T>();
        for (WxFileAdapterEntity wxFileAdapterEntity : data) {
            if (wxFileAdapterEntity.isChecked) list.add((T) wxFileAdapterEntity.value);
        }
        return list;
    }

    public void clearSelected() {
        for (WxFileAdapterEntity wxFileAdapterEntity : data) {
            wxFileAdapterEntity.isChecked = false;
        }
    }

    /**
     * The VIP gate is checked before the minimum: more than 3 selected may stop at
     * PowerDialogUtis.isShowVip, and fewer than 2 shows a failure tip. Exactly 2 or 3 go straight
     * to the note dialog.
     */
    public void mergeAudio() {
        int size = getSelected().size();
        umentTest(1);
        if (size > 3) {
            if (PowerDialogUtis.isShowVip(_mActivity)) return;
        }
        if (size < 2) {
            showFailTips("合并最少选择两条语音");
            return;
        }
        showMergeEditTextDialog();

    }

    private void showMergeEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(_mActivity);
        builder.setTitle("添加备注").setPlaceholder("在此输入备注信息")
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
     * combinMp3 runs on an io thread because subscribeOn covers the flatMap. The result is handled
     * on the main thread. Both the success and error paths hide the loading dialog and redraw, so
     * checkboxes cleared on the io thread show as cleared.
     */
    public void asyncCombin(String desc) {
        showLoadingDialog("合并中...");
        Flowable.just(desc)
                .flatMap(new Function<String, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(String s) throws Exception {
                        return Flowable.just(combinMp3(s));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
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
     * Builds the list of mp3 paths from the checked rows. A row uses its origin file path when one
     * is set, and otherwise a silk-to-mp3 conversion of its file path. Rows whose conversion
     * returns null are left out. The list is then reversed: rows A, B and C in list order are
     * merged as C, B, A.
     */
    private String combinMp3(String des) {
        List<String> fileLists = new ArrayList<>();
        List<WxMsgInfo> wxMsgInfos = new ArrayList<>();
        for (WxFileAdapterEntity entity : data) {
            if (entity.isChecked) {
                WxMsgInfo wxMsgInfo = (WxMsgInfo) entity.value;
                if (wxMsgInfo.getOrigin_file_path() != null) {
                    fileLists.add(wxMsgInfo.getOrigin_file_path());
                } else {
                    String file = AudioTools.silkToMp3(wxMsgInfo.getFile_path());
                    if (file != null) {
                        fileLists.add(file);
                    }
                }
            }
        }
        Collections.reverse(fileLists);
        String path = AudioTools.hebingMp3File(fileLists, des);
        File newfile = new File(path);
        WxExportInfo wxExportInfo = new WxExportInfo();
        wxExportInfo.setCreated_time(System.currentTimeMillis());
        wxExportInfo.setUpdate_time(System.currentTimeMillis());
        wxExportInfo.setPlatform(0);
        wxExportInfo.setExport_type(1);
        // The alias is the current day with no time part, so all merges on one day share a single
        // export record.
        String alias = DateUtil.getStringDateYMD(new Date(System.currentTimeMillis()));
        wxExportInfo.setExport_alias(alias);
        wxExportInfo.setDesc(des);
        wxExportInfo.setTotal_size(1);


        long id = -1;
        // If a merge record for today's alias already exists, its total_size goes up by one and
        // its id is reused. Otherwise a new record is inserted with a total_size of 1. The merged
        // file then gets its own message row under that id.
        WxExportInfo existData = App.getMy().getAppDatabase().exportInfoDao().findByAlias(1, alias);
        if (existData == null) {
            wxExportInfo.setTotal_size(1);
            id = App.getMy().getAppDatabase().exportInfoDao().insert(wxExportInfo);
        } else {
            existData.setTotal_size(existData.getTotal_size() + 1);
            id = existData.getId();
            App.getMy().getAppDatabase().exportInfoDao().update(existData);
        }
        WxExportMsgInfo wxExportMsgInfo = new WxExportMsgInfo();
        wxExportMsgInfo.setCreated_time(System.currentTimeMillis());
        wxExportMsgInfo.setFile_name(newfile.getName());
        wxExportMsgInfo.setFile_path(path);
        wxExportMsgInfo.setFile_extend_name("mp3");
        wxExportMsgInfo.setFile_size(newfile.length());
        wxExportMsgInfo.setFile_tag(des);
        wxExportMsgInfo.setUpdate_time(System.currentTimeMillis());
        wxExportMsgInfo.setExport_id(id);

        App.getMy().getAppDatabase().exportMsgInfo().insert(wxExportMsgInfo);
        // Clears selection flags from the io thread. The redraw happens later in asyncCombin's
        // subscriber.
        for (WxFileAdapterEntity entity : data) {
            entity.isChecked = false;
        }
        return path;
    }


    /**
     * Forwarding needs exactly one selected row. Otherwise a failure tip is shown. For one row,
     * PowerDialogUtis.isShowVip can still stop the action before the note dialog opens.
     */
    public void trans() {
        umentTest(2);
        List<WxFileAdapterEntity> list = getSelected();
        if (list.size() != 1) {
            showFailTips("转发语音只能选择一条语音");
            return;
        }
        if (PowerDialogUtis.isShowVip(_mActivity)) return;
        showTransEditTextDialog();


    }

    private void showTransEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(_mActivity);
        builder.setTitle("添加备注").setPlaceholder("在此输入备注信息")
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
     * Forwards the first checked row. Its record is keyed by MD5Util.MD516 of the file path, so
     * forwarding the same file again updates the existing record's tag and times instead of
     * inserting a second one. Afterwards the row is unchecked and ShowFloatWindowEvent is posted.
     */
    public void transInfo(String des) {
        WxFileAdapterEntity wxFileAdapterEntity = null;
        for (WxFileAdapterEntity entity : data) {
            if (entity.isChecked) {
                wxFileAdapterEntity = entity;
                break;
            }
        }


        if (wxFileAdapterEntity != null) {
            WxMsgInfo wxMsgInfo = (WxMsgInfo) wxFileAdapterEntity.value;
            WxTransMsgInfo wxTransMsgInfo = new WxTransMsgInfo();
            wxTransMsgInfo.setFile_path(wxMsgInfo.getFile_path());
            wxTransMsgInfo.setName_md5(MD5Util.MD516(wxMsgInfo.getFile_path()));
            wxTransMsgInfo.setUpdate_time(System.currentTimeMillis());
            wxTransMsgInfo.setFile_tag(des);
            WxTransMsgInfo existTransMsgInfo = App.getMy().getAppDatabase().transMsgDao().findByMd5(wxTransMsgInfo.getName_md5());
            if (existTransMsgInfo != null) {
                existTransMsgInfo.setFile_tag(des);
                existTransMsgInfo.setUpdate_time(System.currentTimeMillis());
                existTransMsgInfo.setCreated_time(System.currentTimeMillis());
                App.getMy().getAppDatabase().transMsgDao().update(existTransMsgInfo);
            } else {
                App.getMy().getAppDatabase().transMsgDao().insert(wxTransMsgInfo);
            }
            showSuccessTips("已加入转发模块");
            wxFileAdapterEntity.isChecked = false;
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new ShowFloatWindowEvent());
        }
    }


    /**
     * Paths are gathered before the count is checked, so conversions run for every checked row.
     * The count is of files produced, not rows selected. For example, two checked rows where one
     * conversion returns null leave one path, and that file is shared. Sharing goes through
     * FileProvider with the authority given here, which the app's provider declaration must match.
     */
    public void onShare() {
        umentTest(3);
        List<String> fileLists = new ArrayList<>();
        for (WxFileAdapterEntity entity : data) {
            if (entity.isChecked) {
                DealLinistener dealLinistener = (DealLinistener) entity.value;
                if (dealLinistener.getTargetPath() != null) {
                    fileLists.add(dealLinistener.getTargetPath());
                } else {
                    String file = AudioTools.silkToMp3(dealLinistener.getSourcePath());
                    if (file != null) {
                        fileLists.add(file);
                    }
                }
            }
        }


        if (fileLists.size() == 0) {
            showFailTips("未选择分享对象");
            return;
        } else if (fileLists.size() > 1) {
            showFailTips("分享只能选择一条");
            return;
        } else {
            if (PowerDialogUtis.isShowVip(_mActivity)) return;
            Uri uri = FileProvider.getUriForFile(_mActivity, "cn.velmevio.wxwj.fileprovider", new File(fileLists.get(0)));
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);
            share_intent.putExtra(Intent.EXTRA_STREAM, uri);
            share_intent.setType("*/*");
            _mActivity.startActivity(Intent.createChooser(share_intent, "分享到"));
        }

    }

    /**
     * Requires that PowerDialogUtis.isShowVip lets the action through, then asks for confirmation.
     * deleteVoice runs only on the confirm button. Exceptions are caught separately around the
     * delete and the redraw, so a failed delete still redraws.
     */
    public void refersh() {
        if (PowerDialogUtis.isShowVip(_mActivity)) return;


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
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * For each selected row this deletes the database record, removes the entry from the adapter's
     * list and deletes the file on disk, in that order. A single try surrounds the loop, so an
     * exception stops the rows that come after it.
     */
    public void deleteVoice() {
        List<WxFileAdapterEntity> selecteds = getSelected();
        try {
            for (WxFileAdapterEntity wxFileAdapterEntity : selecteds) {
                WxMsgInfo wxMsgInfo = (WxMsgInfo) wxFileAdapterEntity.value;
                App.getMy().getAppDatabase().wxMsgDao().delete(wxMsgInfo);
                adapter.getData().remove(wxFileAdapterEntity);
                new File(wxMsgInfo.getFile_path()).delete();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFinish(RefershWxChangeFinishEvent event) {
        // Only sync events with type 2 reload this list. Other types are ignored.
        if (event.type == 2) {
            tvCheckCount.setText("");
            page = 0;
            data.clear();
            adapter.setEnableLoadMore(true);
            initTestData();
            showSuccessTips("语音已同步最新:" + DateUtil.getStringDateYMDHHMM(new Date()));
        }
    }

    @Subscribe
    public void accountChange(WxAccountChangeEvent event) {
        tvCheckCount.setText("");
        page = 0;
        data.clear();
        adapter.setEnableLoadMore(true);
        initTestData();
    }

    /**
     * Stores the new range before reloading, because initTestData reads startDate and endDate when
     * it builds the query.
     */
    @Subscribe
    public void timeChange(WxAccountTimeEvent event) {
        startDate = event.startDate;
        endDate = event.end;
        tvCheckCount.setText("");
        page = 0;
        data.clear();
        adapter.setEnableLoadMore(true);
        initTestData();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Sends an analytics event with device fields, plus the user's nickname and id when a cached
     * login exists. A failed login lookup is caught and the event is still sent. Type 1 is merge,
     * 2 is forward, 3 is share, and any other value, including the 4 from exportAudio, is export.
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

    /**
     * Subclasses override this to skip messages while paging. Returning true drops the message
     * before the type filter and before any header is made for it.
     */
    public boolean filterMsg(WxMsgInfo wxMsgInfo) {
        return false;
    }

}
