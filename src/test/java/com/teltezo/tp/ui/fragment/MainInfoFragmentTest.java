package com.teltezo.tp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.App;
import com.teltezo.tp.TestServer;
import com.teltezo.tp.ui.activity.BrowserFileShowActivity;
import com.teltezo.tp.ui.activity.DingTalkActivity;
import com.teltezo.tp.ui.activity.IndexActivity;
import com.teltezo.tp.ui.activity.LocalFileShowActivity;
import com.teltezo.tp.ui.activity.QQFileShowActivity;
import com.teltezo.tp.ui.activity.WeWorkFileShowActivity;
import com.teltezo.tp.ui.activity.WechatFavoriteFileShowActivity;
import com.teltezo.tp.ui.activity.WxFileShowActivity;
import com.teltezo.tp.ui.activity.WxImageFileShowActivity;
import com.teltezo.tp.ui.activity.WxVoiceFileShowActivity;
import com.teltezo.tp.wx.bean.BrowserMsgInfo;
import com.teltezo.tp.wx.bean.DingTalkMsgInfo;
import com.teltezo.tp.wx.bean.LocalMsgInfo;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.bean.WeWorkMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.core.OneKeyLoadSerVice;
import com.teltezo.tp.wx.dao.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import the.hanlper.base.base.activity.BaseWebExplorerActivity;

