package com.teltezo.tp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.service.ExoPlayerService;
import com.teltezo.tp.ui.activity.IndexActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher intent opens the home screen against the stand-in server; its texts are
 * printed and a screenshot is written to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunchTest {

    @Test
    public void launcherOpensTheHomeScreen() throws Exception {
        TestServer.get(); // the stand-in server, with api.base.url pointing at it
        App app = App.getMy();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent must resolve to IndexActivity.
        assertEquals(IndexActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the views are laid out and sized
        // before the texts and the screenshot are read.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        TextView total = activity.findViewById(R.id.tv_all_file_size);
        // The texts are read only after the total size is filled in, which happens once the
        // asynchronous load has finished.
        TestServer.await(() -> total.getText().length() > 0);

        List<String> texts = new ArrayList<>();
        collectShownTexts(activity.getWindow().getDecorView(), texts);
        for (String text : texts) System.out.println(text);
        // These compare literal strings, so changing them in the resources breaks the test.
        assertTrue(texts.contains("主页"));
        assertTrue(texts.containsAll(Arrays.asList("首页", "导出", "我的", "一键刷新", "0条")));
        // Only the last permission request is checked.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // getNextStartedService takes the first service started, which must be ExoPlayerService.
        assertEquals(ExoPlayerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        View root = activity.getWindow().getDecorView();
        // createBitmap throws when the width or height is 0, so this relies on setup() having laid
        // out the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
    }

    /** The texts on screen, in layout order; pages scrolled out of the pager are left out. */
    static void collectShownTexts(View view, List<String> texts) {
        // A hidden view, or one with no visible area on screen such as an off-screen pager page,
        // is skipped along with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectShownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
