package com.teltezo.tp.ui.adapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the pay screen's grid; type 1 is a product cell whose value is a
 * GetProductList.MenuBean.
 */
public class PaymentAdapterEntity implements MultiItemEntity {

    /**
     * getItemType returns this, so it picks the cell layout; 1 is a product cell.
     */
    public int type;
    public boolean isChecked;
    public Object value;

    @Override
    public int getItemType() {
        return type;
    }
}
