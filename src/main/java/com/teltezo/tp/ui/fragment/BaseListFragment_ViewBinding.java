/*
 * ButterKnife binding that fills BaseListFragment's recycler view, swipe-refresh layout and
 * floating action button from the inflated source view. findRequiredViewAsType fails with an
 * exception naming the field when the id is missing or the view has another type. unbind clears
 * those fields and the stored target, so it can run only once per binding.
 */
package com.teltezo.tp.ui.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

public class BaseListFragment_ViewBinding implements Unbinder {
    private BaseListFragment target;

    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.base_swipeRefreshLayout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mFloatActionButton = Utils.findRequiredViewAsType(source, R.id.base_float_action_button, "field 'mFloatActionButton'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before the fields, so the binding keeps no reference to the
        // fragment after this call.
        this.target = null;

        // Nulling the fields leaves the fragment holding no references to the old views.
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.mFloatActionButton = null;
    }
}
