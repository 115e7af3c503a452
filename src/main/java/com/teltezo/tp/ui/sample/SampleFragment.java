package com.teltezo.tp.ui.sample;

import android.view.View;

import cn.velmevio.wxwj.R;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.presenter.BasePresenter;

/**
 * SampleIndexActivity's page.
 */
public class SampleFragment extends BaseFragment {

    @Override
    protected int getContentViewId() {
        return R.layout.test;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
