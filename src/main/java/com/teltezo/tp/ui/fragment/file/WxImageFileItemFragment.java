/*
 * Lists image and video message files from the app database in a four-column grid, grouped under
 * date headers and loaded 100 rows per page. initView wires the adapter, load-more and
 * pull-to-refresh to initTestData, which queries on the io scheduler and, on the main thread,
 * appends entities to the shared data list, inserting a header entity through createTimestmp
 * whenever the day changes. Taps open a photo viewer or an external video player, and long presses
 * share the file. Checked entities, set by adapter events arriving through EventBus, drive
 * single-file sharing, export into the export table with a copied file, and deletion.
 * timeRangeExport exports every matching row in a chosen time span off the main thread.
 */
package com.teltezo.tp.ui.fragment.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.velmevio.wxwj.R;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.mob.MobSDK;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.teltezo.tp.App;
import com.teltezo.tp.Constant;
import com.teltezo.tp.event.WxVoiceAdapterCheckChangeEvent;
import com.teltezo.tp.event.WxVoiceAdapterCheckDateEvent;
import com.teltezo.tp.ui.activity.LookPhotoActivity;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.adapter.file.WxImageFileMsgAdapter;
import com.teltezo.tp.ui.fragment.BaseListFragment;
import com.teltezo.tp.util.Android11FileUriUtils;
import com.teltezo.tp.util.FileTools;
import com.teltezo.tp.util.FileTypeUtils;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.util.SpaceItemDecoration;
import com.teltezo.tp.util.TimeDateDialog;
import com.teltezo.tp.util.TimeUtil;
import com.teltezo.tp.utils.AudioTools;
import com.teltezo.tp.wx.bean.DocFileTypeCacl;
import com.teltezo.tp.wx.bean.FileType;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.util.DealLinistener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Publisher;

import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.util.QMUIDialogUtil;
import the.hanlper.base.util.ToastUtil;

/**
 * The fields page, pageSize, mRecyclerView, mSwipeRefresh and _mActivity used below are not
 * declared in this class, so they come from BaseListFragment.
 */
