/*
 * Connects a WxFileItemFragment layout to the fragment's fields and sends clicks on five views to
 * its methods. This adds to what BaseListFragment_ViewBinding already binds. The constructor looks
 * up each id with ButterKnife's required lookups, which fail if a view is absent. unbind nulls the
 * fields and listeners, then hands over to the parent binding. A second call throws
 * IllegalStateException, because target is cleared on the first one.
 */
package com.teltezo.tp.ui.fragment.file;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.fragment.BaseListFragment_ViewBinding;

public class WxFileItemFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private WxFileItemFragment target;

  /**
   * Each click-bound view is kept in a field so unbind can detach its listener. ll_share,
   * ll_export_audio and ll_refersh are held only here, not on the fragment.
   */
  private View llTimeExportView;

  private View imageSearchView;

  private View llShareView;

  private View llExportAudioView;

  private View llRefershView;

  public WxFileItemFragment_ViewBinding(final WxFileItemFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_time_export, "field 'll_time_export' and method 'timeRangeExport'");
    target.ll_time_export = Utils.castView(view, R.id.ll_time_export, "field 'll_time_export'", LinearLayout.class);
    llTimeExportView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated taps, so one burst of clicks
    // runs timeRangeExport once. The same listener type is used for the other four click targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeRangeExport();
      }
    });
    // The search_bar id comes from the base library's R class rather than the app's own R.
    target.searchBar = Utils.findRequiredViewAsType(source, the.one.base.R.id.search_bar, "field 'searchBar'", SearchView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_search, "field 'image_search' and method 'search'");
    target.image_search = Utils.castView(view, R.id.image_search, "field 'image_search'", ImageView.class);
    imageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckCount'", TextView.class);
    // The description names only a method, not a field, so this view is not assigned to the
    // fragment.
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
    // target is copied to a local and the field is nulled first, so a repeated unbind hits the
    // "Bindings already cleared." check instead of clearing twice.
    WxFileItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_time_export = null;
    target.searchBar = null;
    target.et_search = null;
    target.image_search = null;
    target.tvCheckCount = null;

    llTimeExportView.setOnClickListener(null);
    llTimeExportView = null;
    imageSearchView.setOnClickListener(null);
    imageSearchView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llExportAudioView.setOnClickListener(null);
    llExportAudioView = null;
    llRefershView.setOnClickListener(null);
    llRefershView = null;

    // The parent binding is released only after this subclass has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
