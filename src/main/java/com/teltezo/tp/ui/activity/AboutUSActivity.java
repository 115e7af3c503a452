package com.teltezo.tp.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.utils.PhoneInfoUtils;

import the.hanlper.base.base.activity.BaseActivity;
import the.hanlper.base.base.presenter.BasePresenter;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUSActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }

    /**
     * Version name comes from PhoneInfoUtils.
     */
    @Override
    protected void initView(View contentView) {
        ((TextView) findViewById(R.id.tv_version)).setText("版本：" + PhoneInfoUtils.getVersionName(this));
    }

    /**
     * No presenter, so BaseActivity receives null.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
