/*
 * Shows exported entries tagged "img" from the app database in a four-column grid, 100 rows per
 * page, and inserts a date header row whenever the day changes. The `data` list is the adapter's
 * backing list, so every load, header insert, check change and delete edits it directly and then
 * calls notifyDataSetChanged. initTestData pages through the database on an IO thread and appends
 * results on the main thread, using the shared `page` counter that refresh and onResume reset.
 * Taps open the photo viewer or a video player, and long presses share a file. Event-bus events
 * keep the selected count current and spread a date header's check to the items under it. The
 * bottom actions share, export or delete the selected entries, each behind a VIP gate and, for
 * export and delete, a confirmation dialog.
 */
package com.teltezo.tp.ui.fragment.audio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.velmevio.wxwj.R;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.mob.MobSDK;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.teltezo.tp.App;
import com.teltezo.tp.event.WxImageAdapterCheckDateEvent;
import com.teltezo.tp.event.WxVoiceAdapterCheckChangeEvent;
import com.teltezo.tp.ui.activity.LookPhotoActivity;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.adapter.file.WxExportImageFileMsgAdapter;
import com.teltezo.tp.ui.fragment.BaseListFragment;
import com.teltezo.tp.ui.view.CustomGridLayoutManager;
import com.teltezo.tp.util.FileTools;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.util.TimeUtil;
import com.teltezo.tp.utils.AudioTools;
import com.teltezo.tp.wx.bean.DocFileTypeCacl;
import com.teltezo.tp.wx.bean.FileType;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.util.DealLinistener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.util.QMUIDialogUtil;

public class WxExportImageFileItemFragment extends BaseListFragment {
    protected int type;
    protected List<WxFileAdapterEntity> data;
    protected WxExportImageFileMsgAdapter adapter;
    protected App app;
    View ll_export_audio;
    TextView tvCheckCount;
    public WxExportImageFileItemFragment() {

    }


