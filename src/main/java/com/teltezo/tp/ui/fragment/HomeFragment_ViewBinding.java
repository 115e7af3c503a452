/*
 * ButterKnife binding that fills HomeFragment's top bar, head image and collapsing top bar layout
 * from the inflated source view by id. findRequiredViewAsType throws an exception naming the field
 * when a view is missing or has another type. unbind clears the three fields and the stored
 * target, and a second call throws because the target is already null.
 */
package com.teltezo.tp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.collapsingTopbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_topbar_layout, "field 'collapsingTopbarLayout'", QMUICollapsingTopBarLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so the check above rejects any later unbind.
        this.target = null;

        target.topbar = null;
        target.ivHead = null;
        target.collapsingTopbarLayout = null;
    }
}
