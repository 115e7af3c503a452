package com.teltezo.tp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import cn.velmevio.wxwj.R;

import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.presenter.BasePresenter;

/**
 * Views bound by HomeFragment_ViewBinding; the layout has its own top bar.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Set by HomeFragment_ViewBinding, not in initView.
     */
    QMUITopBar topbar;
    ImageView ivHead;
    QMUICollapsingTopBarLayout collapsingTopbarLayout;

    @Override
    protected boolean showTitleBar() {
        // The layout carries its own collapsing top bar, so the base title bar is off.
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
