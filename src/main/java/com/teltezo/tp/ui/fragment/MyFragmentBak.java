/*
 * Minimal fragment that inflates R.layout.fragment_mine with no title bar, does no view setup in
 * initView and returns no presenter.
 */
package com.teltezo.tp.ui.fragment;

import android.view.View;

import cn.velmevio.wxwj.R;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.presenter.BasePresenter;

public class MyFragmentBak extends BaseFragment {

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
