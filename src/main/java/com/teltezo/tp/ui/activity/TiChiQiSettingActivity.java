/*
 * Screen whose getBaseFragment supplies a new WechatFavoriteFileFragment to BaseFragmentActivity,
 * the same fragment WechatFavoriteFileShowActivity uses; onCreate only defers to the base class.
 */
package com.teltezo.tp.ui.activity;

import android.os.Bundle;

import com.teltezo.tp.ui.fragment.wxfavorite.WechatFavoriteFileFragment;

import the.hanlper.base.base.activity.BaseFragmentActivity;
import the.hanlper.base.base.fragment.BaseFragment;

public class TiChiQiSettingActivity extends BaseFragmentActivity {


    @Override
    protected BaseFragment getBaseFragment() {
        return new WechatFavoriteFileFragment();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
