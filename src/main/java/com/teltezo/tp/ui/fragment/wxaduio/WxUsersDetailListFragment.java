/*
 * Lists the cached account's message records grouped by file_user, one row per group, and lets the
 * user tick rows and export every audio record of those groups as one new export batch. initView
 * gives the shared data list to the adapter and calls initTestData, which queries wxMsgDao on an
 * IO thread and appends rows on the main thread. Pull-to-refresh and WxAccountChangeEvent clear
 * data and reload the same way. Checkbox events recount the ticks into tvCheckCount. Export runs
 * exportAudio, then a note dialog, then async, which calls exportDb off the main thread and
 * unticks all rows afterwards.
 */
package com.teltezo.tp.ui.fragment.wxaduio;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.umeng.analytics.MobclickAgent;
import com.teltezo.tp.App;
import com.teltezo.tp.event.WxAccountChangeEvent;
import com.teltezo.tp.event.WxUserAdapterCheckChangeEvent;
import com.teltezo.tp.remote.netbean.LoginResponse;
import com.teltezo.tp.ui.activity.WxUserVoiceActivity;
import com.teltezo.tp.ui.adapter.WxUserListAdapter;
import com.teltezo.tp.ui.adapter.bean.WxUserAdapterEntity;
import com.teltezo.tp.ui.bean.WxUserGroupBy;
import com.teltezo.tp.ui.fragment.BaseListFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.utils.AppCacheUtils;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.utils.PhoneInfoUtils;
import com.teltezo.tp.wx.bean.WxAccountInfo;
import com.teltezo.tp.wx.bean.WxExportInfo;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.bean.WxUserInfo;
import com.teltezo.tp.wx.util.DealTransMsgRunable;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.reactivestreams.Publisher;

import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.util.DateUtil;

