/*
 * Builds and drives a floating overlay window that lists message records read from the app
 * database in a RecyclerView. initView inflates the layout, finds the views, wires the buttons,
 * creates the floating window in a hidden state and loads the first page of records. The collapse
 * and show buttons post message 1 to a Handler, which swaps the list panel and the action panel
 * and flips the show flag. The hide and close buttons hide the window and store float_show as
 * false in the shared cache. setmData must be called before initView, because the adapter is built
 * on mData and the database callback clears and refills that list.
 */
package com.teltezo.tp.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenggit.floatwindow.FloatWindow;
import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxExportAdapterEntity;
import com.teltezo.tp.ui.adapter.trans.WxTransferVoiceMsgAdapter;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.wx.bean.WxTransMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import the.hanlper.base.widge.RoundImageView;

public class FloatCircleWinManager {

    public FloatWindow floatWinManager;
    LinearLayout floatWin;
    LinearLayout floatAction;
    RoundImageView showbtn;
    TextView hidebtn;
    TextView close_layout;
    TextView title;

    /**
     * Records which panel the Handler made visible most recently: true after it shows floatWin,
     * false after it shows floatAction.
     */
    boolean show = false;
    private SoundPool mSoundPool;

    boolean isPlaying = false;
    TextView shouqi;
    int playPos = -1;
    List<Integer> poolAudioList = new ArrayList<>();
    float rate_val = 1;
    boolean threadIsRunning = false;

    /**
     * 加速减速
     */

    private int speed_index = 1;
    private int seakBarProgress = 50;
    RecyclerView recyclerView;
    WxTransferVoiceMsgAdapter adapter;
    Handler handler;

    AudioTrack mAudioTrack;
    List<WxExportAdapterEntity> mData;

    private AudioManager audioManager;
    //取消麦克风静音，返回当前是否有音乐在播放
    private boolean validateMicAvailability(Context context){
        // Gets the AudioManager on the first call only, then clears microphone mute, logs the
        // music-active and mute states and returns whether music is playing.
        if (null==audioManager){
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            MediaRecorder mediaRecorder=new MediaRecorder();
        }
        audioManager.setMicrophoneMute(false);
        NetLog.e("ssssssssssssssssss"," validateMicAvailabilit: "+audioManager.isMusicActive()+" validateMicAvailability: "+audioManager.isMicrophoneMute());
        return audioManager.isMusicActive();
    }

    public void initView(Context context) {

        // The layout is inflated with no parent because the floating window attaches the root view
        // itself.
        View win = LayoutInflater.from(context).inflate(R.layout.float_circle_player_list, null);
        recyclerView = win.findViewById(R.id.recycle_view);
        hidebtn = win.findViewById(R.id.hidebtn);
        showbtn = win.findViewById(R.id.showbtn);
        floatAction = win.findViewById(R.id.floatAction);
        floatWin = win.findViewById(R.id.floatWin);
        shouqi = win.findViewById(R.id.minus);
        // The title id comes from a different R class than the other views.
        title = win.findViewById(com.tpnet.R.id.title);
        close_layout = win.findViewById(R.id.close_layout);

        // The collapse and show buttons post the same message, so a single Handler does the
        // toggling. These lambdas read the handler field at click time, which is why it can be
        // assigned further down.
        shouqi.setOnClickListener(view -> {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        });

        showbtn.setOnClickListener(view -> {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        });

        // The hide and close buttons act the same way: each hides the window and saves float_show
        // as false.
        hidebtn.setOnClickListener(view -> {
            floatWinManager.hidden();
            CacheSharedUtils.getInstance().save("float_show", false);
        });

        close_layout.setOnClickListener(view -> {
            floatWinManager.hidden();
            CacheSharedUtils.getInstance().save("float_show", false);

        });

        //切换展开和收起的面板
        handler = new Handler() {
            // A Handler built with no arguments uses the Looper of the thread that calls initView,
            // so message 1 is handled on that thread. Example: with show false, the first message
            // shows floatWin, hides floatAction and sets show to true; the next message reverses
            // all three.
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (show) {
                        floatAction.setVisibility(View.VISIBLE);
                        floatWin.setVisibility(View.GONE);
                        show = false;
                    } else {
                        floatAction.setVisibility(View.GONE);
                        floatWin.setVisibility(View.VISIBLE);
                        show = true;
                    }
                }
            }

        };


        //悬浮窗
        floatWinManager = new FloatWindow.With(context, win).setAutoAlign(true).setModality(false).setMoveAble(true).setStartLocation(getScreenWeight(context), (int) (getScreenHeight(context) * 0.3))
                .create();


        // The window was created at x equal to the screen width and y at 30% of the screen height,
        // so a 1080x2340 screen gives (1080, 702). It is auto-aligned, movable and non-modal, and
        // it starts hidden; callers show it through getFloatWindow.
        floatWinManager.hidden();
        //recyclerview
        adapter = new WxTransferVoiceMsgAdapter(mData, context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //item点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Fills mData, the list the adapter was just built on, from the first database page.
        initDataForDb();
    }
    /**
     * initDataForDb passes page*pageSize and pageSize to findWxMsg. With page at 0, the arguments
     * are 0 and 100.
     */
    int page=0;
    int pageSize=100;

    public void initDataForDb(){
        // The query runs on the io scheduler and its result is delivered on the main thread, where
        // mData and the adapter can be changed.
        App.getMy().getAppDatabase().transMsgDao().findWxMsg(page*pageSize,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WxTransMsgInfo>>() {
            @Override
            public void accept(List<WxTransMsgInfo> wxTransMsgInfos) throws Exception {
                // The list is cleared before it is filled, so each load replaces its contents
                // instead of appending to them.
                mData.clear();
                NetLog.d("扫描："+page+" size :"+mData.size()+" result:"+wxTransMsgInfos.size());
                for (WxTransMsgInfo wxMsgWxSpeechInfo : wxTransMsgInfos) {
                    WxExportAdapterEntity<WxTransMsgInfo> wxSpeechInfoWxExportAdapterEntity = new WxExportAdapterEntity<>();
                    // Each record is wrapped with type 1, its created time and its id as uniqueId;
                    // the record itself becomes value.
                    wxSpeechInfoWxExportAdapterEntity.type = 1;
                    wxSpeechInfoWxExportAdapterEntity.time = wxMsgWxSpeechInfo.getCreated_time();
                    wxSpeechInfoWxExportAdapterEntity.value = wxMsgWxSpeechInfo;

                    wxSpeechInfoWxExportAdapterEntity.uniqueId = wxMsgWxSpeechInfo.getId();
                    mData.add(wxSpeechInfoWxExportAdapterEntity);

                }

                adapter.notifyDataSetChanged();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error, mData and the adapter are left unchanged and only the stack trace is
                // printed.
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Must be called before initView with a non-null list, because neither the adapter nor
     * initDataForDb creates one.
     */
    public void setmData(List<WxExportAdapterEntity> mData) {
        this.mData = mData;
    }

    public FloatWindow getFloatWindow() {
        return floatWinManager;
    }


    /**
     * Both helpers read the default display's size; this one returns the height and
     * getScreenWeight returns the width.
     */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }


    public int getScreenWeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }


    /**
     * Does nothing until initView has created the adapter.
     */
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
