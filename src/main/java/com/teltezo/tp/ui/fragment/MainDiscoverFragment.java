package com.teltezo.tp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.App;
import com.teltezo.tp.event.RefershWxChangeEvent;
import com.teltezo.tp.event.RefershWxChangeFinishEvent;
import com.teltezo.tp.remote.netbean.response.GetVoiceCanUse;
import com.teltezo.tp.ui.activity.QQFileShowActivity;
import com.teltezo.tp.ui.activity.WeWorkFileShowActivity;
import com.teltezo.tp.ui.activity.WechatFavoriteFileShowActivity;
import com.teltezo.tp.ui.activity.WxFileShowActivity;
import com.teltezo.tp.ui.activity.WxImageFileShowActivity;
import com.teltezo.tp.ui.activity.WxVoiceFileShowActivity;
import com.teltezo.tp.ui.adapter.DemoListAdapter;
import com.teltezo.tp.ui.adapter.bean.DemoAdapterEntity;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.util.TimeUtil;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.wx.bean.DocFileTypeCacl;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import the.hanlper.base.base.activity.BaseWebExplorerActivity;
import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.presenter.BasePresenter;

public class MainDiscoverFragment extends BaseFragment implements View.OnClickListener {

    LinearLayout ll_bzzx;

    LinearLayout ll_yjsx;

    LinearLayout ll_wx_video;
    LinearLayout ll_new_help;
    LinearLayout ll_share_app;

    TextView tvWxVoiceNum;
    TextView tv_wx_mp4;
    SwipeRefreshLayout swipeRefreshLayout;


    TextView tv_we_work_count;
    //手机微信
    LinearLayout llWxFile;
    //手机微信
    LinearLayout llWxImageFile;


    //收藏语音
    TextView tvWxFavoriteVoiceCount;
    TextView tv_refresh_time;
    //文件统计
    TextView tvWxFileCount;
    //图片统计
    TextView tvWxImagesCount;


    LinearLayout ll_qq_yy;
    LinearLayout ll_qq_file_count;

    TextView tv_qq_audio_count;
    TextView tv_qq_file_count;

    TextView tv_qq_image_count;
    TextView tv_qq_mp4_count;

    LinearLayout ll_qq_mp4_count;


    LinearLayout ll_qq_images_count;


    DemoListAdapter adapter;

    List<DemoAdapterEntity> data;

    int voiceTypeCount = 0;
    int favoriteTypeCount = 0;
    int fileTypeCount = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_main_discover_index;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        data = new ArrayList<>();
        mTopLayout.setTitle("发现");
        NetLog.d("abc");
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRuning = true;
                // The per-type counters are reset so a pull-to-refresh starts counting from zero.
                voiceTypeCount = 0;
                favoriteTypeCount = 0;
                fileTypeCount = 0;
                refreshWx(0, false);
                scanQQ();
                OneKeyLoadSerVice.scanWork(0, false);

                // The spinner is stopped and the success tip shown right away, while the scans
                // started above are still running. The time shown is when the refresh was
                // requested, not when it finished.
                swipeRefreshLayout.setRefreshing(false);
                showSuccessTips("已刷新");