public class WxUsersDetailListFragment extends BaseListFragment {
    /**
     * Given to the adapter when it is built; every reload, tick count and export walks this same
     * list, and reloads clear and refill it in place.
     */
    List<WxUserAdapterEntity> data;
    WxUserListAdapter adapter;
    App app;
    private int type;
    @BindView(R.id.tv_checked_count)
    TextView tvCheckCount;
    @BindView(R.id.ll_export_audio)
    LinearLayout llExportAudio;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_trans)
    LinearLayout llTrans;
    @BindView(R.id.ll_refersh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_hebing)
    LinearLayout llHebing;


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Stores type both under the "type" argument key and directly in the field of the new
     * instance.
     */
    public static WxUsersDetailListFragment newInstance(int type) {
        WxUsersDetailListFragment wxFragment = new WxUsersDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        wxFragment.setArguments(bundle);
        wxFragment.type = type;
        return wxFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Hides the share, trans and hebing buttons, so among the bound buttons only export and
     * refresh stay visible, then attaches the adapter and wires refresh and item clicks before the
     * first load.
     */
    @Override
    protected void initView(View view) {
        page = 0;
        view.setBackgroundResource(R.color.white);
        super.initView(view);
        app = (App) getContext().getApplicationContext();
        data = new ArrayList<>();
        llShare.setVisibility(View.GONE);
        llTrans.setVisibility(View.GONE);
        llHebing.setVisibility(View.GONE);
        NetLog.d("abc");
        adapter = new WxUserListAdapter(data, _mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // The empty layout is what shows while data holds no rows, for example when no account is
        // cached.
        adapter.setEmptyView(R.layout.item_empty_view, mRecyclerView);
        //下拉刷新
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                tvCheckCount.setText("");
                page = 0;
                data.clear();
                adapter.setEnableLoadMore(true);
                if (!initTestData()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the voice screen for the row's file_user, shown under the wxUserInfo alias
                // when the row has one and under file_user otherwise; a value that is not a
                // WxUserGroupBy throws inside the try and is only logged.
                WxUserAdapterEntity item = (WxUserAdapterEntity) adapter.getItem(position);
                try {
                    WxUserGroupBy value = (WxUserGroupBy) item.value;
                    WxUserInfo wxUserInfo = item.wxUserInfo;
                    String user_name = value.file_user;
                    if (wxUserInfo != null) {
                        user_name = wxUserInfo.getWx_user_alias();
                    }
                    WxUserVoiceActivity.start(_mActivity, value.file_user, user_name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // First load; data is still the new empty list here, so nothing is duplicated.
        initTestData();
    }

    /**
     * Returns false only when no account is cached; otherwise it starts the grouped query and
     * returns true at once, before any rows arrive. Results are appended to data with type 1 and
     * the group as value, so a caller that has not cleared data first would get duplicate rows;
     * refresh and accountChange both clear it. On error the spinner stops and data is left
     * unchanged.
     */
    @SuppressLint("CheckResult")
    public boolean initTestData() {
        WxAccountInfo cacheWxAccount = AppCacheUtils.getCacheWxAccount();
        if (cacheWxAccount == null) return false;
        app.getAppDatabase().wxMsgDao()
                .groupByWxUser(cacheWxAccount.getWx_user_account())
                .subscribeOn(Schedulers.io())//在IO线程进行订阅
                .observeOn(AndroidSchedulers.mainThread())//在主线程响应
                .subscribe(new Consumer<List<WxUserGroupBy>>() {
                    @Override
                    public void accept(List<WxUserGroupBy> list) throws Exception {
                        NetLog.d("扫描：" + page + " size :" + data.size() + " result:" + list.size());
                        for (WxUserGroupBy wxUserGroupBy : list) {
                            WxUserAdapterEntity baseEntity = new WxUserAdapterEntity<>();
                            baseEntity.type = 1;
                            baseEntity.value = wxUserGroupBy;
                            data.add(baseEntity);
                        }
                        // The spinner stops and the adapter redraws only once the whole batch has
                        // been appended.
                        mSwipeRefresh.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mSwipeRefresh.setRefreshing(false);
                    }
                });
        return true;
    }

    public boolean filterMsg(WxMsgInfo wxMsgInfo) {
        return false;
    }


    /**
     * Ignores the event's contents and counts ticked rows over all of data, so the label stays
     * correct however many events arrive; a count of zero clears the label rather than showing
     * "0".
     */
    @Subscribe
    public void checkBoxChange(WxUserAdapterCheckChangeEvent wxUserAdapterCheckChangeEvent) {
        int selectedCount = 0;
        for (WxUserAdapterEntity entity : this.data) {
            if (entity.isChecked) {
                selectedCount++;
            }
        }
        if (selectedCount > 0) {
            tvCheckCount.setText("已选择" + selectedCount + "项");
        } else {
            tvCheckCount.setText("");
        }
    }

    /**
     * 导出统计
     */
    public void umentTest(int versionCode) {
        // Builds an analytics map with login_sum 1 plus the device brand and product, and adds the
        // nickname and id when a cached login exists. Only versionCode 1 sends it, as the
        // user_daochu event through MobclickAgent; any other value builds the map and sends
        // nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("login_sum", 1);
        map.put("device_brand", PhoneInfoUtils.getBrand());
        map.put("device_product", PhoneInfoUtils.getProduct());
        try {
            // A login whose info is null throws on the next lines; the catch logs it and the event
            // still goes out without user fields.
            LoginResponse login = CacheSharedUtils.getInstance().getLogin();
            if (login != null) {
                map.put("user_nickname", login.info.nickname);
                map.put("user_id", login.info.id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (versionCode == 1)
        {
            MobclickAgent.onEventObject(this.getActivity(), "user_daochu", map);
        }
    }

    @OnClick(R.id.ll_export_audio)
    public void exportAudio() {
        // Analytics fire before any check, so a click counts even when nothing is ticked or
        // isShowVip stops the flow.
        umentTest(1);
        List<WxUserAdapterEntity> selected = getSelected();
        if (selected.size() < 1) {
            showFailTips("请选择导出的语音");
            return;
        }
        if (PowerDialogUtis.isShowVip(_mActivity)) return;
        showExportEditTextDialog();
    }

    /**
     * Returns a new list of the ticked rows in display order; it is empty, not null, when none are
     * ticked.
     */
    public List<WxUserAdapterEntity> getSelected() {
        List<WxUserAdapterEntity> selected = new LinkedList<>();
        for (WxUserAdapterEntity entity : this.data) {
            if (entity.isChecked) {
                selected.add(entity);
            }
        }
        return selected;
    }

    /**
     * Called from async on an IO thread and does blocking database work. For each ticked row it
     * loads that group's audio records, copies their file fields into WxExportMsgInfo rows, and
     * hands each record with the note to DealTransMsgRunable.transExportFunction. The header
     * carries the current time, a formatted date alias, the note as desc, platform 0, export type
     * 0 and total_size equal to the number of copied records. Example: two ticked groups with 3
     * and 4 audio records give total_size 7 and seven message rows.
     */
    public void exportDb(String exportName) {
        List<WxExportMsgInfo> list = new ArrayList<>();
        WxExportInfo wxExportInfo = new WxExportInfo();
        wxExportInfo.setCreated_time(System.currentTimeMillis());
        wxExportInfo.setUpdate_time(System.currentTimeMillis());
        wxExportInfo.setExport_alias(DateUtil.getStringDateYMDHHMM(new Date(System.currentTimeMillis())));
        wxExportInfo.setDesc(exportName);
        for (WxUserAdapterEntity entity : this.data) {
            if (entity.isChecked) {
                WxUserGroupBy groupBy = (WxUserGroupBy) entity.getItemValue();
                List<WxMsgInfo> byFileUser = App.getMy().getAppDatabase().wxMsgDao().findByFileUserAudio(groupBy.getFile_user());
                for (WxMsgInfo wxMsgInfo : byFileUser) {
                    WxExportMsgInfo info = new WxExportMsgInfo();
                    info.setCreated_time(wxMsgInfo.getCreated_time());
                    info.setFile_name(wxMsgInfo.getFile_name());
                    info.setFile_path(wxMsgInfo.getFile_path());
                    info.setFile_extend_name(wxMsgInfo.getFile_extend_name());
                    info.setFile_size(wxMsgInfo.getFile_size());
                    info.setUpdate_time(wxMsgInfo.getUpdate_time());
                    info.setFile_user(wxMsgInfo.getFile_user());
                    list.add(info);
                }
                for (WxMsgInfo wxMsgInfo : byFileUser) {
                    DealTransMsgRunable.transExportFunction(wxMsgInfo,exportName);
                }
            }
        }
        wxExportInfo.setPlatform(0);
        wxExportInfo.setExport_type(0);
        wxExportInfo.setTotal_size(list.size());
        // The header is inserted first because its returned row id is the export_id stamped on
        // every message row below, linking all of them to this one batch.
        long result = App.getMy().getAppDatabase().exportInfoDao().insert(wxExportInfo);
        for (WxExportMsgInfo wxExportMsgInfo : list) {
            wxExportMsgInfo.setExport_id(result);
            App.getMy().getAppDatabase().exportMsgInfo().insert(wxExportMsgInfo);
        }
    }

    /**
     * Cancel only dismisses. Confirm continues only with a non-empty note; an empty one shows a
     * toast asking for a name and leaves the dialog open so the user can type again.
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
                        // The builder is final so this listener can read its EditText after the
                        // dialog is shown.
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            dialog.dismiss();
                            async(text.toString());
                        } else {
                            Toast.makeText(_mActivity, "请填入昵称", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create().show();
    }


    /**
     * Shows the loading dialog, runs exportDb on an IO thread inside flatMap, then on the main
     * thread unticks every row, toasts, hides the dialog and redraws. If exportDb throws, the
     * error path hides the dialog and shows a failure toast, and the ticks stay as they were.
     */
    @SuppressLint("CheckResult")
    public void async(String exportName) {
        showLoadingDialog("导出中...");
        Flowable.just(exportName)
                .flatMap(new Function<String, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(String s) throws Exception {
                        exportDb(exportName.toString());
                        return Flowable.just(s);
                    }
                })
                .subscribeOn(Schedulers.io())//在io线程做一些耗时操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程做更新ui操作
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        //重置条目全部未选择
                        for (WxUserAdapterEntity wxUserAdapterEntity : data) {
                            wxUserAdapterEntity.isChecked = false;
                        }
                        Toast.makeText(_mActivity, "导出成功,", Toast.LENGTH_LONG).show();
                        hideLoadingDialog();
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(_mActivity, "导出失败", Toast.LENGTH_LONG).show();
                        adapter.notifyDataSetChanged();
                        hideLoadingDialog();
                    }
                });
    }


    /**
     * 微信切换账号，重新加载列表
     */
    @Subscribe
    public void accountChange(WxAccountChangeEvent wxAccountChangeEvent) {
        // Same reset as pull-to-refresh but without touching the spinner; clearing first keeps the
        // previous account's rows out of the reloaded list.
        tvCheckCount.setText("");
        page = 0;
        data.clear();
        adapter.setEnableLoadMore(true);
        initTestData();
    }

}
