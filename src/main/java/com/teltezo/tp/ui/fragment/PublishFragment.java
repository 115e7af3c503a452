package com.teltezo.tp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.presenter.BasePresenter;

/**
 * Views bound by PublishFragment_ViewBinding.
 */
public class PublishFragment extends BaseFragment {

    /**
     * These views are bound by PublishFragment_ViewBinding; initView does nothing with them.
     */
    QMUIRoundButton btnType;
    TextView tvType;
    QMUIRoundButton btnUrl;
    EditText etUrl;
    QMUIRoundButton btnDes;
    QMUIRelativeLayout rlDes;
    EditText etDes;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_publish;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter for this screen.
        return null;
    }
}
