/*
 * Binds tv_checked_count to WeWorkVoicelListFragment.tvCheckCount after the parent binding,
 * failing if that view is missing or is not a TextView. unbind clears the field and target before
 * the parent's unbind, and a second call throws IllegalStateException.
 */
package com.teltezo.tp.ui.fragment.wework;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.fragment.wxaduio.WxVoiceDetailListFragment_ViewBinding;

public class WeWorkVoicelListFragment_ViewBinding extends WxVoiceDetailListFragment_ViewBinding {
  private WeWorkVoicelListFragment target;

  public WeWorkVoicelListFragment_ViewBinding(WeWorkVoicelListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WeWorkVoicelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckCount = null;

    super.unbind();
  }
}
