/*
 * Service that plays audio clips tied to numbered points through one ExoPlayer and reports their
 * state over EventBus. Clients either bind and call methods through MusicBinder, or post a
 * DoStartEvent, which onDoStart turns into a starPlayer call. oldPlayId is the shared state.
 * starPlayer compares against it to choose between toggling and switching. start, stop,
 * playOrPause and the player listener post AudioPlayerChangeEvent with it, where 3 means playing
 * and 4 means stopped. onCreate builds the player first, since most methods use mediaPlayer and
 * dataSourceFactory without a null check.
 */
package com.teltezo.tp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.teltezo.tp.event.AudioPlayerChangeEvent;
import com.teltezo.tp.event.DoStartEvent;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.utils.AudioPlayerManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExoPlayerService extends Service {

    private static final String TAG = "ExoPlayerService";

    private DataSource.Factory dataSourceFactory;

    /**
     * Indexed by switchSpeed and not sorted: 0 is normal speed, 1 is 1.25x, 2 is 1.75x, 3 is 0.5x
     * and 4 is 0.75x.
     */
    public static Float[] speedArray = new Float[]{
            1f, 1.25f, 1.75f, 0.5f, 0.75f
    };
    private static AudioPlayerManager instance;
    private Context context;
    private SimpleExoPlayer mediaPlayer;
    /**
     * Id of the point currently playing; -1 after an end, an error or a stop, and 0 before anything
     * has played.
     */
    public int oldPlayId;


    @Override
    public void onCreate() {
        // Without this registration, onDoStart never receives a DoStartEvent. onDestroy undoes it.
        EventBus.getDefault().register(this);
        NetLog.i(TAG, "onCreate");
        createPlayer();
        super.onCreate();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return new MusicBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NetLog.i(TAG, "执行了onStartCommand()");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }


    /**
     * Builds a player only when the field is null, while most other methods read mediaPlayer
     * directly.
     */
    public ExoPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            createPlayer();
        }
        return mediaPlayer;
    }


    /**
     * Loads the source but leaves playback paused. Any failure is printed and swallowed, and the
     * previous player state stays.
     */
    public void setAudioUrl(final String url) {
        try {

            ExtractorMediaSource audioSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
            mediaPlayer.prepare(audioSource);
            mediaPlayer.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAudioFile(final File file) {
        try {
            ExtractorMediaSource audioSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(file));
            mediaPlayer.prepare(audioSource);
            mediaPlayer.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 4 = 停止, 3 = 播放
    private void start(int picId) {
        // Posts the stop event for the old id before the play event for the new one, then records
        // the new id and starts playback.
        EventBus.getDefault().post(new AudioPlayerChangeEvent(oldPlayId, 4));
        EventBus.getDefault().post(new AudioPlayerChangeEvent(picId, 3));
        oldPlayId = picId;
        mediaPlayer.setPlayWhenReady(true);
    }

    public class MusicBinder extends Binder {

        public ExoPlayerService getService() {
            return ExoPlayerService.this;
        }
    }

    /*************
     * file 播放路径
     * picId 播放点关联的picId
     *****************/
    public void starPlayer(File file, int picId) {
        // Example: with oldPlayId 5 and picId 7, stop posts (5,4) and sets -1, then start posts
        // (-1,4) and (7,3) and leaves oldPlayId at 7. A picId of 5 would only toggle.
        NetLog.i(TAG, "starPlayer :" + picId);
        //与当前点相同 切换播放/暂停
        if (oldPlayId == picId) {
            playOrPause();
            return;
        }
        stop(true);
        setAudioFile(file);
        start(picId);
    }

    /**
     * Buffering or idle counts as not playing, even when playWhenReady is set.
     */
    public boolean isPlaying() {
        return mediaPlayer.getPlaybackState() == Player.STATE_READY && mediaPlayer.getPlayWhenReady();
    }

    public void playWithCompletionListener(String path, Player.EventListener eventListener) {
        if (eventListener != null) {
            mediaPlayer.addListener(eventListener);
        }
        // Any path starting with http, including https, is treated as a URL, and a null path
        // throws. This method posts no events and leaves oldPlayId alone. The listener stays on
        // the shared player, so it also hears later playback.
        if (path.startsWith("http")) {
            setAudioUrl(path);
        } else {
            setAudioFile(new File(path));
        }
        mediaPlayer.setPlayWhenReady(true);
    }

    public void playOrPause() {
        NetLog.i(TAG, "playOrPause :" + oldPlayId);
        // While buffering, isPlaying is false, so a call then posts 3 and keeps playback requested
        // instead of pausing.
        if (isPlaying()) {
            EventBus.getDefault().post(new AudioPlayerChangeEvent(oldPlayId, 4));
            mediaPlayer.setPlayWhenReady(false);
        } else {
            EventBus.getDefault().post(new AudioPlayerChangeEvent(oldPlayId, 3));
            mediaPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Both branches apply the speed. The paused branch also clears playWhenReady, so a speed
     * change never starts playback. An index outside 0 to 4 throws.
     */
    public void switchSpeed(int speedIndex) {
        if (isPlaying()) {
            getMediaPlayer().setPlaybackParameters(new PlaybackParameters(speedArray[speedIndex]));
        } else {
            getMediaPlayer().setPlaybackParameters(new PlaybackParameters(speedArray[speedIndex]));
            getMediaPlayer().setPlayWhenReady(false);
        }
    }

    //是否复位 停止播放
    public void stop(boolean isReset) {
        // When there is no player, nothing happens, not even the event. isReset is passed straight
        // to the player's stop.
        if (mediaPlayer != null) {
            EventBus.getDefault().post(new AudioPlayerChangeEvent(oldPlayId, 4));
            mediaPlayer.stop(isReset);
            // A stopped player has no source to resume, so the next tap on this point starts it
            // afresh.
            oldPlayId = -1;
        }
    }


    /**
     * Keeps the field set after release, so getMediaPlayer will not rebuild the player. Only
     * createPlayer makes a new one.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }


    private void createPlayer() {

        // 1. Create a default TrackSelector
        context = this;

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);

        // Create a player instance.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // Releases the previous instance, which matters when this runs again from onDoStart.
        release();
        mediaPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        mediaPlayer.addListener(new Player.EventListener() {

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {


            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                // Requiring playWhenReady means only an end reached while playback was requested
                // posts the stop event.
                if (playWhenReady && playbackState == Player.STATE_ENDED) {
//                    播放结束
                    EventBus.getDefault().post(new AudioPlayerChangeEvent(oldPlayId, 4));
                    oldPlayId = -1;
                }

            }


            @Override
            public void onPlayerError(ExoPlaybackException e) {

                // An error clears the current point the same way a normal end does.
                EventBus.getDefault().post(new AudioPlayerChangeEvent(oldPlayId, 4));
                oldPlayId = -1;


            }
        });
        // Created after the player and used by both setAudioUrl and setAudioFile.
        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "loader"));

    }


    @Subscribe
    public void onDoStart(DoStartEvent event) {
        try {
            NetLog.i(TAG, "onDoStart:" + event);
            starPlayer(event.file, event.id);
        } catch (Exception e) {
            NetLog.i(TAG, "starPlayer :onDoStart");
            NetLog.d("exoPlayer 出错");
            e.printStackTrace();
            try {
                createPlayer();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        NetLog.i(TAG, "music service destoryed");
        // Stops event delivery to this service once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
