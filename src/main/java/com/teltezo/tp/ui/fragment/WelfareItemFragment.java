package com.teltezo.tp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.velmevio.wxwj.R;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.presenter.BasePresenter;

/**
 * WelfareFragment's page for one URL.
 */
public class WelfareItemFragment extends BaseFragment {

    public static WelfareItemFragment newInstance(String url) {
        WelfareItemFragment fragment = new WelfareItemFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments under "url", so it survives the fragment being re-created.
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean showTitleBar() {
        // Off because the page sits inside WelfareFragment.
        return false;
    }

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
