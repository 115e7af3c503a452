package com.teltezo.tp.ui.fragment.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltezo.tp.App;
import com.teltezo.tp.TestServer;
import com.teltezo.tp.remote.netbean.response.GetUserVipInfo;
import com.teltezo.tp.ui.activity.WxAduioExportDetailFileShowActivity;
import com.teltezo.tp.ui.activity.WxVoiceExportOrMergeFileShowActivity;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.adapter.bean.WxUserAdapterEntity;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.wx.bean.WxExportInfo;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.dao.AppDatabase;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * The export tab's four pages and the export detail screen, over records stored as the export,
 * merge and file-export actions store them.
 */
@RunWith(RobolectricTestRunner.class)
public class WxExportScreensTest {
    private AppDatabase db;
    private long now;

    @Before
    public void setUp() {
        // Database reads the screens put on the io scheduler run inline, so lists are full when
        // idle returns. tearDown resets the handler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        db = App.getMy().getAppDatabase();
        // One timestamp for all records. Voices add their index to it to keep their order.
        now = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void eachPageListsItsRecords() throws IOException {
        storeExported("file", "report.pdf");
        storeExported("img", "photo.jpg");
        WxExportInfo batch = storeBatch(0, "2026-12-12 08:00", 2);
        WxExportInfo mergeDay = storeBatch(1, "2026-12-12", 1);

        Activity activity = openTab();

        // Row 0 of the file and image pages is not a record, so the first record is at 1. One row
        // still remains after the only file is deleted.
        assertEquals("report.pdf", exportMsg(rows(page(activity, WxExportFileItemFragment.class)).get(1)).getFile_name());
        assertEquals("photo.jpg", exportMsg(rows(page(activity, WxExportImageFileItemFragment.class)).get(1)).getFile_name());
        // Type 1 batches list on the merge page. The export page lists only type 0, so just one of
        // the two batches.
        assertEquals(mergeDay.getExport_alias(), batchOf(page(activity, WxMergeItemFragment.class), 0).getExport_alias());
        Fragment batches = page(activity, WxExportItemListFragment.class);
        assertEquals(1, rows(batches).size());
        assertEquals(batch.getExport_alias(), batchOf(batches, 0).getExport_alias());
    }

    @Test
    public void openingABatchListsItsVoicesInOrder() throws IOException {
        WxExportInfo batch = storeBatch(0, "2026-12-12 08:00", 3);

        List<WxFileAdapterEntity> rows = rows(openDetail(batch));

        assertEquals(3, rows.size());
        for (int i = 0; i < 3; i++) {
            // The index counts from 1, in created time order.
            assertEquals(i + 1, rows.get(i).index);
            assertEquals("voice" + i + ".mp3", exportMsg(rows.get(i)).getFile_name());
        }
    }

    @Test
    public void deletingAVoiceLowersTheBatchTotal() throws IOException {
        WxExportInfo batch = storeBatch(0, "2026-12-12 08:00", 3);
        Activity activity = openDetail(batch);
        WxExportMsgInfo dropped = exportMsg(rows(activity).get(1));

        // Checks the middle voice of three, so the batch total drops from 3 to 2.
        check(activity, 1);
        click(activity.findViewById(R.id.ll_delete));

        assertEquals(2, db.exportInfoDao().findById(batch.getId()).getTotal_size());
        List<WxExportMsgInfo> left = db.exportMsgInfo().findWxMsg(batch.getId(), 0, 10).blockingGet();
        assertEquals(2, left.size());
        for (WxExportMsgInfo msg : left) {
            assertFalse(msg.getId() == dropped.getId());
        }
        assertEquals(2, rows(activity).size());
    }

    @Test
    public void longPressDeleteRemovesTheBatchAndItsRows() throws IOException {
        WxExportInfo batch = storeBatch(0, "2026-12-12 08:00", 2);
        Activity activity = openTab();
        Fragment batches = page(activity, WxExportItemListFragment.class);

        // A long press asks for confirmation before deleting.
        itemView(list(batches), 0).performLongClick();
        clickDialogButton("确认");

        assertNull(db.exportInfoDao().findById(batch.getId()));
        assertTrue(db.exportMsgInfo().findWxMsg(batch.getId(), 0, 10).blockingGet().isEmpty());
        assertTrue(rows(batches).isEmpty());
    }

    @Test
    public void longPressingARowDoesNotAlsoOpenIt() throws IOException {
        setVip(true);
        storeExported("file", "report.pdf");
        storeExported("img", "photo.jpg");
        storeBatch(0, "2026-12-12 08:00", 1);
        Activity activity = openTab();

        TestServer.longPress(itemView(list(page(activity, WxExportFileItemFragment.class)), 1));
        TestServer.longPress(itemView(list(page(activity, WxExportImageFileItemFragment.class)), 1));
        TestServer.longPress(itemView(list(page(activity, WxExportItemListFragment.class)), 0));

        // share sheets only: no file, viewer or batch screen opened by the same touch
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
    }

    @Test
    public void vipMergeWritesOneMp3OfTheVoices() throws IOException {
        setVip(true);
        mergeFourVoices();
        // The merge dialog's note field. The note becomes the merged file's tag.
        EditText note = (EditText) TestServer.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof EditText);
        note.setText("morning");
        clickDialogButton("确定");

        // The merge lands as one merge day holding a single file.
        List<WxExportInfo> days = db.exportInfoDao().findAll(0, 1, 0, 10).blockingGet();
        assertEquals(1, days.size());
        assertEquals(1, days.get(0).getTotal_size());
        List<WxExportMsgInfo> merged = db.exportMsgInfo().findWxMsg(days.get(0).getId(), 0, 10).blockingGet();
        assertEquals(1, merged.size());
        assertEquals("morning", merged.get(0).getFile_tag());
        assertEquals("mp3", merged.get(0).getFile_extend_name());
        // the four voices' samples, two bytes each, one after the other
        assertEquals(8, new File(merged.get(0).getFile_path()).length());
    }