                tv_refresh_time.setText("更新时间：" + TimeUtil.fromatYYYYMMDDHHMM(new Date()));
            }
        });
        // The counts are read once from the database when the view is built. They are only re-read
        // when refershNum or refreshQQ is called again.
        tv_refresh_time.setText("更新时间：" + TimeUtil.fromatYYYYMMDDHHMM(new Date()));
        refershNum();
        refreshQQ();

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 快速扫描文件
     */
    public void refreshAllFast() {
        // Any failure of the quick scan is only printed, so callers get no error.
        try {
            OneKeyLoadSerVice.scanWork(0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean isRuning = false;

    public void refreshWx(int type, boolean isAll) {

        App application = (App) getActivity().getApplication();

        SearchWxCore searchWxCore = new SearchWxCore();
        searchWxCore.createWxScanOption(application, type, isAll);
        searchWxCore.setSycDealTransListener(new SycDealTransListener(application));
        // scanType and isAllFresh are set again on the core because finish reads them back when
        // posting the completion event.
        searchWxCore.scanType = type;
        searchWxCore.isAllFresh = isAll;
        searchWxCore.syncRun(new SearchWxCore.WxScanListener() {
            @Override
            public void scanInfo(WxMsgInfo wxMsgInfo) {

            }

            @Override
            public void finish() {

                try {
                    isRuning = false;
                    // finish may arrive after the view is gone, so the layout is null-checked. Any
                    // exception here is caught so a late callback cannot crash the scan thread.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The event carries the type and isAll stored on this scan object, so
                    // listeners learn which kind of scan completed.
                    EventBus.getDefault().post(new RefershWxChangeFinishEvent(searchWxCore.scanType, searchWxCore.isAllFresh));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    public void scanQQ() {
        SearchQQCore searchQQCore = new SearchQQCore();
        searchQQCore.createWxScanOption(0, false);
        searchQQCore.syncRun(new QQScanListener() {
            @Override
            public boolean change(QQScan qqScan, QQMsgInfo add, QQMsgInfo delete, int type) {

                return false;
            }

            @Override
            public boolean isFinish(QQScan qqScan) {
                // Reaching isFinish clears isRuning. Returning false leaves the scan's own
                // completion logic unchanged. change also returns false for every message.
                isRuning = false;
                return false;
            }
        });
    }

    /**
     * Another component can trigger a WeChat scan by posting RefershWxChangeEvent, which passes
     * its type and isAllRefresh straight to refreshWx.
     */
    @Subscribe
    public void refershWx(RefershWxChangeEvent event) {
        refreshWx(event.type, event.isAllRefresh);
    }

    /**
     * Gates paid features from the cached GetVoiceCanUse settings. Null means no settings were
     * cached and the feature is refused. 0 means disabled for everyone, with the server's message
     * shown. 1 means VIP users only. Any other value allows use.
     */
    public boolean isEnableUsed() {

        GetVoiceCanUse getVoiceCanUse = CacheSharedUtils.getInstance().getGetVoiceCanUse();
        if (getVoiceCanUse == null) {
            showFailTips("该功能不可用，请联系客服处理.");
            return false;
        }


        if (getVoiceCanUse.getEnabledVoice() == 0) {
            showFailTips(getVoiceCanUse.getEnabledVoiceMsg());
            return false;
        }
        if (getVoiceCanUse.getEnabledVoice() == 1) {
            if (PowerDialogUtis.isUserVip(getContext())) {
                return true;
            }
            showFailTips(getVoiceCanUse.getEnabledVoiceMsg());
            return false;
        }
        return true;
    }


    /**
     * 查询微信文件
     */
    public void toWxFile() {
        startActivity(new Intent(getActivity(), WxFileShowActivity.class).putExtra("where", "wechat"));
    }

    public void toWxImageFile() {
        Intent intent = new Intent(getActivity(), WxImageFileShowActivity.class);
        // The "type" extra tells the target activity which kind of file to list.
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    public void toWxMp4File() {
        Intent intent = new Intent(getActivity(), WxImageFileShowActivity.class);
        intent.putExtra("type", 6);
        startActivity(intent);
    }

    public void toWxVideo() {

        // Voice, QQ audio, WeCom and favourites go through isEnableUsed first. The plain file,
        // image and video screens open without that check.
        if (!isEnableUsed()) {
            return;
        }
        startActivity(new Intent(getActivity(), WxVoiceFileShowActivity.class));
    }


    /**
     * 清空已扫描的消息并重新扫描，30 秒内只执行一次
     */
    public void yjsx() {

        try {
            long lastRefreshTime = CacheSharedUtils.getInstance().getLong("refresh", 0);
            // Rescans are throttled to one per 30 seconds. A stored time of 0 (never run) always
            // passes, e.g. now=100000 ms gives 100000 > 30000. A call at 20 s after the last run
            // returns with no effect and no message.
            if (System.currentTimeMillis() - lastRefreshTime <= (30 * 1000)) {
                return;
            }

            // Every cached message table is emptied before the rescan, so the new scan repopulates
            // from nothing rather than merging with old rows.
            App.getMy().getAppDatabase().compileStatement("delete from wx_msg").executeUpdateDelete();
            App.getMy().getAppDatabase().compileStatement("delete from qq_msg").executeUpdateDelete();
            App.getMy().getAppDatabase().compileStatement("delete from we_work_msg").executeUpdateDelete();
            App.getMy().getAppDatabase().compileStatement("delete from dingTalk_msg").executeUpdateDelete();
            App.getMy().getAppDatabase().compileStatement("delete from browser_msg").executeUpdateDelete();
            App.getMy().getAppDatabase().compileStatement("delete from local_msg").executeUpdateDelete();

            // The service flag is cleared before refresh is called, so the new run starts from a
            // not-running state even if an earlier run never reset it.
            OneKeyLoadSerVice.isRuning = false;
            OneKeyLoadSerVice.refresh();

            // The timestamp is saved only after the deletes and refresh succeed. An exception
            // skips this save, so a failed attempt does not block a retry within the window.
            CacheSharedUtils.getInstance().save("refresh", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private static final String[] permissionsGroup = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public void qqAudio() {
        if (!isEnableUsed()) {
            return;
        }
        Intent intent = new Intent(getActivity(), QQFileShowActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    public void qqImage() {
        Intent intent = new Intent(getActivity(), QQFileShowActivity.class);
        intent.putExtra("type", 4);

        startActivity(intent);
    }


    public void qqMp4() {
        Intent intent = new Intent(getActivity(), QQFileShowActivity.class);
        intent.putExtra("type", 5);

        startActivity(intent);
    }

    public void qqFIles() {
        Intent intent = new Intent(getActivity(), QQFileShowActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    public void weWork() {

        if (!isEnableUsed()) {
            return;
        }
        Intent intent = new Intent(getActivity(), WeWorkFileShowActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    public void toNewHelo() {

        BaseWebExplorerActivity.newInstance(_mActivity, "帮助中心",
                "http://app-help.example/html/kefu.html");
    }

    public void toNewHelp() {

        BaseWebExplorerActivity.newInstance(_mActivity, "新手教程",
                "http://app-help.example/html/video.html");

    }


    public void shareAPP() {

        PowerDialogUtis.toShare(_mActivity);
    }

    public void wxFavourite() {
        if (!isEnableUsed()) {
            return;
        }
        Intent intent = new Intent(getActivity(), WechatFavoriteFileShowActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }


    /**
     * Each count runs on the io scheduler and is delivered on the main thread so the TextView can
     * be updated. Views are null-checked because the fragment's views may be gone when the result
     * arrives. A failed query shows "**" instead of a number.
     */
    public void refershNum() {

        App.getMy().getAppDatabase().wxMsgDao().countDataType(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (tvWxVoiceNum != null) {
                            tvWxVoiceNum.setText(integer + "条");
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (tvWxVoiceNum != null) {
                            tvWxVoiceNum.setText("**");
                        }


                    }
                });


        App.getMy().getAppDatabase().wxMsgDao().countDataType(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (tvWxFileCount != null) {
                            tvWxFileCount.setText(integer + "条");
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (tvWxFileCount != null) {
                            tvWxFileCount.setText("**");
                        }

                    }
                });
        // Type 4 rows are split by extension: typeImageToExtends(5) counts images and
        // typeImageToExtends(6) counts videos. The same 5 and 6 are the "type" extras sent by
        // toWxImageFile and toWxMp4File.
        App.getMy().getAppDatabase().wxMsgDao().countDataType(4, DocFileTypeCacl.typeImageToExtends(5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (tvWxImagesCount != null) {
                            tvWxImagesCount.setText(integer + "条");
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (tvWxImagesCount != null) {
                            tvWxImagesCount.setText("**");
                        }
                    }
                });


        App.getMy().getAppDatabase().wxMsgDao().countDataType(4, DocFileTypeCacl.typeImageToExtends(6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (tv_wx_mp4 != null) {
                            tv_wx_mp4.setText(integer + "条");
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (tv_wx_mp4 != null) {
                            tv_wx_mp4.setText("**");
                        }
                    }
                });

        App.getMy().getAppDatabase().wxMsgDao().countDataType(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {


                        if (tvWxFavoriteVoiceCount != null) {
                            tvWxFavoriteVoiceCount.setText(integer + "条");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (tvWxFavoriteVoiceCount != null) {
                            tvWxFavoriteVoiceCount.setText("**");
                        }

                    }
                });
    }


    /**
     * Besides the QQ counts, this also loads the total count for the we_work table.
     */
    public void refreshQQ() {

        App.getMy().getAppDatabase().qqMsgDao().countDataType(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (tv_qq_audio_count != null) {
                            tv_qq_audio_count.setText(integer + "条");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (tv_qq_audio_count != null) {
                            tv_qq_audio_count.setText("**");
                        }
                    }
                });


        App.getMy().getAppDatabase().qqMsgDao().countDataType(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (tv_qq_file_count != null) {
                            tv_qq_file_count.setText(integer + "条");
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (tv_qq_file_count != null) {
                            tv_qq_file_count.setText("**");
                        }

                    }
                });
        App.getMy().getAppDatabase().qqMsgDao().countDataType(4, DocFileTypeCacl.typeImageToExtends(5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (tv_qq_image_count != null) {
                            tv_qq_image_count.setText(integer + "条");
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (tv_qq_image_count != null) {
                            tv_qq_image_count.setText("**");
                        }

                    }
                });

        App.getMy().getAppDatabase().qqMsgDao().countDataType(4, DocFileTypeCacl.typeImageToExtends(6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (tv_qq_mp4_count != null) {
                            tv_qq_mp4_count.setText(integer + "条");
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (tv_qq_mp4_count != null) {
                            tv_qq_mp4_count.setText("**");
                        }

                    }
                });


        // countAll takes no type filter, so every row in that table is counted.
        App.getMy().getAppDatabase().workMsgDao().countAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (tv_we_work_count != null) {
                            tv_we_work_count.setText(integer + "条");
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (tv_we_work_count != null) {
                            tv_we_work_count.setText("**");
                        }

                    }
                });


    }


    /**
     * Returning true registers this fragment with EventBus. Without it, refershWx and changmsg
     * would never receive their events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Subscribe
    public void changmsg(WxMsgInfo event) {
        NetLog.d("scan-msg" + event);
    }
}
