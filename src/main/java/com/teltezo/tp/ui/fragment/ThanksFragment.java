package com.teltezo.tp.ui.fragment;

import android.view.View;

import cn.velmevio.wxwj.R;

import com.moxun.tagcloudlib.view.TagCloudView;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.presenter.BasePresenter;

/**
 * View bound by ThanksFragment_ViewBinding.
 */
public class ThanksFragment extends BaseFragment {

    /**
     * Bound by ThanksFragment_ViewBinding; initView leaves it as the layout sets it.
     */
    TagCloudView mTagCloud;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_thanks;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