public class WxImageFileItemFragment extends BaseListFragment {
    /**
     * Filter code passed to DocFileTypeCacl; 0 turns off the per-row type check in initTestData.
     */
    protected int type;
    public static WxImageFileItemFragment newInstance(int type){
        WxImageFileItemFragment fragment = new WxImageFileItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        // The field is set directly as well; initView reads it back from the arguments bundle,
        // which alone survives the fragment being recreated by the system.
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
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Taken from the application context so the database stays reachable from the background
     * callbacks.
     */
    protected App app;
    public  LinearLayout ll_time_export;
    protected WxImageFileMsgAdapter adapter;
    /**
     * Holds both kinds of entity: headers with type 0, whose value is a date string, and items
     * with type 1, whose value is a WxMsgInfo. The adapter is built on this list, so click
     * handlers use an adapter position directly as an index into it.
     */
    protected List<WxFileAdapterEntity> data;

    @Override
    protected void initView(View view) {
        // Paging restarts at 0 each time the view is built. pageSize is also the threshold that
        // initTestData uses to detect the last page.
        page = 0;
        pageSize = 100;
        type = getArguments().getInt("type");
        view.setBackgroundResource(R.color.white);
        super.initView(view);
        app = (App) getContext().getApplicationContext();
        data = new ArrayList<>();
        ll_time_export.setVisibility(View.VISIBLE);
        // When deletion is hidden by configuration, the container with the delete control is
        // removed from the layout.
        if(Constant.isHideDelete()){
            view.findViewById(R.id.ll_refersh).setVisibility(View.GONE);
        }
        NetLog.d("abc");
        // The adapter is created before the span lookup below, which calls it to tell headers from
        // items.
        this.adapter = new WxImageFileMsgAdapter(data);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(),4);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // value items take one cell, date headers span the whole row
                return adapter.getItemViewType(position) == 1?1:manager.getSpanCount();
            }
        };
        // Spacing is applied per cell by the decoration, so full-width headers receive it too.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(10,20));
        manager.setSpanSizeLookup(spanSizeLookup);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
        // The empty view appears whenever data holds no entities, including after a refresh that
        // returns nothing.
        adapter.setEmptyView(R.layout.item_empty_view,mRecyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initTestData();
            }
        },mRecyclerView);
        // A refresh clears the list and rewinds page before querying. Load more is enabled again
        // because a previous short page would have ended it with loadMoreEnd.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                data.clear();
                adapter.setEnableLoadMore(true);
                initTestData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Headers are ignored here; only item entities carry a WxMsgInfo to open.
                WxFileAdapterEntity entity = data.get(position);
                if(entity.type == 1){
                    WxMsgInfo msgInfo = (WxMsgInfo) entity.value;
                    // A computed type of 5 opens the in-app photo viewer on nearby items, 6 hands
                    // the file path to PictureSelector's external video player, and any other
                    // value does nothing.
                    int type = DocFileTypeCacl.caclType(msgInfo);
                    switch (type){
                        case 5:
                            try{
                           toShowImages(position);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        case 6:
                            PictureSelector.create(_mActivity).externalPictureVideo(msgInfo.getFile_path());

                            break;
                    }
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // The same position indexing as the tap handler; a long press on a header does
                // nothing but is still consumed.
                WxFileAdapterEntity entity = data.get(position);
                if(entity.type == 1){
                    WxMsgInfo msgInfo = (WxMsgInfo) entity.value;
                    try{
                        showShare(msgInfo);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Returning true consumes the long click, so the tap does not also open the viewer.
                return true;
            }
        });
        initTestData();

    }
    /**
     * Takes any DealLinistener, so both WxMsgInfo entries and other sources can be shared by their
     * source path. A jpg extension or a queried type of 2 goes through OnekeyShare. Everything
     * else goes through a system ACTION_SEND chooser with a FileProvider URI.
     */
    public void showShare(DealLinistener dealLinistener){
        NetLog.i("filecache",dealLinistener.getSourcePath());
        if(PowerDialogUtis.isShowVip(_mActivity)){
            return;
        }

        int type = FileType.queryType(dealLinistener.getSourcePath());
        String exname = FileTypeUtils.getFileType(dealLinistener.getSourcePath());
        // The extension check overrides whatever FileType.queryType returned, so a jpg always
        // takes the image share path.
        if (exname.equalsIgnoreCase("jpg")){
            type = 2;
        }
        if(type == 2){
            shareImge(dealLinistener.getSourcePath());
            return;
        }
        try{

            // FileProvider throws when the file lies outside the roots configured for this
            // authority. The catch below then only logs, and no chooser appears.
            Uri uri = FileProvider.getUriForFile(_mActivity, "cn.velmevio.wxwj.fileprovider", new File(dealLinistener.getSourcePath()));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Type 5 gets a video MIME type; every other type is sent as a generic type.
            if(type == 5){
                shareIntent.setType("video/*");
            }else{
                shareIntent.setType("*/*");//此处可发送多种文件

            }

            NetLog.d("image_url:"+dealLinistener.getSourcePath());
            _mActivity.startActivity(Intent.createChooser(shareIntent, "微信助手分享到"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Shares one local image path through the OnekeyShare panel, with the share title taken from
     * the string resources.
     */
    public void shareImge(String path){
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getActivity().getString(R.string.share));
        oks.setTitleUrl(null);
        oks.setImagePath(path);
        oks.show(MobSDK.getContext());
    }

    /**
     * Loads one page and always returns true, even before the asynchronous query finishes. The
     * first query argument is fixed at 4 and the extension filter is derived from type.
     */
    public boolean initTestData(){

        // The offset is computed before page is incremented. For example, page 2 with pageSize 100
        // queries rows 200 to 299 and leaves page at 3. A failed query ends the refresh and the
        // paging.
        app.getAppDatabase().wxMsgDao().findWxDataTypeMsgInSync(4,page++ * pageSize,pageSize, DocFileTypeCacl.typeImageToExtends(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WxMsgInfo>>() {
            @Override
            public void accept(List<WxMsgInfo> wxMsgInfos) throws Exception {
                NetLog.d("扫描："+page+" size :"+data.size()+ " result:"+wxMsgInfos.size());
                // Each row is filtered, may get a date header first, and is then wrapped as an
                // item entity at the end of data, so ordering follows the query order.
                for (WxMsgInfo info: wxMsgInfos) {
                    if(filterMsg(info)){
                        continue;
                    }
                    // The query is already narrowed by extension, but rows whose computed type
                    // still differs from type are dropped. A page can therefore add fewer items
                    // than rows returned.
                    if(type != 0){
                        int currType = DocFileTypeCacl.caclType(info);
                        if(type != currType){
                          continue;
                        }
                    }
                    // Must run before the item is added, because it compares the new row's day
                    // with the last entity in data.
                    createTimestmp(info);
                    WxFileAdapterEntity entity = new WxFileAdapterEntity();
                    entity.type = 1;
                    entity.time = info.getCreated_time();
                    entity.value = info;
                    data.add(entity);
                }
                mSwipeRefresh.setRefreshing(false);
                // End detection uses the raw row count, not the number added. For example, 100
                // rows that were all filtered out still call loadMoreComplete, so the next page is
                // fetched.
                if(wxMsgInfos.size() < pageSize){
                    adapter.loadMoreEnd();
                }else{
                    adapter.loadMoreComplete();
                }
                // The whole list is rebound, because headers may have been inserted between
                // existing positions.
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // loadResult receives an empty list so the base class can stop the refresh and the
                // paging state.
                loadResult(Collections.emptyList(), adapter);
            }
        });

        return true;
    }

    /**
     * Appends a header when data is empty or when the last entity is an item from a different day,
     * and returns whether it did. For example, last item on day A and new row on day A gives
     * false; a row on day B appends a header whose value is the day-B string.
     */
    public boolean createTimestmp(WxMsgInfo info){
        boolean createDate = false;
        String time =  TimeUtil.fromatDateChinaYMD(info.getCreated_time());
        if(data.size() == 0){
            createDate = true;
        }else{
            WxFileAdapterEntity  last = data.get(data.size()-1);
            // A header already at the end means the day has just started, so a second header is
            // never stacked directly after it.
            if(last.type == 0){
                createDate = false;
            }else{
                if(!time.equalsIgnoreCase(TimeUtil.fromatDateChinaYMD(last.time))){
                    createDate = true;
                }
            }
        }

        if(createDate){
            WxFileAdapterEntity entity = new WxFileAdapterEntity();
            entity.type = 0;
            entity.value = time;
            data.add(entity);
            return true;
        }else{
            return false;
        }
    }

    /**
     * Opens LookPhotoActivity with at most 41 positions around the tapped one, 20 on each side.
     * Only item entities are collected, so headers inside the window lower the count. For example,
     * position 5 in a list of 100 scans positions 0 to 25.
     */
    public void toShowImages(int position){
        int from = position - 20;
        int end = position + 20;
        if(from < 0){
            from = 0;
        }
        // Clamping end to the last index keeps the inclusive loop below inside the list.
        if(end >= data.size()){
            end = data.size()-1;
        }
        int index = 0;
        List<DealLinistener> dataShow = new LinkedList<>();
        for(int i=from;i<=end;i++){
            WxFileAdapterEntity entity = data.get(i);
            if(entity.type == 1){
                DealLinistener dealLinistener = (DealLinistener) entity.value;
                dataShow.add(dealLinistener);
            }
            // The comparison is by reference, so the tapped entity's place among the collected
            // items becomes the starting index. If it is not found, index stays 0.
            if(entity == adapter.getItem(position)){
                index = dataShow.size()-1;
            }
        }
        Intent toShowPhotos = new Intent(_mActivity, LookPhotoActivity.class);
        // The raw LinkedList cast selects the Serializable overload of putExtra, so the collected
        // elements must be serializable for the intent to be delivered.
        toShowPhotos.putExtra("data",(LinkedList)dataShow);
        toShowPhotos.putExtra("id",index);
        startActivity(toShowPhotos);
        return;

    }
    TextView tvCheckCount;
    /**
     * Recounts every checked entity in data on the main thread after any checkbox change and shows
     * the total; an empty text clears the label at zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkBoxChange(WxVoiceAdapterCheckChangeEvent event){
        NetLog.d("WxVoiceAdapterCheckChangeEvent");
        int picCount = 0;
        for(WxFileAdapterEntity entity: data){
            if(entity.isChecked){
                picCount ++;
            }
        }
        if(picCount > 0){
            tvCheckCount.setText("已选择"+picCount+"项");
        }else{
            tvCheckCount.setText("");
        }

    }

    /**
     * Returns a new list in display order, so callers can change entities or data while iterating
     * it.
     */
    public List<WxFileAdapterEntity> getSelected(){
        List<WxFileAdapterEntity> files = new LinkedList<>();
        for(WxFileAdapterEntity adapterEntity: data){
            if(adapterEntity.isChecked == true){
                files.add(adapterEntity);
            }
        }
        return files;
    }

    /**
     * Sharing needs exactly one checked entity; both zero and several show the same message.
     */
    public void onShare(){

        if(PowerDialogUtis.isShowVip(_mActivity)){
           return;
        }

        List<WxFileAdapterEntity> files = getSelected();
        if(files.size() > 1 || files.size() == 0){
            this.showFailTips("分享只能选择一条");
            return;
        }
        try{
            showShare((WxMsgInfo) files.get(0).value);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Needs at least one checked entity, then asks for confirmation. The confirm action runs
     * exportFile on the main thread and rebinds the list, because exportFile unchecks each
     * exported entity.
     */
    public void export(){

        if(PowerDialogUtis.isShowVip(_mActivity)){
            return;
        }
        List<WxFileAdapterEntity> files = getSelected();
        if(files.size() < 1){
            this.showFailTips("请选择要导出的文件");
            return;
        }

        QMUIDialogUtil.showPositiveDialog(_mActivity,"提示","确认导出文件,文件将导出到本地 (fileexport)目录,可在:首页-导出-图片视频 页面查看", "取消", new QMUIDialogAction.ActionListener() {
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
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * For each checked item, the checkbox is cleared and the file path is refreshed through
     * Android11FileUriUtils. An existing export record with the same name md5 only gets a new
     * created_time. Otherwise the file is copied to its backup path and a new record tagged img is
     * inserted. Database access and copying run on the calling thread.
     */
    public void exportFile(){

        for(WxFileAdapterEntity adapterEntity: getSelected()){
            WxMsgInfo msgInfo = (WxMsgInfo) adapterEntity.value;
            WxExportMsgInfo exportMsgInfo = new WxExportMsgInfo();
            adapterEntity.isChecked = false;
            // If the source cannot be found, the old path is kept and the export goes on with it.
            try {
                String path = Android11FileUriUtils.autoFlashCopyFile(getContext(),msgInfo.getFile_path());
                msgInfo.setFile_path(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Only the first matching record is touched, so repeated exports of the same file keep
            // one record and move it to the current time.
            List<WxExportMsgInfo> infos = App.getMy().getAppDatabase().exportMsgInfo().findWxMsgMd5(msgInfo.getName_md5(),0,5);
            if(infos.size() > 0){
                WxExportMsgInfo info = infos.get(0);
                info.setCreated_time(System.currentTimeMillis());
                App.getMy().getAppDatabase().exportMsgInfo().update(info);
                continue;
            }
            exportMsgInfo.setCreated_time(System.currentTimeMillis());
            exportMsgInfo.setFile_name(msgInfo.getFile_name());
            // The backup destination is derived from the refreshed path, and that path is also
            // stored as the origin path.
            String exportPathFile = AudioTools.getFileBakPath(msgInfo.getFile_path());
            FileTools.copyFile(msgInfo.getFile_path(),exportPathFile);
            exportMsgInfo.setFile_path(exportPathFile);
            exportMsgInfo.setOrigin_file_path(msgInfo.getFile_path());
            exportMsgInfo.setFile_extend_name(msgInfo.getFile_extend_name());
            exportMsgInfo.setFile_size(msgInfo.getFile_size());
            exportMsgInfo.setUpdate_time(msgInfo.getUpdate_time());
            exportMsgInfo.setName_md5(msgInfo.getName_md5());
            exportMsgInfo.setFile_user(msgInfo.getFile_user());
            exportMsgInfo.setFile_tag("img");
            exportMsgInfo.setExport_id(0L);
            App.getMy().getAppDatabase().exportMsgInfo().insert(exportMsgInfo);
        }
        ToastUtil.showToast("导出完成，在导出页面查看");

    }

    /**
     * Asks for confirmation, then deletes the checked items and rebinds the list in separate try
     * blocks, so a failed delete still refreshes the screen.
     */
    public void refersh(){

        if(PowerDialogUtis.isShowVip(_mActivity)){
            return;
        }
        QMUIDialogUtil.showPositiveDialog(_mActivity,"提示","确定删除吗？删除语音会导致微信内不能正常接听，请谨慎操作", "取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {

                dialog.dismiss();
            }
        }, "确认", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                try{
                    deleteVoice();
                }catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * For each checked item, the row is removed from the database and the entity from the list,
     * then the file is deleted. One try encloses the whole loop, so the first failure leaves the
     * remaining selections untouched.
     */
    public void deleteVoice(){
        List<WxFileAdapterEntity> files = getSelected();

        try {
            for (WxFileAdapterEntity adapterEntity:files) {
                WxMsgInfo msgInfo = (WxMsgInfo) adapterEntity.value;
                // The stored row is read before deleting, and the file to remove is taken from it.
                // msgInfo's own path may have been replaced by an earlier exportFile call.
                WxMsgInfo stored = App.getMy().getAppDatabase().wxMsgDao().getById(msgInfo.getId());
                App.getMy().getAppDatabase().wxMsgDao().delete(msgInfo);
                // Removing from adapter.getData() keeps the rebinding below consistent with what
                // the user sees.
                adapter.getData().remove(adapterEntity);
                Android11FileUriUtils.deleteDocFile(stored.getFile_path());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Without a thread mode, EventBus delivers on the posting thread. Toggling a header sets every
     * item up to the next header to the header's isCheckedMyDate. For example, in H1, a, b, H2, c,
     * checking H1 marks a and b and stops at H2.
     */
    @Subscribe
    public void chckedDate(WxVoiceAdapterCheckDateEvent event){
        int position =  adapter.getData().indexOf(event.wxFileAdapterEntity);
        if(position < 0){
            return;
        }
        // Item entities posted through this event are ignored; only headers fan out to their
        // group.
        if(event.wxFileAdapterEntity != null && event.wxFileAdapterEntity.type == 0){
            for(int i=position+1; i<data.size();i++){
                WxFileAdapterEntity entity = data.get(i);
                if(entity.type == 0){
                    break;
                }
                entity.isChecked = event.wxFileAdapterEntity.isCheckedMyDate;
            }
            adapter.notifyDataSetChanged();
            // Reposting the change event makes checkBoxChange recount the selection after the bulk
            // update.
            EventBus.getDefault().post(new WxVoiceAdapterCheckChangeEvent());
        }
    }

    /**
     * 时间段导出
     */
    public void timeRangeExport(){
        // Exports by a picked start and end time instead of by checkboxes.
        if(PowerDialogUtis.isShowVip(_mActivity)){
            return;
        }
        TimeDateDialog.showDialogTime(getContext(), new TimeDateDialog.OnChangeDate() {
            @Override
            public void check(Long start, Long end) {
                //时间筛选
                asyncTimeExportFile(start,end);
            }
        });

    }

    /**
     * Runs the range query, copying and record writes on the io scheduler behind a loading dialog.
     * The result string is the number of rows the query returned, including rows that already had
     * an export record. On error the dialog is hidden without a message.
     */
    public void asyncTimeExportFile(Long start,Long end){
        showLoadingDialog("导出中...");
        Flowable.just("").flatMap(new Function<String, Publisher<String>>() {
            @Override
            public Publisher<String> apply(String s) throws Exception {
                List<WxMsgInfo> rangeData;
                if(type != 0 && type != 4){
                    rangeData = app.getAppDatabase().wxMsgDao().findTimeWxDataTypeMsgIn(4,start,end,DocFileTypeCacl.typeImageToExtends(type));
                }else{
                    rangeData = app.getAppDatabase().wxMsgDao().findTimeWxDataTypeMsgIn(4,start,end,DocFileTypeCacl.typeImageToExtends(type));
                }
                // For each row, an existing record with the same name md5 gets a new created_time.
                // The file is still copied, but a new record is inserted only when none existed.
                for (WxMsgInfo msgInfo:rangeData) {

                    List<WxExportMsgInfo> infos = App.getMy().getAppDatabase().exportMsgInfo().findWxMsgMd5(msgInfo.getName_md5(),0,5);
                    if(infos.size() > 0){
                        WxExportMsgInfo info = infos.get(0);
                        info.setCreated_time(System.currentTimeMillis());
                        App.getMy().getAppDatabase().exportMsgInfo().update(info);
                    }
                    try {
                        String path = Android11FileUriUtils.autoFlashCopyFile(getContext(),msgInfo.getFile_path());
                        msgInfo.setFile_path(path);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    WxExportMsgInfo exportMsgInfo = new WxExportMsgInfo();
                    exportMsgInfo.setCreated_time(System.currentTimeMillis());
                    exportMsgInfo.setFile_name(msgInfo.getFile_name());
                    String exportPathFile = null;
                    // A row whose backup path cannot be derived is skipped entirely, with nothing
                    // copied or inserted.
                    try {
                        exportPathFile = AudioTools.getFileBakPath(msgInfo.getFile_path());
                    }catch (Exception exception){
                        exception.printStackTrace();
                        continue;
                    }
                    FileTools.copyFile(msgInfo.getFile_path(),exportPathFile);
                    exportMsgInfo.setFile_path(exportPathFile);
                    exportMsgInfo.setOrigin_file_path(msgInfo.getFile_path());
                    exportMsgInfo.setFile_extend_name(msgInfo.getFile_extend_name());
                    exportMsgInfo.setFile_size(msgInfo.getFile_size());
                    exportMsgInfo.setUpdate_time(msgInfo.getUpdate_time());
                    exportMsgInfo.setName_md5(msgInfo.getName_md5());
                    exportMsgInfo.setFile_user(msgInfo.getFile_user());
                    exportMsgInfo.setFile_tag("img");
                    exportMsgInfo.setExport_id(0L);
                    if(infos.size() == 0){
                        App.getMy().getAppDatabase().exportMsgInfo().insert(exportMsgInfo);
                    }

                }
                return Flowable.just(""+rangeData.size());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The count shown includes skipped and already-exported rows, since it is
                        // the raw query size.
                        Toast.makeText(_mActivity,"导出成功,"+s+"条",Toast.LENGTH_LONG).show();
                        hideLoadingDialog();
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The list is rebound on failure too, so any rows handled before the error
                        // stay visible.
                        adapter.notifyDataSetChanged();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Hook called for every row in initTestData. Returning true drops the row; this class keeps
     * every row.
     */
    public boolean filterMsg(WxMsgInfo info){
        return false;
    }
}
