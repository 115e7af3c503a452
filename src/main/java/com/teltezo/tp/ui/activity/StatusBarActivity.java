package com.teltezo.tp.ui.activity;

import android.view.View;

import cn.velmevio.wxwj.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import the.hanlper.base.base.activity.BaseActivity;
import the.hanlper.base.base.presenter.BasePresenter;

/**
 * Views bound by StatusBarActivity_ViewBinding.
 */
public class StatusBarActivity extends BaseActivity {

    /**
     * Package-private so the view binding can assign them. initView leaves them untouched.
     */
    QMUIGroupListView mGroupListView;
    QMUITopBarLayout mTopLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_status_bar;
    }

    @Override
    protected void initView(View contentView) {
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