    @Test
    public void nonVipMergeAboveTheFreeCountIsRefused() throws IOException {
        // Four voices are above the free count, so a non-VIP user gets the membership offer and no
        // record is stored.
        setVip(false);
        mergeFourVoices();

        assertNotNull(TestServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通会员"));
        assertTrue(db.exportInfoDao().findAll(0, 1, 0, 10).blockingGet().isEmpty());
    }

    @Test
    public void deletingAnExportedFileRemovesTheFileAndItsRow() throws IOException {
        setVip(true);
        WxExportMsgInfo stored = storeExported("file", "report.pdf");
        Activity activity = openTab();
        Fragment files = page(activity, WxExportFileItemFragment.class);

        // Checks the only file, taps ll_refersh, which deletes the checked files here, then
        // confirms.
        itemView(list(files), 1).findViewById(R.id.cb_check).performClick();
        idle();
        click(files.getView().findViewById(R.id.ll_refersh));
        clickDialogButton("确认");

        assertFalse(new File(stored.getFile_path()).exists());
        assertTrue(db.exportMsgInfo().findWxMsgTag(0, "file", 0, 10).blockingGet().isEmpty());
        assertEquals(1, rows(files).size());
    }

    /** Checks all four voices of a batch and taps merge. */
    private void mergeFourVoices() throws IOException {
        Activity activity = openDetail(storeBatch(0, "2026-12-12 08:00", 4));
        click(activity.findViewById(R.id.ll_all_check));
        click(activity.findViewById(R.id.ll_hebing));
    }

    /** A file or image export: the copy under the export folder and its row with export_id 0. */
    private WxExportMsgInfo storeExported(String tag, String name) throws IOException {
        // voice() builds the row for any file, not only voices. Its size comes from the file
        // written first.
        WxExportMsgInfo info = voice(name, write(name, "content of " + name), now);
        info.setFile_tag(tag);
        // export_id 0 ties the row to no batch.
        info.setExport_id(0L);
        db.exportMsgInfo().insert(info);
        return info;
    }

    /**
     * A voice export (type 0) or merge day (type 1) with its voices, whose converted mp3s each hold
     * one audio sample "sN".
     */
    private WxExportInfo storeBatch(int type, String alias, int voices) throws IOException {
        WxExportInfo info = new WxExportInfo();
        info.setExport_alias(alias);
        info.setExport_type(type);
        info.setPlatform(0);
        info.setTotal_size(voices);
        info.setCreated_time(now);
        info.setUpdate_time(now);
        // Insert returns the row id, narrowed to int here. The voices point to the batch through
        // it.
        info.setId((int) db.exportInfoDao().insert(info));
        for (int i = 0; i < voices; i++) {
            // The mp3 is empty on disk. The extractor shadow answers for its path with one track:
            // 16 kHz mono, one second long, whose only sample is the two bytes "s0", "s1" and so
            // on.
            String mp3 = write("voice" + i + ".mp3", "");
            MediaFormat format = MediaFormat.createAudioFormat("audio/mpeg", 16000, 1);
            format.setLong(MediaFormat.KEY_DURATION, 1000000L);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(mp3), format, ("s" + i).getBytes());
            // The row's file is the silk, and the mp3 is its origin path, which the merge reads.
            // now + i keeps the voices in index order.
            WxExportMsgInfo msg = voice("voice" + i + ".mp3", write("voice" + i + ".silk", "silk"), now + i);
            msg.setOrigin_file_path(mp3);
            msg.setFile_user("friend");
            msg.setExport_id(info.getId());
            db.exportMsgInfo().insert(msg);
        }
        return info;
    }

