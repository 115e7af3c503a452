package com.teltezo.tp.wx.bean;

/**
 * The Android 11 name check; the same test as FileNameUtil.
 */
public class File11NameUtil {

    /**
     * Null, or any path without "/document/primary", gives false.
     */
    public static boolean isAndroidData(String pathName) {
        return FileNameUtil.isAndroidData(pathName);
    }
}
