/*
 * Binds the audio-detail list fragment's checked-count label and five action containers from the
 * inflated layout, then routes taps on them to the fragment's delete, merge, select-all, trans and
 * share methods. The constructor first lets BaseListFragment_ViewBinding bind the shared list
 * views, then fills in this fragment's own fields. Each tap goes through ButterKnife's
 * DebouncingOnClickListener, which drops repeated clicks that arrive before it re-enables. unbind
 * undoes everything in reverse: it nulls the fragment fields, detaches every listener and finally
 * calls the base unbind. It can run only once per binding.
 */
package com.teltezo.tp.ui.fragment.audio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.fragment.BaseListFragment_ViewBinding;

public class WxExportAudioDetailListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private WxExportAudioDetailListFragment target;

  /**
   * The clicked views are kept here, apart from the fragment's fields, so unbind can still reach
   * and detach them. ll_share has no fragment field, so this is its only reference.
   */
  private View llDeleteView;

  private View llHebingView;

  private View llAllCheckView;

  private View llTransView;

  private View llShareView;

  public WxExportAudioDetailListFragment_ViewBinding(final WxExportAudioDetailListFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'clickDelete'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hebing, "field 'llHebing' and method 'clickHebing'");
    target.llHebing = Utils.castView(view, R.id.ll_hebing, "field 'llHebing'", LinearLayout.class);
    llHebingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHebing();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_check, "field 'll_all_check' and method 'onAllCheck'");
    target.ll_all_check = Utils.castView(view, R.id.ll_all_check, "field 'll_all_check'", LinearLayout.class);
    llAllCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trans, "field 'll_trans' and method 'trans'");
    target.ll_trans = Utils.castView(view, R.id.ll_trans, "field 'll_trans'", LinearLayout.class);
    llTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trans();
      }
    });
    // The share container gets only a click handler and no fragment field, which is why unbind
    // clears llShareView but no target.llShare.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onShare'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  public void unbind() {
    WxExportAudioDetailListFragment target = this.target;
    // The target doubles as the "still bound" flag, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckCount = null;
    target.llDelete = null;
    target.llHebing = null;
    target.ll_all_check = null;
    target.ll_trans = null;

    // Removing the listeners stops the views from holding the anonymous listeners and, through
    // them, the fragment after unbind.
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llHebingView.setOnClickListener(null);
    llHebingView = null;
    llAllCheckView.setOnClickListener(null);
    llAllCheckView = null;
    llTransView.setOnClickListener(null);
    llTransView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;

    super.unbind();
  }
}
