/*
 * Binds WxUsersDetailListFragment's annotated fields to views in the inflated layout, after the
 * base binding, and sends clicks on the export button to exportAudio. unbind undoes this once: it
 * clears the fields and the listener, then calls the base unbind.
 */
package com.teltezo.tp.ui.fragment.wxaduio;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.fragment.BaseListFragment_ViewBinding;

public class WxUsersDetailListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private WxUsersDetailListFragment target;

  private View llExportAudioView;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here with the
   * quoted field name in the message.
   */
  @UiThread
  public WxUsersDetailListFragment_ViewBinding(final WxUsersDetailListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_export_audio, "field 'llExportAudio' and method 'exportAudio'");
    target.llExportAudio = Utils.castView(view, R.id.ll_export_audio, "field 'llExportAudio'", LinearLayout.class);
    // Kept so unbind can detach the listener from this view.
    llExportAudioView = view;
    // A debouncing listener filters rapid repeat clicks, so a double tap does not start two
    // exports.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exportAudio();
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llTrans = Utils.findRequiredViewAsType(source, R.id.ll_trans, "field 'llTrans'", LinearLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refersh, "field 'llRefresh'", LinearLayout.class);
    target.llHebing = Utils.findRequiredViewAsType(source, R.id.ll_hebing, "field 'llHebing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WxUsersDetailListFragment target = this.target;
    // Nulling target right after this check makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckCount = null;
    target.llExportAudio = null;
    target.llShare = null;
    target.llTrans = null;
    target.llRefresh = null;
    target.llHebing = null;

    llExportAudioView.setOnClickListener(null);
    llExportAudioView = null;

    super.unbind();
  }
}
