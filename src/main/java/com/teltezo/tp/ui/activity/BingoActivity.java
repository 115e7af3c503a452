package com.teltezo.tp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.velmevio.wxwj.R;

import the.hanlper.base.base.activity.BaseActivity;
import the.hanlper.base.base.presenter.BasePresenter;

/**
 * Static screen: only the activity_bingo layout, with no views bound and no presenter.
 */
public class BingoActivity extends BaseActivity {

    /**
     * Started with no extras.
     */
    public static void startThisActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BingoActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bingo;
    }

    @Override
    protected void initView(View contentView) {
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
