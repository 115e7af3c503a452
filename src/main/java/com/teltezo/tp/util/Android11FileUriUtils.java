/*
 * Helpers for reaching files under Android/data through the Storage Access Framework. Paths under
 * /storage/emulated/0 are turned into externalstorage tree or document URIs by rewriting the text,
 * with "/" encoded as %2F and ":" as %3A. startForRoot and startFor open the system tree picker,
 * and isGrant checks for a persisted read grant on the Android/data tree. With access in place,
 * documents are found as DocumentFile objects, read through the ContentResolver and copied to
 * ordinary files. The autoFlash methods do this only for paths that FileNameUtil.isAndroidData
 * accepts and return other paths unchanged.
 */
package com.teltezo.tp.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.DocumentsContract;
import android.support.annotation.RequiresApi;
import android.support.v4.provider.DocumentFile;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.teltezo.tp.App;
import com.teltezo.tp.utils.AudioTools;
import com.teltezo.tp.wx.bean.File11NameUtil;
import com.teltezo.tp.wx.bean.FileNameUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * @Description android 11 文件操作工具类
 */

public class Android11FileUriUtils {
    /**
     * The external storage root with a trailing slash, computed once when the class loads.
     */
    public static String root = Environment.getExternalStorageDirectory().getPath()+"/";

   /**
    * Reverses the document URI form. For a URI containing the prefix, the text prefix%3A is
    * replaced by the local root and every %2F is decoded, so prefix%3AAndroid%2Fdata%2Fcom.x
    * becomes <root>Android/data/com.x. A URI without the prefix gives an empty string.
    */
   public static String treeToPath(String uri){
       String root = Environment.getExternalStorageDirectory().getPath() + "/";
       String file="";
       String pre = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary";
       if (uri.contains(pre)) {
           file = uri.replace(pre+"%3A", root).replace("%2F", "/");
       }
       return file;
   }
    /**
     * 当前是否有读写Android 目录权限
     * @return
     */
    public static boolean isGrant(Context context) {

        // Only a read grant on exactly the Android/data tree URI counts; grants on other trees,
        // including its subfolders, return false.
        List<UriPermission> list = context.getContentResolver().getPersistedUriPermissions();
        for (UriPermission uriPermission : list) {
            String s = uriPermission.getUri().toString();
            if (uriPermission.isReadPermission() && uriPermission.getUri().toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")) {
                return true;
            }
        }
        return false;
    }
    /**
     * 加载
     * @param context
     */
    public static DocumentFile getDocumentFilePath(final Context context,
                           final String toFullPath,String uri) {
        // Starts at the granted tree and descends with findFile one segment at a time.
        DocumentFile fils = DocumentFile.fromTreeUri(context, Uri.parse(uri));
        Log.e("fhxx","fils-->"+fils.listFiles().length);
        // Example: "com.x/files" looks up com.x and then files. A segment that is not found makes
        // the next step return null, and a missing last segment yields null from findFile.
        String[] strings = toFullPath.split("/");
        for (int i = 0; i <strings.length ; i++) {
            if (fils==null){
                return null;
            }
            fils=fils.findFile(strings[i]);
        }
        return fils;

    }

