/*
 * Shows a payment result screen under a bold title bar. It reads the order info and amount from
 * the host activity's launch intent extras "data" and "data2" into two text views. Those views are
 * filled by the generated binding class, which also makes the pay button call goback.
 */
package com.teltezo.tp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.activity.IndexActivity;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.presenter.BasePresenter;

public class PayStateFragment extends BaseFragment {


    TextView tv_order_info;

    TextView tv_order_money;


    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // The title-bar arrow and goback both just finish the host activity instead of navigating
        // to a specific screen.
        mTopLayout.setTitle("支付结果").getPaint().setFakeBoldText(true);
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        String orderInfo=getActivity().getIntent().getStringExtra("data");
        String orderMoney=getActivity().getIntent().getStringExtra("data2");
        getActivity().getIntent().getStringExtra("id");
        // getStringExtra returns null for a missing extra, and string concatenation then shows the
        // literal text "null" after the label.
        tv_order_info.setText("订单信息:"+orderInfo);
        tv_order_money.setText("订单金额:¥"+orderMoney);
    }


    public void goback() {
        _mActivity.finish();
    }

    /**
     * Starts IndexActivity on top of the current one without finishing this activity.
     */
    public void toMainActivity(){
        startActivity(new Intent(_mActivity,IndexActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_paystate;
    }

    @Override
    public BasePresenter getPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }
}
