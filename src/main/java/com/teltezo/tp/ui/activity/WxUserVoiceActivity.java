/*
 * Screen that hosts a WxUserVoicelListFragment supplied through getBaseFragment, with a static
 * start helper for launching it.
 */
package com.teltezo.tp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.teltezo.tp.ui.fragment.wxaduio.WxUserVoicelListFragment;

import the.hanlper.base.base.activity.BaseFragmentActivity;
import the.hanlper.base.base.fragment.BaseFragment;

public class WxUserVoiceActivity extends BaseFragmentActivity {


    @Override
    protected BaseFragment getBaseFragment() {
        return new WxUserVoicelListFragment();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Builds an explicit intent for this screen, with dir under the "data" extra and title under
     * the "title" extra, and starts it from the given context; null values are stored as null
     * extras.
     */
    public static void start(Context context, String dir, String title) {
        Intent intent = new Intent(context, WxUserVoiceActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", dir);

        context.startActivity(intent);

    }
}
