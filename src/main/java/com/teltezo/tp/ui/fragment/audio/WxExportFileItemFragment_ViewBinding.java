/*
 * Connects the views and click handlers that WxExportFileItemFragment declares with annotations,
 * adds them to the base list fragment's bindings, and clears them again in unbind.
 */
package com.teltezo.tp.ui.fragment.audio;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.fragment.BaseListFragment_ViewBinding;

public class WxExportFileItemFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private WxExportFileItemFragment target;

    private View refershView;
    private View shareView;

    /**
     * Each required lookup throws if the id is missing from the layout, naming the field or method
     * in the message.
     */
    public WxExportFileItemFragment_ViewBinding(final WxExportFileItemFragment target, View source) {
        super(target, source);

        this.target = target;

        target.ll_export_audio = Utils.findRequiredView(source, R.id.ll_export_audio, "field 'll_export_audio'");
        target.searchBar = Utils.findRequiredViewAsType(source, the.one.base.R.id.search_bar, "field 'searchBar'", SearchView.class);
        target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckCount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_refersh, "method 'refersh'");
        refershView = view;
        // A debouncing listener drops a repeat click that comes in quick succession, so one tap
        // starts the delete dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refersh();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onShare'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
    }

    @Override
    public void unbind() {
        WxExportFileItemFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_export_audio = null;
        target.searchBar = null;
        target.tvCheckCount = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the fragment.
        refershView.setOnClickListener(null);
        refershView = null;
        shareView.setOnClickListener(null);
        shareView = null;

        super.unbind();
    }
}
