package com.teltezo.tp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.teltezo.tp.TestServer;
import com.teltezo.tp.ui.activity.PayActivity;
import com.teltezo.tp.utils.CacheSharedUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PowerDialogUtisTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Each test starts with the server reporting non-VIP and no cached login or VIP info.
        TestServer.get().setVip(false);
        CacheSharedUtils.getInstance().clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void nonVipIsStoppedAndLedToLoginFirst() throws Exception {
        assertTrue(PowerDialogUtis.isShowVip(activity));
        TestServer.findText(TestServer.dialogWith("该功能需要开通会员后才能使用").getWindow().getDecorView(), "开通会员").performClick();
        // logged out: the prompt to log in comes before the pay screen
        assertNotNull(TestServer.dialogWith("请先登录"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        TestServer.login();
        // Fetch membership with no callback. The gate reads the cache, so wait until the info
        // lands there.
        PowerDialogUtis.getUserVipFornet(null);
        TestServer.await(() -> CacheSharedUtils.getInstance().getVip() != null);
        assertTrue(PowerDialogUtis.isShowVip(activity));
        TestServer.findText(TestServer.dialogWith("该功能需要开通会员后才能使用").getWindow().getDecorView(), "开通会员").performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userTheServerCallsVipGoesThrough() throws Exception {
        TestServer.get().setVip(true);
        TestServer.login();
        TestServer.await(() -> CacheSharedUtils.getInstance().getVip() != null);
        // Dialogs from login are cleared, so the check at the end sees only what the gate itself
        // shows.
        ShadowDialog.reset();
        assertFalse(PowerDialogUtis.isShowVip(activity));
        assertTrue(PowerDialogUtis.isUserVip(activity));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