    private static WxExportMsgInfo voice(String name, String path, long time) {
        WxExportMsgInfo info = new WxExportMsgInfo();
        info.setFile_name(name);
        info.setFile_path(path);
        // The extension is what follows the last dot. A name without a dot is used whole.
        info.setFile_extend_name(name.substring(name.lastIndexOf('.') + 1));
        info.setFile_size(new File(path).length());
        info.setCreated_time(time);
        info.setUpdate_time(time);
        return info;
    }

    private static String write(String name, String content) throws IOException {
        // Everything goes under export/ in the app's files folder. getBytes uses the default
        // charset.
        File file = new File(App.getMy().getFilesDir(), "export/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return file.getPath();
    }

    private static void setVip(boolean vip) {
        GetUserVipInfo info = new GetUserVipInfo();
        info.isUserVip = vip;
        CacheSharedUtils.getInstance().saveVip(info);
    }

    private static Activity openTab() {
        Activity activity = Robolectric.buildActivity(WxVoiceExportOrMergeFileShowActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps the batch in the export page and opens the screen that the tap starts. */
    private static Activity openDetail(WxExportInfo batch) {
        Activity tab = openTab();
        // A merge day sits on the merge page and a voice export on the export page. Tapping row 0
        // needs the batch to be first there.
        Fragment batches = page(tab, batch.getExport_type() == 1 ? WxMergeItemFragment.class : WxExportItemListFragment.class);
        itemView(list(batches), 0).performClick();
        Intent started = shadowOf(tab).getNextStartedActivity();
        assertEquals(WxAduioExportDetailFileShowActivity.class.getName(), started.getComponent().getClassName());
        // The detail screen is built from the started intent, since the shadow only records the
        // start.
        Activity activity = Robolectric.buildActivity(WxAduioExportDetailFileShowActivity.class, started).setup().get();
        idle();
        return activity;
    }

    private static Fragment page(Activity activity, Class<? extends Fragment> type) {
        return findFragment(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Searches depth-first through child managers and matches the exact class, not subclasses.
     * Returns null when nothing matches.
     */
    private static Fragment findFragment(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment fragment : fragments) {
            if (fragment.getClass() == type) {
                return fragment;
            }
            Fragment found = findFragment(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.base_recyclerView);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.base_recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        // Raw cast: the element type is never checked, so a wrong T fails only when a row is used.
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    private static List<WxFileAdapterEntity> rows(Fragment fragment) {
        return rows(list(fragment));
    }

    private static List<WxFileAdapterEntity> rows(Activity activity) {
        return rows(list(activity));
    }

    private static WxExportInfo batchOf(Fragment fragment, int position) {
        // Batch pages wrap each WxExportInfo in a WxUserAdapterEntity.
        return (WxExportInfo) ((WxUserAdapterEntity) rows(list(fragment)).get(position)).value;
    }

    private static WxExportMsgInfo exportMsg(WxFileAdapterEntity row) {
        return (WxExportMsgInfo) row.value;
    }

    private static View itemView(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and layout create holders for the visible positions. A
        // position off screen gives a null holder, and this throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void check(Activity activity, int position) {
        itemView(list(activity), position).findViewById(R.id.cb_check).performClick();
        idle();
    }

    private static void clickDialogButton(String text) {
        View button = TestServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(button);
        click(button);
    }

    /** A click, then the main looper, where ButterKnife re-enables its clicks. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
