/*
 * Supplies the fragment for a screen built on BaseFragmentActivity, which asks getBaseFragment for
 * its content and gets a new SampleFragment each time.
 */
package com.teltezo.tp.ui.sample.activity;

import com.teltezo.tp.ui.sample.SampleFragment;

import the.hanlper.base.base.activity.BaseFragmentActivity;
import the.hanlper.base.base.fragment.BaseFragment;

public class SampleIndexActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getBaseFragment() {
        return new SampleFragment();
    }

}
