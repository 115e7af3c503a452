/*
 * Adds one view, ll_cache_refersh, to the WxImageFileItemFragment binding. It is assigned to the
 * fragment field, and its clicks call cacheRefersh. unbind releases that field and listener before
 * the parent binding clears the rest, and it throws if called twice.
 */
package com.teltezo.tp.ui.fragment.file;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

public class WxImageCacheFileItemFragment_ViewBinding extends WxImageFileItemFragment_ViewBinding {
  private WxImageCacheFileItemFragment target;

  private View llCacheRefershView;

  public WxImageCacheFileItemFragment_ViewBinding(final WxImageCacheFileItemFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_cache_refersh, "field 'll_cache_refersh' and method 'cacheRefersh'");
    // Assigned as a plain View without a cast, matching the fragment's field type.
    target.ll_cache_refersh = view;
    llCacheRefershView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cacheRefersh();
      }
    });
  }

  @Override
  public void unbind() {
    WxImageCacheFileItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_cache_refersh = null;

    llCacheRefershView.setOnClickListener(null);
    llCacheRefershView = null;

    // Called last, so the parent's fields and listeners are cleared after this subclass's.
    super.unbind();
  }
}
