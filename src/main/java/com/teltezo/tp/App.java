package com.teltezo.tp;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.teltezo.tp.event.ShowFloatWindowEvent;
import com.teltezo.tp.ui.adapter.bean.WxExportAdapterEntity;
import com.teltezo.tp.ui.view.FloatCircleWinManager;
import com.teltezo.tp.wx.dao.AppDatabase;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The application: holds the running instance and the app's one database.
 */
public class App extends Application {

    private static App instance;

    private AppDatabase appDatabase;

    FloatCircleWinManager floatCircleWinManager;

    public static App getMy() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set first, so getMy and getInstance already work during the rest of startup. Both return
        // null before this runs.
        instance = this;
        super.onCreate();
        // Registered for the whole process, since the Application lives as long as it does.
        EventBus.getDefault().register(this);
    }

    /**
     * A forwarded voice opens the float player, which lists the forwarded voices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFloatWindow(ShowFloatWindowEvent event) {
        // Built once, on the first event, with an empty list. Later events only show it again.
        if (floatCircleWinManager == null) {
            floatCircleWinManager = new FloatCircleWinManager();
            floatCircleWinManager.setmData(new ArrayList<WxExportAdapterEntity>());
            floatCircleWinManager.initView(this);
        }
        floatCircleWinManager.getFloatWindow().show();
    }

    /**
     * Built on first use. Main-thread queries are allowed, since the lists and dialogs call the
     * DAOs synchronously on the main thread.
     */
    public synchronized AppDatabase getAppDatabase() {
        // The method is synchronized so two threads cannot each build a Room instance on the same
        // file.
        if (appDatabase == null) {
            appDatabase = Room.databaseBuilder(this, AppDatabase.class, "wx_msg.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return appDatabase;
    }
}
