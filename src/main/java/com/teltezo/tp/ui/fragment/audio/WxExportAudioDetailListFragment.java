/*
 * Shows the messages of one export record as a paged, drag-sortable list and runs the selection
 * actions on it: delete, merge, forward and share. initTestData reads 300 rows per page from the
 * app database on Schedulers.io. On the main thread it wraps each row in a WxFileAdapterEntity and
 * appends it to `data`, the list the adapter also holds. The isChecked flag on each entity is the
 * state that the count label, the bulk actions and the select-all toggle all read and write. When
 * scrolling stops, scrollLoading submits the items on screen to a background pool, and each
 * finished task posts message 1 to redraw the list. EventBus events refresh the selected-count
 * label and the playing flag of a row.
 */
package com.teltezo.tp.ui.fragment.audio;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.mob.MobSDK;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.utils.sign.MD5Util;
import com.teltezo.tp.App;
import com.teltezo.tp.event.AudioPlayerChangeEvent;
import com.teltezo.tp.event.ShowFloatWindowEvent;
import com.teltezo.tp.event.WxVoiceAdapterCheckChangeEvent;
import com.teltezo.tp.service.ExoPlayerService;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.adapter.export.WxExportVoiceMsgAdapter;
import com.teltezo.tp.ui.fragment.BaseListFragment;
import com.teltezo.tp.ui.view.CustomLinearLayoutManager;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.utils.AudioTools;
import com.teltezo.tp.wx.bean.WxExportInfo;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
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
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.reactivestreams.Publisher;

import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.util.DateUtil;
import the.hanlper.base.util.QMUIDialogUtil;

/**
 * Needs the layout to contain the bound merge, delete, count, forward and select-all views, and
 * the launching activity's intent to carry the title, export id and type extras.
 */
