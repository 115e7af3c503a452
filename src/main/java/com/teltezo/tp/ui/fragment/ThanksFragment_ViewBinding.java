/*
 * ButterKnife binding that attaches the tag_cloud view to ThanksFragment.mTagCloud when
 * constructed and sets that field back to null in unbind.
 */
package com.teltezo.tp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.moxun.tagcloudlib.view.TagCloudView;

public class ThanksFragment_ViewBinding implements Unbinder {
  private ThanksFragment target;

  public ThanksFragment_ViewBinding(ThanksFragment target, View source) {
    this.target = target;

    // Lookup throws if tag_cloud is absent from the layout or is not a TagCloudView.
    target.mTagCloud = Utils.findRequiredViewAsType(source, R.id.tag_cloud, "field 'mTagCloud'", TagCloudView.class);
  }

  @Override
  public void unbind() {
    ThanksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    this.target = null;

    target.mTagCloud = null;
  }
}
