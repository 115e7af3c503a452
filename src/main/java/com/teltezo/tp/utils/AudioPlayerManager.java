/*
 * Holds one lazily created manager that keeps a Context and a speed list. Playback is not started
 * here: starPlayer only posts a DoStartEvent with the file and play id to the default EventBus.
 * getMediaPlayer returns the mediaPlayer field as it stands.
 */
package com.teltezo.tp.utils;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.teltezo.tp.event.DoStartEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AudioPlayerManager {
    public int oldPlayId;
    public static Float[] speedArray = new Float[]{1.0f, 1.25f, 1.75f, 0.5f, 0.75f};
    private static final String TAG = "AudioPlayerManager";
    private static AudioPlayerManager instance;
    private SimpleExoPlayer mediaPlayer;
    private DataSource.Factory dataSourceFactory;
    private Context context;

    private AudioPlayerManager(Context context) {
        this.context = context;
    }

    /**
     * The lock makes only one instance ever exist; the context from the first call is kept, and
     * contexts passed later are ignored.
     */
    public static AudioPlayerManager getInstance(Context context) {
        synchronized (AudioPlayerManager.class) {
            if (instance == null) {
                instance = new AudioPlayerManager(context);
            }
        }
        return instance;
    }

    public ExoPlayer getMediaPlayer() {
        return mediaPlayer;
    }


    public void starPlayer(File file, int playId) {
        EventBus.getDefault().post(new DoStartEvent(file, playId));
    }

}
