package com.teltezo.tp;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Environment;

import cn.velmevio.wxwj.R;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.provider.DocumentFile;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltezo.tp.remote.netbean.response.GetUserVipInfo;
import com.teltezo.tp.service.ExoPlayerService;
import com.teltezo.tp.ui.activity.WeWorkFileShowActivity;
import com.teltezo.tp.ui.activity.WechatFavoriteFileShowActivity;
import com.teltezo.tp.ui.activity.WxUserVoiceActivity;
import com.teltezo.tp.ui.activity.WxVoiceFileShowActivity;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.adapter.bean.WxUserAdapterEntity;
import com.teltezo.tp.ui.adapter.bean.WxVoiceLevel0Item;
import com.teltezo.tp.ui.bean.WxUserGroupBy;
import com.teltezo.tp.ui.fragment.wework.WeWorkVoicelListFragment;
import com.teltezo.tp.ui.fragment.wxaduio.WxUsersDetailListFragment;
import com.teltezo.tp.ui.fragment.wxaduio.WxVoiceDetailExpandableListFragment;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.wx.bean.WeWorkMsgInfo;
import com.teltezo.tp.wx.bean.WxAccountInfo;
import com.teltezo.tp.wx.bean.WxExportInfo;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.bean.WxTransMsgInfo;
import com.teltezo.tp.wx.core.FolderScan;
import com.teltezo.tp.wx.dao.AppDatabase;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WeChat voice screens over voices stored as the scan stores them: the hub's day and contact
 * lists, playing, export, merge, forward to the float player, delete, the VIP gate, favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class WxVoiceScreensTest {

    /**
     * Account directories and the account's file name are both this id, so voices under
     * root/ACCOUNT belong to it.
     */
    static final String ACCOUNT = "0123456789abcdef0123456789abcdef";
    static final String OTHER = "fedcba9876543210fedcba9876543210";
    /**
     * b1 at now - DAY falls in the previous day's group, a1 and a2 in today's.
     */
    static final long DAY = 24 * 3600 * 1000L;
    /**
     * Every voice's extractor track yields these 8 bytes, so a merge of two voices writes 2 × 8 =
     * 16 bytes.
     */
    static final byte[] SAMPLES = new byte[]{1, 2, 3, 4, 5, 6, 7, 8};

    App app;
    AppDatabase db;
    File root;
    /**
     * One reference time per test, so all the voices' ages are measured from the same instant.
     */
    long now = System.currentTimeMillis();
    List<ActivityController<?>> activities = new ArrayList<>();
    ServiceController<ExoPlayerService> player;

    @Before
    public void setUp() {
        app = App.getMy();
        db = app.getAppDatabase();
        root = new File(Environment.getExternalStorageDirectory(), "voice-test");
        // the cache is one instance for the whole run: no VIP and no picked account left over
        CacheSharedUtils.getInstance().clear();
        // io work runs inline on the calling thread, so database reads and writes finish before
        // the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Every source reports a 1000 ms duration with no preparation delay, so playback starts at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        WxAccountInfo account = new WxAccountInfo();
        account.setWx_user_account(ACCOUNT);
        account.setFile_name(ACCOUNT);
        db.wxAccountDao().insert(account);
    }

    @After
    public void tearDown() {
        // Destroying each started activity shuts down its lists' work before the next test.
        for (ActivityController<?> controller : activities) controller.pause().stop().destroy();
        if (player != null) player.destroy();
        // The default bus is static and outlives this test's App; unregistering keeps later events
        // from reaching it.
        EventBus.getDefault().unregister(app);
        // These static hooks outlive the test; reset them so the next test starts without
        // trampoline, tracks or media info.
        RxJavaPlugins.reset();
        ShadowMediaExtractor.reset();
        ShadowMediaPlayer.resetStaticState();
    }

    /** An AMR voice file stored as the scan stores it; the extractor gets its samples for merging. */
    WxMsgInfo voice(String account, String contact, String name, int dataType, long time) throws IOException {
        File file = new File(root, account + "/" + contact + "/" + name + ".amr");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // AMR header, then ten 32-byte frames: 6 + 320 = 326 bytes in the file.
            out.write("#!AMR\n".getBytes());
            for (int i = 0; i < 10; i++) {
                out.write(0x3C);
                out.write(new byte[31]);
            }
        }
        // The file's time is set before the row is filled from it; the day grouping in these tests
        // depends on it.
        file.setLastModified(time);
        MediaFormat format = MediaFormat.createAudioFormat("audio/3gpp", 8000, 1);
        // Duration is in microseconds: 200000 is 0.2 s.
        format.setLong(MediaFormat.KEY_DURATION, 200000);
        // The track is keyed by the file's path; merging reads SAMPLES from here, not the file's
        // bytes.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, SAMPLES);
        WxMsgInfo row = FolderScan.fill(new WxMsgInfo(), DocumentFile.fromFile(file), file.getPath(), contact);
        row.setWx_user(account);
        FolderScan.save(row, dataType);
        // Read back so the returned row carries its stored id.
        return db.wxMsgDao().findMsgByNameAndDataType(row.getName_md5(), dataType);
    }

    /** Today two voices from one contact, yesterday one from another; one voice of another account. */
    void voices() throws IOException {
        // a1 is newer than a2, so it is listed first.
        voice(ACCOUNT, "friend_a", "a1", 2, now - 60000);
        voice(ACCOUNT, "friend_a", "a2", 2, now - 120000);
        voice(ACCOUNT, "friend_b", "b1", 2, now - DAY);
        // c1 belongs to OTHER and must stay out of ACCOUNT's lists.
        voice(OTHER, "friend_c", "c1", 2, now);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Depth first through child fragment managers, since list fragments can sit inside other
     * fragments.
     */
    static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    static RecyclerView list(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.base_recyclerView);
        // Without measure and layout the list has no child views; 2000 px is tall enough for every
        // row these tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static List<?> rows(Fragment page) {
        return ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData();
    }

    /** The row view of the voice with this file name. */
    static View row(Fragment page, String name) {
        RecyclerView list = list(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Child views can be in any order, so each is mapped back to its data by adapter
            // position.
            Object item = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(list.getChildAdapterPosition(child));
            Object value = item instanceof WxFileAdapterEntity ? ((WxFileAdapterEntity) item).value : null;
            if (value instanceof WxMsgInfo && ((WxMsgInfo) value).getFile_name().equals(name + ".amr")) {
                return child;
            }
        }
        // Throws rather than returning null, so the failure names the missing row.
        throw new AssertionError("no row " + name);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Types the note into the open note dialog and confirms it. */
    static void note(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText(text);
        click(find(dialog.getWindow().getDecorView(), TextView.class, "确定"));
    }

    static void confirm(String action) {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, action));
    }

    static <T extends View> T find(View view, Class<T> type, String text) {
        // A null text matches the first view of the type.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void pick(int item) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position and id are both the item index.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        idle();
    }

    Fragment dayList() {
        // No intent: the host opens on its default tab.
        return find(start(WxVoiceFileShowActivity.class, null).getSupportFragmentManager(), WxVoiceDetailExpandableListFragment.class);
    }

    static void vip() {
        GetUserVipInfo info = new GetUserVipInfo();
        // Saved in the shared cache; setUp clears it, so only tests calling vip() see a VIP.
        info.isUserVip = true;
        CacheSharedUtils.getInstance().saveVip(info);
    }

    @Test
    public void dayAndContactListsShowTheAccountsVoices() throws IOException {
        voices();
        FragmentActivity hub = start(WxVoiceFileShowActivity.class, null);
        List<?> days = rows(find(hub.getSupportFragmentManager(), WxVoiceDetailExpandableListFragment.class));
        // today's group is open with its two voices; yesterday's is closed
        assertEquals(4, days.size());
        assertTrue(days.get(0) instanceof WxVoiceLevel0Item);
        // Row 0 is today's header, rows 1 and 2 its open voices.
        assertEquals("a1.amr", ((WxMsgInfo) ((WxFileAdapterEntity) days.get(1)).value).getFile_name());
        assertEquals("a2.amr", ((WxMsgInfo) ((WxFileAdapterEntity) days.get(2)).value).getFile_name());
        // Yesterday's header is closed: b1 only appears among its sub items.
        assertEquals("b1.amr", ((WxMsgInfo) ((WxVoiceLevel0Item) days.get(3)).getSubItems().get(0).value).getFile_name());

        Fragment contacts = find(hub.getSupportFragmentManager(), WxUsersDetailListFragment.class);
        List<?> users = rows(contacts);
        assertEquals(2, users.size());
        WxUserGroupBy first = (WxUserGroupBy) ((WxUserAdapterEntity) users.get(0)).value;
        assertEquals("friend_a", first.file_user);
        // friend_a has both of today's voices.
        assertEquals(2, first.cnt);

        list(contacts).getChildAt(0).performClick();
        // The click only records the intent; the test starts the contact screen itself.
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(WxUserVoiceActivity.class.getName(), open.getComponent().getClassName());
        FragmentActivity contact = start(WxUserVoiceActivity.class, open);
        List<?> voices = rows(contact.getSupportFragmentManager().getFragments().get(0));
        // One header row of type 0, then friend_a's two voices.
        assertEquals(3, voices.size());
        assertEquals(0, ((WxFileAdapterEntity) voices.get(0)).type);
        assertEquals("friend_a", ((WxMsgInfo) ((WxFileAdapterEntity) voices.get(2)).value).getFile_user());
    }

    @Test
    public void pickingAnotherAccountReloadsTheDayListWithItsVoices() throws IOException {
        voices();
        WxAccountInfo other = new WxAccountInfo();
        other.setWx_user_account(OTHER);
        db.wxAccountDao().insert(other);
        FragmentActivity hub = start(WxVoiceFileShowActivity.class, null);
        click(hub.findViewById(the.one.base.R.id.topbar_right_about_button));
        pick(0);
        // The second pick chooses OTHER, as the cache assertion below checks.
        pick(1);
        List<?> days = rows(find(hub.getSupportFragmentManager(), WxVoiceDetailExpandableListFragment.class));
        assertEquals(1, days.size());
        assertEquals("c1.amr", ((WxMsgInfo) ((WxVoiceLevel0Item) days.get(0)).getSubItems().get(0).value).getFile_name());
        assertEquals(OTHER, CacheSharedUtils.getInstance().getString("cache_wx_account_code", ""));
    }

    @Test
    public void tappingAVoicePlaysItInTheServiceAndTheRowShowsPlaying() throws IOException {
        // Created before the tap so isPlaying can be read from this instance.
        player = Robolectric.buildService(ExoPlayerService.class).create();
        voices();
        Fragment page = dayList();
        click(row(page, "a1").findViewById(R.id.ll_content));
        assertTrue(player.get().isPlaying());
        View playing = row(page, "a1");
        assertEquals(View.VISIBLE, playing.findViewById(R.id.tv_bofang).getVisibility());
        assertEquals(View.GONE, row(page, "a2").findViewById(R.id.tv_bofang).getVisibility());
        // a stopped player has nothing to resume: the same row plays its file again
        player.get().stop(true);
        click(row(page, "a1").findViewById(R.id.ll_content));
        assertTrue(player.get().isPlaying());
    }

    @Test
    public void playingAWorkChatVoiceLeavesTheWeChatRowWithItsIdAlone() throws IOException {
        WxMsgInfo weChat = voice(ACCOUNT, "friend_a", "a1", 2, now);
        File work = new File(root, "work/w1.amr");
        work.getParentFile().mkdirs();
        Files.copy(new File(weChat.getFile_path()).toPath(), work.toPath());
        // the first row of its own table: the same id as the WeChat voice
        assertTrue(FolderScan.save(FolderScan.fill(new WeWorkMsgInfo(), DocumentFile.fromFile(work), work.getPath(), null), 2));
        Fragment page = find(start(WeWorkFileShowActivity.class, null).getSupportFragmentManager(), WeWorkVoicelListFragment.class);
        click(row(page, "w1").findViewById(R.id.ll_content));
        // The WeChat row sharing the work voice's id keeps its paths after the work voice plays.
        WxMsgInfo kept = db.wxMsgDao().getById(weChat.getId());
        assertEquals(weChat.getFile_path(), kept.getFile_path());
        assertEquals(weChat.getTargetPath(), kept.getTargetPath());
    }

    @Test
    public void leavingTheVoiceListsRightAfterTheyLoadDropsTheirPendingWork() throws IOException {
        voices();
        dayList();
        // Removed from the list so tearDown does not destroy it a second time.
        activities.remove(0).pause().stop().destroy();
        // the lists' delayed preparation arrives after their pools are shut down: it must not throw
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void exportWithANoteWritesTheExportAndItsVoices() throws IOException {
        voices();
        Fragment page = dayList();
        click(row(page, "a1").findViewById(R.id.cb_check));
        click(page.getView().findViewById(R.id.ll_export_audio));
        note("给妈妈");
        WxExportInfo export = db.exportInfoDao().findAll(0, 0, 0, 10).blockingGet().get(0);
        assertEquals("给妈妈", export.getDesc());
        // One voice was checked.
        assertEquals(1, export.getTotal_size());
        List<WxExportMsgInfo> msgs = db.exportMsgInfo().findWxMsg(export.getId(), 0, 10).blockingGet();
        assertEquals(1, msgs.size());
        assertTrue(msgs.get(0).getFile_path().endsWith("a1.amr"));
    }

    @Test
    public void mergingTwoVoicesWritesOneMp3AndAMergeRecord() throws IOException {
        voices();
        Fragment page = dayList();
        click(row(page, "a1").findViewById(R.id.cb_check));
        click(row(page, "a2").findViewById(R.id.cb_check));
        click(page.getView().findViewById(R.id.ll_hebing));
        note("合并");
        WxExportInfo merge = db.exportInfoDao().findAll(0, 1, 0, 10).blockingGet().get(0);
        assertEquals(1, merge.getTotal_size());
        WxExportMsgInfo mp3 = db.exportMsgInfo().findWxMsg(merge.getId(), 0, 10).blockingGet().get(0);
        assertEquals("合并.mp3", mp3.getFile_name());
        // The mp3 is both voices' extractor samples: 2 × 8 = 16 bytes.
        assertEquals(2 * SAMPLES.length, new File(mp3.getFile_path()).length());
    }

    @Test
    public void forwardStoresTheVoiceAndTheFloatPlayerListsIt() throws IOException {
        vip();
        voices();
        Fragment page = dayList();
        click(row(page, "a2").findViewById(R.id.cb_check));
        click(page.getView().findViewById(R.id.ll_trans));
        note("转给爸爸");
        WxTransMsgInfo trans = db.transMsgDao().findWxMsg(0, 10).blockingFirst().get(0);
        assertEquals("转给爸爸", trans.getFile_tag());
        // Lets the float player window posted after the store be added.
        idle();
        View window = null;
        // The float player is found among the window manager's views by its list.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(App.WINDOW_SERVICE))).getViews()) {
            if (view.findViewById(R.id.recycle_view) != null) window = view;
        }
        assertNotNull(window);
        assertEquals(View.VISIBLE, window.getVisibility());
        RecyclerView forwarded = window.findViewById(R.id.recycle_view);
        List<?> shown = ((BaseQuickAdapter<?, ?>) forwarded.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("转给爸爸", ((WxTransMsgInfo) ((WxFileAdapterEntity) shown.get(0)).value).getFile_tag());
    }

    @Test
    public void nonVipForwardIsRefused() throws IOException {
        voices();
        Fragment page = dayList();
        click(row(page, "a2").findViewById(R.id.cb_check));
        click(page.getView().findViewById(R.id.ll_trans));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "开通会员"));
        // Without VIP nothing is stored.
        assertTrue(db.transMsgDao().findWxMsg(0, 10).blockingFirst().isEmpty());
    }

    @Test
    public void deletingBothCheckedDaysRemovesEveryRowAndVoice() throws IOException {
        vip();
        voices();
        Fragment page = dayList();
        // The adapter's live list: the delete empties this same list.
        List<?> days = rows(page);
        // Children 0 and 3 are the two day headers, today's two voices lying between them.
        click(list(page).getChildAt(0).findViewById(R.id.cb_date));
        click(list(page).getChildAt(3).findViewById(R.id.cb_date));
        click(page.getView().findViewById(R.id.ll_refersh));
        confirm("确认");
        assertTrue(days.isEmpty());
        assertTrue(db.wxMsgDao().findWxAudioDataTypeMsgInSync(ACCOUNT, 2, 0, 10).blockingGet().isEmpty());
        // The voice file is removed from storage, not only its row.
        assertFalse(new File(root, ACCOUNT + "/friend_a/a1.amr").exists());
    }

    @Test
    public void favouritesListOnlyDataType3() throws IOException {
        voices();
        voice(ACCOUNT, "fav", "f1", 3, now);
        List<?> rows = rows(start(WechatFavoriteFileShowActivity.class, null).getSupportFragmentManager().getFragments().get(0));
        // f1's header and f1 itself; the data type 2 voices are absent.
        assertEquals(2, rows.size());
        assertEquals("f1.amr", ((WxMsgInfo) ((WxFileAdapterEntity) rows.get(1)).value).getFile_name());
    }
}
