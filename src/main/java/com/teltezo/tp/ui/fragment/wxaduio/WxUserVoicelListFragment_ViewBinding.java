/*
 * Binds tv_checked_count to WxUserVoicelListFragment.tvCheckCount after the parent binding,
 * requiring a TextView there. unbind nulls the field and target, throws IllegalStateException if
 * it runs twice, and then calls the parent's unbind.
 */
package com.teltezo.tp.ui.fragment.wxaduio;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

public class WxUserVoicelListFragment_ViewBinding extends WxVoiceDetailListFragment_ViewBinding {
  private WxUserVoicelListFragment target;

  public WxUserVoicelListFragment_ViewBinding(WxUserVoicelListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WxUserVoicelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckCount = null;

    super.unbind();
  }
}
