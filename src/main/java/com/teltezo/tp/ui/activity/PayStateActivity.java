package com.teltezo.tp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.teltezo.tp.ui.fragment.PayStateFragment;

import the.hanlper.base.base.activity.BaseFragmentActivity;
import the.hanlper.base.base.fragment.BaseFragment;

/**
 * Hosts PayStateFragment, which reads the order info from "data" and the amount from "data2".
 */
public class PayStateActivity extends BaseFragmentActivity {

    public static void toShow(Activity activity, int state, String info, String money) {
        Intent intent = new Intent(activity, PayStateActivity.class);
        // The state travels as a String under "id", so readers must use getStringExtra rather than
        // getIntExtra.
        intent.putExtra("id", String.valueOf(state));
        intent.putExtra("data", info);
        // The amount is passed as text as given and is not reformatted here.
        intent.putExtra("data2", money);
        activity.startActivity(intent);
    }

    @Override
    protected BaseFragment getBaseFragment() {
        return new PayStateFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
