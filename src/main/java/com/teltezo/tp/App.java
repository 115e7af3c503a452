package com.teltezo.tp;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.teltezo.tp.wx.dao.AppDatabase;

/**
 * The application: holds the running instance and the app's one database.
 */
public class App extends Application {

    private static App instance;

    private AppDatabase appDatabase;

    public static App getMy() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    /**
     * Built on first use. Main-thread queries are allowed, since the lists and dialogs call the
     * DAOs synchronously on the main thread.
     */
    public synchronized AppDatabase getAppDatabase() {
        if (appDatabase == null) {
            appDatabase = Room.databaseBuilder(this, AppDatabase.class, "wx_msg.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return appDatabase;
    }
}
