package com.teltezo.tp.ui.activity;

import android.os.Bundle;

import com.teltezo.tp.ui.fragment.dingtalk.DingFileFragment;

import the.hanlper.base.base.activity.BaseFragmentActivity;
import the.hanlper.base.base.fragment.BaseFragment;

/**
 * The screen only hosts the fragment returned below; all its content comes from DingFileFragment.
 */
public class DingTalkActivity extends BaseFragmentActivity {


    /**
     * A fresh DingFileFragment on each call. This screen passes it no arguments and keeps no
     * reference.
     */
    @Override
    protected BaseFragment getBaseFragment() {
        return new DingFileFragment();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
