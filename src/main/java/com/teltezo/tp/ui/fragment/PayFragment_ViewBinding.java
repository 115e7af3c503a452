/*
 * Connects the fragment's annotated fields to views in the inflated layout by id, and sends clicks
 * on btn_pay to toPay. The constructor fills the fields and attaches the click listener. unbind
 * nulls them again and detaches the listener, and it can run only once per binding.
 */
package com.teltezo.tp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.paradoxie.autoscrolltextview.VerticalTextview;

import the.hanlper.base.widge.RoundImageView;

public class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  /**
   * Keeps the pay button so that unbind can remove its listener.
   */
  private View view2131296367;

  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the layout lacks the id or the view has
    // the wrong type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.rule_content = Utils.findRequiredViewAsType(source, R.id.rule_content, "field 'rule_content'", TextView.class);
    target.iv_desc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'iv_desc'", ImageView.class);
    target.tips_main = Utils.findRequiredViewAsType(source, R.id.tips_main, "field 'tips_main'", VerticalTextview.class);
    target.rl_tips = Utils.findRequiredView(source, R.id.rl_tips, "field 'rl_tips'");
    target.ck_alipay = Utils.findRequiredViewAsType(source, R.id.ck_alipay, "field 'ck_alipay'", CheckBox.class);
    target.ck_wechat_pay = Utils.findRequiredViewAsType(source, R.id.ck_wechat_pay, "field 'ck_wechat_pay'", CheckBox.class);
    target.ll_alipay = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay'");
    target.ll_wx_pay = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'll_wx_pay'");
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_vip_status = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tv_vip_status'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'toPay'");
    view2131296367 = view;
    // DebouncingOnClickListener ignores clicks that come before its re-enable post runs, so a
    // quick double tap calls toPay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
  }

  @Override
  public void unbind() {
    PayFragment target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rule_content = null;
    target.iv_desc = null;
    target.tips_main = null;
    target.rl_tips = null;
    target.ck_alipay = null;
    target.ck_wechat_pay = null;
    target.ll_alipay = null;
    target.ll_wx_pay = null;
    target.tv_pay_money = null;
    target.tv_user_name = null;
    target.tv_user_info = null;
    target.tv_vip_status = null;
    target.iv_icon = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
