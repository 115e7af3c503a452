/*
 * Binds DingVoicelListFragment's check-count text view on top of the parent binding and clears it
 * again on unbind.
 */
package com.teltezo.tp.ui.fragment.dingtalk;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.fragment.wxaduio.WxVoiceDetailListFragment_ViewBinding;

public class DingVoicelListFragment_ViewBinding extends WxVoiceDetailListFragment_ViewBinding {
    private DingVoicelListFragment target;

    public DingVoicelListFragment_ViewBinding(DingVoicelListFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the view with tv_checked_count is missing or is not a
        // TextView.
        target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_count, "field 'tvCheckCount'", TextView.class);
    }

    @Override
    public void unbind() {
        DingVoicelListFragment target = this.target;
        // A second unbind throws, because the first one nulls target. This class's own field is
        // cleared before the parent clears its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCheckCount = null;

        super.unbind();
    }
}
