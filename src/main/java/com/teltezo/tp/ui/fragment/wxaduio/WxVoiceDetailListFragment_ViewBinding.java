/*
 * Connects WxVoiceDetailListFragment to its layout on top of the base list binding: tvCheckCount
 * is assigned, and the export, hebing, trans, share and refresh views route debounced clicks to
 * exportAudio, mergeAudio, trans, onShare and refersh. Only the label becomes a fragment field;
 * the five buttons are held privately. unbind clears the label, detaches all five listeners and
 * then calls the base unbind, and it throws if called a second time.
 */
package com.teltezo.tp.ui.fragment.wxaduio;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.fragment.BaseListFragment_ViewBinding;

public class WxVoiceDetailListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private WxVoiceDetailListFragment target;

  /**
   * Held only so unbind can detach their listeners and drop the references.
   */
  private View exportAudioView;
  private View hebingView;
  private View transView;
  private View shareView;
  private View refreshView;

  @UiThread
  public WxVoiceDetailListFragment_ViewBinding(final WxVoiceDetailListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckCount'", TextView.class);
    View view;
    // Required lookup: a layout without ll_export_audio fails here, naming exportAudio in the
    // error.
    view = Utils.findRequiredView(source, R.id.ll_export_audio, "method 'exportAudio'");
    exportAudioView = view;
    // The debouncing listener filters rapid repeat taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exportAudio();
      }
    });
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
    // The refresh button is wired last, with the same pattern as the four buttons above it.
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
    WxVoiceDetailListFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckCount = null;

    // Detaching the listeners stops clicks from reaching the fragment once it is unbound.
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

    super.unbind();
  }
}
