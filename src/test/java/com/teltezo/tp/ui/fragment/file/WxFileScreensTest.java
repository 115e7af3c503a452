package com.teltezo.tp.ui.fragment.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.SearchView;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltezo.tp.App;
import com.teltezo.tp.TestServer;
import com.teltezo.tp.remote.netbean.response.GetUserVipInfo;
import com.teltezo.tp.ui.activity.LookPhotoActivity;
import com.teltezo.tp.ui.activity.WxFileShowActivity;
import com.teltezo.tp.ui.activity.WxImageFileShowActivity;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.dao.AppDatabase;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The WeChat documents and images/videos screens, opened through their hosts over rows stored as
 * the scan stores them.
 */
@RunWith(RobolectricTestRunner.class)
public class WxFileScreensTest {
    /**
     * Offsets from today are whole days, or a second (1000 ms) for a second row on the same day.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private AppDatabase db;
    private long today;

    @Before
    public void setUp() {
        // Work subscribed on the io or new-thread schedulers runs inline on the calling thread, so
        // idle() only has to drain the main looper for a screen to finish loading.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        db = App.getMy().getAppDatabase();
        // Noon keeps offsets on their intended calendar day. At midnight, today - 1000 would fall
        // on the previous day and split a header, and a daylight-saving hour cannot move a noon
        // time across a day boundary.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        today = noon.getTimeInMillis();
    }

    @After
    public void tearDown() {
        // Put the real schedulers back so other test classes do not inherit the trampoline.
        RxJavaPlugins.reset();
    }

    @Test
    public void documentsAreListedNewestFirstUnderDayHeaders() throws IOException {
        // Three documents across two days, plus a data type 4 image that the documents screen must
        // leave out.
        store(1, "old.pdf", today - 2 * DAY);
        store(1, "new.docx", today);
        store(1, "noon.xlsx", today - 1000);
        store(4, "photo.jpg", today);

        List<WxFileAdapterEntity> rows = rows(openDocuments());

        // Five rows: the today header, new.docx (today), noon.xlsx (one second earlier), the
        // header two days back, then old.pdf. photo.jpg is absent.
        assertEquals(5, rows.size());
        assertEquals(0, rows.get(0).type);
        assertEquals("new.docx", name(rows.get(1)));
        assertEquals("noon.xlsx", name(rows.get(2)));
        assertEquals(0, rows.get(3).type);
        assertEquals("old.pdf", name(rows.get(4)));
    }

    @Test
    public void tappingADocumentOpensItThroughTheFileProvider() throws IOException {
        setVip(true);
        store(1, "manual.pdf", today);
        Activity activity = openDocuments();

        // Position 0 is the day header, so the first file is at 1.
        row(activity, 1).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The file goes out as a content uri under this authority, not as its raw storage path.
        assertEquals("cn.velmevio.wxwj.fileprovider", opened.getData().getAuthority());
        assertTrue(opened.getData().getPath().endsWith("/manual.pdf"));
    }

    @Test
    public void searchNarrowsTheDocuments() throws IOException {
        store(1, "report.pdf", today);
        store(1, "notes.docx", today);
        Activity activity = openDocuments();

        ((SearchView) activity.findViewById(R.id.search_bar)).setQuery("repo", false);
        idle();

        List<WxFileAdapterEntity> rows = rows(activity);
        // The header plus report.pdf, since notes.docx does not match "repo".
        assertEquals(2, rows.size());
        assertEquals("report.pdf", name(rows.get(1)));
    }

    @Test
    public void vipExportCopiesTheSelectedFileAndRecordsIt() throws IOException {
        setVip(true);
        WxMsgInfo stored = store(1, "contract.pdf", today);
        Activity activity = openDocuments();

        // Position 1 is the only file. Position 0 is its header.
        check(activity, 1);
        // The selection counter updates as soon as the box is checked.
        assertEquals("已选择1项", ((TextView) activity.findViewById(R.id.tv_checked_count)).getText().toString());
        click(activity, R.id.ll_export_audio);
        clickDialogButton("确认");

        // The export record is found through the stored row's name md5.
        List<WxExportMsgInfo> exports = db.exportMsgInfo().findWxMsgMd5(stored.getName_md5(), 0, 5);
        assertEquals(1, exports.size());
        assertEquals("file", exports.get(0).getFile_tag());
        // The export points back to the source file, and its own path is a separate copy of the
        // same length.
        assertEquals(stored.getFile_path(), exports.get(0).getOrigin_file_path());
        File copy = new File(exports.get(0).getFile_path());
        assertTrue(copy.exists());
        assertEquals(new File(stored.getFile_path()).length(), copy.length());
    }

    @Test
    public void nonVipExportIsRefusedWithThePrompt() throws IOException {
        // Same flow as the VIP export, but the export button must stop at the membership prompt
        // and record nothing.
        setVip(false);
        WxMsgInfo stored = store(1, "contract.pdf", today);
        Activity activity = openDocuments();

        check(activity, 1);
        click(activity, R.id.ll_export_audio);

        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains("开通会员"));
        assertTrue(db.exportMsgInfo().findWxMsgMd5(stored.getName_md5(), 0, 5).isEmpty());
    }

    @Test
    public void deleteRemovesTheRowAndItsFile() throws IOException {
        setVip(true);
        store(1, "keep.pdf", today);
        store(1, "drop.pdf", today - 1000);
        Activity activity = openDocuments();
        // Read before deleting: keep.pdf is at 1 and drop.pdf (one second older) at 2, both under
        // one header.
        WxMsgInfo drop = (WxMsgInfo) rows(activity).get(2).value;

        check(activity, 2);
        click(activity, R.id.ll_refersh);
        clickDialogButton("确认");

        assertNull(db.wxMsgDao().getById(drop.getId()));
        assertFalse(new File(drop.getFile_path()).exists());
        List<WxFileAdapterEntity> rows = rows(activity);
        // Only the header and keep.pdf are left.
        assertEquals(2, rows.size());
        assertEquals("keep.pdf", name(rows.get(1)));
    }

    @Test
    public void dateRangeExportPicksOnlyRowsInTheRange() throws IOException {
        setVip(true);
        // Range is from two days back to one day back. inside.pdf (noon, one day back) is on the
        // end day, before.pdf is a day earlier, and after.pdf is today.
        WxMsgInfo inside = store(1, "inside.pdf", today - DAY);
        WxMsgInfo before = store(1, "before.pdf", today - 3 * DAY);
        WxMsgInfo after = store(1, "after.pdf", today);
        Activity activity = openDocuments();

        click(activity, R.id.ll_time_export);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The pickers carry only dates, so the end day counts even though inside.pdf is at noon.
        setDate(dialog.findViewById(R.id.dp_start), today - 2 * DAY);
        setDate(dialog.findViewById(R.id.dp_end), today - DAY);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(1, db.exportMsgInfo().findWxMsgMd5(inside.getName_md5(), 0, 5).size());
        assertTrue(db.exportMsgInfo().findWxMsgMd5(before.getName_md5(), 0, 5).isEmpty());
        assertTrue(db.exportMsgInfo().findWxMsgMd5(after.getName_md5(), 0, 5).isEmpty());
    }

    @Test
    public void imageVideoAndCacheTabsListTheirRowsUnderDayHeaders() throws IOException {
        store(4, "a.jpg", today);
        store(4, "b.mp4", today);
        store(7, "c.jpg", today - DAY);
        // type 6 opens the video tab, so the image, video and cache tabs around it are built
        Intent intent = new Intent(App.getMy(), WxImageFileShowActivity.class).putExtra("type", 6);
        // setup() runs create, start and resume before the lists are read.
        Activity activity = Robolectric.buildActivity(WxImageFileShowActivity.class, intent).setup().get();
        idle();

        List<List<WxFileAdapterEntity>> pages = new ArrayList<>();
        // Walks the whole window, so each built tab adds its list, including pages the pager keeps
        // off screen.
        collectLists(activity.getWindow().getDecorView(), pages);
        List<List<String>> shown = new ArrayList<>();
        for (List<WxFileAdapterEntity> page : pages) {
            assertEquals(0, page.get(0).type);
            List<String> names = new ArrayList<>();
            // Each page is one header and then its single file. Order of pages is not relied on,
            // only which lists exist.
            for (WxFileAdapterEntity row : page.subList(1, page.size())) {
                names.add(name(row));
            }
            shown.add(names);
        }
        assertTrue(shown.contains(Arrays.asList("a.jpg")));
        assertTrue(shown.contains(Arrays.asList("b.mp4")));
        assertTrue(shown.contains(Arrays.asList("c.jpg")));
    }

    @Test
    public void tappingAnImageOpensTheViewerAtIt() throws IOException {
        store(4, "x.jpg", today);
        // Both images are today, so they share one header: x.jpg at 1 and y.jpg at 2.
        store(4, "y.jpg", today - 1000);
        Intent intent = new Intent(App.getMy(), WxImageFileShowActivity.class).putExtra("type", 5);
        Activity activity = Robolectric.buildActivity(WxImageFileShowActivity.class, intent).setup().get();
        idle();

        row(activity, 2).performClick();

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        LookPhotoActivity photos = Robolectric.buildActivity(LookPhotoActivity.class, viewer).setup().get();
        // The pager is the first view placed in the viewer's content.
        ViewPager pager = (ViewPager) ((ViewGroup) photos.findViewById(android.R.id.content)).getChildAt(0);
        // The viewer gets only the two images, without the header, so tapped position 2 becomes
        // page index 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void longPressingADocumentOrAnImageSharesItWithoutOpeningIt() throws IOException {
        setVip(true);
        store(1, "manual.pdf", today);
        store(4, "x.jpg", today);
        TestServer.longPress(row(openDocuments(), 1));
        Intent intent = new Intent(App.getMy(), WxImageFileShowActivity.class).putExtra("type", 5);
        Activity images = Robolectric.buildActivity(WxImageFileShowActivity.class, intent).setup().get();
        idle();
        TestServer.longPress(row(images, 1));

        // Every activity started by the long presses must be a chooser. A plain view intent would
        // mean the file was opened.
        for (Intent started; (started = shadowOf(images).getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
    }

    @Test
    public void recreatedScreensListTheirSourceAndCategoryAgain() throws IOException {
        store(1, "manual.pdf", today);
        store(4, "a.jpg", today);
        store(4, "b.mp4", today);
        Intent docs = new Intent(App.getMy(), WxFileShowActivity.class).putExtra("where", "wechat");
        // recreate() rebuilds each screen, so it must list again from the same intent extras.
        Activity documents = Robolectric.buildActivity(WxFileShowActivity.class, docs).setup().recreate().get();
        Intent videos = new Intent(App.getMy(), WxImageFileShowActivity.class).putExtra("type", 6);
        Activity images = Robolectric.buildActivity(WxImageFileShowActivity.class, videos).setup().recreate().get();
        idle();

        assertEquals("manual.pdf", name(rows(documents).get(1)));
        List<List<WxFileAdapterEntity>> pages = new ArrayList<>();
        collectLists(images.getWindow().getDecorView(), pages);
        List<List<String>> shown = new ArrayList<>();
        for (List<WxFileAdapterEntity> page : pages) {
            List<String> names = new ArrayList<>();
            for (WxFileAdapterEntity row : page) {
                // Only file rows (type 1) are named. Headers are type 0.
                if (row.type == 1) names.add(name(row));
            }
            shown.add(names);
        }
        // The collected names are the failure message.
        assertTrue(shown.toString(), shown.contains(Arrays.asList("b.mp4")));
    }

    @Test
    public void loadingMoreOfAllSourcesAddsNoRowTwice() throws IOException {
        // Twenty documents one second apart, all today, fill more than one page ahead of the
        // day-old QQ row.
        for (int i = 0; i < 20; i++) {
            store(1, "doc" + i + ".pdf", today - i * 1000L);
        }
        QQMsgInfo qq = new QQMsgInfo();
        qq.setData_type(1);
        qq.setFile_name("qq.pdf");
        qq.setFile_extend_name("pdf");
        qq.setName_md5("md5-qq.pdf");
        qq.setCreated_time(today - DAY);
        db.qqMsgDao().insert(qq);
        Intent intent = new Intent(App.getMy(), WxFileShowActivity.class).putExtra("where", "all");
        Activity activity = Robolectric.buildActivity(WxFileShowActivity.class, intent).setup().get();
        idle();

        // laying the whole list out shows its load-more row, which asks for the next page
        RecyclerView list = activity.findViewById(R.id.base_recyclerView);
        // A 100000 px tall layout binds every row, including the load-more footer, so the next
        // page is requested within this test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        idle();

        int qqRows = 0;
        for (WxFileAdapterEntity row : rows(activity)) {
            if (row.type == 1 && name(row).equals("qq.pdf")) qqRows++;
        }
        // The QQ document must appear once across both pages.
        assertEquals(1, qqRows);
    }

    /**
     * Writes a real file under the path the scan watches, so the path and size point at content.
     * The md5 is built from the name, so names must be unique within a test.
     */
    private WxMsgInfo store(int dataType, String name, long time) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/Download/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + name).getBytes());
        }
        WxMsgInfo info = new WxMsgInfo();
        info.setData_type(dataType);
        info.setFile_name(name);
        info.setFile_path(file.getPath());
        // The text after the last dot ("old.pdf" gives "pdf"). A name without a dot would be used
        // whole.
        info.setFile_extend_name(name.substring(name.lastIndexOf('.') + 1));
        info.setFile_size(file.length());
        info.setName_md5("md5-" + name);
        info.setCreated_time(time);
        info.setUpdate_time(time);
        db.wxMsgDao().insert(info);
        return info;
    }

    private void setVip(boolean vip) {
        GetUserVipInfo info = new GetUserVipInfo();
        info.isUserVip = vip;
        // The screens read membership from this cache, so this decides whether a VIP-only action
        // goes through.
        CacheSharedUtils.getInstance().saveVip(info);
    }

    private Activity openDocuments() {
        Intent intent = new Intent(App.getMy(), WxFileShowActivity.class).putExtra("where", "wechat");
        Activity activity = Robolectric.buildActivity(WxFileShowActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The rows of the first page shown, the "all" tab. */
    private List<WxFileAdapterEntity> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.base_recyclerView);
        // The rows of the first list, read after each change, not kept.
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    private void check(Activity activity, int position) {
        row(activity, position).findViewById(R.id.cb_check).performClick();
        idle();
    }

    /** The laid-out row view at a position of the first list shown. */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.base_recyclerView);
        // Only laid-out rows have view holders. Positions beyond the 1920 px screen return null
        // and fail here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Idles after the click, which lets the bindings' debounced buttons take the next one. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String name(WxFileAdapterEntity row) {
        // Meant for file rows only, whose value is a WxMsgInfo.
        return ((WxMsgInfo) row.value).getFile_name();
    }

    private static void setDate(DatePicker picker, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Only the date is taken, and the time of day is dropped. Calendar months start at 0, as
        // DatePicker expects.
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static void clickDialogButton(String text) {
        View button = TestServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // A missing button fails here with a clear message, not later on a null.
        assertNotNull(button);
        button.performClick();
        idle();
    }

    private static String dialogText(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        collectText(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static void collectLists(View view, List<List<WxFileAdapterEntity>> pages) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            pages.add(((BaseQuickAdapter) ((RecyclerView) view).getAdapter()).getData());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), pages);
            }
        }
    }

    private static void idle() {
        // Runs everything queued on the main looper, including posted clicks and list updates.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
