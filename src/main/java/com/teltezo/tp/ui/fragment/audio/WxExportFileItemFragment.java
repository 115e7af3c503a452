/*
 * Lists exported file messages from the app database as a paged, date-grouped list and lets the
 * user open, share, select and delete them. initTestData fetches one page per call and advances
 * page. createTimestmp puts a date header before each item whose day differs from the entry before
 * it, so data mixes headers (type 0) and file items (type 1). Refresh, search, load-more and
 * onResume all lead into initTestData; refresh and search first reset page to 0. Check state lives
 * on the entities themselves: event handlers recount it or copy a header's check to its day's
 * items, and share and delete act on getSelected.
 */
package com.teltezo.tp.ui.fragment.audio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.teltezo.tp.App;
import com.teltezo.tp.event.WxVoiceAdapterCheckChangeEvent;
import com.teltezo.tp.event.WxVoiceAdapterCheckDateEvent;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.adapter.file.WxExportFileMsgAdapter;
import com.teltezo.tp.ui.fragment.BaseListFragment;
import com.teltezo.tp.ui.view.CustomLinearLayoutManager;
import com.teltezo.tp.util.FileOpenUtil;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.util.TimeUtil;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.util.DealLinistener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.util.QMUIDialogUtil;

public class WxExportFileItemFragment extends BaseListFragment {


    @BindView(R.id.ll_export_audio)
    View ll_export_audio;

    /**
     * Puts type into the arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static WxExportFileItemFragment newInstance(int type) {
        WxExportFileItemFragment fragment = new WxExportFileItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    protected WxExportFileMsgAdapter adapter;
    protected App app;
    /**
     * Rows shown by the adapter: date headers (type 0, value is the formatted date string) and
     * file items (type 1, value is a WxExportMsgInfo), appended page by page and scanned by the
     * selection and event methods.
     */
    protected List<WxFileAdapterEntity> data;


    protected int setType() {
        return 3;
    }

