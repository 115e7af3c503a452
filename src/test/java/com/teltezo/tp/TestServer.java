package com.teltezo.tp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltezo.tp.remote.netbean.LoginResponse;
import com.teltezo.tp.ui.activity.LoginActivity;
import com.teltezo.tp.utils.CacheSharedUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import apiserver.ApiServer;

/**
 * One stand-in server for the whole test run (ApiManager keeps the first base URL it is given),
 * and the waits and lookups the screen tests share.
 */
public final class TestServer {

    /**
     * One server per JVM, kept across test classes; get() is synchronized so concurrent first
     * calls never start two.
     */
    private static ApiServer server;

    public static synchronized ApiServer get() throws IOException {
        if (server == null) {
            server = ApiServer.start();
            // Set only when the server first starts, so every later get() hands back the same base
            // URL.
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, while the network threads answer. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 s, before the final assertion fails the test.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Idling after each sleep runs what the network threads posted back to the main
            // thread, which is usually what makes the condition true.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Signs in the way WeChat's answer does: LoginActivity with the auth code. */
    public static LoginResponse login() throws Exception {
        get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("code", "wx-code");
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // The cached login only appears once the sign-in round trip has finished on the main
        // looper.
        await(() -> CacheSharedUtils.getInstance().getLogin() != null);
        return CacheSharedUtils.getInstance().getLogin();
    }

    /** A finger held on the view past the long-press time and lifted, as a user long-presses. */
    public static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing twice the long-press timeout fires the delayed long-press check while the
        // finger is still down; lifting sooner would make this a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2L * ViewConfiguration.getLongPressTimeout()));
        // Same down time as the ACTION_DOWN, so the view treats this as the end of that gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The showing dialog holding a view with that text, or null. */
    public static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The shown-dialog list also keeps dialogs that were dismissed, hence the isShowing
            // check.
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The view under root whose text is exactly the given one, or null. */
    public static View findText(View root, String text) {
        return find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** The first view under root, root included, that is wanted, or null. */
    public static View find(View root, Predicate<View> wanted) {
        // Depth first, parent before children, so the first match in child order wins.
        if (wanted.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
