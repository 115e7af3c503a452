package com.teltezo.tp.wx.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.teltezo.tp.App;
import com.teltezo.tp.util.FolderParsing;
import com.teltezo.tp.utils.AudioTools;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.core.qq.QQScan;
import com.teltezo.tp.wx.core.qq.QQScanListener;
import com.teltezo.tp.wx.core.qq.SearchQQCore;
import com.teltezo.tp.wx.thread.MonitorThread;
import com.teltezo.tp.wx.thread.MyThreadPoolExecutor;
import com.teltezo.tp.wx.thread.ThreadManager;
import com.teltezo.tp.wx.util.DealMsgRunable;
import com.teltezo.tp.wx.util.DealTransMsgRunable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ScanCoreTest {

    /**
     * The account folder name is 32 hex characters. A folder such as "notanaccount" is not taken
     * as an account.
     */
    static final String ACCOUNT = "0123456789abcdef0123456789abcdef";
    /**
     * The cache scan writes under this fixed root. madeStorage records whether it existed, so
     * teardown removes only what a test created.
     */
    static final File STORAGE = new File("/storage");

    String ext;
    App app;
    boolean madeStorage;

    /** The media store's images and videos, as FolderParsing.getPhoneImageOrVideo reads them. */
    public static class Images extends ContentProvider {
        static String path;
        static String video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.TITLE, MediaStore.Images.ImageColumns.DATA});
            String row = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? video : path;
            if (row != null) cursor.addRow(new Object[]{"photo", row});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        app = App.getMy();
        ext = Environment.getExternalStorageDirectory().getAbsolutePath();
        madeStorage = !STORAGE.exists();
    }

    @After
    public void tearDown() {
        if (madeStorage) delete(STORAGE);
    }

    @Test
    public void wechatScanRecordsAccountAndEachFolderOnce() throws Exception {
        String root = ext + "/android/data/com.tencent.mm/micromsg/";
        file(root + ACCOUNT + "/voice2/ab/cd/msg_1.amr", "#!AMR\n1234");
        file(root + ACCOUNT + "/favorite/fav.amr", "#!AMR\n1234");
        // a favourite image (no extension) and video are not voices
        file(root + ACCOUNT + "/favorite/fav_img", "\u00ff\u00d8\u00ff\u00e0 image");
        file(root + ACCOUNT + "/favorite/fav.mp4", "video");
        file(root + ACCOUNT + "/image2/ab/cd/th_1", "\u00ff\u00d8\u00ff\u00e0 image");
        file(root + ACCOUNT + "/video/v1.mp4", "video");
        file(root + "Download/Report.PDF", "pdf");
        file(root + "notanaccount/voice2/x.amr", "x");

        final AtomicInteger found = new AtomicInteger();
        final AtomicInteger finished = new AtomicInteger();
        // Two scans of the same tree. Both report every row, but the second must add none.
        for (int run = 0; run < 2; run++) {
            final CountDownLatch done = new CountDownLatch(1);
            SearchWxCore core = new SearchWxCore();
            core.createWxScanOption(app, 0, false);
            core.setSycDealTransListener(new SycDealTransListener(app));
            core.scanType = 0;
            core.isAllFresh = false;
            core.syncRun(new SearchWxCore.WxScanListener() {
                @Override
                public void scanInfo(WxMsgInfo wxMsgInfo) {
                    found.incrementAndGet();
                }

                @Override
                public void finish() {
                    finished.incrementAndGet();
                    done.countDown();
                }
            }, true);
            assertTrue(done.await(60, TimeUnit.SECONDS));
        }

        assertEquals(2, finished.get());
        // Five rows are found on each run, so 10 reports in total, yet the table still holds 5:
        // types 1, 2 and 3 once each and two of type 4.
        assertEquals(10, found.get());
        assertNotNull(app.getAppDatabase().wxAccountDao().findWxByAccount(ACCOUNT));
        assertEquals(1, app.getAppDatabase().wxAccountDao().findAll().size());
        // notanaccount/x.amr and the favourite image and video add no voice row.
        assertEquals(1, count("wx_msg", 1));
        assertEquals(1, count("wx_msg", 2));
        assertEquals(1, count("wx_msg", 3));
        assertEquals(2, count("wx_msg", 4));
        assertEquals(5, count("wx_msg", -1));
        assertEquals(1, (int) app.getAppDatabase().wxMsgDao().countAllByAccount(ACCOUNT, 2));

        WxMsgInfo doc = app.getAppDatabase().wxMsgDao().findWxDataTypeMsg(1).get(0);
        // The extension is lowercased while the name keeps its case. The row has no account
        // because Download is outside the account folder.
        assertEquals("pdf", doc.getFile_extend_name());
        assertEquals("Report.PDF", doc.getFile_name());
        assertEquals(3, doc.getFile_type());
        assertNull(doc.getWx_user());
        // Created time comes from the file's modification time.
        assertEquals(new File(root + "Download/Report.PDF").lastModified(), doc.getCreated_time());
        // th_1 has no extension: its content makes it a jpg
        Set<String> media = new HashSet<>();
        for (WxMsgInfo info : app.getAppDatabase().wxMsgDao().findWxDataTypeMsg(4)) media.add(info.getFile_extend_name());
        assertEquals(new HashSet<>(Arrays.asList("jpg", "mp4")), media);
        WxMsgInfo voice = app.getAppDatabase().wxMsgDao().findWxDataTypeMsg(2).get(0);
        assertEquals(ACCOUNT, voice.getWx_user());
        // The file user is the first folder under voice2.
        assertEquals("ab", voice.getFile_user());
        assertEquals("amr", voice.getFile_extend_name());
        // "#!AMR\n1234" is 6 + 4 = 10 bytes.
        assertEquals(10, voice.getFile_size());
    }

    @Test
    public void cacheScanRecordsMomentsAdsAndOfficialAccountCaches() throws Exception {
        // A fixed root rather than ext, which is why STORAGE is cleaned up.
        String cache = "/storage/emulated/0/Android/data/com.tencent.mm/cache/";
        file(cache + ACCOUNT + "/sns/1a/snsb_1", "moments");
        file(cache + ACCOUNT + "/finder/images/f.jpg", "finder");
        file(cache + ACCOUNT + "/other/o.jpg", "other");
        file(cache + "sns_ad_landingpages/ad.jpg", "ad");

        final AtomicInteger finished = new AtomicInteger();
        final CountDownLatch done = new CountDownLatch(1);
        SearchWxCacheCore core = new SearchWxCacheCore();
        core.createWxScanOption(0, false);
        core.syncRun(new ScanCacheListener() {
            @Override
            public boolean isFinish(WxScanCacheMsgOptions options) {
                finished.incrementAndGet();
                done.countDown();
                return false;
            }
        });
        assertTrue(done.await(60, TimeUnit.SECONDS));

        assertEquals(1, finished.get());
        assertEquals(1, count("wx_msg", 7));
        assertEquals(1, count("wx_msg", 8));
        assertEquals(1, count("wx_msg", 9));
        // Four files, three rows: one of the four is not recorded.
        assertEquals(3, count("wx_msg", -1));
        assertEquals(ACCOUNT, app.getAppDatabase().wxMsgDao().findWxDataTypeMsg(7).get(0).getWx_user());
    }

    @Test
    public void qqScanTypesFilesByTheirPath() throws Exception {
        file(ext + "/tencent/QQfile_recv/a.txt", "a");
        file(ext + "/tencent/MobileQQ/12345/ptt/p.amr", "p");
        file(ext + "/tencent/MobileQQ/12345/shortvideo/v.mp4", "v");
        file(ext + "/tencent/MobileQQ/12345/shortvideo/thumbs/t.jpg", "t");
        file(ext + "/tencent/MobileQQ/12345/other/o.txt", "o");
        file(ext + "/tencent/qq_images/i.jpg", "i");

        final AtomicInteger changes = new AtomicInteger();
        final CountDownLatch done = new CountDownLatch(1);
        SearchQQCore core = new SearchQQCore();
        core.createWxScanOption(0, false);
        core.syncRun(new QQScanListener() {
            @Override
            public boolean isFinish(QQScan qqScan) {
                done.countDown();
                return false;
            }

            @Override
            public boolean change(QQScan qqScan, QQMsgInfo add, QQMsgInfo delete, int type) {
                changes.incrementAndGet();
                return false;
            }
        });
        assertTrue(done.await(60, TimeUnit.SECONDS));

        // change() fires once per recorded row: four of the six files.
        assertEquals(4, changes.get());
        assertEquals(1, count("qq_msg", 1));
        assertEquals(1, count("qq_msg", 2));
        assertEquals(2, count("qq_msg", 4));
        assertEquals(4, count("qq_msg", -1));
    }

    @Test
    public void otherSourcesAndRefreshRefillEmptiedTables() throws Exception {
        file(ext + "/tencent/WeixinWork/filecache/conv1/doc.docx", "d");
        file(ext + "/tencent/WeixinWork/filecache/pic.jpg", "p");
        file("/storage/emulated/0/tencent/WeixinWork/voicemsg/v.amr", "v");
        file(ext + "/Android/data/com.alibaba.android.rimet/files/x.pdf", "x");
        file(ext + "/Android/data/com.alibaba.android.rimet/y.mp4", "y");
        file(ext + "/Download/b.apk", "b");
        file(ext + "/notes.txt", "n");
        file(ext + "/android/data/com.tencent.mm/micromsg/" + ACCOUNT + "/voice2/v.amr", "#!AMR\n");
        file(ext + "/tencent/QQfile_recv/a.txt", "a");
        Images.path = file(ext + "/DCIM/c.jpg", "c");
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);

        // join() waits for each scan to end before the tables are counted.
        OneKeyLoadSerVice.scanWork(0, false).join();
        OneKeyLoadSerVice.scanDingTalk(0, false).join();
        OneKeyLoadSerVice.scanBrowser(0, false).join();
        OneKeyLoadSerVice.scanLocal(0, true).join();
        OneKeyLoadSerVice.scanQQ(0, false).join();
        assertEquals(1, count("we_work_msg", 1));
        assertEquals(1, count("we_work_msg", 2));
        assertEquals(1, count("we_work_msg", 4));
        assertEquals(3, app.getAppDatabase().workMsgDao().findWxDataTypeMsg(1).get(0).getFile_type());
        assertEquals(1, count("dingTalk_msg", 1));
        assertEquals(1, count("dingTalk_msg", 5));
        // a brand with no folder of its own adds the storage root: only the files it holds itself
        assertEquals(2, count("browser_msg", 1));
        assertEquals(2, count("browser_msg", -1));
        assertEquals(1, count("local_msg", 4));
        assertEquals(1, count("qq_msg", 1));

        String[] tables = {"wx_msg", "qq_msg", "we_work_msg", "dingTalk_msg", "browser_msg", "local_msg"};
        for (String table : tables) {
            app.getAppDatabase().compileStatement("delete from " + table).executeUpdateDelete();
        }
        // While a scan counts as running, refresh() starts nothing and returns null, so the
        // emptied tables stay empty.
        OneKeyLoadSerVice.isRuning = true;
        assertNull(OneKeyLoadSerVice.refresh());
        for (String table : tables) assertEquals(0, count(table, -1));

        OneKeyLoadSerVice.isRuning = false;
        OneKeyLoadSerVice.refresh().join();
        assertEquals(1, count("wx_msg", 2));
        assertEquals(1, count("qq_msg", 1));
        // Refresh refills each table as the single scans did: document, image and voice for
        // WeixinWork; two DingTalk files; one local image.
        assertEquals(3, count("we_work_msg", -1));
        assertEquals(2, count("dingTalk_msg", -1));
        assertEquals(2, count("browser_msg", -1));
        assertEquals(1, count("local_msg", -1));
    }

    @Test
    public void phoneScanRecordsTheMediaStoresVideosAsType5() throws Exception {
        Images.path = file(ext + "/DCIM/c.jpg", "c");
        Images.video = file(ext + "/DCIM/m.mp4", "m");
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);

        OneKeyLoadSerVice.scanLocal(0, true).join();
        // Cleared, so later tests in this JVM get no video from the provider.
        Images.video = null;
        assertEquals(1, count("local_msg", 4));
        assertEquals(1, count("local_msg", 5));
    }

    @Test
    public void voiceTaskOnPrototypePoolKeepsPlayableFileOnRow() throws Exception {
        String amr = file(ext + "/v/a.amr", "#!AMR\n" + "\u003c0123456789012345678901234567890");
        WxMsgInfo row = new WxMsgInfo();
        // The md5 is set to the path so the row can be found again by
        // findMsgByNameAndDataType(amr, 2).
        row.setName_md5(amr);
        row.setFile_path(amr);
        row.setData_type(2);
        app.getAppDatabase().wxMsgDao().insert(row);
        final AtomicInteger started = new AtomicInteger();
        ExecutorService pool = ThreadManager.getPrototypePool(2, 1000, new MonitorThread() {
            @Override
            public void beforeExecute(MyThreadPoolExecutor t, Thread r, Runnable runnable) {
                started.incrementAndGet();
            }
        });
        // The task gets the row as stored, read back from the database.
        pool.submit(new DealMsgRunable(app.getAppDatabase().wxMsgDao().findWxDataTypeMsg(2).get(0)) {
            @Override
            public void run() {
                DealTransMsgRunable.transFunction(wxMsgInfo);
            }
        });
        pool.shutdown();
        // shutdown() and awaitTermination() wait for the single task. started must then be exactly
        // 1.
        assertTrue(pool.awaitTermination(30, TimeUnit.SECONDS));

        assertEquals(1, started.get());
        WxMsgInfo converted = app.getAppDatabase().wxMsgDao().findMsgByNameAndDataType(amr, 2);
        // an amr plays as it is
        assertEquals(amr, converted.getTargetPath());
        assertEquals(AudioTools.getAmrDuration(amr), converted.getVoice_time());
    }

    @Test
    public void folderHelpersBearMissingFoldersAndStorage() throws Exception {
        // A missing folder yields an empty list, not an exception.
        assertEquals(0, FolderParsing.getFileName(ext + "/missing").size());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertNull(FolderParsing.getSDPath());
    }

    @Test
    public void voiceHelpersFailOnFilesTheyCannotOpen() throws Exception {
        // gone.amr sits beside a real file but is never written.
        String folder = new File(file(ext + "/v/a.amr", "#!AMR\n")).getParent();
        String gone = folder + "/gone.amr";
        try {
            AudioTools.getAmrDuration(gone);
            fail();
        } catch (FileNotFoundException expected) {
        }
        assertNull(AudioTools.initMP3Frame(gone));
        // Reading a missing file must not create it.
        assertFalse(new File(gone).exists());
        assertNull(AudioTools.initMP3Frame(folder));
        // an Android/data voice the tree grant can't open is not copied out as an empty file
        assertNull(AudioTools.silkToMp3("/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fcom.tencent.mm%2Fv.amr"));
    }

    @Test
    public void settingsReadBackTheShortsAndDoublesTheyStore() {
        CacheSharedUtils cache = CacheSharedUtils.getInstance();
        // The short cast picks the short overload, so getShort reads back the same type.
        cache.save("short", (short) 7);
        cache.save("double", 2.5d);
        assertEquals(7, cache.getShort("short"));
        assertEquals(2.5d, cache.getDouble("double"), 0);
    }

    int count(String table, int dataType) {
        // A negative dataType makes "? < 0" true and counts all rows. The table name is spliced
        // in, so only fixed names are passed.
        Cursor cursor = app.getAppDatabase().query("SELECT count(*) FROM " + table + " WHERE ? < 0 OR data_type = ?", new Object[]{dataType, dataType});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    static String file(String path, String content) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(content.getBytes("ISO-8859-1"));
        out.close();
        return file.getAbsolutePath();
    }

    /**
     * Children go first because a non-empty folder cannot be deleted. listFiles() is null for a
     * plain file.
     */
    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