    /**
     * init data
     */
    protected void initView(View view) {
        super.initView(view);
        // page counts the pages already requested; 0 makes the first query start at offset 0.
        page = 0;
        ll_export_audio.setVisibility(View.GONE);
        //避免透视
        view.setBackgroundResource(R.color.white);
        app = ((App) getContext().getApplicationContext());
        data = new ArrayList<>();
        NetLog.d("abc");
        adapter = new WxExportFileMsgAdapter(data);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_empty_view, mRecyclerView);
        // Load-more fetches the next page; the previous call has already advanced page, so no
        // increment is needed here.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initTestData();
            }
        }, mRecyclerView);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page and clearing data restarts paging at offset 0; re-enabling
                // load-more undoes an earlier loadMoreEnd from a short last page.
                page = 0;
                data.clear();
                adapter.setEnableLoadMore(true);
                initTestData();
                // The query finishes asynchronously, so the spinner is stopped here at once, and
                // the result callback stops it again.
                mSwipeRefresh.setRefreshing(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WxFileAdapterEntity entity = data.get(position);
                // Only file items react, so taps on date headers do nothing; when isShowVip
                // returns true the file is not opened.
                if (entity.type == 1) {
                    if (PowerDialogUtis.isShowVip(_mActivity)) return;
                    WxExportMsgInfo msgInfo = (WxExportMsgInfo) entity.value;
                    FileOpenUtil.openFile(getActivity(),msgInfo.getFile_path(),msgInfo.getFile_name());
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                WxFileAdapterEntity entity = data.get(position);
                if (entity.type == 1) {
                    WxExportMsgInfo msgInfo = (WxExportMsgInfo) entity.value;
                   showShare(msgInfo);
                }

                // Returning true consumes the long press, so the tap does not also open the file.
                return true;
            }
        });
        searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit reruns the query with the searchText that onQueryTextChange already
                // stored.
                page = 0;
                initTestData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each text change stores the query and restarts from the first page; old rows are
                // dropped in the result callback because page is 1 there.
                searchText = s;
                page = 0;
                initTestData();
                return false;
            }
        });
        initTestData();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.file_base_list_fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

  /**
   * Shares one file through the system chooser; any DealLinistener works, because only its source
   * path is used.
   */
  public   void showShare(DealLinistener dealLinistener){
      if (PowerDialogUtis.isShowVip(_mActivity)) return;
      // The authority string must match a FileProvider declared for the app, or getUriForFile
      // throws IllegalArgumentException.
      Uri uri = FileProvider.getUriForFile(_mActivity, "cn.velmevio.wxwj.fileprovider", new File(dealLinistener.getSourcePath()));
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      // The wildcard MIME type lets any app that accepts a sent stream appear in the chooser.
      intent.setType("*/*");
      _mActivity.startActivity(Intent.createChooser(intent, "微信助手分享到"));
    }

    /**
     * 分页加载导出的文件消息
     */
    public boolean initTestData() {
        // page++ is evaluated while the query is built, so the offset uses the old value and page
        // has already moved on when the callback runs. The first call reads from offset 0 and
        // leaves page at 1, the second reads from offset pageSize and leaves page at 2, and so on.
        app.getAppDatabase().exportMsgInfo().findWxMsgFileTag(0, "file", page++ * pageSize, pageSize, searchText)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WxExportMsgInfo>>() {
                    @Override
                    public void accept(List<WxExportMsgInfo> result) throws Exception {

                        // After a fresh start page is 1 here, so the old rows are dropped before
                        // the first page is added; later pages append.
                        if (page <= 1) {
                            adapter.getData().clear();
                        }
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + result.size());
                        for (WxExportMsgInfo msgInfo : result) {
                            // Runs before each item is added, so a date header lands directly
                            // above the first item of each new day.
                            createTimestmp(msgInfo);
                            WxFileAdapterEntity entity = new WxFileAdapterEntity();
                            entity.type = 1;
                            entity.time = msgInfo.getCreated_time();
                            entity.value = msgInfo;
                            data.add(entity);
                        }
                        mSwipeRefresh.setRefreshing(false);
                        // A page shorter than pageSize means there are no more rows, so load-more
                        // stays off until a refresh turns it back on.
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
                        // Errors are only printed, and the list and load-more footer stay as they
                        // were.
                        throwable.printStackTrace();
                    }
                });
        return false;
    }

    /**
     * Appends a date header when the item's formatted day starts a new group and reports whether
     * it did. If data ends with an item from day A, another day-A item adds nothing and returns
     * false, while a day-B item adds a header holding B's date string and returns true. If the
     * last entry is already a header, no second header is added.
     */
    public boolean createTimestmp(WxExportMsgInfo msgInfo) {
        String time = TimeUtil.fromatDateChinaYMD(msgInfo.getCreated_time());
        boolean addTime = false;
        if (data.size() == 0) {
            //第一个
            addTime = true;
        } else {
            //有数据
            WxFileAdapterEntity last = data.get(data.size() - 1);
            if (last.type != 0) {
                if (!time.equalsIgnoreCase(TimeUtil.fromatDateChinaYMD(last.time))) {
                    addTime = true;
                }
            }


        }

        if (addTime) {
            //添加时间
            WxFileAdapterEntity header = new WxFileAdapterEntity();
            header.type = 0;
            header.value = time;
            data.add(header);
        }
        return addTime;
    }


    /**
     * Bound to the ll_refersh view: asks for confirmation and then deletes the checked items,
     * while the cancel action only dismisses the dialog.
     */
    @OnClick(R.id.ll_refersh)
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
                // The two steps are wrapped separately, so the list is still redrawn after a
                // failure while deleting.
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
     * 删除选中项及其文件
     */
    public void deleteVoice() {
        // The selection is collected into its own list first, so entries can be removed from the
        // adapter's list while looping.
        List<WxFileAdapterEntity> selected = getSelected();
        try {
            for (WxFileAdapterEntity entity : selected) {
                WxExportMsgInfo msgInfo = (WxExportMsgInfo) entity.value;
                // For each item the database row, the list entry and the file are removed in that
                // order; an exception stops the remaining items, but those already handled stay
                // deleted.
                App.getMy().getAppDatabase().exportMsgInfo().delete(msgInfo);
                adapter.getData().remove(entity);
                File file = new File(msgInfo.getFile_path());
                file.delete();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        adapter.notifyDataSetChanged();
    }

    /**
     * 获取被选中的数据
     */
    public List<WxFileAdapterEntity> getSelected() {
        List<WxFileAdapterEntity> selected = new LinkedList<>();
        for (WxFileAdapterEntity entity : data) {
            if (entity.isChecked) {
                selected.add(entity);
            }
        }
        return selected;
    }

    @BindView(R.id.tv_checked_count)
    TextView tvCheckCount;

    @OnClick(R.id.ll_share)
    public void onShare() {
        if (PowerDialogUtis.isShowVip(_mActivity)) return;
        List<WxFileAdapterEntity> selected = getSelected();
        // Sharing needs exactly one checked entry; zero or several show the same tip.
        if(selected.size()>1||selected.size()==0){
            showFailTips("分享只能选择一条");
            return;
        }
        try {
            // The cast works for WxExportMsgInfo values, since the long-press handler passes one
            // straight to showShare.
            showShare((DealLinistener) selected.get(0).value);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 勾选变动
     *
     * @param adapterCheckChangeEvent
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void checkBoxChange(WxVoiceAdapterCheckChangeEvent adapterCheckChangeEvent) {
        NetLog.d("WxVoiceAdapterCheckChangeEvent");
        // Recounts from data on every event instead of tracking a running total, so the label
        // always matches the entities' current flags.
        int count = 0;
        for (WxFileAdapterEntity entity : data) {
            if (entity.isChecked) {
                count++;
            }
        }
        if (count > 0) {
            tvCheckCount.setText("已选择" + count + "项");
        } else {
            tvCheckCount.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloads only when the list is empty, so returning to the fragment keeps the rows
            // already loaded.
            if (data.size() == 0) {
                page = 0;
                data.clear();
                initTestData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void chckedDate(WxVoiceAdapterCheckDateEvent
                                   wxVoiceAdapterCheckDateEvent) {
        // The event's entity is found with indexOf; if it is not in this list, the event is
        // ignored.
        int index = adapter.getData().indexOf(wxVoiceAdapterCheckDateEvent.wxFileAdapterEntity);
        if (index < 0) return;
        if (wxVoiceAdapterCheckDateEvent.wxFileAdapterEntity != null && wxVoiceAdapterCheckDateEvent.wxFileAdapterEntity.type == 0) {
            //选择了date
            for (int i = index + 1; i < data.size(); i++) {
                WxFileAdapterEntity entity = data.get(i);
                if (entity.type == 0) break;
                entity.isChecked = wxVoiceAdapterCheckDateEvent.wxFileAdapterEntity.isCheckedMyDate;
            }
            adapter.notifyDataSetChanged();
            // Posting the change event makes checkBoxChange recount and update the selected-count
            // label.
            EventBus.getDefault().post(new WxVoiceAdapterCheckChangeEvent());
        }
    }

    @BindView(the.one.base.R.id.search_bar)
    public SearchView searchBar;
    protected String searchText = "";


}
