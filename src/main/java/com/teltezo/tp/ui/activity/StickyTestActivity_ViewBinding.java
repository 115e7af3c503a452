/*
 * Binds the RecyclerView field of StickyTestActivity by view id, searching the decor view when
 * only the activity is given, so initView can use it. unbind nulls the field and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.teltezo.tp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

public class StickyTestActivity_ViewBinding implements Unbinder {
  private StickyTestActivity target;

  public StickyTestActivity_ViewBinding(StickyTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StickyTestActivity_ViewBinding(StickyTestActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StickyTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
