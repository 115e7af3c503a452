/*
 * Shows file messages from the app database as a list grouped under date headers, and lets the
 * user search, page, select, share, export and delete them. initView builds the adapter over the
 * shared data list and wires tap, long-press, refresh, load-more and search listeners, each of
 * which ends in initTestData. initTestData queries one page, appendSorted orders it newest first,
 * and createTimestmp adds a header row whenever the day changes. The page counter is shared by all
 * these paths, so each reload sets it to 0 before calling initTestData. Row selection is kept on
 * the entities; EventBus events update the count and apply per-date checks, and the export methods
 * copy files on the io scheduler and record them as WxExportMsgInfo rows.
 */
package com.teltezo.tp.ui.fragment.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.teltezo.tp.App;
import com.teltezo.tp.Constant;
import com.teltezo.tp.event.WxVoiceAdapterCheckChangeEvent;
import com.teltezo.tp.event.WxVoiceAdapterCheckDateEvent;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.adapter.file.WxFileMsgAdapter;
import com.teltezo.tp.ui.fragment.BaseListFragment;
import com.teltezo.tp.ui.view.CustomLinearLayoutManager;
import com.teltezo.tp.util.Android11FileUriUtils;
import com.teltezo.tp.util.FileOpenUtil;
import com.teltezo.tp.util.FileTools;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.util.TimeDateDialog;
import com.teltezo.tp.util.TimeUtil;
import com.teltezo.tp.utils.AudioTools;
import com.teltezo.tp.wx.bean.BrowserMsgInfo;
import com.teltezo.tp.wx.bean.DingTalkMsgInfo;
import com.teltezo.tp.wx.bean.DocFileTypeCacl;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.util.DealLinistener;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Publisher;

import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.util.QMUIDialogUtil;

/**
 * 聊天记录（微信、QQ等）下Fragment
 */
public class WxFileItemFragment extends BaseListFragment {
    /**
     * File category code. Values 0 and 4 use the queries for all files; any other value is turned
     * into an extension filter by DocFileTypeCacl.typeToExtends.
     */
    protected int type;

    protected App app;

    public EditText et_search;
    public ImageView image_search;
    TextView tvCheckCount;
    public SearchView searchBar;
    public LinearLayout ll_time_export;
    /**
     * Built over data, so adapter.getData() and data are the same list, and clearing one clears
     * the other.
     */
    protected WxFileMsgAdapter adapter;
    /**
     * Mixed rows: type 0 is a date header whose value is the formatted day String, and type 1 is a
     * file row whose value is a WxMsgInfo.
     */
    protected List<WxFileAdapterEntity> data;

    /**
     * Empty by default so that the first load applies no search filter.
     */
    protected String searchText = "";
    /**
     * The source selector. "wechat" limits loading to WeChat rows; any other value also merges the
     * QQ, work, DingTalk and browser rows into the first page.
     */
    protected String where;

    /**
     * 微信里面的文件传递type
     */
    public static WxFileItemFragment newInstance(int type, String where) {

        WxFileItemFragment fragment = new WxFileItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("where", where);
        fragment.setArguments(args);
        // The fields are set directly as well; initView reads them back from the arguments, which
        // alone survive the fragment being recreated by the system.
        fragment.type = type;
        fragment.where = where;
        return fragment;
    }

