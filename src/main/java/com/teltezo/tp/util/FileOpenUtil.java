package com.teltezo.tp.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * Opens a stored file in another app, typed by the extension of its real name; files under
 * Android/data are first copied out under that name.
 */
public class FileOpenUtil {

    public static void openFile(Activity activity, String path, String name) {
        try {
            path = Android11FileUriUtils.autoFlashTrueNameCopyFile(activity, path, name);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        String extend = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extend);
        Uri uri = FileProvider.getUriForFile(activity, "cn.velmevio.wxwj.fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