    /**
     * 将修改权限的content：// 路径转换为共享路径
     * @param path    /storage/emulated/0/Android/data/com.example.app
     * @return  content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.example.app
     */
    public static String changeToUri(String path){
       // /storage/emulated/0/Android/data/com.example.app
        if (path.endsWith("/")){
            path = path.substring(0,path.length()-1);
        }
    // Example: /storage/emulated/0/Android/data/com.x/ loses its trailing slash, drops the storage
    // prefix and has its slashes encoded, giving the prefix followed by Android%2Fdata%2Fcom.x.
    String data="content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A";
    String suffix=path.replace("/storage/emulated/0/","").replace("/","%2F");

    return data+suffix;
}
    /**
     * 将文件路径转换为共享路径的document
     * @param context
     * @param path
     * @return
     */
    public static DocumentFile getDoucmentFile(final Context context, String path) {

        // Applies the same rewrite as changeToUri, but wraps the result as a single-document
        // DocumentFile instead of returning the string.
        if (path.endsWith("/")){
            path = path.substring(0,path.length()-1);
        }
        String data="content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A";
        String suffix=path.replace("/storage/emulated/0/","").replace("/","%2F");
        Uri treeUri = Uri.parse(data+suffix);
        return  DocumentFile.fromSingleUri(context,treeUri);
    }
    /**
     * 将修改权限的content：// 路径转换为共享路径
     * @param path    /storage/emulated/0/Android/data/com.example.app
     * @return  content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.example.app
     */
    public static String changeToUri2(String path){
       String pre="/storage/emulated/0/Android/data";
        String data="content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata";
        // Removes the Android/data prefix and appends each non-empty remaining segment after %2F,
        // so doubled or trailing slashes add nothing. Example:
        // /storage/emulated/0/Android/data/com.x//files/ ends with Android%2Fdata%2Fcom.x%2Ffiles.
        String netUrl=path.replaceAll(pre,"");
        String suffix[]=netUrl.split("/");
        StringBuilder sb=new StringBuilder(data);
        for (String s : suffix) {
            if (s.length()==0)continue;
            sb.append("%2F");
            sb.append(s);
        }
    return sb.toString();
}
    /**
     * 递归遍历所有文件
     * @param documentFile
     * @param fileList
     */
    public static void scan(DocumentFile documentFile,List<DocumentFile> fileList){
        //遍历：1.文件夹，2.文件
        if(documentFile.isDirectory()){
            // Walks depth first: directories recurse through listFiles.
            DocumentFile[] files = documentFile.listFiles();
            for (DocumentFile file : files) {
                scan(file,fileList);
            }
        }else{
            //读取文件
            Log.i("浏览",documentFile.getUri().getPath());
            // Only non-directory entries are added, so an empty folder contributes nothing. The
            // list is only appended to and never cleared.
            fileList.add(documentFile);
        }
    }
    /**
     * 将修改权限的content：// 路径转换为共享路径
     * @param path    /storage/emulated/0/Android/data/com.example.app
     * @return  content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.example.app
     */
    public static String changeToUri3(String path){
       // /storage/emulated/0/Android/data/com.example.app
        String data="content://com.android.externalstorage.documents/tree/primary%3A";
        // Builds a tree URI rather than a document URI: /storage/emulated/0/Android/data/com.x
        // becomes tree/primary%3AAndroid%2Fdata%2Fcom.x.
        String suffix=path.replace("/storage/emulated/0/","").replace("/","%2F");
        return data+suffix;
    }
    /**
     *
     * @param path
     * @param requestCode
     */
    public static void startFor(String path, Activity context, int requestCode) {
        Uri uri = Uri.parse(changeToUri(path));
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // Read, write and persistable grant flags are requested so the caller can take a lasting
        // permission for the chosen tree when the result arrives.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // EXTRA_INITIAL_URI is only honoured from API 26, so older versions open the picker at its
        // default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        }
        context.startActivityForResult(intent, requestCode);
    }


    /**

     * 根据子相对URI获取子DocumentFile

     * @param childRelativeUri 子相对URI

     * @return 返回子DocumentFile

     */

    public static DocumentFile getDocumentFile(Context context,String childRelativeUri) {
        // childRelativeUri is the encoded path of a tree document URI (what the scan records), so
        // the authority in front of it gives back that very URI.
        Uri childUri = Uri.parse("content://com.android.externalstorage.documents" + childRelativeUri);
        return DocumentFile.fromSingleUri(context, childUri);
    }

    /**

     * 根据DocumentFile获取InputStream对象进行文件读取

     * @param context 上下文

     * @param documentFile DocumentFile对象

     * @return 返回InputStream对象，如果无法读取则返回null

     */

