/*
 * Binds the two QMUI widgets of StatusBarActivity, the group list and the top bar, to its fields
 * by view id, and clears them again on unbind. The one-argument constructor searches under the
 * window's decor view, so it needs the content view to be set first, or the required lookup
 * throws. unbind may run only once, because it drops the target.
 */
package com.teltezo.tp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class StatusBarActivity_ViewBinding implements Unbinder {
  private StatusBarActivity target;

  public StatusBarActivity_ViewBinding(StatusBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatusBarActivity_ViewBinding(StatusBarActivity target, View source) {
    this.target = target;

    target.mGroupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'mGroupListView'", QMUIGroupListView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    StatusBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupListView = null;
    target.mTopLayout = null;
  }
}
