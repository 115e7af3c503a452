package com.teltezo.tp.util;

import android.util.Log;

/**
 * The app's log helper: writes to the Android log.
 */
public class NetLog {

    private static final String TAG = "NetLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