    @Override
    protected void initView(View view) {
        type = getArguments().getInt("type");
        where = getArguments().getString("where");
        // where is dereferenced later with where.equals, so a missing "where" argument would fail
        // on the first load.
        Log.e("fhxx", "where-->" + where);
        // Paging starts at 0. The first initTestData turns it into 1, and appendSorted then clears
        // the list because page is still 1 or less.
        page = 0;
        view.setBackgroundResource(R.color.white);
        super.initView(view);
        app = (App) getContext().getApplicationContext();
        data = new ArrayList<>();

        // The time-range export bar is always shown here, while the delete bar is hidden when
        // Constant.isHideDelete returns true.
        ll_time_export.setVisibility(View.VISIBLE);

        if (Constant.isHideDelete()) {
            view.findViewById(R.id.ll_refersh).setVisibility(View.GONE);
        }

        NetLog.d("abc");

        // The adapter and data must exist before the listeners are set, because every listener
        // reads data or calls initTestData.
        adapter = new WxFileMsgAdapter(data);

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        adapter.setEmptyView(R.layout.item_empty_view, mRecyclerView);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Called when the list nears its end. It stops being called after appendSorted
                // calls loadMoreEnd, and the refresh listener turns it back on.
                initTestData();
            }
        }, mRecyclerView);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh clears the rows and turns load-more back on, because an earlier
                // short page may have ended it with loadMoreEnd.
                page = 0;
                data.clear();
                adapter.setEnableLoadMore(true);
                initTestData();
                // initTestData queries synchronously, so the new page is already in the list when
                // the spinner is stopped here.
                mSwipeRefresh.setRefreshing(false);

            }
        });


        /**
         *  item 点击监听
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes data directly, which holds because the adapter shows the same
                // list with no extra header rows.
                WxFileAdapterEntity entity = data.get(position);
                // Only file rows open a file; taps on date headers do nothing. When isShowVip
                // returns true the action stops here, and the same check guards share, export and
                // delete below.
                if (entity.type == 1) {
                    if (PowerDialogUtis.isShowVip(_mActivity)) {
                        return;
                    }
                    WxMsgInfo msgInfo = (WxMsgInfo) entity.value;
                    FileOpenUtil.openFile(getActivity(), msgInfo.getFile_path(), msgInfo.getFile_name());
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                WxFileAdapterEntity entity = data.get(position);
                // Long press shares only file rows. Returning true consumes it, so the tap does not
                // also open the file.
                if (entity.type == 1) {
                    WxMsgInfo msgInfo = (WxMsgInfo) entity.value;
                    showShare(msgInfo);
                }
                return true;
            }
        });
        searchBar.setIconifiedByDefault(true);

        //SearchView设置为iconifiedByDefault
        searchBar.setIconifiedByDefault(true);

        searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //搜索栏提交时的处理
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit reuses the searchText already stored by onQueryTextChange. Returning
                // false leaves the SearchView to do its default handling.
                page = 0;
                initTestData();
                return false;
            }

            //搜索栏文本变化时的处理，动态搜索
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke starts a new synchronous query from page 0, so the list follows
                // the text as it is typed.
                searchText = newText;
                page = 0;
                initTestData();
                return false;
            }

        });
        initTestData();


    }

    /**
     * 调用系统分享功能
     */
    public void showShare(DealLinistener msgInfo) {
        // The same check as for taps: when it returns true, nothing is shared.
        if (PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }
        File file = new File(msgInfo.getSourcePath());
        // The authority string has to match a FileProvider declared by the app. A content Uri lets
        // the receiving app read the file without access to its path.
        Uri imageUri = FileProvider.getUriForFile(_mActivity, "cn.velmevio.wxwj.fileprovider", file);//通过FileProvider创建一个content类型的Uri
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // A wildcard MIME type lets the chooser offer every app that accepts ACTION_SEND with a
        // stream.
        shareIntent.setType("*/*");
        _mActivity.startActivity(Intent.createChooser(shareIntent, "微信助手分享到"));

    }

    /**
     * Search from the EditText rather than the SearchView. Setting page to 0 is enough to replace
     * the list, because appendSorted clears it when page ends up at 1.
     */
    public void search() {
        hideKeyboard(_mActivity);
        searchText = et_search.getText().toString();
        page = 0;
        initTestData();

    }

    /**
     * 按时间段导出文件
     */
    public void timeRangeExport() {
        if (PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }

        TimeDateDialog.showDialogTime(getContext(), new TimeDateDialog.OnChangeDate() {
            @Override
            public void check(Long star, Long end) {
                // star and end are the two ends of the range picked in the dialog. They are passed
                // unchanged to the time-bounded queries.
                asyncTimeExportFile(star, end);
            }
        });
    }

    /**
     * 异步实现时间段导出
     */
    public void asyncTimeExportFile(Long star, Long end) {
        showLoadingDialog("导出中...");
        // The empty seed only starts the chain, so that the database and file work in flatMap runs
        // on the io scheduler and not on the main thread.
        Flowable.just("").flatMap(new Function<String, Publisher<String>>() {
            @Override
            public Publisher<String> apply(String o) throws Exception {
                List<WxMsgInfo> msgs;
                // As in initTestData, types 0 and 4 query every file in the range, and other types
                // query by extension list.
                if (type == 0|| type ==4) {
                    msgs = app.getAppDatabase().wxMsgDao().findTimeMsgAll( 1, star, end, DocFileTypeCacl.typeToExtends(type));
                } else {
                    msgs = app.getAppDatabase().wxMsgDao().findTimeWxDataTypeMsgIn( 1, star, end,                            DocFileTypeCacl.typeToExtends(type));
                }
                for (WxMsgInfo msgInfo : msgs) {
                    // Looks for an earlier export of the same file by its name md5. If one exists,
                    // its created time is refreshed so that it counts as exported again.
                    List<WxExportMsgInfo> exportList = App.getMy().getAppDatabase().exportMsgInfo().findWxMsgMd5(msgInfo.getName_md5(), 0, 5);
                    if (exportList.size() > 0) {
                        exportList.get(0).setCreated_time(System.currentTimeMillis());
                        App.getMy().getAppDatabase().exportMsgInfo().update(exportList.get(0));
                    }
                    String outPath = msgInfo.getFile_path();
                    try {
                        // On FileNotFoundException, outPath keeps the stored file_path, and the
                        // copy below reads from there instead.
                        outPath = Android11FileUriUtils.autoFlashTrueNameCopyFile(getActivity(), msgInfo.getFile_path(), msgInfo.getFile_name());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    WxExportMsgInfo wxExportMsgInfo = new WxExportMsgInfo();
                    wxExportMsgInfo.setCreated_time(System.currentTimeMillis());
                    wxExportMsgInfo.setFile_name(msgInfo.getFile_name());

                    String target = "";
                    try {
                        target = AudioTools.getFileBakPath(outPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // When no backup path can be derived, this message is skipped: no copy is
                        // made and no record is written.
                        continue;
                    }
                    FileTools.copyFile(outPath, target);
                    wxExportMsgInfo.setFile_path(target);
                    wxExportMsgInfo.setOrigin_file_path(outPath);
                    wxExportMsgInfo.setFile_extend_name(msgInfo.getFile_extend_name());
                    wxExportMsgInfo.setFile_size(msgInfo.getFile_size());
                    wxExportMsgInfo.setUpdate_time(msgInfo.getUpdate_time());
                    wxExportMsgInfo.setName_md5(msgInfo.getName_md5());
                    wxExportMsgInfo.setFile_user(msgInfo.getFile_user());
                    wxExportMsgInfo.setFile_tag("file");
                    wxExportMsgInfo.setExport_id(0L);
                    // A new export record is inserted only when none existed. Messages already
                    // exported are still copied again, but their old record is kept, with its time
                    // updated above.
                    if (exportList.size() == 0) {
                        App.getMy().getAppDatabase().exportMsgInfo().insert(wxExportMsgInfo);
                    }
                }
                // The count shown in the toast is the size of the query result, so messages
                // skipped by continue are still counted.
                return Flowable.just("" + msgs.size());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {
                        Toast.makeText(_mActivity, "导出成功," + str + "条", Toast.LENGTH_LONG).show();
                        // Both success and error hide the loading dialog, so a failure cannot
                        // leave it on screen.
                        WxFileItemFragment.this.hideLoadingDialog();
                        WxFileItemFragment.this.adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        WxFileItemFragment.this.adapter.notifyDataSetChanged();
                        WxFileItemFragment.this.hideLoadingDialog();
                    }
                });

    }

    /**
     * Appends an async page of WeChat messages to the list; same paging and header rules as
     * appendSorted.
     */
    public void appendPage(Maybe<List<WxMsgInfo>> query) {
        query.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WxMsgInfo>>() {
                    @Override
                    public void accept(List<WxMsgInfo> results) throws Exception {

                        // The same reset rule as appendSorted. Rows arrive in query order and are
                        // not sorted here, so the date headers are only correct if the query
                        // already returns them by date.
                        if (page <= 1) {
                            adapter.getData().clear();
                        }
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + results.size());
                        for (WxMsgInfo item : results) {
                            createTimestmp(item);
                            WxFileAdapterEntity entity = new WxFileAdapterEntity();
                            entity.type = 1;
                            entity.time = item.getCreated_time();
                            entity.value = item;
                            data.add(entity);
                        }

                        if (mSwipeRefresh != null) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                        // A page shorter than pageSize means there is no more data, so load-more
                        // is ended. A full page leaves it on for the next request.
                        if (results.size() < pageSize) {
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
    }

    /**
     * Sorts the page newest first, then appends it to data with date headers. The list is cleared
     * only when page is 1 or less, which after initTestData's increment means the first page of a
     * new load.
     */
    public void appendSorted(List<WxMsgInfo> originList) {
        if (page <= 1) {
            adapter.getData().clear();
        }
        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + originList.size());
        // 直接用时间排序
        WxMsgInfo middle = new WxMsgInfo();
        // Swap sort, descending by created time. For example, times [5, 9, 7] become [9, 5, 7]
        // after 5 and 9 swap, then [9, 7, 5] after 5 and 7 swap.
        for (int i = 0; i < originList.size(); i++) {
            for (int j = i + 1; j < originList.size(); j++) {
                if (originList.get(i).getCreated_time() < originList.get(j).getCreated_time()) {
                    middle = originList.get(i);
                    originList.set(i, originList.get(j));
                    originList.set(j, middle);
                }
            }
        }
        // createTimestmp has to run before each row is added, because it compares the item's day
        // with the row that is currently last.
        for (WxMsgInfo item : originList) {
            createTimestmp(item);
            WxFileAdapterEntity entity = new WxFileAdapterEntity();
            entity.type = 1;
            entity.time = item.getCreated_time();
            entity.value = item;
            data.add(entity);
        }

        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Example with a pageSize of 20: 13 rows end load-more, and 20 rows allow one more
        // request. A merged first page can hold more than pageSize rows and so leaves load-more
        // on.
        if (originList.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads the next page for the current type, source and searchText, and hands it to
     * appendSorted. It runs a synchronous database query on the calling thread, which is the main
     * thread for the UI listeners. Always returns false.
     */
    public boolean initTestData() {
        // Both branches share the same paging: the WeChat query takes offset page * pageSize and
        // then page is incremented. For example, with a pageSize of 20, the first call reads
        // offset 0 and sets page to 1, and the second reads offset 20 and sets page to 2.
        if (type != 0 && type != 4) {
            List merged = new ArrayList<>();
            List<WxMsgInfo> wechatList = app.getAppDatabase().wxMsgDao().findWxDataTypeMsgIn2(1, page++ * pageSize, pageSize, DocFileTypeCacl.typeToExtends(type), searchText);
            // page has already been incremented here, so page > 1 means a follow-up page. Those
            // read only WeChat rows, which keeps the other sources from being added again.
            if (where.equals("wechat") || page > 1) {
                merged.addAll(wechatList);
            } else {
                // These sources take no offset or limit, so each call returns their full matching
                // set; they are read with the first page only.
                List<QQMsgInfo> qqList = app.getAppDatabase().qqMsgDao().findWxDataTypeMsgInSync2(1, DocFileTypeCacl.typeToExtends(type), searchText);
                List<WxMsgInfo> workList = app.getAppDatabase().workMsgDao().findWxDataTypeMsgInSync2(1, DocFileTypeCacl.typeToExtends(type), searchText);
                List<DingTalkMsgInfo> dingTalkList = app.getAppDatabase().dingTalkMsgDao().findWxDataTypeMsgInSync2(1, DocFileTypeCacl.typeToExtends(type), searchText);
                List<BrowserMsgInfo> browserList = app.getAppDatabase().browserMsgDao().findWxDataTypeMsgInSync2(1, DocFileTypeCacl.typeToExtends(type), searchText);
                merged.addAll(wechatList);
                merged.addAll(qqList);
                merged.addAll(workList);
                merged.addAll(dingTalkList);
                merged.addAll(browserList);
            }
            appendSorted(merged);
        } else {
            List merged = new ArrayList<>();
            // Types 0 and 4 query without an extension filter, so they list every file message.
            List<WxMsgInfo> wechatList = app.getAppDatabase().wxMsgDao().findWxDataTypeMsgAll2(1, page++ * pageSize, pageSize, searchText);
            if (where.equals("wechat") || page > 1) {
                merged.addAll(wechatList);
                Log.e("fhxx", "size-->" + merged.size());
            } else {
                List<QQMsgInfo> qqList = app.getAppDatabase().qqMsgDao().findWxDataTypeMsg2(1, searchText);
                List<WxMsgInfo> workList = app.getAppDatabase().workMsgDao().findWxDataTypeMsg2(1, searchText);
                List<DingTalkMsgInfo> dingTalkList = app.getAppDatabase().dingTalkMsgDao().findWxDataTypeMsg2(1, searchText);
                List<BrowserMsgInfo> browserList = app.getAppDatabase().browserMsgDao().findWxDataTypeMsg2(1, searchText);
                merged.addAll(wechatList);
                merged.addAll(qqList);
                merged.addAll(workList);
                merged.addAll(dingTalkList);
                merged.addAll(browserList);
            }
            appendSorted(merged);

        }
        return false;
    }

    /**
     * Appends a date header before item when its day differs from the last row's day, or when the
     * list is empty. Returns whether a header was added. It depends on items arriving in date
     * order, which appendSorted ensures by sorting; unsorted input would repeat headers.
     */
    public boolean createTimestmp(WxMsgInfo item) {
        String date = TimeUtil.fromatDateChinaYMD(item.getCreated_time());
        boolean needAdd = false;
        if (data.size() != 0) {
            WxFileAdapterEntity last = data.get(data.size() - 1);
            // A header row is last only when the previous item added a header and nothing else
            // followed, so a second header is not added right after it.
            if (last.type == 0) {
                needAdd = false;
            } else {

                String dateLast = TimeUtil.fromatDateChinaYMD(last.time);
                // Example: the last row is dated day A. An item from day A gets no header, while
                // an item from day B first adds a header row with value B.
                if (date.equalsIgnoreCase(dateLast)) {
                    needAdd = false;
                } else {
                    needAdd = true;
                }
            }
        } else {
            needAdd = true;
        }
        if (needAdd) {
            WxFileAdapterEntity dateAdapterEntity = new WxFileAdapterEntity();
            dateAdapterEntity.type = 0;
            dateAdapterEntity.value = date;
            data.add(dateAdapterEntity);
        }
        return needAdd;
    }

    /**
     * 全局选择，有条目被选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkBoxChange(WxVoiceAdapterCheckChangeEvent changeEvent) {
        NetLog.d("WxVoiceAdapterCheckChangeEvent");
        int count = 0;
        // Counts every checked row in data. The result is shown as a label, which is cleared when
        // nothing is checked.
        for (WxFileAdapterEntity item : data) {
            if (item.isChecked) {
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
     * 获取选中的条目
     */
    public List<WxFileAdapterEntity> getSelected() {
        // Returns the selected rows in list order. The result is a new list, so later changes to
        // data do not affect it.
        List<WxFileAdapterEntity> selected = new LinkedList<>();
        for (WxFileAdapterEntity item : data) {
            if (item.isChecked) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void onShare() {
        if (PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }
        List<WxFileAdapterEntity> selected = getSelected();
        // The condition is true only when exactly one row is selected; zero or several rows show
        // the fail tip. A selected row whose value is not a WxMsgInfo throws on the cast, and the
        // exception is caught.
        if (selected.size() <= 1 && selected.size() != 0) {
            try {
                showShare((WxMsgInfo) selected.get(0).value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showFailTips("分享只能选择一条");
        }
    }

    /**
     * 导出选中的文件
     */
    public void export() {
        if (PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }
        List<WxFileAdapterEntity> selected = getSelected();
        // Export needs at least one selected row; otherwise only a tip is shown.
        if (selected.size() < 1) {
            showFailTips("请选择要导出的文件");
        } else {
            QMUIDialogUtil.showPositiveDialog(_mActivity, "提示", "确认导出文件,文件将导出到本地 (fileexport)目录查看", "取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            }, "确认", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    try {
                        // asyncExportFile only subscribes and returns, so the notify below runs
                        // before the copies finish. The stream's own callbacks notify again once
                        // the copies are done.
                        asyncExportFile("导出");
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            });
        }
    }

    public void asyncExportFile(String tips) {
        showLoadingDialog("导出中...");
        Flowable.just(tips).flatMap(new Function<String, Publisher<String>>() {
            @Override
            public Publisher<String> apply(String o) throws Exception {
                // exportFile runs on the io scheduler. If it throws, the error consumer still
                // hides the dialog, but selected files after the failing one are not exported.
                exportFile();
                return Flowable.just(o);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {
                        Toast.makeText(_mActivity, "导出完成，在导出文件夹查看", Toast.LENGTH_LONG).show();
                        WxFileItemFragment.this.hideLoadingDialog();
                        WxFileItemFragment.this.adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        WxFileItemFragment.this.adapter.notifyDataSetChanged();
                        WxFileItemFragment.this.hideLoadingDialog();
                    }
                });
    }

    /**
     * 文件导出，移动到导出目录
     */
    public void exportFile() {
        List<WxFileAdapterEntity> selected = getSelected();
        for (WxFileAdapterEntity entity : selected) {
            WxMsgInfo msgInfo = (WxMsgInfo) entity.value;
            // The check is cleared on the background thread before the copy. The adapter shows the
            // change only when the callbacks call notifyDataSetChanged.
            entity.isChecked = false;

            List<WxExportMsgInfo> exportList = App.getMy().getAppDatabase().exportMsgInfo().findWxMsgMd5(msgInfo.getName_md5(), 0, 5);
            // A file that has already been exported is not copied again; only its record's created
            // time is refreshed. This differs from the time-range export, which copies every time.
            if (exportList.size() > 0) {
                exportList.get(0).setCreated_time(System.currentTimeMillis());
                App.getMy().getAppDatabase().exportMsgInfo().update(exportList.get(0));
            } else {
                String outPath = msgInfo.getFile_path();
                try {
                    outPath = Android11FileUriUtils.autoFlashTrueNameCopyFile(getActivity(), msgInfo.getFile_path(), msgInfo.getFile_name());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                WxExportMsgInfo wxExportMsgInfo = new WxExportMsgInfo();
                wxExportMsgInfo.setCreated_time(System.currentTimeMillis());
                wxExportMsgInfo.setFile_name(msgInfo.getFile_name());
                // This call is not wrapped in a try, so a failure here ends the whole export loop.
                String target = AudioTools.getFileBakPath(outPath);
                FileTools.copyFile(outPath, target);
                wxExportMsgInfo.setFile_path(target);
                wxExportMsgInfo.setOrigin_file_path(outPath);
                wxExportMsgInfo.setFile_extend_name(msgInfo.getFile_extend_name());
                wxExportMsgInfo.setFile_size(msgInfo.getFile_size());
                wxExportMsgInfo.setUpdate_time(msgInfo.getUpdate_time());
                wxExportMsgInfo.setName_md5(msgInfo.getName_md5());
                wxExportMsgInfo.setFile_user(msgInfo.getFile_user());
                wxExportMsgInfo.setFile_tag("file");
                wxExportMsgInfo.setExport_id(0L);
                App.getMy().getAppDatabase().exportMsgInfo().insert(wxExportMsgInfo);
            }
        }
    }

    /**
     * 删除微信文件
     */
    public void refersh() {
        if (PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }
        // Asks for confirmation and then deletes the selected rows and their files through
        // deleteVoice.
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
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        });
    }

    public void deleteVoice() {

        List<WxFileAdapterEntity> selected = getSelected();
        try {

            for (WxFileAdapterEntity entity : selected) {
                WxMsgInfo msgInfo = (WxMsgInfo) entity.value;
                // The stored row is read before the delete so that its file path is still
                // available to remove the file afterwards.
                WxMsgInfo stored = App.getMy().getAppDatabase().wxMsgDao().getById(msgInfo.getId());
                App.getMy().getAppDatabase().wxMsgDao().delete(msgInfo);
                // Removing the entity from adapter.getData() also removes it from data, because
                // they are the same list.
                adapter.getData().remove(entity);

                Android11FileUriUtils.deleteDocFile(stored.getFile_path());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void chckedDate(WxVoiceAdapterCheckDateEvent event) {
        int indext = adapter.getData().indexOf(event.wxFileAdapterEntity);

        if (indext < 0) {
            return;
        }

        if (event.wxFileAdapterEntity != null && event.wxFileAdapterEntity.type == 0) {
            // Example: a header at index 3, files at 4 and 5, and the next header at 6. Rows 4 and
            // 5 take the header's isCheckedMyDate, and the loop stops at 6.
            for (int i = indext + 1; i < data.size(); i++) {
                WxFileAdapterEntity userAdapterEntity = data.get(i);
                if (userAdapterEntity.type == 0) {
                    break;
                }
                userAdapterEntity.isChecked = event.wxFileAdapterEntity.isCheckedMyDate;
            }
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new WxVoiceAdapterCheckChangeEvent());
        }
    }


    // 隐藏软键盘
    public static void hideKeyboard(Activity activity) {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }



    @Override
    protected int getContentViewId() {
        return R.layout.file_base_list_fragment;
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
        // Returning true asks the base class for EventBus registration, which checkBoxChange and
        // chckedDate need in order to receive their events.
        return true;
    }

    protected int setType() {
        return 3;
    }

}
