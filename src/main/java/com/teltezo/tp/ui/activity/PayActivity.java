package com.teltezo.tp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.teltezo.tp.ui.fragment.PayFragment;

import the.hanlper.base.base.activity.BaseFragmentActivity;
import the.hanlper.base.base.fragment.BaseFragment;

/**
 * Hosts PayFragment, the VIP product list and payment.
 */
public class PayActivity extends BaseFragmentActivity {

    /**
     * Starts the screen with no extras.
     */
    public static void toPay(Activity activity) {
        activity.startActivity(new Intent(activity, PayActivity.class));
    }

    @Override
    protected BaseFragment getBaseFragment() {
        // A fresh fragment for each call, with no arguments.
        return new PayFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
