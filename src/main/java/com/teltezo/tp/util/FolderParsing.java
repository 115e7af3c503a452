package com.teltezo.tp.util;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.teltezo.tp.App;
import com.teltezo.tp.utils.PhoneInfoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

public class FolderParsing {

    /**
     * This package name is used to build the app-data paths below.
     */
    public final static String wx_package = "com.tencent.mm";

    /**
     * Only logs the names of plain files. The returned vector is never filled, and stays empty for
     * a missing or unreadable path.
     */
    public static Vector<String> getFileName(String fileAbsolutePath) {
        Vector<String> vecFile = new Vector<>();
        File file = new File(fileAbsolutePath);
        File[] subFile = file.listFiles();
        if (subFile == null) {
            return vecFile;
        }
        for (int i = 0; i < subFile.length; i++) {
            if (!subFile[i].isDirectory()) {
                Log.e("eee", "文件名 ： " + subFile[i].getName());
            }
        }
        return vecFile;
    }

    /**
     * A name is kept only if it is a directory and exactly 32 characters long, for example
     * "0123456789abcdef0123456789abcdef". Only bare names are returned. Results come back in
     * listFiles order, which is unspecified.
     */
    public static List<String> getWechatFolder(String filePath) {
        List<String> accountList = new ArrayList<>();
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] array = file.listFiles();
            if (array == null) {
                return accountList;
            }
            for (int i = 0; i < array.length; i++) {
                File file1 = array[i];
                // account folders are named by a 32-character hash
                if (file1.isDirectory() && file1.getName().length() == 32) {
                    accountList.add(file1.getName());
                }
            }
        }
        return accountList;
    }

    /**
     * Keeps only the children whose whole name parses as a long, such as "123456789". A name like
     * "12a" or "" throws and is skipped. A value past the long range, such as a 20-digit name, is
     * also skipped. Full absolute paths are returned, not bare names.
     */
    public static List<String> getQQAccount(String filePath) {
        List<String> accountList = new ArrayList<>();
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] array = file.listFiles();
            if (array == null) {
                return accountList;
            }
            for (int i = 0; i < array.length; i++) {
                File file1 = array[i];
                try {
                    Long.parseLong(file1.getName());
                    accountList.add(file1.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
        return accountList;
    }

    /**
     * The boundaries are binary: 1024 B = 1 KB, and 1048576 B = 1 MB. "#.00" keeps two decimals
     * and drops a leading zero, so 512 bytes gives "512.00B" and 1536 bytes gives "1.50KB". A
     * missing file has length 0, which formats as ".00B". Only a null argument gives the "文件不存在"
     * text.
     */
    public static String formetFileSize(File file) {
        if (file == null) {
            return "文件不存在";
        }
        long fileS = file.length();
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Returns null when the state is not MEDIA_MOUNTED.
     */
    public static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        return sdDir == null ? null : sdDir.toString();
    }

    /**
     * Recurses into every subdirectory. The name and size it reads are not used, so the only
     * effect is walking the tree. Deep trees grow the call stack one frame per level.
     */
    public static void listFilesFast(String folderPath) {
        File folder = new File(folderPath);
        if (folder.isDirectory()) {
            File[] array = folder.listFiles();
            if (array == null) return;
            for (int i = 0; i < array.length; i++) {
                File file = array[i];
                String fileName = file.getName();
                String size = formetFileSize(file);
                if (file.isDirectory()) {
                    listFilesFast(file.getAbsolutePath() + "/");
                }
            }
        }
    }


    /**
     * Probes user ids 0 through 999 under /storage/emulated, plus the /mnt/sdcard forms and the
     * current external root. The result is de-duplicated through a HashSet, so callers must not
     * rely on its order.
     */
    public static List<String> getWechatFolder() {
        List<String> wcFolderList = new ArrayList<>();

        for (int i = 0; i < 1000; i++) {
            File file = new File("/storage/emulated/" + i + "/tencent/micromsg/");
            if (file.isDirectory()) {
                wcFolderList.add(file.getAbsolutePath());
            }
        }
        String path = Environment.getExternalStorageDirectory().toString() + "/tencent/micromsg";

        boolean hasFlag = false;
        for (int j = 0; j < wcFolderList.size(); j++) {
            if (wcFolderList.get(j).equals(path.toLowerCase())) {
                hasFlag = true;
            }
        }
        // This path does not depend on i, so it can be added up to 1000 times. The HashSet pass at
        // the end folds these copies back to one.
        for (int i = 0; i < 1000; i++) {
            File file = new File("/mnt/sdcard" + "/tencent/micromsg/");
            if (file.isDirectory()) {
                wcFolderList.add(file.getAbsolutePath());
            }
        }

        File file = new File("/mnt/sdcard" + "/android/data/" + wx_package + "/micromsg/");
        if (file.isDirectory()) {
            wcFolderList.add(file.getAbsolutePath());
        }


        // This loop runs to 1000 inclusive, one more id than the other scans.
        for (int i = 0; i <= 1000; i++) {
            File file1 = new File("/storage/emulated/" + i + "/android/data/" + wx_package + "/micromsg/");
            if (file1.isDirectory()) {
                wcFolderList.add(file1.getAbsolutePath());
            }
        }

        String path2 = Environment.getExternalStorageDirectory().toString() + "/android/data/" + wx_package + "/micromsg";
        boolean hasFlag2 = false;
        for (int j = 0; j < wcFolderList.size(); j++) {
            if (wcFolderList.get(j).equals(path2.toLowerCase())) {
                hasFlag2 = true;
            }
        }
        // The external-root path is added even when that directory does not exist. Callers must
        // tolerate folders that are missing.
        if (!hasFlag2) {
            wcFolderList.add(path2);
        }

        // Passing the list through a HashSet drops exact duplicates only. Paths that differ in
        // case, or by a trailing slash, stay separate.
        HashSet<String> h = new HashSet<>(wcFolderList);

        wcFolderList.clear();

        wcFolderList.addAll(h);
        return wcFolderList;
    }

    /**
     * Only the per-user cache directories that exist are returned. The path under the external
     * root is computed but never added.
     */
    public static List<String> getWechatCacheFolder(String wx_cache) {
        List<String> wcFolderList = new ArrayList<>();
        int wcFolderLis_Num = 1000;
        for (int i = 0; i < wcFolderLis_Num; i++) {
            File file = new File("/storage/emulated/" + i + "/Android/data/com.tencent.mm/cache/" + wx_cache);
            if (file.isDirectory()) {
                wcFolderList.add(file.getAbsolutePath());
            }
        }
        String path = Environment.getExternalStorageDirectory().toString() + "/tencent/cache/" + wx_cache;
        boolean hasFlag = false;
        for (int j = 0; j < wcFolderList.size(); j++) {
            if (wcFolderList.get(j).equals(path.toLowerCase())) {
                hasFlag = true;
            }
        }
        HashSet<String> h = new HashSet<>(wcFolderList);
        wcFolderList.clear();
        wcFolderList.addAll(h);
        return wcFolderList;
    }

    /**
     * The "sns_ad_landingpages" suffix is appended without checking it exists. Only its parent
     * cache folder was tested. The argument is not used.
     */
    public static List<String> getWechatAdsCacheFolder(String wx_cache) {
        List<String> wcFolderList = new ArrayList<>();
        int wcFolderLis_Num = 1000;
        for (int i = 0; i < wcFolderLis_Num; i++) {
            File file = new File("/storage/emulated/" + i + "/Android/data/com.tencent.mm/cache/");
            if (file.isDirectory()) {
                wcFolderList.add(file.getAbsolutePath() + "/sns_ad_landingpages");
            }
        }

        HashSet<String> h = new HashSet<>(wcFolderList);
        wcFolderList.clear();
        wcFolderList.addAll(h);
        return wcFolderList;
    }

    /**
     * Each matching cache folder adds two child paths, finder/images and finder/tmp. Neither child
     * is checked for existence.
     */
    public static List<String> getWechatOfficeCacheFolder(String wx_cache) {
        List<String> wcFolderList = new ArrayList<>();
        int wcFolderLis_Num = 1000;
        for (int i = 0; i < wcFolderLis_Num; i++) {
            File file = new File("/storage/emulated/" + i + "/Android/data/com.tencent.mm/cache/" + wx_cache);
            if (file.isDirectory()) {
                wcFolderList.add(file.getAbsolutePath() + "/finder/images");
                wcFolderList.add(file.getAbsolutePath() + "/finder/tmp");
            }
        }

        HashSet<String> h = new HashSet<>(wcFolderList);
        wcFolderList.clear();
        wcFolderList.addAll(h);
        return wcFolderList;
    }

    public static List<String> getQQAudioMainFolder() {
        List<String> qqAudioFolderList = new ArrayList<>();
        int num = 1000;
        for (int i = 0; i < num; i++) {
            File file = new File("/storage/emulated/" + i + "/tencent/MobileQQ/");
            if (file.isDirectory()) {
                qqAudioFolderList.add(file.getAbsolutePath());
            }
        }
        // There is no slash between the root and "tencent", so this becomes, for example,
        // "/storage/emulated/0tencent/MobileQQ/". That string cannot equal a scanned path, so it
        // is always appended.
        String path = Environment.getExternalStorageDirectory().toString() + "tencent/MobileQQ/";
        boolean hasFlag = false;
        for (int j = 0; j < qqAudioFolderList.size(); j++) {
            if (qqAudioFolderList.get(j).equals(path.toLowerCase())) {
                hasFlag = true;
            }
        }

        if (!hasFlag) {
            qqAudioFolderList.add(path);
        }
        Set<String> s = new HashSet<>();
        s.addAll(qqAudioFolderList);
        qqAudioFolderList.clear();
        qqAudioFolderList.addAll(s);
        return qqAudioFolderList;
    }

    /**
     * Unlike getQQAccount, this returns bare names, not paths. The pattern "[0-9]*" also matches
     * an empty name. A numeric name outside the long range is still kept here.
     */
    public static List<String> getQQAudioAccountFolder() {
        List<String> qqAudioAccountList = new ArrayList<>();
        List<String> qqAudioFolderList = getQQAudioMainFolder();

        for (int i = 0; i < qqAudioFolderList.size(); i++) {
            File file = new File(qqAudioFolderList.get(i));
            if (file.isDirectory()) {
                File array[] = file.listFiles();
                if (array == null) {
                    continue;
                }
                for (int j = 0; j < array.length; j++) {
                    Pattern p = Pattern.compile("[0-9]*");
                    if (p.matcher(array[j].getName().toLowerCase()).matches()) {
                        qqAudioAccountList.add(array[j].getName());
                    }
                }
            }
        }
        return qqAudioAccountList;
    }

    /**
     * Collects QQfile_recv folders from both the legacy location and the app-data location for
     * each user id. The fallback under the external root is added only when no found path contains
     * "/storage/emulated/0".
     */
    public static List<String> getQQFolderList() {
        List<String> qqFolderList = new ArrayList<>();
        int num = 1000;
        for (int i = 0; i < num; i++) {
            File file = new File("/storage/emulated/" + i + "/tencent/QQfile_recv");
            if (file.isDirectory()) {
                qqFolderList.add(file.getAbsolutePath());
            }

            File file1 = new File("/storage/emulated/" + i + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
            if (file1.isDirectory()) {
                qqFolderList.add(file1.getAbsolutePath());
            }
        }
        String path = Environment.getExternalStorageDirectory().toString() + "/tencent/QQfile_recv";

        boolean hasFlag = false;
        for (int j = 0; j < qqFolderList.size(); j++) {
            // contains() is used here, so any path under user 0 counts, in either location.
            if (qqFolderList.get(j).contains("/storage/emulated/0")) {
                hasFlag = true;
            }
        }
        String path2 = Environment.getExternalStorageDirectory().toString();

        for (int j = 0; j < qqFolderList.size(); j++) {
            if (qqFolderList.get(j).contains("/storage/emulated/0")) {
                hasFlag = true;
            }
        }
        if (!hasFlag) {
            qqFolderList.add(path);
        }
        return qqFolderList;
    }

    /**
     * Each of the three fallbacks under the external root is appended unless the scan already found
     * it, even when the folder does not exist.
     */
    public static List<String> getQQImageFolderList() {
        List<String> qqImageList = new ArrayList<>();
        int num = 1000;
        for (int i = 0; i < num; i++) {
            File file = new File("/storage/emulated/" + i + "/tencent/qq_images/");
            if (file.isDirectory()) {
                qqImageList.add(file.getAbsolutePath());
            }
        }

        num = 1000;
        for (int i = 0; i < num; i++) {
            File file = new File("/storage/emulated/" + i + "/tencent/MobileQQ/diskcache/");
            if (file.isDirectory()) {
                qqImageList.add(file.getAbsolutePath());
            }
        }

        num = 1000;
        for (int i = 0; i < num; i++) {
            File file = new File("/storage/emulated/" + i + "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/diskcache/");
            if (file.isDirectory()) {
                qqImageList.add(file.getAbsolutePath());
            }
        }

        String firstrPath = Environment.getExternalStorageDirectory().toString() + "/tencent/qq_images";
        boolean hasFlag = false;
        for (int j = 0; j < qqImageList.size(); j++) {
            if (qqImageList.get(j).equals(firstrPath)) {
                hasFlag = true;
            }
        }
        if (!hasFlag) {
            qqImageList.add(firstrPath);
        }
        String secondPath = Environment.getExternalStorageDirectory().toString() + "/tencent/MobileQQ/diskcache";
        hasFlag = false;
        for (int j = 0; j < qqImageList.size(); j++) {
            if (qqImageList.get(j).equals(secondPath)) {
                hasFlag = true;
            }
        }

        if (!hasFlag) {
            qqImageList.add(secondPath);
        }

        String thirdPath = Environment.getExternalStorageDirectory().toString() + "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/diskcache";
        hasFlag = false;
        for (int j = 0; j < qqImageList.size(); j++) {
            if (qqImageList.get(j).equals(thirdPath)) {
                hasFlag = true;
            }
        }
        if (!hasFlag) {
            qqImageList.add(thirdPath);
        }
        return qqImageList;
    }

    /**
     * Combines eight per-user media and receive folders with the account folders from
     * getQQVideoFolderList. Everything is de-duplicated together, so the order is not defined. The
     * first two paths differ only in case ("tencent" and "Tencent"), and on a case-sensitive file
     * system they are probed separately.
     */
    public static List<String> getQQRootFolderList() {
        List<String> qqRootFolderList = new ArrayList<>();
        int num = 1000;
        for (int i = 0; i < num; i++) {
            File file = new File("/storage/emulated/" + i + "/tencent/qq_images/");
            if (file.isDirectory()) {
                qqRootFolderList.add(file.getAbsolutePath());
            }
            File file1 = new File("/storage/emulated/" + i + "/Android/data/com.tencent.mobileqq/tencent/qq_images/");
            if (file1.isDirectory()) {
                qqRootFolderList.add(file1.getAbsolutePath());
            }
            File file2 = new File("/storage/emulated/" + i + "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/photo/");
            if (file2.isDirectory()) {
                qqRootFolderList.add(file2.getAbsolutePath());
            }
            File file3 = new File("/storage/emulated/" + i + "/Tencent/MobileQQ/photo/");
            if (file3.isDirectory()) {
                qqRootFolderList.add(file3.getAbsolutePath());
            }
            File file4 = new File("/storage/emulated/" + i + "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/shortvideo/");
            if (file4.isDirectory()) {
                qqRootFolderList.add(file4.getAbsolutePath());
            }
            File file5 = new File("/storage/emulated/" + i + "/Tencent/MobileQQ/shortvideo/");
            if (file5.isDirectory()) {
                qqRootFolderList.add(file5.getAbsolutePath());
            }
            File file6 = new File("/storage/emulated/" + i + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/");
            if (file6.isDirectory()) {
                qqRootFolderList.add(file6.getAbsolutePath());
            }
            File file7 = new File("/storage/emulated/" + i + "/Tencent/QQfile_recv/");
            if (file7.isDirectory()) {
                qqRootFolderList.add(file7.getAbsolutePath());
            }
        }

        qqRootFolderList.addAll(getQQVideoFolderList());
        Set<String> s = new HashSet<>();
        s.addAll(qqRootFolderList);
        qqRootFolderList.clear();
        qqRootFolderList.addAll(s);
        return qqRootFolderList;
    }

    /**
     * Returns every direct child of the app-data folder, both files and directories. It returns an
     * empty list when the folder is missing or cannot be listed.
     */
    public static List<String> getDingFolderList() {
        List<String> dingDingList = new ArrayList<>();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.alibaba.android.rimet";
        File file = new File(rootPath);
        File[] subFiles = file.listFiles();
        if (subFiles != null) {
            for (int i = 0; i < subFiles.length; i++) {
                dingDingList.add(subFiles[i].toString());
            }
        }
        return dingDingList;
    }

    /**
     * The checks run in a fixed order, and the first match wins. A path containing both "ptt" and
     * "shortvideo" returns 2, and a "shortvideo" path with "thumbs" returns 0 before the photo and
     * cache checks run. All matching is done on the lower-cased path, so the mixed-case literal is
     * lowered too.
     */
    public static int getQQPathType(String path) {
        if (path.toLowerCase().contains("ptt")) {
            return 2;
        }
        if (path.toLowerCase().contains("QQfile_recv".toLowerCase())) {
            return 1;
        }
        if (path.toLowerCase().contains("shortvideo")) {
            if (path.toLowerCase().contains("thumbs")) {
                return 0;
            } else {
                return 4;
            }
        }
        if (path.toLowerCase().contains("photo")) {
            return 4;
        }
        if (path.toLowerCase().contains("qq_images")) {
            return 4;
        }
        if (path.toLowerCase().contains("diskcache")) {
            return 4;
        }
        return 0;
    }

    /**
     * Scans the per-user MobileQQ roots, then expands each root through getQQAccount. The list
     * holds absolute paths of numeric account folders, not the roots themselves. Duplicates
     * collapse through the set, and the order of the result is not defined.
     */
    public static List<String> getQQVideoFolderList() {
        List<String> qqFolderList = new ArrayList<>();
        int num = 1000;
        for (int i = 0; i < num; i++) {
            File file = new File("/storage/emulated/" + i + "/tencent/MobileQQ");
            // exists() adds nothing to isDirectory(), which is already false for a missing path.
            if (file.isDirectory() && file.exists()) {
                qqFolderList.add(file.getAbsolutePath());
            }
            File file1 = new File("/storage/emulated/" + i + "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ");
            if (file1.isDirectory() && file1.exists()) {
                qqFolderList.add(file1.getAbsolutePath());
            }
        }
        String path = Environment.getExternalStorageDirectory().toString() + "/tencent/MobileQQ";
        boolean hasFlag = false;
        for (int j = 0; j < qqFolderList.size(); j++) {
            if (qqFolderList.get(j).equals(path.toLowerCase())) {
                hasFlag = true;
            }
        }
        if (!hasFlag) {
            qqFolderList.add(path);
        }
        String path2 = Environment.getExternalStorageDirectory().toString() + "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ";
        for (int j = 0; j < qqFolderList.size(); j++) {
            qqFolderList.get(j).equals(path2.toLowerCase());
        }
        if (!hasFlag) {
            qqFolderList.add(path2);
        }
        // Replaces the root list with the account folders found under it. A root with no numeric
        // children adds nothing here.
        Set<String> s = new HashSet<>();
        for (String item : qqFolderList) {
            s.addAll(getQQAccount(item));
        }
        qqFolderList.clear();
        qqFolderList.addAll(s);
        return qqFolderList;
    }

    public static List<String> getWorkWechatFolderList() {
        List<String> workWeChatFolderList = new ArrayList<>();

        int num = 1000;
        for (int i = 0; i < num; i++) {
            File file = new File("/storage/emulated/" + i + "/tencent/WeixinWork/filecache/");
            if (file.isDirectory()) {
                workWeChatFolderList.add(file.getAbsolutePath());
            }
            File file2 = new File("/storage/emulated/" + i + "/tencent/WeixinWork/voicemsg/");
            if (file2.isDirectory()) {
                workWeChatFolderList.add(file2.getAbsolutePath());
            }
            File file3 = new File("/storage/emulated/" + i + "/tencent/WeixinWork/tempimagecache/");
            if (file3.isDirectory()) {
                workWeChatFolderList.add(file3.getAbsolutePath());
            }
            File file4 = new File("/storage/emulated/" + i + "/Android/data/com.tencent.wework/files/");
            if (file4.isDirectory()) {
                workWeChatFolderList.add(file4.getAbsolutePath());
            }
        }
        String path = Environment.getExternalStorageDirectory().toString() + "/tencent/WeixinWork/filecache";
        boolean hasFlag = false;
        for (int j = 0; j < workWeChatFolderList.size(); j++) {
            String workWcItemPath = workWeChatFolderList.get(j);
            if (workWcItemPath.toLowerCase().equals(path.toLowerCase())) {
                hasFlag = true;
            }
        }
        if (!hasFlag) {
            workWeChatFolderList.add(path);
        }

        Set<String> s = new HashSet<>();
        s.addAll(workWeChatFolderList);
        workWeChatFolderList.clear();
        workWeChatFolderList.addAll(s);

        return workWeChatFolderList;
    }

    /**
     * The brand-specific entries come first. The fixed folders are added whether or not they
     * exist, and no de-duplication is done.
     */
    public static List<String> getBrowserList() {
        List<String> browserList = new ArrayList<>();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        browserList.addAll(getBRANDBrowserList());
        browserList.add(rootPath + "/QQBrowser");
        browserList.add(rootPath + "/Download");
        browserList.add(rootPath + "/360Browser");
        browserList.add(rootPath + "/UCDownloads");
        return browserList;
    }

    /**
     * PhoneInfoUtils.getBrand() must not return null, because toLowerCase() is called on it.
     * Brands not listed fall through to the whole external root.
     */
    public static List<String> getBRANDBrowserList() {
        List<String> browserList = new ArrayList<>();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        String brand = PhoneInfoUtils.getBrand();

        switch (brand.toLowerCase()) {
            case "huawei":
            case "nova":
            case "honor":
                browserList.add(rootPath + "/.File_Recycle");
                break;
            case "xiaomi":
            case "redmi":
                browserList.add(rootPath + "/Android/data/com.android.android/files");
                break;
            default:
                browserList.add(rootPath);
                break;
        }

        return browserList;
    }

    /**
     * Queries every external image row, then every video row, each sorted by title, and returns the
     * DATA column, which is the file path. The row's title is read but not kept. A null cursor
     * yields nothing.
     */
    public static List<String> getPhoneImageOrVideo() {

        List<String> images = new ArrayList<>();
        for (Uri uri : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            Cursor imagesCursor = App.getInstance().getContentResolver().query(
                    uri, null,
                    null, null, "title");
            if (imagesCursor != null) {
                while (imagesCursor.moveToNext()) {
                    // getColumnIndexOrThrow throws if the provider lacks the column, and that
                    // exception is not caught here.
                    int columunIndex = imagesCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.TITLE);
                    String name = imagesCursor.getString(columunIndex);
                    columunIndex = imagesCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    String pathName = imagesCursor.getString(columunIndex);

                    images.add(pathName);
                }
                imagesCursor.close();
            }
        }

        return images;
    }

    /**
     * Returns false without opening anything if the source is missing, is not a regular file, or
     * cannot be read. Any existing target is overwritten. Data is copied in 1024-byte chunks until
     * read() returns -1.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile=new File(oldPath);
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }
            int byteread = 0; // 读取的字节数

            FileInputStream in = new FileInputStream(oldPath);
            FileOutputStream out = new FileOutputStream(newPath);

            byte[] buffer = new byte[1024];

            while ((byteread = in.read(buffer)) != -1) {
                out.write(buffer, 0, byteread);
            }

            // These closes sit inside the try block. If read or write throws, they are skipped and
            // the method returns false.
            in.close();
            out.flush();
            out.close();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes any existing file first, then writes the bitmap as PNG. PNG is lossless, so the
     * quality value of 90 has no effect. Errors are only printed, so the caller cannot tell
     * whether the write succeeded.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
