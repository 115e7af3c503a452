/*
 * Binds tvCheckCount of WxVoiceDetailExpandableListFragment and wires five buttons, export, merge,
 * trans, share and refresh, to its exportAudio, mergeAudio, trans, onShare and refersh methods, on
 * top of the base list binding. Only the count label is written onto the fragment; the buttons are
 * held here just so unbind can detach their listeners. unbind may run only once and calls the base
 * unbind last.
 */
package com.teltezo.tp.ui.fragment.wxaduio;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.fragment.BaseListFragment_ViewBinding;

public class WxVoiceDetailExpandableListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private WxVoiceDetailExpandableListFragment target;

  /**
   * These five views exist only so unbind can clear their click listeners.
   */
  private View exportAudioView;
  private View hebingView;
  private View transView;
  private View shareView;
  private View refreshView;

  @UiThread
  public WxVoiceDetailExpandableListFragment_ViewBinding(
      final WxVoiceDetailExpandableListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckCount'", TextView.class);
    View view;
    // The description string names the method so a missing ll_export_audio view fails with a
    // message pointing at exportAudio.
    view = Utils.findRequiredView(source, R.id.ll_export_audio, "method 'exportAudio'");
    exportAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exportAudio();
      }
    });
    // Each button follows the same pattern: look up the required view, keep it, and route
    // debounced clicks to one fragment method.
    view = Utils.findRequiredView(source, R.id.ll_hebing, "method 'mergeAudio'");
    hebingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mergeAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trans, "method 'trans'");
    transView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trans();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refersh, "method 'refersh'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refersh();
      }
    });
  }

  @Override
  public void unbind() {
    WxVoiceDetailExpandableListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws instead of repeating the
    // work.
    this.target = null;

    target.tvCheckCount = null;

    exportAudioView.setOnClickListener(null);
    exportAudioView = null;
    hebingView.setOnClickListener(null);
    hebingView = null;
    transView.setOnClickListener(null);
    transView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