    /**
     * The type goes both into the arguments bundle and straight onto the field of this instance.
     */
    public static WxExportImageFileItemFragment newInstance(int type) {
        WxExportImageFileItemFragment fragment = new WxExportImageFileItemFragment();
        // 设置参数
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.image_base_list_fragment;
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
    protected void initView(View view) {
        page = 0;
        pageSize = 100;
        view.setBackgroundResource(R.color.white);
        super.initView(view);
        // Kept for the database access in initTestData.
        app = (App) getContext().getApplicationContext();
        data = new ArrayList<>();
        ll_export_audio.setVisibility(View.GONE);
        NetLog.d("abc");
        // BaseQuickAdapter keeps the given list rather than a copy, so adapter positions and data
        // indices match and adapter.getData() returns this same list.
        adapter = new WxExportImageFileMsgAdapter(data);

         // Four columns, so one header row takes four cells and each file item takes one.
         final CustomGridLayoutManager manager = new CustomGridLayoutManager(getActivity(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // items take one cell, date headers span the whole row
                if (viewType == 1) {
                    return 1;
                } else {
                    return manager.getSpanCount();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
        adapter.setEmptyView(R.layout.item_empty_view, mRecyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initTestData();
            }
        }, mRecyclerView);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                data.clear();
                // A previous short page called loadMoreEnd, which stops further load-more
                // callbacks; refresh turns them back on before reloading from page 0.
                adapter.setEnableLoadMore(true);
                initTestData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index data directly because the adapter is backed by it; header rows
                // (type 0) fall through without action.
                WxFileAdapterEntity wxFileAdapterEntity = data.get(position);

                if (wxFileAdapterEntity.type == 1) {
                    WxExportMsgInfo msg = (WxExportMsgInfo) wxFileAdapterEntity.value;
                    int docFileType = DocFileTypeCacl.caclType(msg);

                    // Type 5 opens the in-app photo viewer on a window around this position; type
                    // 6 hands the file path to PictureSelector's external video player.
                    if (docFileType == 5) {
                        try {
                            toShowImages(position);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                    } else if (docFileType == 6) {
                        PictureSelector
                                .create(_mActivity)
                                .externalPictureVideo(msg.getFile_path());
                    }


                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                WxFileAdapterEntity wxFileAdapterEntity = data.get(position);
                if (wxFileAdapterEntity.type == 1) {
                    WxExportMsgInfo msg = (WxExportMsgInfo) wxFileAdapterEntity.value;
                    try {
                        showShare(msg);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
                // Returning true consumes the long press, so the tap does not also open the viewer.
                return true;
            }
        });
        initTestData();
    }

    public void showShare(DealLinistener msg) {
        if (PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }
        int fileType = FileType.queryType(msg.getSourcePath());
        if (fileType == 2) {
            shareImge(msg.getSourcePath());
            return;
        }
        try {
            // getUriForFile throws IllegalArgumentException for a path outside the provider's
            // configured roots, and the catch below then logs it instead of sharing.
            Uri uri = FileProvider.getUriForFile(_mActivity, "cn.velmevio.wxwj.fileprovider", new File(msg.getSourcePath()));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            if (fileType == 5) {
                intent.setType("video/*");
            } else {
                intent.setType("*/*");
            }
            NetLog.d("image_url:" + msg.getSourcePath());
            _mActivity.startActivity(Intent.createChooser(intent, "微信助手分享到"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Shares a local image path through OnekeyShare with SSO authorization off, the app's share
     * string as title and no title link.
     */
    public void shareImge(String source) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(getActivity().getString(R.string.share));
        // titleUrl是标题的网络链接
        oks.setTitleUrl(null);
        // imagePath是图片的本地路径
        oks.setImagePath(source);

        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }


    /**
     * Loads one page and advances the counter. The post-increment uses the old page for the
     * offset, so the first call queries offset 0 and leaves page at 1, and the next queries offset
     * 100 and leaves page at 2. The query runs on the IO scheduler and the result is handled on
     * the main thread. Errors are only printed. The method returns true every time.
     */
    public boolean initTestData() {
        app.getAppDatabase()
                .exportMsgInfo()
                .findWxMsgTag(0, "img", page++ * pageSize, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WxExportMsgInfo>>() {
                    @Override
                    public void accept(List<WxExportMsgInfo> msgs) throws Exception {
                        // By the time the result arrives, page has already moved on, so page == 1
                        // means the first page was just loaded and any older rows are dropped
                        // before appending.
                        if (page == 1) {
                            data.clear();
                        }
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + msgs.size());
                        for (WxExportMsgInfo msg : msgs) {
                            // The header check runs before the item is appended, so a new day's
                            // header sits right above its first item.
                            createTimestmp(msg);
                            WxFileAdapterEntity<WxExportMsgInfo> entity = new WxFileAdapterEntity<>();
                            entity.type = 1;
                            entity.time = msg.getCreated_time();
                            entity.value = msg;
                            data.add(entity);
                        }
                        mSwipeRefresh.setRefreshing(false);
                        // A short page, for example 37 rows against a size of 100, means the table
                        // is exhausted, so load-more is ended; a full page leaves it enabled for
                        // the next scroll.
                        if (msgs.size() < pageSize) {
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

    public boolean filterMsg(WxMsgInfo info) {
        return false;
    }

    /**
     * Appends a date header when data is empty, or when the last entry is an item whose day
     * differs from this message's day. Days are compared as formatted year-month-day strings. If
     * the last entry is already a header, none is added, and items from the same day on the next
     * page find the previous item last and get no second header. Returns whether a header was
     * added.
     */
    public boolean createTimestmp(WxExportMsgInfo info) {
        boolean needAdd = false;
        String myDate = TimeUtil.fromatDateChinaYMD(info.getCreated_time());
        if (data.size() == 0) {
            needAdd = true;
        } else {
            WxFileAdapterEntity wxFileAdapterEntity = data.get(data.size() - 1);
            if (wxFileAdapterEntity.type != 0 && !myDate.equalsIgnoreCase(TimeUtil.fromatDateChinaYMD(wxFileAdapterEntity.time))) {
                needAdd = true;
            }
        }
        if (needAdd) {
            WxFileAdapterEntity<String> wxFileAdapterEntity = new WxFileAdapterEntity<String>();
            wxFileAdapterEntity.type = 0;
            wxFileAdapterEntity.value = myDate;
            data.add(wxFileAdapterEntity);
        }

        return needAdd;
    }
    /**
     * Passes the viewer up to 20 entries on each side of the tapped position, clamped to the list.
     * Index 5 in a 30-entry list gives the range 0 to 25. Only item rows go into the list. The
     * start index is where the tapped entry lands among those items, so header rows before it do
     * not shift it.
     */
    public void toShowImages(int index) {
        int startIndex = index - 20;
        int endIndex = index + 20;
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (endIndex >= data.size()) {
            endIndex = data.size() - 1;
        }
        int myIndex = 0;
        LinkedList<DealLinistener> rlist = new LinkedList<>();
        for (int i = startIndex; i <= endIndex; i++) {
            WxFileAdapterEntity wxFileAdapterEntity = data.get(i);
            if (wxFileAdapterEntity.type == 1) {
                rlist.add((DealLinistener) wxFileAdapterEntity.value);
            }
            // Identity comparison against the tapped entry; myIndex is read right after that entry
            // was added, so it points at it.
            if (wxFileAdapterEntity == adapter.getItem(index)) {
                myIndex = rlist.size() - 1;
            }
        }
        Intent intent = new Intent(_mActivity, LookPhotoActivity.class);
        intent.putExtra("data", rlist);
        intent.putExtra("id", myIndex);
        startActivity(intent);
    }

    /**
     * Recounts every entry in data flagged isChecked and shows the count, or clears the label when
     * none are checked. It is forced onto the main thread because it writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkBoxChange(WxVoiceAdapterCheckChangeEvent event) {
        NetLog.d("WxVoiceAdapterCheckChangeEvent");
        int count = 0;
        for (WxFileAdapterEntity wxFileAdapterEntity : data) {
            if (wxFileAdapterEntity.isChecked) {
                ++count;
            }
        }
        if (count > 0) {
            tvCheckCount.setText("已选择" + count + "项");
        } else {
            tvCheckCount.setText("");
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opting into event-bus registration is what lets checkBoxChange and chckedDate receive
        // their events.
        return true;
    }


    /**
     * Returns a new list of checked entries in display order, so callers can remove those entries
     * from data while looping over it.
     */
    public List<WxFileAdapterEntity> getSelected() {
        List<WxFileAdapterEntity> rs = new LinkedList<>();
        for (WxFileAdapterEntity wxFileAdapterEntity : data) {
            if (wxFileAdapterEntity.isChecked) {
                rs.add(wxFileAdapterEntity);
            }
        }
        return rs;
    }

    public void onShare() {
        if (PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }
        List<WxFileAdapterEntity> list = getSelected();
        // Sharing works on exactly one selection; zero or several selected entries only show the
        // failure tip.
        if (list.size() > 1 || list.size() == 0) {
            showFailTips("分享只能选择一条");
            return;
        }

        try {
            WxExportMsgInfo msg = (WxExportMsgInfo) list.get(0).value;
            // The URI and intent are built before the type check, so a type-2 file goes to
            // OnekeyShare and the intent is dropped.
            Uri uri = FileProvider.getUriForFile(_mActivity, "cn.velmevio.wxwj.fileprovider", new File(msg.getSourcePath()));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            int fileType = FileType.queryType(msg.getSourcePath());
            if (fileType == 2) {
                shareImge(msg.getSourcePath());
                return;
            } else if (fileType == 5) {
                intent.setType("video/*");
            } else {
                intent.setType("*/*");
            }
            NetLog.d("image_url:" + msg.getSourcePath());
            _mActivity.startActivity(Intent.createChooser(intent, "微信助手分享到"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Requires at least one selected entry. It then asks for confirmation and, on confirm, runs
     * exportFile and redraws the list, each in its own try so a failing export still refreshes.
     */
    public void export() {
        if (PowerDialogUtis.isShowVip(_mActivity)) {
            return;
        }
        List<WxFileAdapterEntity> list = getSelected();
        if (list.size() < 1) {
            showFailTips("请选择要导出的文件");
            return;
        }
        QMUIDialogUtil.showPositiveDialog(_mActivity, "提示", "确认导出文件", "取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }, "确认", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                try {
                    exportFile();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * For each selected entry it copies the file to the path from AudioTools.getFileBakPath. It
     * then fills a WxExportMsgInfo that points at the copy and keeps the source path as origin.
     * The record is stamped with the current time, the "img" tag and export id 0.
     */
    public void exportFile() {
        List<WxExportMsgInfo> list = new ArrayList<>();
        for (WxFileAdapterEntity wxFileAdapterEntity : getSelected()) {

            WxMsgInfo msg = (WxMsgInfo) wxFileAdapterEntity.value;
            WxExportMsgInfo wxExportMsgInfo = new WxExportMsgInfo();
            wxExportMsgInfo.setCreated_time(System.currentTimeMillis());
            wxExportMsgInfo.setFile_name(msg.getFile_name());
            String msgPath = AudioTools.getFileBakPath(msg.getFile_path());
            FileTools.copyFile(msg.getFile_path(), msgPath);

            wxExportMsgInfo.setFile_path(msgPath);
            wxExportMsgInfo.setOrigin_file_path(msg.getFile_path());
            wxExportMsgInfo.setFile_extend_name(msg.getFile_extend_name());
            wxExportMsgInfo.setFile_size(msg.getFile_size());
            wxExportMsgInfo.setUpdate_time(msg.getUpdate_time());
            wxExportMsgInfo.setFile_user(msg.getFile_user());
            wxExportMsgInfo.setFile_tag("img");
            wxExportMsgInfo.setExport_id(0L);
            list.add(wxExportMsgInfo);

        }

    }

    /**
     * Shows a delete confirmation and, on confirm, runs deleteVoice and redraws, each step guarded
     * separately.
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
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * For each selected entry it deletes the database row, removes the entry from the adapter's
     * list, which is data, and deletes the file at its path. One try wraps the whole loop, so an
     * exception stops the remaining deletions while earlier ones stay done.
     */
    public void deleteVoice() {
        List<WxFileAdapterEntity> list = getSelected();
        try {
            for (WxFileAdapterEntity wxFileAdapterEntity : list) {
                WxExportMsgInfo msg = (WxExportMsgInfo) wxFileAdapterEntity.value;
                App.getMy().getAppDatabase().exportMsgInfo().delete(msg);
                adapter.getData().remove(wxFileAdapterEntity);
                File file = new File(msg.getFile_path());
                file.delete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Without a thread mode this runs on the posting thread, unlike checkBoxChange, which is
     * forced to main.
     */
    @Subscribe
    public void chckedDate(WxImageAdapterCheckDateEvent event) {
        // indexOf matches by equals; an entry no longer in the list, for example after deletion,
        // is ignored.
        int posistion = adapter.getData().indexOf(event.wxFileAdapterEntity);
        if (posistion < 0) {
            return;
        }
        if (event.wxFileAdapterEntity != null && event.wxFileAdapterEntity.type == 0) {

            // Copies the header's date-check onto each following entry up to the next header or
            // the end. With a header at 3, items at 4 to 6 and a header at 7, only 4 to 6 change.
            int i = posistion + 1;
            while (i < data.size()) {

                WxFileAdapterEntity wxFileAdapterEntity = data.get(i);
                if (wxFileAdapterEntity.type == 0) {
                    break;
                }
                wxFileAdapterEntity.isChecked = event.wxFileAdapterEntity.isCheckedMyDate;
                ++i;
            }
            adapter.notifyDataSetChanged();
            // Posting the check-change event makes checkBoxChange recount the selection after the
            // section changes.
            EventBus.getDefault().post(new WxVoiceAdapterCheckChangeEvent());

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Loads only when nothing is shown, for example after an empty first result or after
            // every entry was deleted; otherwise the loaded pages are kept on resume.
            if (data.size() == 0) {
                page = 0;
                data.clear();
                initTestData();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
