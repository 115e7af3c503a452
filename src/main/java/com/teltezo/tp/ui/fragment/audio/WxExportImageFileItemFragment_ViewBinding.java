/*
 * Binds the image fragment's export container, checked-count label, share container and refresh
 * container from the inflated layout. It also routes taps to export, onShare and refersh through
 * ButterKnife's DebouncingOnClickListener. The base binding for the shared list views runs first.
 * unbind clears the two fragment fields, detaches the three listeners and then unbinds the base,
 * throwing if called a second time.
 */
package com.teltezo.tp.ui.fragment.audio;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.fragment.BaseListFragment_ViewBinding;

public class WxExportImageFileItemFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private WxExportImageFileItemFragment target;

  private View llExportAudioView;

  private View llShareView;

  private View llRefershView;

  public WxExportImageFileItemFragment_ViewBinding(final WxExportImageFileItemFragment target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // The export container is stored as a plain View with no cast, matching the fragment's View
    // field, which initView hides.
    view = Utils.findRequiredView(source, R.id.ll_export_audio, "field 'll_export_audio' and method 'export'");
    target.ll_export_audio = view;
    llExportAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.export();
      }
    });
    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onShare'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    // This container has only a handler; its tap runs refersh, which asks before deleting the
    // selected files.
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
    WxExportImageFileItemFragment target = this.target;
    // The nulled target marks the binding as cleared, so repeated unbind calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_export_audio = null;
    target.tvCheckCount = null;

    // Detaching the listeners keeps the views from holding the listeners, and through them the
    // fragment, after unbind.
    llExportAudioView.setOnClickListener(null);
    llExportAudioView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llRefershView.setOnClickListener(null);
    llRefershView = null;

    super.unbind();
  }
}
