package com.teltezo.tp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.alipay.sdk.app.PayTask;
import com.teltezo.tp.TestServer;
import com.teltezo.tp.remote.netbean.LoginResponse;
import com.teltezo.tp.ui.activity.LoginActivity;
import com.teltezo.tp.ui.activity.PayActivity;
import com.teltezo.tp.ui.activity.PayStateActivity;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.utils.CacheSharedUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PayFragmentTest {

    private ActivityController<PayActivity> controller;
    private PayActivity activity;

    @Before
    public void setUp() throws Exception {
        // A non-VIP server and an empty cache, so no login or VIP info carries over between tests.
        TestServer.get().setVip(false);
        CacheSharedUtils.getInstance().clear();
    }

    /**
     * Opens the pay screen and waits for the server's three products.
     */
    private RecyclerView showProducts() throws Exception {
        controller = Robolectric.buildActivity(PayActivity.class).setup();
        activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        // measure(0, 0) is an unspecified spec. Together with the layout it creates the view
        // holders that the clicks use.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void listsTheServersProductsWithItsChoice() throws Exception {
        TestServer.login();
        RecyclerView list = showProducts();
        assertNotNull(TestServer.findText(list, "年度会员"));
        // Before any tap, the price shown is the yearly product's, 68.00.
        assertEquals("￥68.00", ((TextView) activity.findViewById(R.id.tv_pay_money)).getText().toString());
    }

    @Test
    public void theProductPickedStaysPickedWhenThePaymentAppPausesTheScreen() throws Exception {
        TestServer.login();
        RecyclerView list = showProducts();
        // Position 0 is the monthly product, which is picked here.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // io work started by the pause and resume runs on the calling thread, so it is done when
        // idle returns. The reset in finally keeps this handler out of other tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // the payment app covers the screen, then hands it back
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.reset();
        }
        PayFragment pay = (PayFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("月度会员", pay.getCheck().product_name);
    }

    @Test
    public void unpaidAlipayOrderOffersTheCouponAndLeavesTheUserNonVip() throws Exception {
        TestServer.login();
        showProducts();
        activity.findViewById(R.id.ll_alipay).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        // An unpaid order brings up the coupon dialog. The VIP info fetched after it must still
        // say non-VIP, and the pay screen must stay open.
        TestServer.await(() -> TestServer.dialogWith("少侠别走！！！") != null);
        TestServer.await(() -> CacheSharedUtils.getInstance().getVip() != null);
        assertFalse(PowerDialogUtis.isUserVip(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidAlipayOrderShowsItsStateAndClosesThePayScreen() throws Exception {
        TestServer.login();
        showProducts();
        activity.findViewById(R.id.ll_alipay).performClick();
        // With 9000 the order counts as paid. finally puts back 6001, under which the unpaid test
        // runs, even if the wait fails.
        PayTask.setResultStatus("9000");
        try {
            activity.findViewById(R.id.btn_pay).performClick();
            TestServer.await(() -> activity.isFinishing());
        } finally {
            PayTask.setResultStatus("6001");
        }
        Intent state = shadowOf(activity).getNextStartedActivity();
        // The state screen is built from the intent the pay screen started, since the shadow only
        // records the start.
        PayStateActivity shown = Robolectric.buildActivity(PayStateActivity.class, state).setup().get();
        assertEquals("订单信息:年度会员", ((TextView) shown.findViewById(R.id.tv_order_info)).getText().toString());
        assertEquals("订单金额:¥68.00", ((TextView) shown.findViewById(R.id.tv_order_money)).getText().toString());
    }

    @Test
    public void unauthorizedAnswerDropsTheLoginAndOpensLogin() throws Exception {
        LoginResponse stale = TestServer.login();
        // The stale token goes both into the saved login and under "token", so the pay request
        // carries it.
        stale.access_token = "expired";
        CacheSharedUtils.getInstance().saveLogin(stale);
        CacheSharedUtils.getInstance().save("token", "expired");
        showProducts();
        activity.findViewById(R.id.btn_pay).performClick();
        TestServer.await(() -> CacheSharedUtils.getInstance().getLogin() == null);
        // The start is recorded on the application, not on the activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // started from the application context, so only a new task can hold it
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
