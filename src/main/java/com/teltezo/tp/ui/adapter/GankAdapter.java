package com.teltezo.tp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltezo.tp.ui.bean.GankBean;

/**
 * One text row per item, showing its description.
 */
public class GankAdapter extends BaseQuickAdapter<GankBean, BaseViewHolder> {

    public GankAdapter() {
        // The platform's one-line layout, whose only view is text1.
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, GankBean item) {
        // A null desc shows an empty row.
        helper.setText(android.R.id.text1, item.desc);
    }
}
