/*
 * ButterKnife binding for PayStateFragment. The constructor looks up the two order text views in
 * the inflated layout and attaches a debounced click listener on btn_pay that calls goback; unbind
 * undoes all of this.
 */
package com.teltezo.tp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

public class PayStateFragment_ViewBinding implements Unbinder {
  private PayStateFragment target;

  private View view2131296367;

  public PayStateFragment_ViewBinding(final PayStateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // mismatch fails here at bind time.
    target.tv_order_info = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tv_order_info'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'goback'");
    // The button is kept in a field so unbind can detach its listener later.
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  public void unbind() {
    PayStateFragment target = this.target;
    // Each binder can be unbound only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_info = null;
    target.tv_order_money = null;

    // Removing the listener drops the anonymous listener's reference to target, so later clicks no
    // longer reach the fragment.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
