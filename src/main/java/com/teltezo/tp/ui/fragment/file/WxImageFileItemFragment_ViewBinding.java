/*
 * Connects views in the fragment's layout to WxImageFileItemFragment's fields and sends taps on
 * four row areas to its methods. The constructor finds each view by id in source, assigns the
 * fields and attaches debounced click listeners. unbind then removes those listeners and nulls
 * everything before handing off to the parent binding. Each binding can be unbound only once, and
 * both the constructor and unbind chain to BaseListFragment_ViewBinding, which handles the views
 * the base list fragment declares.
 */
package com.teltezo.tp.ui.fragment.file;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.fragment.BaseListFragment_ViewBinding;

public class WxImageFileItemFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private WxImageFileItemFragment target;

  /**
   * These view references are kept only so unbind can detach the click listeners and drop them
   * afterwards.
   */
  private View llTimeExportView;
  private View llShareView;
  private View llExportAudioView;
  private View llRefershView;

  public WxImageFileItemFragment_ViewBinding(final WxImageFileItemFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string is used
    // in that error message, so the layout must contain every one of these ids.
    view = Utils.findRequiredView(source, R.id.ll_time_export, "field 'll_time_export' and method 'timeRangeExport'");
    target.ll_time_export = Utils.castView(view, R.id.ll_time_export, "field 'll_time_export'", LinearLayout.class);
    llTimeExportView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a quick double tap calls timeRangeExport only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeRangeExport();
      }
    });
    // Bound as a field only, with no click handler, so no view reference is kept for unbind.
    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onShare'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_export_audio, "method 'export'");
    llExportAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.export();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refersh, "method 'refersh'");
    llRefershView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refersh();
      }
    });
  }

  @Override
  public void unbind() {
    WxImageFileItemFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_time_export = null;
    target.tvCheckCount = null;

    llTimeExportView.setOnClickListener(null);
    llTimeExportView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llExportAudioView.setOnClickListener(null);
    llExportAudioView = null;
    llRefershView.setOnClickListener(null);
    llRefershView = null;

    // Called last, after this class has released its own views, so the parent can clear the
    // bindings it made.
    super.unbind();
  }
}