/**
 * The home tab as the launcher opens it: counts from the database, pull to refresh, the full
 * rescan and the rows that open each source's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainInfoFragmentTest {

    /**
     * Thirty-two hex digits, so the folder this names under micromsg has the shape of an account
     * folder.
     */
    static final String ACCOUNT = "0123456789abcdef0123456789abcdef";

    AppDatabase db;
    View home;
    IndexActivity activity;
    int seq;

    @Before
    public void setUp() throws IOException {
        TestServer.get();
        db = App.getMy().getAppDatabase();
    }

    /**
     * Opens the launcher screen and picks the home tab out of the child fragments of its first
     * fragment. If none is a MainInfoFragment, home stays null and every later lookup throws.
     */
    void open() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Fragment index = activity.getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : index.getChildFragmentManager().getFragments()) {
            if (page instanceof MainInfoFragment) home = page.getView();
        }
        // Runs the work the tab posts while starting, so its views hold what it bound.
        idle();
    }

    @Test
    public void showsTheCountsOfTheRowsInTheDatabase() throws Exception {
        // Going by the expected counts, data type 1 is documents, 2 voices and 3 favourite voices.
        // Type 4 holds both images and videos, and mp4, 3gp and mov under 4 count as video.
        // Browser and local video use 5.
        wx(1, "pdf", 2);
        wx(4, "jpg", 3);
        wx(4, "mp4", 1);
        wx(2, "amr", 4);
        wx(3, "amr", 5);
        for (int i = 0; i < 3; i++) db.qqMsgDao().insert(row(new QQMsgInfo(), 1, "txt", 3));
        db.qqMsgDao().insert(row(new QQMsgInfo(), 2, "amr", 2));
        db.qqMsgDao().insert(row(new QQMsgInfo(), 4, "png", 4));
        db.qqMsgDao().insert(row(new QQMsgInfo(), 4, "3gp", 4));
        db.qqMsgDao().insert(row(new QQMsgInfo(), 4, "mov", 4));
        db.workMsgDao().insert(row(new WeWorkMsgInfo(), 1, "doc", 3));
        db.workMsgDao().insert(row(new WeWorkMsgInfo(), 2, "amr", 2));
        db.workMsgDao().insert(row(new WeWorkMsgInfo(), 2, "amr", 2));
        db.dingTalkMsgDao().insert(row(new DingTalkMsgInfo(), 1, "pdf", 3));
        db.dingTalkMsgDao().insert(row(new DingTalkMsgInfo(), 1, "pdf", 3));
        db.dingTalkMsgDao().insert(row(new DingTalkMsgInfo(), 1, "jpg", 4)); // not a document
        db.browserMsgDao().insert(row(new BrowserMsgInfo(), 1, "apk", 3));
        db.browserMsgDao().insert(row(new BrowserMsgInfo(), 4, "jpg", 4));
        db.browserMsgDao().insert(row(new BrowserMsgInfo(), 4, "png", 4));
        db.browserMsgDao().insert(row(new BrowserMsgInfo(), 5, "mp4", 5));
        for (int i = 0; i < 3; i++) db.localMsgDao().insert(row(new LocalMsgInfo(), 4, "jpg", 4));
        db.localMsgDao().insert(row(new LocalMsgInfo(), 5, "mp4", 5));
        open();

        int[] ids = {R.id.tv_wx_file_count, R.id.tv_wx_images_count, R.id.tv_wx_mp4, R.id.tv_wx_voice_num,
                R.id.tv_wx_favorite_voice_count, R.id.tv_qq_file_count, R.id.tv_qq_audio_count, R.id.tv_qq_image_count,
                R.id.tv_qq_mp4_count, R.id.tv_we_work_count, R.id.tv_wechet_work_voice_count, R.id.tv_ding_file_size,
                R.id.tv_browser_file_size, R.id.tv_down_image, R.id.tv_down_mp4, R.id.tv_local_image_size,
                R.id.tv_local_video_size, R.id.tv_all_file_size};
        // the total is the documents of WeChat, work chat, QQ, DingTalk and the browsers
        String[] counts = {"2条", "3条", "1条", "4条", "5条", "3条", "1条", "1条", "2条", "1条", "2条", "2条", "1条", "2条",
                "1条", "3条", "1条", "9条"};
        // The counts fill in asynchronously. Wait for the total, 2 WeChat + 1 work chat + 3 QQ + 2
        // DingTalk + 1 browser = 9, and for the local video label before reading all eighteen
        // labels.
        TestServer.await(() -> text(R.id.tv_all_file_size).equals("9条") && text(R.id.tv_local_video_size).length() > 0);
        for (int i = 0; i < ids.length; i++) assertEquals(counts[i], text(ids[i]));
        // Only the prefix is checked, since the time after it changes.
        assertTrue(text(R.id.tv_refresh_time).startsWith("更新时间："));
    }

    @Test
    public void pullToRefreshScansAndFillsTheCounts() throws Exception {
        String ext = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The voice file starts with the "#!AMR\n" header and sits two folders below voice2, under
        // the account folder.
        file(ext + "/android/data/com.tencent.mm/micromsg/" + ACCOUNT + "/voice2/ab/cd/msg_1.amr", "#!AMR\n1234");
        file(ext + "/tencent/QQfile_recv/a.txt", "a");
        file(ext + "/tencent/QQfile_recv/b.txt", "b");
        open();
        // Opening scans nothing, so the label still shows zero.
        assertEquals("0条", text(R.id.tv_wx_voice_num));

        // The pull gesture ends only in the listener's onRefresh, so the private mListener field
        // is read and called directly. getDeclaredField throws NoSuchFieldException if the support
        // library renames it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.base_swipeRefreshLayout))).onRefresh();

        TestServer.await(() -> text(R.id.tv_wx_voice_num).equals("1条") && text(R.id.tv_qq_file_count).equals("2条"));
        // The spinner must be stopped once the counts are in.
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.base_swipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void fullRescanWipesAndRescansOnceWithinThirtySeconds() throws Exception {
        String ext = Environment.getExternalStorageDirectory().getAbsolutePath();
        file(ext + "/tencent/QQfile_recv/a.txt", "a");
        // This row has no file behind it. The rescan wipes the table, so afterwards only a.txt is
        // left.
        db.qqMsgDao().insert(row(new QQMsgInfo(), 1, "gone", 3));
        open();

        click(R.id.ll_yjsx);
        TestServer.await(() -> !OneKeyLoadSerVice.isRuning);
        assertEquals(1, count("qq_msg"));
        assertEquals("a.txt", db.qqMsgDao().findWxDataTypeMsg(1).get(0).getFile_name());

        // Added after the first rescan, this row survives only if the second tap does not wipe
        // again.
        db.qqMsgDao().insert(row(new QQMsgInfo(), 1, "kept", 3));
        // Lets the debouncer take the next click, as click() does.
        idle();
        click(R.id.ll_yjsx);
        // A second tap within thirty seconds starts no service, so the flag stays false and both
        // rows remain.
        assertFalse(OneKeyLoadSerVice.isRuning);
        assertEquals(2, count("qq_msg"));
    }

    @Test
    public void eachRowOpensItsScreenWithItsExtra() {
        open();
        // Each row is the view tapped, the screen expected, and the extra's key and value. A null
        // key means the intent carries no extras at all.
        Object[][] rows = {
                {R.id.ll_wx_file, WxFileShowActivity.class, "where", "wechat"},
                {R.id.ll_all_file, WxFileShowActivity.class, "where", "all"},
                {R.id.ll_wx_image_file, WxImageFileShowActivity.class, "type", 5},
                {R.id.ll_wx_mp4_file, WxImageFileShowActivity.class, "type", 6},
                {R.id.ll_wx_video, WxVoiceFileShowActivity.class, null, null},
                {R.id.ll_wx_favourite, WechatFavoriteFileShowActivity.class, "type", 1},
                {R.id.ll_qq_file_count, QQFileShowActivity.class, "type", 1},
                {R.id.ll_qq_images_count, QQFileShowActivity.class, "type", 4},
                {R.id.ll_qq_mp4_count, QQFileShowActivity.class, "type", 5},
                {R.id.ll_qq_yy, QQFileShowActivity.class, "type", 2},
                {R.id.ll_we_work, WeWorkFileShowActivity.class, "type", 1},
                {R.id.ll_wechet_work_voice, WeWorkFileShowActivity.class, "type", 2},
                {R.id.ll_dingtalk, DingTalkActivity.class, null, null},
                {R.id.ll_browser_file, BrowserFileShowActivity.class, "type", 1},
                {R.id.ll_down_image, BrowserFileShowActivity.class, "type", 4},
                {R.id.ll_down_mp4, BrowserFileShowActivity.class, "type", 5},
                {R.id.ll_phone_image, LocalFileShowActivity.class, "type", 4},
                {R.id.ll_phone_video, LocalFileShowActivity.class, "type", 5},
                {R.id.ll_new_help, BaseWebExplorerActivity.class, "url", "http://www.app.example/html/video.html"},
                {R.id.ll_bzzx, BaseWebExplorerActivity.class, "url", "http://www.app.example/html/kefu.html"},
        };
        while (shadowOf(activity).getNextStartedActivity() != null) ; // the permission request
        for (Object[] row : rows) {
            click((Integer) row[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            // A non-null resolve shows the screen is declared in the manifest.
            assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
            if (row[2] == null) assertNull(started.getExtras());
            else assertEquals(row[3], started.getExtras().get((String) row[2]));
        }
        click(R.id.ll_share_app);
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser wrapping an intent whose text holds the package name.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
    }

    <T extends WxMsgInfo> T row(T row, int dataType, String ext, int fileType) {
        // Each row gets its own name_md5 ("row0", "row1", ...), because the counts expect rows
        // that otherwise match to count once each. seq restarts at 0 in every test, since JUnit
        // builds a fresh instance per test.
        row.setName_md5("row" + seq++);
        // For example "pdf.pdf".
        row.setFile_name(ext + "." + ext);
        row.setData_type(dataType);
        row.setFile_extend_name(ext);
        row.setFile_type(fileType);
        return row;
    }

    void wx(int dataType, String ext, int n) {
        // Inserts n WeChat rows of file type 3, each counted on its own.
        for (int i = 0; i < n; i++) db.wxMsgDao().insert(row(new WxMsgInfo(), dataType, ext, 3));
    }

    String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    int count(String table) {
        // Only the table names used in this class are joined into the SQL.
        Cursor cursor = db.query("SELECT count(*) FROM " + table, null);
        // count(*) always yields exactly one row.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /** Idling after the click lets ButterKnife's debouncer take the next click, in this test or the next. */
    void click(int id) {
        home.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void file(String path, String content) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // ISO-8859-1 writes each char as one byte, so "#!AMR\n1234" is ten bytes.
            out.write(content.getBytes("ISO-8859-1"));
        }
    }
}
