package com.teltezo.tp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.velmevio.wxwj.R;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.presenter.BasePresenter;

/**
 * CategoryFragment's page for one type.
 */
public class GankFragment extends BaseFragment {

    public static GankFragment newInstance(String type) {
        GankFragment fragment = new GankFragment();
        Bundle bundle = new Bundle();
        // Put in the arguments rather than a field, so it survives the fragment being re-created.
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean showTitleBar() {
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
        // Returns null: this page has no presenter.
        return null;
    }
}
