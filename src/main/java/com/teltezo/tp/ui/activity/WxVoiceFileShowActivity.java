/*
 * Screen whose getBaseFragment supplies a new WxVoiceFileFragment to BaseFragmentActivity, the
 * same fragment WxExportFileShowActivity hosts; onCreate adds nothing of its own.
 */
package com.teltezo.tp.ui.activity;

import android.os.Bundle;

import com.teltezo.tp.ui.fragment.wxaduio.WxVoiceFileFragment;

import the.hanlper.base.base.activity.BaseFragmentActivity;
import the.hanlper.base.base.fragment.BaseFragment;

public class WxVoiceFileShowActivity extends BaseFragmentActivity {


    @Override
    protected BaseFragment getBaseFragment() {
        return new WxVoiceFileFragment();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
