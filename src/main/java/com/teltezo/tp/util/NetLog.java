package com.teltezo.tp.util;

import android.util.Log;

/**
 * The app's log helper: com.utils' NetLog (d, i), with e.
 */
public class NetLog extends com.utils.log.NetLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
