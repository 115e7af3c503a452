/*
 * Builds the home tab, which shows how many recovered items of each kind the local database holds
 * and opens the matching list screen when an entry is chosen. When the view is created, and again
 * on pull-to-refresh, it reads counts through the app database's DAOs with RxJava. Each query runs
 * on the io scheduler, and its result is written to its text view on the main thread.
 * Pull-to-refresh also starts a scan through SearchWxCore and the OneKeyLoadSerVice scans before
 * it re-reads the counts. Per-source file counts are kept in fields so that any callback can
 * rebuild the combined total, and scan requests and results also arrive as EventBus events.
 */
package com.teltezo.tp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.App;
import com.teltezo.tp.event.RefershWxChangeEvent;
import com.teltezo.tp.event.RefershWxChangeFinishEvent;
import com.teltezo.tp.ui.activity.BrowserFileShowActivity;
import com.teltezo.tp.ui.activity.DingTalkActivity;
import com.teltezo.tp.ui.activity.LocalFileShowActivity;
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
import com.teltezo.tp.wx.bean.DingTalkMsgInfo;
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

public class MainInfoFragment extends BaseFragment implements View.OnClickListener {

    private static final String[] permissionsGroup = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    @BindView(R.id.ll_wx_file)
    LinearLayout llWxFile;
    @BindView(R.id.ll_wx_image_file)
    LinearLayout llWxImageFile;
    @BindView(R.id.ll_wx_video)
    LinearLayout ll_wx_video;
    @BindView(R.id.tvWxVoiceNum)
    TextView tvWxVoiceNum;
    @BindView(R.id.tvWxFavoriteVoiceCount)
    TextView tvWxFavoriteVoiceCount;
    @BindView(R.id.ll_qq_yy)
    LinearLayout ll_qq_yy;
    @BindView(R.id.ll_qq_images_count)
    LinearLayout ll_qq_images_count;
    @BindView(R.id.tvWxFileCount)
    TextView tvWxFileCount;
    @BindView(R.id.tvWxImagesCount)
    TextView tvWxImagesCount;
    @BindView(R.id.tv_wechet_work_voice_count)
    TextView tv_wechet_work_voice_count;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_yjsx)
    LinearLayout ll_yjsx;
    @BindView(R.id.tv_all_file_size)
    TextView tv_all_file_size;
    @BindView(R.id.tv_qq_file_count)
    TextView tv_qq_file_count;
    @BindView(R.id.tv_qq_audio_count)
    TextView tv_qq_audio_count;
    @BindView(R.id.tv_qq_image_count)
    TextView tv_qq_image_count;
    @BindView(R.id.tv_qq_mp4_count)
    TextView tv_qq_mp4_count;
    @BindView(R.id.ll_qq_file_count)
    LinearLayout ll_qq_file_count;
    @BindView(R.id.tv_we_work_count)
    TextView tv_we_work_count;
    @BindView(R.id.ll_qq_mp4_count)
    LinearLayout ll_qq_mp4_count;
    @BindView(R.id.tv_ding_file_size)
    TextView tv_ding_file_size;
    @BindView(R.id.tv_browser_file_size)
    TextView tv_browser_file_size;
    @BindView(R.id.tv_down_image)
    TextView tv_down_image;
    @BindView(R.id.tv_down_mp4)
    TextView tv_down_mp4;
    @BindView(R.id.ll_share_app)
    LinearLayout ll_share_app;
    @BindView(R.id.ll_new_help)
    LinearLayout ll_new_help;
    @BindView(R.id.ll_bzzx)
    LinearLayout ll_bzzx;
    @BindView(R.id.tv_refresh_time)
    TextView tv_refresh_time;
    @BindView(R.id.tv_wx_mp4)
    TextView tv_wx_mp4;
    @BindView(R.id.tv_local_image_size)
    TextView tv_local_image_size;
    @BindView(R.id.tv_local_video_size)
    TextView tv_local_video_size;

    int voiceTypeCount = 0;
    int favoriteTypeCount = 0;
    int fileTypeCount = 0;
    /**
     * Latest file count from each source. Each count callback writes its own field and then sums
     * all five into allFileSize, so the total is right whatever order the queries finish in.
     * Example: wx 3 arrives first, total 3; browser 2 arrives, total 5; ding 1 arrives, total 6.
     */
    int wxFileSize = 0;
    int workFileSize = 0;
    int qqFileSize = 0;
    int dingFileSize = 0;
    int browserFileSize = 0;
    /**
     * Combined file total shown in tv_all_file_size. It is always recomputed from the five fields
     * and never incremented, so reloading the counts does not add them up twice.
     */
    int allFileSize = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_main_info_index;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * No presenter: this fragment runs every query and navigation step itself.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    DemoListAdapter adapter;

    List<DemoAdapterEntity> data;

    /**
     * Sets up the title bar and refresh listener. It then stamps the refresh time and fills every
     * count once from what the tables already hold, without starting any scan.
     */
    @Override
    protected void initView(View mContentView) {
        data = new ArrayList<DemoAdapterEntity>();
        mTopLayout.setTitle("主页");
        mTopLayout.setBackgroundColor(getColorr(R.color.tab_sel_green));
        NetLog.d("abc");
        // Pull-to-refresh order: set isRuning, reset the three type counters, start the wx scan
        // and the five service scans, stop the spinner, show a tip, stamp the time, then re-read
        // all counts.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        isRuning = true;
                        voiceTypeCount = 0;
                        favoriteTypeCount = 0;
                        fileTypeCount = 0;


                        // Every scan gets type 0 and isAllFresh false except the local scan, whose
                        // second argument is true.
                        refreshWx(0, false);
                        OneKeyLoadSerVice.scanQQ(0, false);
                        OneKeyLoadSerVice.scanWork(0, false);
                        OneKeyLoadSerVice.scanDingTalk(0, false);
                        OneKeyLoadSerVice.scanBrowser(0, false);
                        OneKeyLoadSerVice.scanLocal(0, true);

                        // The spinner is stopped as soon as the scans have been started, not when
                        // they end; refreshWx's finish callback calls setRefreshing(false) again
                        // if the view is still bound.
                        swipeRefreshLayout.setRefreshing(false);
                        showSuccessTips("已刷新");

                        tv_refresh_time.setText("更新时间：" + TimeUtil.fromatYYYYMMDDHHMM(new Date()));


                        // Counts reflect the tables as they stand when each query runs.
                        refershNum();
                        refreshQQ();
                    }
                }
        );

        // Same time stamp and count loading as a refresh, but without starting any scan.
        tv_refresh_time.setText("更新时间：" + TimeUtil.fromatYYYYMMDDHHMM(new Date()));
        refershNum();
        refreshQQ();
    }

    /**
     * Starts only the work scan, with type 0 and isAllFresh false; any exception it throws is
     * printed and swallowed so the caller carries on.
     */
    public void refreshAllFast() {
        try {
            OneKeyLoadSerVice.scanWork(0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set true when a pull-to-refresh begins and set false by the wx scan's finish callback and by
     * the listener in scanQQ.
     */
    boolean isRuning;

    /**
     * Runs one wx scan with the given type and full-refresh flag. Must be called while the
     * fragment is attached, because it takes the App instance from getActivity(). A new
     * SearchWxCore is built on every call, so no scan state carries over between calls.
     */
    public void refreshWx(int scanType, boolean isAllFresh) {
        App application = (App) getActivity().getApplication();
        SearchWxCore searchWxCore = new SearchWxCore();
        // The options go into createWxScanOption and are also stored on the core's fields, because
        // the finish callback reads them back from the core to build its event.
        searchWxCore.createWxScanOption(application, scanType, isAllFresh);
        searchWxCore.setSycDealTransListener(new SycDealTransListener(application));
        searchWxCore.scanType = scanType;
        searchWxCore.isAllFresh = isAllFresh;
        // Per-message scanInfo callbacks are ignored here; only finish has an effect, and the
        // second argument to syncRun is passed as true.
        searchWxCore.syncRun(
                new SearchWxCore.WxScanListener() {
                    @Override
                    public void scanInfo(final WxMsgInfo wxMsgInfo) {
                    }

                    @Override
                    public void finish() {
                        try {

                            // Clears the flag set by onRefresh. The view check covers the case
                            // where the fragment's views are no longer bound when the scan ends.
                            isRuning = false;
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                            // Announces the end of the scan with the same type and flag it ran
                            // with, so subscribers can tell which scan finished. The surrounding
                            // catch keeps an exception here from escaping into the scanner.
                            EventBus.getDefault().post(new RefershWxChangeFinishEvent(searchWxCore.scanType, searchWxCore.isAllFresh));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, true);
    }


    /**
     * Builds a new SearchQQCore with type 0 and no full refresh. Its listener clears isRuning
     * whenever isFinish is called and returns false from both callbacks.
     */
    public void scanQQ() {
        SearchQQCore core = new SearchQQCore();
        core.createWxScanOption(0, false);
        core.syncRun(new QQScanListener() {
            @Override
            public boolean isFinish(QQScan qqScan) {
                isRuning = false;
                return false;
            }

            @Override
            public boolean change(QQScan qqScan, QQMsgInfo add, QQMsgInfo delete, int type) {
                return false;
            }
        });
    }

    /**
     * Runs refreshWx for each RefershWxChangeEvent posted to the bus, passing its type and
     * isAllRefresh through unchanged.
     */
    @Subscribe
    public void refershWx(RefershWxChangeEvent event) {
        refreshWx(event.type, event.isAllRefresh);
    }

    /**
     * Opens LocalFileShowActivity with type 4 for the image entry and 5 for the video entry. These
     * match the localMsgDao countDataType(4) and (5) queries in refreshQQ. Any other view id opens
     * the screen with no type extra.
     */
    public void phoneFile(View view) {
        Intent intent = new Intent(_mActivity, LocalFileShowActivity.class);
        switch (view.getId()) {

            case R.id.ll_phone_image: {
                intent.putExtra("type", 4);
                break;
            }
            case R.id.ll_phone_video: {
                intent.putExtra("type", 5);
                break;
            }

        }

        startActivity(intent);
    }


    public void Test(Uri uri) {

        String[] columns = new String[]{
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATA
        };

        ContentResolver cr = _mActivity.getContentResolver();
        // 查询
        Cursor cursor = cr.query(uri, columns, null, null, MediaStore.Images.Media.TITLE);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE));
                String path = cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
    }


    /**
     * Opens WxFileShowActivity with a "where" extra of "all" or "wechat" depending on the tapped
     * row; any other id sends no extra.
     */
    public void toWxFile(View view) {
        Intent intent = new Intent(getActivity(), WxFileShowActivity.class);
        switch (view.getId()) {
            case R.id.ll_all_file: {
                intent.putExtra("where", "all");
                break;
            }
            case R.id.ll_wx_file: {
                intent.putExtra("where", "wechat");
                break;
            }
        }

        startActivity(intent);
    }

    /**
     * Types 1, 4 and 5 sent here are the same types whose browserMsgDao counts fill
     * tv_browser_file_size, tv_down_image and tv_down_mp4. Any other id sends no type.
     */
    public void toBrowserFile(View view) {
        Intent intent = new Intent(getActivity(), BrowserFileShowActivity.class);
        switch (view.getId()) {
            case R.id.ll_browser_file: {
                intent.putExtra("type", 1);
                break;
            }
            case R.id.ll_down_image: {
                intent.putExtra("type", 4);
                break;
            }
            case R.id.ll_down_mp4: {
                intent.putExtra("type", 5);
                break;
            }
        }

        startActivity(intent);
    }

    /**
     * Type 5 is the same argument passed to DocFileTypeCacl.typeImageToExtends for the image count
     * in refershNum.
     */
    public void toWxImageFile() {
        Intent intent = new Intent(getActivity(), WxImageFileShowActivity.class);
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    /**
     * Opens the same screen as toWxImageFile, but with type 6, which matches the extension set
     * used for the mp4 count.
     */
    public void toWxMp4File() {
        Intent intent = new Intent(getActivity(), WxImageFileShowActivity.class);
        intent.putExtra("type", 6);
        startActivity(intent);
    }


    /**
     * Opens WxVoiceFileShowActivity with no extras once the isEnableUsed guard passes.
     */
    public void toWxVideo() {
        if (!isEnableUsed()) {
            return;
        }
        startActivity(new Intent(getActivity(), WxVoiceFileShowActivity.class));
    }

    public void toDingTalk() {
        startActivity(new Intent(_mActivity, DingTalkActivity.class));
    }

    /**
     * Wipes every scanned-message table and asks OneKeyLoadSerVice to scan again, at most once per
     * throttle window.
     */
    public void yjsx() {
        try {
            // A missing key reads as 0. The first call then sees a gap of the whole epoch time and
            // goes ahead. Example: saved at T, a call at T+20000 ms returns early, and a call at
            // T+31000 ms proceeds.
            long refresh = CacheSharedUtils.getInstance().getLong("refresh", 0);
            // ignore repeated full refreshes within 30 seconds
            if (System.currentTimeMillis() - refresh <= 30 * 1000) {
                return;
            }
            // The six tables are cleared one statement at a time. If one fails, the catch skips
            // the rest, so some tables may already be empty.
            App.getMy().getAppDatabase().compileStatement("delete from wx_msg").executeUpdateDelete();
            App.getMy().getAppDatabase().compileStatement("delete from qq_msg").executeUpdateDelete();
            App.getMy().getAppDatabase().compileStatement("delete from we_work_msg").executeUpdateDelete();
            App.getMy().getAppDatabase().compileStatement("delete from dingTalk_msg").executeUpdateDelete();
            App.getMy().getAppDatabase().compileStatement("delete from browser_msg").executeUpdateDelete();
            App.getMy().getAppDatabase().compileStatement("delete from local_msg").executeUpdateDelete();
            // The service flag is cleared before refresh() is called, so refresh() sees it as
            // false.
            OneKeyLoadSerVice.isRuning = false;
            OneKeyLoadSerVice.refresh();
            // The timestamp is saved only after the deletes and refresh succeed. After an
            // exception the old value stays, and the next call is not throttled by this attempt.
            CacheSharedUtils.getInstance().save("refresh", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true, so every method guarded by it goes on to open its screen.
     */
    public boolean isEnableUsed() {
        return true;
    }

    /**
     * Type 2 matches qqMsgDao countDataType(2), which fills tv_qq_audio_count.
     */
    public void qqAudio() {
        if (!isEnableUsed()) {
            return;
        }
        Intent intent = new Intent(getActivity(), QQFileShowActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }


    /**
     * Type 4 here opens the image list; the image count itself comes from countDataType(4)
     * filtered by typeImageToExtends(5).
     */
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

    /**
     * Type 1 matches the qqMsgDao countDataType(1) query that sets qqFileSize.
     */
    public void qqFIles() {
        Intent intent = new Intent(getActivity(), QQFileShowActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Types 1 and 2 for WeWorkFileShowActivity match the first argument of the two workMsgDao
     * findWxDataTypeMsg queries behind tv_we_work_count and tv_wechet_work_voice_count.
     */
    public void weWork() {
        if (!isEnableUsed()) {
            return;
        }
        Intent intent = new Intent(getActivity(), WeWorkFileShowActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    public void weWorkVoice() {
        if (!isEnableUsed()) {
            return;
        }
        Intent intent = new Intent(getActivity(), WeWorkFileShowActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * toNewHelo and toNewHelp each open a fixed page in BaseWebExplorerActivity; despite their
     * near-identical names they pass different titles and addresses.
     */
    public void toNewHelo() {
        BaseWebExplorerActivity.newInstance(_mActivity, "帮助中心", "http://www.app.example/html/kefu.html");
    }

    public void toNewHelp() {
        BaseWebExplorerActivity.newInstance(_mActivity, "新手教程", "http://www.app.example/html/video.html");
    }

    /**
     * Hands the host activity to PowerDialogUtis to show the share flow.
     */
    public void shareAPP() {
        PowerDialogUtis.toShare(_mActivity);
    }

    /**
     * Guarded like the other wx screens; opens the favourite list with type 1.
     */
    public void wxFavourite() {
        if (!isEnableUsed()) {
            return;
        }
        Intent intent = new Intent(getActivity(), WechatFavoriteFileShowActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Loads the wx-table counts (types 2, 1, 4 with two extension sets, and 3) into their views.
     * CheckResult is suppressed because the returned Disposables are dropped, so these
     * subscriptions cannot be disposed from here. That is why every callback checks its view for
     * null before writing.
     */
    @SuppressLint("CheckResult")
    public void refershNum() {


        // Type 2 count goes to tvWxVoiceNum. Each result is shown as the number followed by the 条
        // suffix.
        App.getMy().getAppDatabase().wxMsgDao().
                countDataType(2).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // The query can finish after the bound views are gone, for example after the
                // fragment's view is unbound; the check skips the write in that case.
                if (tvWxVoiceNum!=null) {
                    tvWxVoiceNum.setText(integer + "条");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed query shows "**" instead of a number and leaves the old count fields
                // unchanged.
                if (tvWxVoiceNum!=null) {
                    tvWxVoiceNum.setText("**");

                }
            }
        });


        // Type 1 is the file count. It is the only WeChat count that feeds the combined total,
        // through wxFileSize.
        App.getMy().getAppDatabase().wxMsgDao().
                countDataType(1).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                wxFileSize = integer;
                if (tvWxFileCount!=null) {
                    tvWxFileCount.setText(wxFileSize + "条");
                }
                // Uses the other four fields as they stand. Sources whose query has not answered
                // yet still hold their previous value, which is 0 on the first load.
                allFileSize = wxFileSize + workFileSize + qqFileSize + dingFileSize + browserFileSize;
                if (tv_all_file_size!=null) {
                    tv_all_file_size.setText(allFileSize + "条");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (tvWxFileCount!=null) {
                    tvWxFileCount.setText("**");
                }
            }
        });


        //图片
        App.getMy().getAppDatabase().wxMsgDao().
                countDataType(4, DocFileTypeCacl.typeImageToExtends(5)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            // Same data type 4 as the mp4 query below; the two are told apart only by the
            // extension set that DocFileTypeCacl.typeImageToExtends returns for 5 (images) or 6
            // (mp4).
            @Override
            public void accept(Integer integer) throws Exception {
                if (tvWxImagesCount!=null) {
                    tvWxImagesCount.setText(integer + "条");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (tvWxImagesCount!=null) {
                    tvWxImagesCount.setText("**");
                }
            }
        });


        //mp4
        App.getMy().getAppDatabase().wxMsgDao().
                countDataType(4, DocFileTypeCacl.typeImageToExtends(6)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (tv_wx_mp4!=null) {
                    tv_wx_mp4.setText(integer + "条");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (tv_wx_mp4!=null) {
                    tv_wx_mp4.setText("**");
                }
            }
        });

        // Type 3 count fills tvWxFavoriteVoiceCount.
        App.getMy().getAppDatabase().wxMsgDao().
                countDataType(3).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (tvWxFavoriteVoiceCount!=null) {
                    tvWxFavoriteVoiceCount.setText(integer + "条");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (tvWxFavoriteVoiceCount!=null) {
                    tvWxFavoriteVoiceCount.setText("**");

                }
            }
        });
    }


    /**
     * Despite its name, this loads the qq, work, ding, browser and local counts, and three of them
     * feed allFileSize. It always runs right after refershNum in the shown callers, so both halves
     * of the total are requested together.
     */
    public void refreshQQ() {

        App.getMy().getAppDatabase().qqMsgDao().
                countDataType(2).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (tv_qq_audio_count!=null) {
                    tv_qq_audio_count.setText(integer + "条");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (tv_qq_audio_count!=null) {
                    tv_qq_audio_count.setText("**");
                }
            }
        });

        App.getMy().getAppDatabase().qqMsgDao().
                countDataType(1).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // qqFileSize and the total are updated only while tv_qq_file_count is bound, so a
                // result that arrives after unbinding leaves the fields as they were.
                if (tv_qq_file_count!=null) {
                    qqFileSize = integer;
                    tv_qq_file_count.setText(qqFileSize + "条");
                    allFileSize = wxFileSize + workFileSize + qqFileSize + dingFileSize + browserFileSize;
                    tv_all_file_size.setText(allFileSize + "条");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (tv_qq_file_count!=null) {
                    tv_qq_file_count.setText("**");
                }
            }
        });

        //图片
        App.getMy().getAppDatabase().qqMsgDao().
                countDataType(4, DocFileTypeCacl.typeImageToExtends(5)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (tv_qq_image_count!=null) {
                    tv_qq_image_count.setText(integer + "条");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (tv_qq_image_count!=null) {
                    tv_qq_image_count.setText("**");
                }
            }
        });

        //mp4
        App.getMy().getAppDatabase().qqMsgDao().
                countDataType(4, DocFileTypeCacl.typeImageToExtends(6)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (tv_qq_mp4_count!=null) {
                    tv_qq_mp4_count.setText(integer + "条");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (tv_qq_mp4_count!=null) {
                    tv_qq_mp4_count.setText("**");
                }
            }
        });


        // The work file count is the size of the returned list, not a count query. An error is
        // only printed, so the view and workFileSize keep their previous values.
        App.getMy().getAppDatabase().workMsgDao().findWxDataTypeMsg(1, 0, 1000, "%")
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WxMsgInfo>>() {
                               @Override
                               public void accept(List<WxMsgInfo> wxMsgInfos) throws Exception {
                                   workFileSize = wxMsgInfos.size();
                                   if (tv_we_work_count != null) {
                                       tv_we_work_count.setText(workFileSize + "条");
                                   }
                                   allFileSize = wxFileSize + workFileSize + qqFileSize + dingFileSize + browserFileSize;
                                   if (tv_all_file_size != null) {
                                       tv_all_file_size.setText(allFileSize + "条");
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   throwable.printStackTrace();
                               }
                           }
                );

        // Type 2 list size goes straight to the voice view and does not feed any total.
        App.getMy().getAppDatabase().workMsgDao().findWxDataTypeMsg(2, 0, 1000, "%")
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WxMsgInfo>>() {
                               @Override
                               public void accept(List<WxMsgInfo> wxMsgInfos) throws Exception {
                                   if (tv_wechet_work_voice_count!=null) {
                                       tv_wechet_work_voice_count.setText(wxMsgInfos.size() + "条");
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   throwable.printStackTrace();
                               }
                           }
                );


        // Only rows whose file_type is 3 are counted. Example: a list of five rows with file types
        // 3, 1, 3, 3, 2 gives dingFileSize 3.
        App.getMy().getAppDatabase().dingTalkMsgDao().findWxFileDataTypeMsg(1, 0, 1000, "%")
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DingTalkMsgInfo>>() {
                               @Override
                               public void accept(List<DingTalkMsgInfo> dingTalkMsgInfos) throws Exception {
                                   int i = 0;
                                   for (DingTalkMsgInfo info : dingTalkMsgInfos) {
                                       if (info.getFile_type() == 3) {
                                           i++;
                                       }
                                   }

                                   dingFileSize = i;
                                   if (tv_ding_file_size != null) {
                                       tv_ding_file_size.setText(dingFileSize + "条");
                                   }
                                   allFileSize = wxFileSize + workFileSize + qqFileSize + dingFileSize + browserFileSize;
                                   if (tv_all_file_size != null) {
                                       tv_all_file_size.setText(allFileSize + "条");
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   throwable.printStackTrace();
                               }
                           }
                );


        // On error the view shows "0条" rather than "**", and browserFileSize keeps its last value,
        // so the total still includes it.
        App.getMy().getAppDatabase().browserMsgDao().
                countDataType(1).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Integer>() {
                              @Override
                              public void accept(Integer integer) throws Exception {
                                  browserFileSize = integer;
                                  if (tv_browser_file_size != null) {
                                      tv_browser_file_size.setText(browserFileSize + "条");
                                  }
                                  allFileSize = wxFileSize + workFileSize + qqFileSize + dingFileSize + browserFileSize;
                                  if (tv_all_file_size != null) {
                                      tv_all_file_size.setText(allFileSize + "条");
                                  }
                              }
                          }, new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  if (tv_browser_file_size != null) {
                                      tv_browser_file_size.setText("0条");
                                  }
                              }
                          }
                );


        // Types 4 and 5 from browserMsgDao fill the download image and video views that
        // toBrowserFile opens with the same types.
        App.getMy().getAppDatabase().browserMsgDao().
                countDataType(4).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Integer>() {
                              @Override
                              public void accept(Integer integer) throws Exception {
                                  if (tv_down_image != null) {
                                      tv_down_image.setText(integer + "条");
                                  }
                              }
                          }, new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  if (tv_down_image != null) {
                                      tv_down_image.setText("0条");
                                  }
                              }
                          }
                );

        App.getMy().getAppDatabase().browserMsgDao().
                countDataType(5).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Integer>() {
                              @Override
                              public void accept(Integer integer) throws Exception {
                                  if (tv_down_mp4 != null) {
                                      tv_down_mp4.setText(integer + "条");
                                  }
                              }
                          }, new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  if (tv_down_mp4 != null) {
                                      tv_down_mp4.setText("0条");
                                  }
                              }
                          }
                );

        // Local types 4 and 5 fill the image and video views that phoneFile opens with the same
        // type values; errors show "0条".
        App.getMy().getAppDatabase().localMsgDao().
                countDataType(4).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Integer>() {
                              @Override
                              public void accept(Integer integer) throws Exception {
                                  if (tv_local_image_size != null) {
                                      tv_local_image_size.setText(integer + "条");
                                  }
                              }
                          }, new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  if (tv_local_image_size != null) {
                                      tv_local_image_size.setText("0条");
                                  }
                              }
                          }
                );

        App.getMy().getAppDatabase().localMsgDao().
                countDataType(5).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Integer>() {
                              @Override
                              public void accept(Integer integer) throws Exception {
                                  if (tv_local_video_size != null) {
                                      tv_local_video_size.setText(integer + "条");
                                  }
                              }
                          }, new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  if (tv_local_video_size != null) {
                                      tv_local_video_size.setText("0条");
                                  }
                              }
                          }
                );

    }


    /**
     * Logs each WxMsgInfo posted to the default bus with a "scan-msg" prefix and changes no state.
     */
    @Subscribe
    public void changmsg(WxMsgInfo msgInfo) {

        NetLog.d("scan-msg" + msgInfo);
    }
}
