/*
 * Binds relativeLayout of WxExportOrMergeFileFragment to the rl_tab_segment view under the given
 * root, and clears the field again on unbind. A second unbind throws, because the first one nulls
 * the target reference.
 */
package com.teltezo.tp.ui.fragment.audio;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import the.one.base.R;

public class WxExportOrMergeFileFragment_ViewBinding implements Unbinder {
  private WxExportOrMergeFileFragment target;

  public WxExportOrMergeFileFragment_ViewBinding(WxExportOrMergeFileFragment target, View source) {
    this.target = target;

    // The required lookup throws if the view is missing or has another type, so a layout without
    // rl_tab_segment fails here instead of at first use.
    target.relativeLayout = Utils.findRequiredViewAsType(source,
            R.id.rl_tab_segment, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WxExportOrMergeFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
  }
}
