package com.teltezo.tp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.provider.DocumentFile;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltezo.tp.App;
import com.teltezo.tp.TestServer;
import com.teltezo.tp.remote.netbean.response.GetUserVipInfo;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.wx.bean.BrowserMsgInfo;
import com.teltezo.tp.wx.bean.DingTalkMsgInfo;
import com.teltezo.tp.wx.bean.DocFileTypeCacl;
import com.teltezo.tp.wx.bean.LocalMsgInfo;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.bean.WeWorkMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.core.FolderScan;
import com.teltezo.tp.wx.core.OneKeyLoadSerVice;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The QQ, work chat, DingTalk, browser and phone screens, opened through their hosts over rows
 * stored the way the scan stores them.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceFileScreensTest {
    /**
     * Every table a row can be stored in; each case fills all of them so a host showing another
     * table's row fails.
     */
    private static final Class<?>[] TABLES = {WxMsgInfo.class, QQMsgInfo.class, WeWorkMsgInfo.class,
            DingTalkMsgInfo.class, BrowserMsgInfo.class, LocalMsgInfo.class};

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void eachHostOpensOnTheTabItsExtraNamesWithItsOwnSourceRows() throws Exception {
        // host, "type" extra (0: none), tab expected, data type and extension of that tab's rows, table
        Object[][] cases = {
                {QQFileShowActivity.class, 4, 1, 4, "jpg", QQMsgInfo.class},
                {WeWorkFileShowActivity.class, 1, 3, 1, "pdf", WeWorkMsgInfo.class},
                {DingTalkActivity.class, 0, 0, 4, "png", DingTalkMsgInfo.class},
                {BrowserFileShowActivity.class, 5, 1, 5, "mp4", BrowserMsgInfo.class},
                {LocalFileShowActivity.class, 5, 1, 5, "3gp", LocalMsgInfo.class},
        };
        for (Object[] c : cases) {
            // Cleared per case, since each case writes a row into every table.
            clearTables();
            for (Class<?> table : TABLES) {
                // The file name carries its table's name, so a listed row shows where it came
                // from.
                store((WxMsgInfo) table.newInstance(), (int) c[3], table.getSimpleName() + "." + c[4]);
            }
            ViewPager pager = open((Class<?>) c[0], (int) c[1]).findViewById(the.one.base.R.id.view_pager);

            // The host class names the failing case.
            assertEquals(c[0].toString(), (int) c[2], pager.getCurrentItem());
            // Exactly one file: the host's own table, matching the tab's data type.
            assertEquals(Collections.singletonList(((Class<?>) c[5]).getSimpleName() + "." + c[4]), names(rows(pager)));
        }
    }

    @Test
    public void deletingRemovesTheRowFromItsOwnTableAndLeavesTheWeChatRowWithTheSameId() throws Exception {
        setVip(true);
        // host, "type" extra (0: none), data type and name of the row, its table
        Object[][] cases = {
                {WeWorkFileShowActivity.class, 1, 1, "plan.docx", WeWorkMsgInfo.class, "we_work_msg"},
                {WeWorkFileShowActivity.class, 4, 4, "shot.jpg", WeWorkMsgInfo.class, "we_work_msg"},
                {WeWorkFileShowActivity.class, 0, 2, "voice.amr", WeWorkMsgInfo.class, "we_work_msg"},
                {BrowserFileShowActivity.class, 1, 1, "setup.apk", BrowserMsgInfo.class, "browser_msg"},
                {BrowserFileShowActivity.class, 4, 4, "saved.jpg", BrowserMsgInfo.class, "browser_msg"},
                {DingTalkActivity.class, 0, 4, "card.png", DingTalkMsgInfo.class, "dingTalk_msg"},
        };
        for (Object[] c : cases) {
            clearTables();
            File file = store((WxMsgInfo) ((Class<?>) c[4]).newInstance(), (int) c[2], (String) c[3]);
            ViewPager pager = open((Class<?>) c[0], (int) c[1]).findViewById(the.one.base.R.id.view_pager);
            List<WxFileAdapterEntity> rows = rows(pager);
            // Index 1 is the stored row, after the row at index 0.
            WxFileAdapterEntity row = rows.get(1);
            int id = ((WxMsgInfo) row.value).getId();
            WxMsgInfo weChat = new WxMsgInfo();
            // A wx_msg row with the same id: deletion must go by the host's table, not by id
            // alone.
            weChat.setId(id);
            weChat.setData_type((int) c[2]);
            weChat.setName_md5("wechat-" + id);
            App.getMy().getAppDatabase().wxMsgDao().insert(weChat);

            // Checked on the entity directly, as a tick on its box would do.
            row.isChecked = true;
            currentPage(pager).getView().findViewById(R.id.ll_refersh).performClick();
            clickDialogButton("确认");

            assertEquals(c[3].toString(), 0, countById((String) c[5], id));
            assertEquals(c[3].toString(), 1, countById("wx_msg", id));
            // The adapter's live list: the delete empties it in place.
            assertTrue(names(rows).isEmpty());
            assertFalse(file.exists());
        }
    }

    @Test
    public void qqImageAndVideoTabsListWhatTheHomeScreenCounts() throws Exception {
        String ext = Environment.getExternalStorageDirectory().getAbsolutePath();
        write(new File(ext + "/tencent/MobileQQ/12345/shortvideo/clip.mp4"));
        write(new File(ext + "/tencent/qq_images/photo.jpg"));
        // join waits until the scan has stored both files.
        OneKeyLoadSerVice.scanQQ(0, false).join();

        // tab type, its page, the home row's extensions (typeImageToExtends), the file listed
        Object[][] cases = {{4, 1, 5, "photo.jpg"}, {5, 2, 6, "clip.mp4"}};
        for (Object[] c : cases) {
            // Counted as the home screen does, with data type 4 and the extensions
            // typeImageToExtends gives.
            int counted = App.getMy().getAppDatabase().qqMsgDao()
                    .countDataType(4, DocFileTypeCacl.typeImageToExtends((int) c[2])).blockingFirst();
            ViewPager pager = open(QQFileShowActivity.class, (int) c[0]).findViewById(the.one.base.R.id.view_pager);

            assertEquals((int) c[1], pager.getCurrentItem());
            assertEquals(1, counted);
            assertEquals(Collections.singletonList(c[3]), names(rows(pager)));
        }
    }

    @Test
    public void recreatedVoiceTabsListTheirVoicesAgain() throws Exception {
        Object[][] cases = {{QQFileShowActivity.class, QQMsgInfo.class}, {WeWorkFileShowActivity.class, WeWorkMsgInfo.class}};
        for (Object[] c : cases) {
            clearTables();
            store((WxMsgInfo) ((Class<?>) c[1]).newInstance(), 2, "voice.amr");
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) c[0]).setup().recreate().get();
            idle();

            // Searched through the whole window rather than through a pager page.
            assertNotNull(c[0].toString(), TestServer.find(activity.getWindow().getDecorView(), view -> view instanceof RecyclerView
                    && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter && names(((BaseQuickAdapter) ((RecyclerView) view).getAdapter()).getData()).contains("voice.amr")));
        }
    }

    /** Writes a file and records it in the row's table as the scan does. */
    private static File store(WxMsgInfo row, int dataType, String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "scanned/" + row.getClass().getSimpleName() + "/" + name);
        write(file);
        assertTrue(FolderScan.save(FolderScan.fill(row, DocumentFile.fromFile(file), file.getPath(), null), dataType));
        return file;
    }

    private static void clearTables() throws InterruptedException {
        // Room refuses clearAllTables on the main thread, which the test runs on, so it runs on a
        // joined thread.
        Thread clear = new Thread(App.getMy().getAppDatabase()::clearAllTables);
        clear.start();
        clear.join();
    }

    private static void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file holds its own name, so no file is empty.
            out.write(file.getName().getBytes());
        }
    }

    private static void setVip(boolean vip) {
        GetUserVipInfo info = new GetUserVipInfo();
        info.isUserVip = vip;
        CacheSharedUtils.getInstance().saveVip(info);
    }

    private static Activity open(Class<?> host, int type) {
        Intent intent = new Intent(App.getMy(), host);
        // Type 0 sends no extra, leaving the host on its default tab.
        if (type != 0) {
            intent.putExtra("type", type);
        }
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) host, intent).setup().get();
        idle();
        return activity;
    }

    private static Fragment currentPage(ViewPager pager) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The rows of the page the pager shows. */
    private static List<WxFileAdapterEntity> rows(ViewPager pager) {
        RecyclerView list = currentPage(pager).getView().findViewById(R.id.base_recyclerView);
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    private static List<String> names(List<WxFileAdapterEntity> rows) {
        List<String> names = new ArrayList<>();
        for (WxFileAdapterEntity row : rows) {
            if (row.type == 1) {
                names.add(((WxMsgInfo) row.value).getFile_name());
            }
        }
        return names;
    }

    private static int countById(String table, int id) {
        Cursor cursor = App.getMy().getAppDatabase().query("SELECT count(*) FROM " + table + " WHERE id = ?", new Object[]{id});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    private static void clickDialogButton(String text) {
        View button = TestServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(button);
        button.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