    public static InputStream getInputStream(Context context,DocumentFile documentFile) {
        // Returns null when documentFile is null, cannot be read or cannot be opened, so callers
        // must check the result.
        InputStream inputStream = null;
        try {
            if (documentFile != null && documentFile.canRead()) {
                ContentResolver resolver = context.getContentResolver();
                inputStream = resolver.openInputStream(documentFile.getUri());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return inputStream;
    }
    /**
     * 拷贝文件
     * @param context
     * @param documentFile
     * @param copyDest
     */
    public static boolean copyFile(Context context, DocumentFile documentFile, String copyDest) throws FileNotFoundException {
        File file=new File(copyDest);
        // When the destination already exists with the same length as the document, the copy is
        // skipped and treated as a success; the content is not compared.
        if (file.exists()&&file.length()==documentFile.length()){
            return true;
        }
       // in is null when the document cannot be opened, and the read below then throws; that error
       // is caught, the partial copy is removed and the method returns false.
       InputStream in =  getInputStream(context, documentFile);
        // If the output file cannot be opened, FileNotFoundException leaves the method here,
        // before the try, as the signature declares.
        FileOutputStream out=new FileOutputStream(file);
        try{
            // Uses a 100 KB buffer, and the loop ends on the first read that returns 0 or less.
            byte []b=new byte[1024*100];
            int len;
            while ((len=in.read(b))>0){
                out.write(b,0,len);

            }
            out.close();
            in.close();
        }catch (Exception e){
            e.printStackTrace();
            try {
                out.close();
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
            file.delete();
            return false;
        }
        return true;
    }
    /**
     * 拷贝文件
     * @param context
     * @param path
     * @param copyDest
     */
    public static boolean copyFile(Context context, String path, String copyDest) throws FileNotFoundException {

        // path is the encoded path of a document URI, not a file system path; see getDocumentFile.
        DocumentFile documentFile=getDocumentFile(context,path);
        return copyFile(context,documentFile,copyDest);
    }
    /**
     * 文件重定向拷贝到 theTempFilePath中
     * @param context
     * @param path
     * @throws FileNotFoundException
     */
    public static String flashCopyFile(Context context, String path) throws FileNotFoundException {

        // The boolean from copyFile is not used, so the temp destination is returned whether or
        // not the copy succeeded.
        String extendName = FileNameUtil.getExtendName(path);
        String tempFlashDest=AudioTools.getTempCopyDest(path,extendName);
        DocumentFile documentFile=getDocumentFile(context,path);
        copyFile(context,documentFile,tempFlashDest);
        return tempFlashDest;
    }
    /**
     * 文件重定向拷贝到 theTempCopyTrueNamePath中
     * @param context
     * @param path
     * @throws FileNotFoundException
     */
    public static String autoFlashTrueNameCopyFile(Context context, String path, String trueName) throws FileNotFoundException {

        // Paths that FileNameUtil.isAndroidData rejects are returned unchanged and nothing is
        // copied.
        if (!FileNameUtil.isAndroidData(path)){
            return path;
        }

        // The destination is deleted before copying because copyFile treats an existing file of
        // equal length as already copied. Without the delete, an older file with the same name and
        // size would be kept.
        String theTempFlashDest=AudioTools.getTempCopyTrueNameDest(trueName,null);
        //避免前面的残留
        new File(theTempFlashDest).delete();
        DocumentFile documentFile=getDocumentFile(context,path);
        copyFile(context,documentFile,theTempFlashDest);
        return theTempFlashDest;
    }
    /**
     * 自动调度重定向文件拷贝到 theTempFilePath中
     * @param context
     * @param path
     * @throws FileNotFoundException
     */
    public static String autoFlashCopyFile(Context context, String path) throws FileNotFoundException {

        // Unlike autoFlashTrueNameCopyFile, this method deletes nothing first, so an existing
        // destination of matching length is reused.
        if (!FileNameUtil.isAndroidData(path)){
            return path;
        }
        String extendName = FileNameUtil.getExtendName(path);
        String tempFlashDest=AudioTools.getTempCopyDest(path,extendName);
        DocumentFile documentFile=getDocumentFile(context,path);
        copyFile(context,documentFile,tempFlashDest);
        return tempFlashDest;
    }
    //delete a fileName path
    public static void deleteDocFile(String pathName) {
        // File11NameUtil.isAndroidData decides the route. Matching paths are deleted as documents
        // through the application context; others are deleted as plain files. No result is
        // reported either way.
        if (File11NameUtil.isAndroidData(pathName)) {
            DocumentFile file = getDocumentFile(App.getInstance(),pathName);
            if (file!=null){
                file.delete();
            }

        } else {
            new File(pathName).delete();
        }
    }
    /**
     *
     * 授权 android data 目录
     * @param context
     * @param permission_android_data_reqCode
     */
    public static void startForRoot(Activity context, int permission_android_data_reqCode) {

        Uri dataFileUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
        Uri uri = Uri.parse(changeToUri(Environment.getExternalStorageDirectory().getPath())
                +"/document/primary%3A"+
                Environment.getExternalStorageDirectory().getPath().replace("/storage/emulated/0/","").replace("/","%2F"));
        DocumentFile permission = DocumentFile.fromTreeUri(context, dataFileUri);

        // Returns when isGrant already finds the persisted read grant, so the picker opens only
        // when that grant is absent. The picker then starts at the Android/data tree.
        if (isGrant(context)){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // setFlags replaces any existing flags, where startFor uses addFlags. The result arrives
        // in the activity's onActivityResult under the given request code.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                );
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,permission.getUri());
        context.startActivityForResult(intent, permission_android_data_reqCode);

    }
    /**
     * 将 uri转换为file
     * @param uri
     * @param context
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static File uriToFileApiQ(Uri uri, Context context) {
        // A file URI maps straight to its path, and a content URI is copied into the cache
        // directory under a new name. A null uri, any other scheme or a failed copy gives null.
        File file = null;
        if (uri == null) {
            return file;
        }
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件保存到沙盒
            ContentResolver contentResolver = context.getContentResolver();
            // Long addition, not string joining: current millis plus a rounded value from 1000 to
            // 2000, then a dot and the extension for the MIME type. Example: millis 5000 with
            // random 0.25 gives 6250, and audio/mpeg maps to the extension mp3.
            String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)
                    + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            try {
                InputStream is = contentResolver.openInputStream(uri);
                File cache = new File(context.getCacheDir().getAbsolutePath(), displayName);
                FileOutputStream fos = new FileOutputStream(cache);
                // android.os.FileUtils.copy exists only from API 29, which is why the method is
                // marked as requiring Q.
                FileUtils.copy(is, fos);
                file = cache;
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

}
