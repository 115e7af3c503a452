/*
 * Binds tv_checked_count to QQVoicelListFragment's own tvCheckCount field on top of the parent
 * voice-list binding, and clears it in unbind, which can run only once.
 */
package com.teltezo.tp.ui.fragment.qqfile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.fragment.wxaduio.WxVoiceDetailListFragment_ViewBinding;

public class QQVoicelListFragment_ViewBinding extends WxVoiceDetailListFragment_ViewBinding {
  private QQVoicelListFragment target;

  public QQVoicelListFragment_ViewBinding(QQVoicelListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no tv_checked_count, or if that view is not a TextView.
    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckCount'", TextView.class);
  }

  @Override
  public void unbind() {
    QQVoicelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckCount = null;

    super.unbind();
  }
}
