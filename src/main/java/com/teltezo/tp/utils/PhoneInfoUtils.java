package com.teltezo.tp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import cn.velmevio.wxwj.BuildConfig;

/**
 * The phone's and the app's identity, sent with requests and used to pick a brand's folders.
 */
public class PhoneInfoUtils {

    /**
     * The maker's brand, never null.
     */
    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getVersionCode(Activity activity) {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName(Activity activity) {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Opens the app's page in the phone's app market.
     */
    public static void toAppMarket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
