/*
 * Minimal fragment that inflates R.layout.test, leaves initView empty and has no presenter. It
 * does not override showTitleBar, so it keeps BaseFragment's default.
 */
package com.teltezo.tp.ui.fragment;

import android.view.View;

import cn.velmevio.wxwj.R;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.presenter.BasePresenter;

public class TestFragment extends BaseFragment {


    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.test;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
