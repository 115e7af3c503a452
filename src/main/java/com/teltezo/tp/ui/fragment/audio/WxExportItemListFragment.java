/*
 * Lists saved export batches from the app database as a pageable, refreshable list, and lets the
 * user open or delete each batch. initView wires the swipe refresh, the floating button and the
 * adapter's load-more hook to initTestData. initTestData reads one page on an IO thread and
 * appends it to the shared data list on the main thread, with page counting the pages already
 * requested. Tapping a row opens the detail screen for that batch, while a long press asks for
 * confirmation and then removes the row and its database records through clearItemData. exportDb
 * builds a new batch from the checked rows and saves it on the calling thread.
 */
package com.teltezo.tp.ui.fragment.audio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Toast;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.teltezo.tp.App;
import com.teltezo.tp.ui.activity.WxAduioExportDetailFileShowActivity;
import com.teltezo.tp.ui.adapter.bean.WxUserAdapterEntity;
import com.teltezo.tp.ui.adapter.export.WxExportFileListAdapter;
import com.teltezo.tp.ui.bean.WxUserGroupBy;
import com.teltezo.tp.ui.fragment.BaseListFragment;
import com.teltezo.tp.ui.view.CustomLinearLayoutManager;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.WxExportInfo;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.util.DateUtil;
import the.hanlper.base.util.QMUIDialogUtil;

public class WxExportItemListFragment extends BaseListFragment {

    /**
     * Stores type and platform in the arguments bundle, which the platform framework keeps with
     * the fragment when it is re-created.
     */
    public static WxExportItemListFragment newInstance(int type, int platfrom) {
        WxExportItemListFragment fragment = new WxExportItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("platform", platfrom);
        fragment.setArguments(bundle);
        // The type field is set directly; initView reads the platform back from the bundle.
        fragment.type = 0;
        return fragment;
    }

    /**
     * The adapter renders data, the list that the refresh, load-more and delete paths all clear or
     * append to.
     */
    WxExportFileListAdapter adapter;
    List<WxUserAdapterEntity> data;
    App app;
    protected int type = 0;
    protected int platform = 0;


    /**
     * Always resets type to 0 and returns 0, so the database query and the detail intent both use
     * type 0 whatever was passed to newInstance.
     */
    public int getType() {
        type = 0;
        return 0;
    }

