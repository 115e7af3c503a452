package com.teltezo.tp.wx.bean;

/**
 * Name checks on the paths a scan stores.
 */
public class FileNameUtil {

    /**
     * The text after the last dot of the file's name, "" when it has none.
     */
    public static String getExtendName(String path) {
        int dot = path.lastIndexOf('.');
        // A dot before the last "/" or encoded "%2F" is in a folder's name, so "a.b/c" has no
        // extension.
        if (dot < 0 || dot < path.lastIndexOf('/') || dot < path.lastIndexOf("%2F")) {
            return "";
        }
        return path.substring(dot + 1);
    }

    /**
     * True for a file under Android/data that a scan reached through the storage access framework:
     * its path is the document uri's path, which holds "/document/primary".
     */
    public static boolean isAndroidData(String path) {
        // Null gives false.
        return path != null && path.contains("/document/primary");
    }
}
