package com.teltezo.tp.ui.adapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.teltezo.tp.wx.bean.WxUserInfo;

/**
 * One row of the user list or the export list; value is a WxUserGroupBy or a WxExportInfo.
 */
public class WxUserAdapterEntity<T> implements MultiItemEntity {
    /**
     * Picks the row layout through getItemType; the export list binds type 1.
     */
    public int type;
    public T value;
    public boolean isChecked;
    public WxUserInfo wxUserInfo;

    /**
     * Returns value untyped, for callers holding a raw entity.
     */
    public Object getItemValue() {
        return value;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