    @Override
    protected void initView(View view) {
        mFloatActionButton.setImageResource(R.drawable.ic_svg_refresh);
        // Starting at page 0 makes the initTestData call at the end of this method read from
        // offset 0.
        page = 0;
        platform = getArguments().getInt("platform");
        view.setBackgroundResource(R.color.white);
        super.initView(view);
        app = (App) getContext().getApplicationContext();
        data = new ArrayList<>();

        NetLog.d("abc");
        adapter = new WxExportFileListAdapter(data, _mActivity);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // This view is shown while data is empty, for example before the first page arrives or
        // after every row has been deleted.
        adapter.setEmptyView(R.layout.item_empty_view, mRecyclerView);


        // The swipe gesture and the floating button both restart from the first page. page goes
        // back to 0, old rows are dropped, and load-more is re-enabled because loadMoreEnd may
        // have switched it off after a short final page.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                data.clear();
                adapter.setEnableLoadMore(true);
                initTestData();
            }
        });

        mFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 0;
                data.clear();
                adapter.setEnableLoadMore(true);
                initTestData();
            }
        });

        // Each load-more request fetches the next page, because the previous initTestData call has
        // already advanced page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initTestData();
            }
        }, mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows built in initTestData hold WxExportInfo values, which is what this cast
                // expects.
                WxExportInfo value = (WxExportInfo) ((WxUserAdapterEntity) adapter.getData().get(position)).value;
                Intent intent = new Intent(_mActivity, WxAduioExportDetailFileShowActivity.class);
                // The detail screen receives the batch id to load and the batch alias to show as
                // its title.
                intent.putExtra("platform", platform);
                intent.putExtra("type", getType());
                intent.putExtra("exportid", value.getId());
                intent.putExtra("title", value.getExport_alias());
                startActivity(intent);
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    WxUserAdapterEntity entity = (WxUserAdapterEntity) adapter.getData().get(position);
                    showDele(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true consumes the long press, so the tap does not also open the batch.
                return true;
            }
        });

        initTestData();
    }

    /**
     * Shows a cancel/confirm dialog, where cancel only dismisses it. Confirm removes the row from
     * the adapter's list, deletes the batch and its messages, and then redraws. Each step is
     * wrapped, so a failure is printed instead of escaping the click handler, and a failed removal
     * or deletion still lets the redraw run.
     */
    public void showDele(final WxUserAdapterEntity entity) {
        final WxExportInfo value = (WxExportInfo) entity.value;
        QMUIDialogUtil.showPositiveDialog(_mActivity, "提示", "确认删除", "取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }, "确认", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();

                try {
                    final WxExportInfo value = (WxExportInfo) entity.value;

                    try {
                        adapter.getData().remove(entity);
                        clearItemData(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the batch row at once on the calling thread. It then queries that batch id's message
     * rows (arguments 0 and 10000) on an IO thread and deletes them one by one on the main thread.
     * The empty error handler ignores query failures.
     */
    public void clearItemData(final WxExportInfo value) {
        App.getMy().getAppDatabase().exportInfoDao().delete(value);
        App.getMy().getAppDatabase().exportMsgInfo().findWxMsg(value.getId(), 0, 10000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WxExportMsgInfo>>() {
                    @Override
                    public void accept(List<WxExportMsgInfo> wxMsgInfos) throws Exception {
                        try {

                            for (WxExportMsgInfo exportMsgInfo : wxMsgInfos) {
                                App.getMy().getAppDatabase().exportMsgInfo().delete(exportMsgInfo);
                            }
                            // Redraws after the message rows are gone; showDele has already
                            // removed the list row itself.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Requests the rows at offset page * pageSize and advances page before the result arrives. If
     * pageSize is 20, the first call reads rows 0 to 19 and leaves page at 1. The callback
     * therefore sees page == 1 only for a first-page load and clears data then. Always returns
     * true.
     */
    public boolean initTestData() {
        app.getAppDatabase().exportInfoDao().findAll(platform, getType(), page++ * pageSize, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WxExportInfo>>() {
                    @Override
                    public void accept(List<WxExportInfo> result) throws Exception {
                        // For a first-page load page already reads 1 here, because the increment
                        // ran when the query was built.
                        if (page == 1)
                            data.clear();
                        NetLog.d("扫描：" + type + "  - " + page + " size :" + data.size() + " result:" + result.size());
                        for (WxExportInfo info : result) {
                            WxUserAdapterEntity sectionEntity = new WxUserAdapterEntity();
                            sectionEntity.type = 1;
                            sectionEntity.value = info;
                            data.add(sectionEntity);
                        }

                        // Stops the swipe spinner once a refresh's rows have arrived; the null
                        // check skips this when the view is not set.
                        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }

                        // A page shorter than pageSize means no rows are left, so load-more is
                        // turned off until a refresh re-enables it, while a full page keeps it
                        // armed. With pageSize 20, a result of 7 ends paging. A result of 20
                        // allows another request, which may return 0 rows and end paging then.
                        if (result.size() < pageSize)
                            adapter.loadMoreEnd();
                        else
                            adapter.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Query failures are only printed, and the load-more footer and refresh
                        // spinner stay as they are.
                        throwable.printStackTrace();
                    }
                });
        return true;
    }

    /**
     * Runs all its database reads and inserts on the calling thread. The batch is named by the
     * current date and time. Its total_size is the number of copied messages, not the number of
     * checked rows.
     */
    public void exportDb(String name) {
        List<WxExportMsgInfo> temp = new ArrayList<>();
        WxExportInfo exportInfo = new WxExportInfo();
        exportInfo.setCreated_time(System.currentTimeMillis());
        exportInfo.setUpdate_time(System.currentTimeMillis());
        exportInfo.setExport_alias(DateUtil.getStringDateYMDHHMM(new Date(System.currentTimeMillis())));
        for (WxUserAdapterEntity entity : data) {
            if (entity.isChecked) {
                WxUserGroupBy groupBy = (WxUserGroupBy) entity.getItemValue();
                List<WxMsgInfo> wxMsgList = App.getMy().getAppDatabase().wxMsgDao().findByFileUserAudio(groupBy.getFile_user());
                for (WxMsgInfo msg : wxMsgList) {
                    WxExportMsgInfo info = new WxExportMsgInfo();
                    info.setCreated_time(msg.getCreated_time());
                    info.setFile_name(msg.getFile_name());
                    info.setFile_path(msg.getFile_path());
                    info.setFile_extend_name(msg.getFile_extend_name());
                    info.setFile_size(msg.getFile_size());
                    info.setUpdate_time(msg.getUpdate_time());
                    temp.add(info);
                }
            }
        }
        exportInfo.setTotal_size(temp.size());
        // The batch is inserted first because each message row needs the generated id as its
        // export_id.
        long exportId = App.getMy().getAppDatabase().exportInfoDao().insert(exportInfo);
        for (WxExportMsgInfo msg : temp) {
            msg.setExport_id(exportId);
            App.getMy().getAppDatabase().exportMsgInfo().insert(msg);
        }

        // Clears every check mark, so the next export starts from an empty selection.
        for (WxUserAdapterEntity entity : data) {
            entity.isChecked = false;
        }
        adapter.notifyDataSetChanged();
        Toast.makeText(_mActivity, "导出成功,", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // An empty list on return to the screen triggers a reload from the first page, for
            // example after the first load returned nothing.
            if (data.size() == 0) {
                page = 0;
                initTestData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns false.
     */
    public boolean filterMsg(WxMsgInfo msg) {
        return false;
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
    public boolean isStartFloatActionButton() {
        return true;
    }
}