public class WxExportAudioDetailListFragment extends BaseListFragment {
    /**
     * Built over `data` itself, so rows added to or removed from `data` appear only after a
     * notifyDataSetChanged call.
     */
    WxExportVoiceMsgAdapter adapter;
    @BindView(cn.velmevio.wxwj.R.id.ll_hebing)
    LinearLayout llHebing;
    @BindView(cn.velmevio.wxwj.R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(cn.velmevio.wxwj.R.id.tv_check_count)
    TextView tvCheckCount;
    @BindView(cn.velmevio.wxwj.R.id.ll_trans)
    LinearLayout ll_trans;
    @BindView(cn.velmevio.wxwj.R.id.ll_all_check)
    LinearLayout ll_all_check;
    App app;
    LinearLayoutManager linearLayoutManager;
    /**
     * newInstance sets this first, then initView overwrites it from the activity intent, so the
     * intent value is the one the adapter and the merge button see.
     */
    private int type;
    /**
     * Read from the "exportid" intent extra, default 0. It is the key for the paged message query,
     * and it picks the export record whose total clickDelete lowers.
     */
    int exportId;
    /**
     * Each element's value is the WxExportMsgInfo row it wraps; isChecked, isPlayering and index
     * live on the wrapper, not in the database.
     */
    List<WxFileAdapterEntity> data;
    /**
     * Runs the per-item tasks from scrollLoading. It is created in onCreate and shut down in
     * onDestroy, so it exists only while the fragment does.
     */
    private ExecutorService activityPool;
    /**
     * A Handler built without a looper argument uses the looper of the thread that builds it. Both
     * messages touch the adapter, so they must reach it on the UI thread. Message 1 is a redraw
     * request from pool tasks; message 2 is the delayed first pass of scrollLoading after page one
     * loads.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                scrollLoading(RecyclerView.SCROLL_STATE_IDLE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the pool that scrollLoading submits to; the beforeExecute hook is left empty, so
        // no work is done per task start.
        activityPool = ThreadManager.getPrototypePool(1, 1000, new MonitorThread() {
            @Override
            public void beforeExecute(MyThreadPoolExecutor executor, Thread t, Runnable r) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Shutting down lets tasks already queued finish but accepts no new ones. A scroll
            // callback after this has its submit dropped.
            if (activityPool != null && !activityPool.isTerminated()) {
                activityPool.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores type both in the arguments bundle and directly on the field, but initView replaces
     * the field from the activity intent.
     */
    public static WxExportAudioDetailListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        WxExportAudioDetailListFragment fragment = new WxExportAudioDetailListFragment();
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(View root) {
        // Resets paging so the first query starts at offset 0 and its result clears `data`.
        page = 0;
        ll_trans.setVisibility(View.GONE);
        ll_all_check.setVisibility(View.VISIBLE);
        root.setBackgroundResource(cn.velmevio.wxwj.R.color.white);
        super.initView(root);
        app = (App) getContext().getApplicationContext();
        data = new ArrayList<>();
        String title = getActivity().getIntent().getStringExtra("title");
        // Missing extra gives 0, and the query then runs with export id 0.
        exportId = getActivity().getIntent().getIntExtra("exportid", 0);
        type = getActivity().getIntent().getIntExtra("type", 0);
        if (title != null) {
            mTopLayout.setTitle(title);
        } else {
            mTopLayout.setTitle("语音导出");
        }

        mTopLayout.setBackgroundColor(getColorr(cn.velmevio.wxwj.R.color.tab_sel_green));
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        NetLog.d("abc");
        // The adapter receives the same list object the query callback fills, so no list is passed
        // again later.
        adapter = new WxExportVoiceMsgAdapter(data, type, _mActivity);
        linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setEnabled(false);
        }
        // Must run after the adapter exists: it attaches the drag helper and scroll listener and
        // sets the adapter on the RecyclerView.
        initSwap();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request fetches the next page; page has already advanced past the
                // previous query.
                initTestData();
            }
        }, mRecyclerView);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        // Type 1 hides the merge action.
        if (type == 1) {
            llHebing.setVisibility(View.GONE);
        }
        mTopLayout.addRightImageButton(cn.velmevio.wxwj.R.mipmap.icon_my_bangz_write, the.one.base.R.id.topbar_right_about_button);
        mTopLayout.findViewById(the.one.base.R.id.topbar_right_about_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIDialogUtil.showTipsDialog(_mActivity, 0, "长按拖动可排序", null);
            }
        });
        // Starts the first page load. Its result arrives later on the main thread, so `data` is
        // still empty when initView returns.
        initTestData();
    }

    /**
     * The drag listener only logs and records the start position. Reordering itself is done by
     * ItemDragAndSwipeCallback on the adapter once enableDragItem is given the ItemTouchHelper, so
     * a long press moves rows within `data`.
     */
    public void initSwap() {
        OnItemDragListener listener = new OnItemDragListener() {
            int start;

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d(TAG, "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                start = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                Log.d(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d(TAG, "drag end");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }
        };
        // 开启拖拽
        Paint p = new Paint();
        p.setAntiAlias(true);//设置画笔的锯齿效果
        p.setTextSize(20);
        p.setColor(Color.BLACK);
        ItemDragAndSwipeCallback touchHelper = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelper);
        // The helper has to be attached to the RecyclerView before the adapter gets it through
        // enableDragItem, because the adapter starts drags through it.
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        touchHelper.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        adapter.enableDragItem(itemTouchHelper);
        adapter.setOnItemDragListener(listener);
        // The scroll listener is added before setAdapter, so the first scroll after data arrives
        // is already observed.
        initScroll();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Only state changes are handled, not per-pixel scroll events, so work is queued once each
     * time a scroll settles.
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
     * Only the idle state triggers work. The range spans one item before the first visible row and
     * one after the last. For example, first 5 and last 12 gives positions 4 through 13. An empty
     * list reports -1 for both, giving -2 through 0. Positions outside `data` give null from
     * getItem and are skipped. Every idle event submits the visible items again, with no record of
     * what has already run.
     */
    public void scrollLoading(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition() - 1;
            int secondPosition = linearLayoutManager.findLastVisibleItemPosition() + 1;
            for (int position = firstPosition; position <= secondPosition; position++) {
                WxFileAdapterEntity msgEntity = adapter.getItem(position);
                if (msgEntity == null) {
                    continue;
                }
                if (msgEntity.type == 1) {
                    // The cast relies on the entity's value, a WxExportMsgInfo from initTestData,
                    // also being a DealLinistener.
                    DealLinistener dealLinistener = (DealLinistener) msgEntity.value;
                    activityPool.submit(new DealMsgRunable(dealLinistener) {
                        @Override
                        public void run() {
                            try {
                                // wxMsgInfo is the field DealMsgRunable keeps from its constructor
                                // argument. Exceptions are caught inside the task, so a failing
                                // item only skips the redraw.
                                DealTransMsgRunable.transFunction(wxMsgInfo);
                                // The task runs on a pool thread, so the redraw is handed to
                                // mHandler rather than calling the adapter here.
                                mHandler.sendEmptyMessage(1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
            adapter.getItem(firstPosition);
        }

    }

    /**
     * The offset is taken from page before it is incremented, and the increment happens before the
     * result arrives. For example, the first call queries offset 0 and leaves page at 1, and the
     * second queries offset 300 and leaves page at 2. Always returns true.
     */
    public boolean initTestData() {
        pageSize = 300;
        app.getAppDatabase().exportMsgInfo().findWxMsg(exportId, page++ * pageSize, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WxExportMsgInfo>>() {
                    @Override
                    public void accept(List<WxExportMsgInfo> wxMsgInfos) throws Exception {
                        // page is 1 only for a result of a first-page query, so that result
                        // replaces the list instead of appending to it.
                        if (page == 1) {
                            data.clear();
                        }
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + wxMsgInfos.size());
                        for (WxExportMsgInfo wxMsgInfo : wxMsgInfos) {
                            WxFileAdapterEntity adapterEntity = new WxFileAdapterEntity();
                            adapterEntity.type = 1;
                            adapterEntity.time = wxMsgInfo.getCreated_time();
                            adapterEntity.value = wxMsgInfo;
                            adapterEntity.uniqueId = wxMsgInfo.getId();
                            data.add(adapterEntity);
                            // Set after the add, so index is 1-based: the first row of page two
                            // gets 301.
                            adapterEntity.index = data.size();
                        }

                        mSwipeRefresh.setRefreshing(false);
                        // A short page means no more rows, so load-more is turned off. A full page
                        // of 300 keeps it armed, even when the next page turns out empty.
                        if (wxMsgInfos.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                        // No scroll happens on the first load, so scrollLoading is scheduled 200
                        // ms later to process the rows shown on screen. The delay gives the new
                        // rows time to be laid out, so the visible positions it reads are real.
                        if (page <= 1) {
                            mHandler.sendEmptyMessageDelayed(2, 200);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors are only printed: the list and the load-more state are left as
                        // they were.
                        e.printStackTrace();
                    }
                });
        return true;
    }

    /**
     * Recounts over all of `data` instead of tracking increments, so it stays correct however the
     * flags were changed; with none checked the label is cleared.
     */
    @Subscribe
    public void checkBoxChange(WxVoiceAdapterCheckChangeEvent event) {
        NetLog.d("WxVoiceAdapterCheckChangeEvent");
        int checkCount = 0;
        for (WxFileAdapterEntity entity : data) {
            if (entity.isChecked) {
                checkCount++;
            }
        }
        if (checkCount > 0) {
            tvCheckCount.setText("已选择" + checkCount + "项");
        } else {
            tvCheckCount.setText("");
        }
    }

    /**
     * Database deletes run on the calling thread. The export record's total drops by one per
     * deleted row and is clamped at 0: a total of 5 with 7 deleted becomes -2, then 0. If the
     * record is not found, only the rows are deleted.
     */
    public void clickDelete() {
        List<WxFileAdapterEntity> delete = new ArrayList();
        for (WxFileAdapterEntity entity : data) {
            if (entity.isChecked) {
                delete.add(entity);
            }
        }
        // The checked rows are about to leave the list, so the count label is cleared directly
        // instead of being recounted.
        tvCheckCount.setText("");
        WxExportInfo exportInfo = App.getMy().getAppDatabase().exportInfoDao().findById(exportId);
        for (WxFileAdapterEntity info : delete) {
            App.getMy().getAppDatabase().exportMsgInfo().delete((WxExportMsgInfo) info.value);
            if (exportInfo != null) {
                exportInfo.setTotal_size(exportInfo.getTotal_size() - 1);
            }
        }
        if (exportInfo != null) {
            if (exportInfo.getTotal_size() < 0) {
                exportInfo.setTotal_size(0);
            }
            App.getMy().getAppDatabase().exportInfoDao().update(exportInfo);
        }
        Toast.makeText(_mActivity, "删除:" + delete.size() + "条", Toast.LENGTH_LONG).show();
        // Removes the same entity objects that were collected above, then redraws.
        data.removeAll(delete);
        adapter.notifyDataSetChanged();
    }

    /**
     * Forwarding needs exactly one checked row; zero or two or more give the same failure tip. The
     * edit dialog opens only when PowerDialogUtis.isShowVip returns false.
     */
    public void trans() {
        int checkCount = 0;
        for (WxFileAdapterEntity entity : data) {
            if (entity.isChecked) {
                checkCount++;
            }
        }
        if (checkCount != 1) {
            showFailTips("转发语音只能选择一条语音");
            return;
        }


        if (!PowerDialogUtis.isShowVip(_mActivity)) {
            showTransEditTextDialog();
        }
    }

    /**
     * At least 2 checked rows are required. Up to 3 open the note dialog directly; 4 or more open
     * it only if PowerDialogUtis.isShowVip returns false.
     */
    public void clickHebing() {

        int checkCount = 0;
        for (WxFileAdapterEntity entity : data) {
            if (entity.isChecked) {
                checkCount++;
            }
        }
        if (checkCount < 2) {
            showFailTips("合并最少选择两条语音");
            return;
        }
        if (checkCount > 3 && PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }
        showExportEditTextDialog();
    }

    public void asyncCombin(String desc) {
        showLoadingDialog("合并中...");
        Flowable.just(desc)
                .flatMap(new io.reactivex.functions.Function<String, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(String s) throws Exception {
                        // combinMp3 does disk and database work, so it runs inside the flow on
                        // Schedulers.io. Errors reach the error consumer, which tells the user and
                        // closes the loading dialog.
                        return Flowable.just(combinMp3(s));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // combinMp3 has already unchecked every entity, so this redraw clears the
                        // checkboxes. The count label is left untouched here.
                        Toast.makeText(_mActivity, "合并成功" + s, Toast.LENGTH_LONG).show();
                        hideLoadingDialog();
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Toast.makeText(_mActivity, "合并失败", Toast.LENGTH_LONG).show();
                        hideLoadingDialog();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Runs on an io thread from asyncCombin. For each checked row it uses origin_file_path when
     * set, otherwise the result of AudioTools.silkToMp3 on file_path. Rows whose conversion gives
     * null are left out of the merge. The merged file is recorded as a new message under an export
     * record shared by all merges of the same day.
     */
    private String combinMp3(String desc) {
        List<String> paths = new ArrayList<>();
        for (WxFileAdapterEntity entity : data) {
            if (entity.isChecked) {
                WxExportMsgInfo msgInfo = (WxExportMsgInfo) entity.value;
                if (msgInfo.getOrigin_file_path() != null) {
                    paths.add(msgInfo.getOrigin_file_path());
                } else {
                    String path = AudioTools.silkToMp3(msgInfo.getFile_path());
                    if (path != null) {
                        paths.add(path);
                    }
                }
            }
        }
        String path = AudioTools.hebingMp3File(paths, desc);
        File mergedFile = new File(path);
        //修改导出模块合并的数据
        WxExportInfo wxExportInfo = new WxExportInfo();
        wxExportInfo.setCreated_time(System.currentTimeMillis());
        wxExportInfo.setUpdate_time(System.currentTimeMillis());
        wxExportInfo.setPlatform(0);
        wxExportInfo.setExport_type(1);
        String timeName = DateUtil.getStringDateYMD(new Date(System.currentTimeMillis()));
        wxExportInfo.setExport_alias(timeName);
        wxExportInfo.setDesc(desc);
        wxExportInfo.setTotal_size(1);
        long exportId;
        // The alias is the current date string, so findByAlias with export type 1 finds today's
        // merge record. If none exists, a new one is inserted with total 1; otherwise the existing
        // total goes up by one and its id is reused.
        WxExportInfo dailyInfo = App.getMy().getAppDatabase().exportInfoDao().findByAlias(1, timeName);
        if (dailyInfo == null) {
            wxExportInfo.setTotal_size(1);
            exportId = App.getMy().getAppDatabase().exportInfoDao().insert(wxExportInfo);
        } else {
            dailyInfo.setTotal_size(dailyInfo.getTotal_size() + 1);
            exportId = dailyInfo.getId();
            App.getMy().getAppDatabase().exportInfoDao().update(dailyInfo);
        }
        //创建合并的语音消息
        WxExportMsgInfo msgInfo = new WxExportMsgInfo();
        msgInfo.setCreated_time(System.currentTimeMillis());
        msgInfo.setFile_name(mergedFile.getName());
        msgInfo.setFile_path(path);
        msgInfo.setFile_extend_name("mp3");
        msgInfo.setFile_size(mergedFile.length());
        msgInfo.setFile_tag(desc);
        msgInfo.setUpdate_time(System.currentTimeMillis());
        // Links the new message to the daily record, whichever branch supplied the id.
        msgInfo.setExport_id(exportId);
        App.getMy().getAppDatabase().exportMsgInfo().insert(msgInfo);

        // Unchecks every entity, not only the merged ones, so the next action starts with an empty
        // selection.
        for (WxFileAdapterEntity entity : data) {
            entity.isChecked = false;
        }
        return path;
    }

    /**
     * Confirming with empty text shows a tip and keeps the dialog open; non-empty text starts the
     * merge in the background and dismisses it.
     */
    private void showExportEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder
                = new QMUIDialog.EditTextDialogBuilder(_mActivity);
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
                            Toast.makeText(_mActivity, "请填入昵称", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create().show();
    }

    /**
     * Same input rules as the merge dialog, but the text becomes the forwarded record's tag
     * through transInfo.
     */
    private void showTransEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder
                = new QMUIDialog.EditTextDialogBuilder(_mActivity);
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
     * Only the first checked entity is used; trans has already made sure there is exactly one. The
     * record is keyed by MD5Util.MD516 of the file path, so forwarding the same file again updates
     * its tag and times instead of adding a second record.
     */
    public void transInfo(String desc) {
        WxFileAdapterEntity info = null;
        for (WxFileAdapterEntity entity : data) {
            if (entity.isChecked) {
                info = entity;
                break;
            }
        }
        if (info != null) {
            WxExportMsgInfo msgInfo = (WxExportMsgInfo) info.value;
            WxTransMsgInfo transMsgInfo = new WxTransMsgInfo();
            transMsgInfo.setFile_path(msgInfo.getFile_path());
            transMsgInfo.setName_md5(MD5Util.MD516(msgInfo.getFile_path()));
            transMsgInfo.setUpdate_time(System.currentTimeMillis());
            transMsgInfo.setFile_tag(desc);

            //相同历史 更新记录
            WxTransMsgInfo transMsgInfoHis = App.getMy().getAppDatabase().transMsgDao().findByMd5(transMsgInfo.getName_md5());
            if (transMsgInfoHis != null) {
                transMsgInfoHis.setFile_tag(desc);
                transMsgInfoHis.setUpdate_time(System.currentTimeMillis());
                // Refreshing created_time on the existing record makes it look newly added.
                transMsgInfoHis.setCreated_time(System.currentTimeMillis());
                App.getMy().getAppDatabase().transMsgDao().update(transMsgInfoHis);
            } else {
                App.getMy().getAppDatabase().transMsgDao().insert(transMsgInfo);
            }
            showSuccessTips("已加入转发模块");
            // Only this entity is unchecked; the count label keeps its old text until the next
            // change event.
            info.isChecked = false;
            adapter.notifyDataSetChanged();

            // Tells other subscribers to show the floating window once the record is stored.
            EventBus.getDefault().post(new ShowFloatWindowEvent());

        }
    }

    /**
     * Flips on every call without looking at the individual flags, so the first call checks every
     * item even if some were already checked by hand.
     */
    boolean isAllCheck = false;

    public void onAllCheck() {
        isAllCheck = !isAllCheck;
        for (WxFileAdapterEntity entity : data) {
            entity.isChecked = isAllCheck;
        }
        // Calls the event handler directly to refresh the count label without posting through
        // EventBus.
        checkBoxChange(new WxVoiceAdapterCheckChangeEvent());
        adapter.notifyDataSetChanged();
    }

    /**
     * Each checked row gives its targetPath, or else a silkToMp3 conversion of file_path, which
     * runs on the calling thread. An exception stops the scan but keeps the paths gathered so far.
     * Sharing goes on only when exactly one path results and PowerDialogUtis.isShowVip returns
     * false.
     */
    public void onShare() {
        List<String> paths = new ArrayList<>();
        try {
            for (WxFileAdapterEntity entity : data) {
                if (entity.isChecked) {
                    WxExportMsgInfo msgInfo = (WxExportMsgInfo) entity.value;
                    if (msgInfo.getTargetPath() != null) {
                        paths.add(msgInfo.getTargetPath());
                    } else {
                        String path = AudioTools.silkToMp3(msgInfo.getFile_path());
                        if (path != null) {
                            paths.add(path);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (paths.size() == 0) {
            showFailTips("分享语音异常");
            return;
        }
        if (paths.size() > 1) {
            showFailTips("分享只能选择一条");
            return;
        }

        if (!PowerDialogUtis.isShowVip(_mActivity)) {
            try {
                File file = new File(paths.get(0));
                // The limit is 10 * 1024 * 1024 = 10485760 bytes. A larger file first shows a tip
                // dialog, and the share chooser opens only after it is confirmed.
                if (file.length() > 10 * 1024 * 1024) {
                    new QMUIDialog.MessageDialogBuilder(_mActivity)
                            .setTitle("文件超过10m，可以通过添加到微信收藏分享。")
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    // The authority string has to match a FileProvider declared in
                                    // the app manifest, or getUriForFile throws.
                                    Uri uri = FileProvider.getUriForFile(_mActivity, "cn.velmevio.wxwj.fileprovider", new File(paths.get(0)));
                                    Intent share_intent = new Intent();
                                    share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                                    share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    share_intent.setType("*/*");//设置分享内容的类型
                                    _mActivity.startActivity(Intent.createChooser(share_intent, "分享到"));
                                }
                            })
                            .create().show();
                } else {
                    // Files at or under the limit open the system share chooser with no
                    // confirmation step.
                    Uri uri = FileProvider.getUriForFile(_mActivity, "cn.velmevio.wxwj.fileprovider", new File(paths.get(0)));
                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                    share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                    share_intent.setType("*/*");//设置分享内容的类型
                    _mActivity.startActivity(Intent.createChooser(share_intent, "分享到"));


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the OnekeyShare UI with the app's share string as title and no title URL; the title
     * parameter is not passed on.
     */
    public void shareFile(String title) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getActivity().getString(cn.velmevio.wxwj.R.string.share));
        oks.setTitleUrl(null);
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * Only the first entity whose uniqueId matches event.id changes, because of the break. State 3
     * sets isPlayering and any other state clears it. Events for ids not in `data` change nothing.
     */
    @Subscribe
    public void playerChange(AudioPlayerChangeEvent event) {
        for (WxFileAdapterEntity info : data) {
            if (info.uniqueId == event.id) {
                if (event.state == 3) {
                    info.isPlayering = true;
                } else {
                    info.isPlayering = false;
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return cn.velmevio.wxwj.R.layout.fragment_wx_audio_export_merge_detail_list;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; data comes straight from the database DAOs.
        return null;
    }

    /**
     * startService runs on every resume, and if the service is already running, Android just
     * delivers the new start to it. When `data` is empty, paging resets to 0 and the first page is
     * loaded again, for example after every row has been deleted.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Intent intent = new Intent(getActivity(), ExoPlayerService.class);
            getActivity().startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (data.size() == 0) {
                page = 0;
                data.clear();
                initTestData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
