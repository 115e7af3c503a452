/*
 * ButterKnife binding that fills seven PublishFragment fields from the given source view and sets
 * them all back to null in unbind. The fields are three round buttons, a type label, two edit
 * texts and a relative layout. No listeners are registered, so unbind only has to clear fields.
 */
package com.teltezo.tp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PublishFragment_ViewBinding implements Unbinder {
  private PublishFragment target;

  public PublishFragment_ViewBinding(PublishFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different class. All seven views must therefore exist in the layout with these exact types.
    target.btnType = Utils.findRequiredViewAsType(source, R.id.btn_type, "field 'btnType'", QMUIRoundButton.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.btnUrl = Utils.findRequiredViewAsType(source, R.id.btn_url, "field 'btnUrl'", QMUIRoundButton.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    target.btnDes = Utils.findRequiredViewAsType(source, R.id.btn_des, "field 'btnDes'", QMUIRoundButton.class);
    target.rlDes = Utils.findRequiredViewAsType(source, R.id.rl_des, "field 'rlDes'", QMUIRelativeLayout.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
  }

  @Override
  public void unbind() {
    PublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes unbind one-shot, and a second call throws.
    // The fields are still reachable through the local copy.
    this.target = null;

    target.btnType = null;
    target.tvType = null;
    target.btnUrl = null;
    target.etUrl = null;
    target.btnDes = null;
    target.rlDes = null;
    target.etDes = null;
  }
}
