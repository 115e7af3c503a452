package com.teltezo.tp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.teltezo.tp.TestServer;
import com.teltezo.tp.remote.netbean.LoginResponse;
import com.teltezo.tp.ui.activity.LoginActivity;
import com.teltezo.tp.util.FileTools;
import com.teltezo.tp.utils.CacheSharedUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import the.hanlper.base.base.activity.BaseWebExplorerActivity;
import the.hanlper.base.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // A non-VIP server and an empty cache, so no login, token or menu from an earlier test
        // carries over.
        TestServer.get().setVip(false);
        CacheSharedUtils.getInstance().clear();
    }

    /**
     * Hosts the fragment in a bare activity. commitNow creates its views before this returns. Each
     * call replaces the activity field.
     */
    private MyFragment show() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragment fragment = new MyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutHeaderOffersLogin() {
        show();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
        // Logged out, the name label is empty.
        assertEquals("", text(R.id.tv_user_name));
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginShowsUserAndVipInfoFetchedWithItsToken() throws Exception {
        LoginResponse login = TestServer.login();
        // Login leaves its token in the cache under "token".
        assertEquals(login.access_token, CacheSharedUtils.getInstance().getString("token"));
        show();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_login).getVisibility());
        assertEquals(login.info.nickname, text(R.id.tv_user_name));
        // the server answers the VIP info only to a token that its login handed out
        TestServer.await(() -> "普通用户".equals(text(R.id.tv_vip_info)));
        // A non-VIP user gets the label with no date after it.
        assertEquals("有效期：", text(R.id.tv_user_info));
        assertFalse(CacheSharedUtils.getInstance().getVip().isUserVip);
    }

    @Test
    public void serverMenuShowsOnTheNextLaunchAndARowOpensItsPageWithTheToken() throws Exception {
        LoginResponse login = TestServer.login();
        show();
        // The menu comes back from the server into "cache_menu". The second show() then reads it
        // from there, as a fresh launch would.
        TestServer.await(() -> !CacheSharedUtils.getInstance().getString("cache_menu").isEmpty());
        MyFragment fragment = show();
        for (String title : new String[]{"推广海报", "我的收益"}) {
            assertTrue(title, TestServer.findText(activity.getWindow().getDecorView(), title) != null);
        }
        // The keys of menuBeanMap are the rows built from the menu.
        for (QMUICommonListItemView row : fragment.menuBeanMap.keySet()) {
            if ("推广海报".contentEquals(row.getText())) row.performClick();
        }
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebExplorerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("推广海报", page.getStringExtra("title"));
        // startsWith leaves room for more query after the token.
        assertTrue(page.getStringExtra("url").startsWith(TestServer.get().baseUrl() + "html/poster.html?token=" + login.access_token));
    }

    @Test
    public void clearCacheDeletesMp3AndTempFilesOnly() throws Exception {
        File root = new File(FileTools.getRootPath());
        // 1000 bytes of mp3 plus 24 of temp file give the 1024 in the toast. The 5 bytes of
        // notes.txt are neither deleted nor counted.
        File mp3 = write(new File(root, "voice.mp3"), 1000);
        File temp = write(new File(root, FileTools.temp + "/copy.silk"), 24);
        File kept = write(new File(root, "notes.txt"), 5);
        MyFragment fragment = show();
        fragment.ClearCache.performClick();
        assertFalse(mp3.exists());
        assertFalse(temp.exists());
        assertTrue(kept.exists());
        assertEquals("共清理：" + FileUtils.formatFileSize(1024), ShadowToast.getTextOfLatestToast());
    }

    private static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}
