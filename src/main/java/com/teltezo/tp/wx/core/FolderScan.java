package com.teltezo.tp.wx.core;

import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;
import android.os.Build;
import android.support.v4.provider.DocumentFile;

import com.teltezo.tp.App;
import com.teltezo.tp.util.Android11FileUriUtils;
import com.teltezo.tp.util.FileTypeUtils;
import com.teltezo.tp.wx.bean.BrowserMsgInfo;
import com.teltezo.tp.wx.bean.DingTalkMsgInfo;
import com.teltezo.tp.wx.bean.DocFileTypeCacl;
import com.teltezo.tp.wx.bean.FileNameUtil;
import com.teltezo.tp.wx.bean.LocalMsgInfo;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.bean.WeWorkMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.dao.AppDatabase;
import com.utils.sign.MD5Util;

import java.io.File;

/**
 * Walks a folder that FolderParsing names and hands each file in it, at any depth, to a visitor.
 * A folder under Android/data that java.io.File cannot list (Android 11 and later) is read through
 * the persisted Android/data tree grant (Android11FileUriUtils) instead; its files then carry the
 * encoded document path that Android11FileUriUtils.getDocumentFile expects.
 */
public class FolderScan {

    public static final String DATA_TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";

    public interface Visitor {
        /**
         * @param user name of the first folder below the scanned one, or null for the files it holds itself
         */
        void visit(DocumentFile file, String path, String user);
    }

    /**
     * The folder (or file) at path, or null when it can't be read.
     */
    public static DocumentFile open(String path) {
        File file = new File(path);
        // listFiles is null for a folder that java.io.File cannot read, which is how Android/data
        // appears from Android 11 on.
        if (file.isFile() || file.listFiles() != null) {
            return DocumentFile.fromFile(file);
        }
        int at = path.toLowerCase().indexOf("/android/data/");
        // Without all three conditions there is no other way in, so the path counts as unreadable.
        if (at < 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !Android11FileUriUtils.isGrant(App.getInstance())) {
            return null;
        }
        DocumentFile doc = DocumentFile.fromTreeUri(App.getInstance(), Uri.parse(DATA_TREE));
        // Walks the names after android/data/ from the tree's root: ".../Android/data/com.x/files"
        // steps into com.x, then files.
        for (String name : path.substring(at + "/android/data/".length()).split("/")) {
            // Empty names from doubled or trailing slashes are skipped; once a name is not found,
            // doc stays null and the result is null.
            if (doc == null || name.isEmpty()) continue;
            DocumentFile next = null;
            // the folders FolderParsing names are not always in the case the storage uses
            for (DocumentFile child : doc.listFiles()) {
                // If several children differ only in case, the last one listed is taken.
                if (name.equalsIgnoreCase(child.getName())) next = child;
            }
            doc = next;
        }
        return doc;
    }

    public static void walk(String path, Visitor visitor) {
        DocumentFile root = open(path);
        if (root != null) walk(root, null, true, visitor);
    }

    private static void walk(DocumentFile file, String user, boolean top, Visitor visitor) {
        if (!file.isDirectory()) {
            Uri uri = file.getUri();
            // A file uri gives a plain path; a tree uri keeps its encoding, with the "%2F" and
            // "/document/primary" that FileNameUtil looks for.
            visitor.visit(file, "file".equals(uri.getScheme()) ? uri.getPath() : uri.getEncodedPath(), user);
            return;
        }
        for (DocumentFile child : file.listFiles()) {
            // Only the first level names the user; deeper levels pass it down, so a file two
            // folders deep belongs to the first folder.
            walk(child, top && child.isDirectory() ? child.getName() : user, false, visitor);
        }
    }

    /**
     * Fills the columns that every source shares from the file found.
     */
    public static <T extends WxMsgInfo> T fill(T row, DocumentFile file, String path, String user) {
        String name = file.getName();
        String ext = FileNameUtil.getExtendName(name);
        // a name without an extension (WeChat's images and caches) takes the type its content shows
        if (ext.isEmpty()) ext = FileTypeUtils.getFileType(path);
        // Keyed by path, so the same file reached by two paths gives two rows.
        row.setName_md5(MD5Util.MD516(path));
        row.setFile_path(path);
        row.setFile_name(name);
        row.setFile_extend_name(ext.toLowerCase());
        row.setFile_size(file.length());
        row.setCreated_time(file.lastModified());
        row.setUpdate_time(file.lastModified());
        row.setFile_user(user);
        return row;
    }

    /**
     * 4 for an image, 5 for a video (by DocFileTypeCacl's lists), 1 for any other file.
     */
    public static int mediaType(WxMsgInfo row) {
        int type = DocFileTypeCacl.caclType(row);
        // These numbers differ from FileType.queryType's, which maps an image to 2.
        return type == 5 ? 4 : type == 6 ? 5 : 1;
    }

    /**
     * Records the row in its source's table unless its file is already there (the unique
     * (name_md5, data_type) index makes that insert throw). A file row gets file_type 3.
     */
    public static boolean save(WxMsgInfo row, int dataType) {
        row.setData_type(dataType);
        row.setFile_type(dataType == 1 ? 3 : dataType);
        AppDatabase db = App.getMy().getAppDatabase();
        // Subclasses are checked before the fallback, because each of them is also a WxMsgInfo.
        try {
            if (row instanceof QQMsgInfo) db.qqMsgDao().insert((QQMsgInfo) row);
            else if (row instanceof WeWorkMsgInfo) db.workMsgDao().insert((WeWorkMsgInfo) row);
            else if (row instanceof DingTalkMsgInfo) db.dingTalkMsgDao().insert((DingTalkMsgInfo) row);
            else if (row instanceof BrowserMsgInfo) db.browserMsgDao().insert((BrowserMsgInfo) row);
            else if (row instanceof LocalMsgInfo) db.localMsgDao().insert((LocalMsgInfo) row);
            else db.wxMsgDao().insert(row);
            return true;
        } catch (SQLiteConstraintException e) {
            // A duplicate gives false; any other exception reaches the caller.
            return false;
        }
    }
}
