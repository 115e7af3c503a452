package com.utils.log;

import android.util.Log;

/**
 * Stand-in for the outside com.utils logging helper: writes to the Android log.
 */
public class NetLog {

    private static final String TAG = "NetLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
