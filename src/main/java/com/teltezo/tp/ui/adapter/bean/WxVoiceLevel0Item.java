package com.teltezo.tp.ui.adapter.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A day group of the expandable voice list; its sub items are the voices of that day.
 */
public class WxVoiceLevel0Item extends AbstractExpandableItem<WxFileAdapterEntity> implements MultiItemEntity {
    public boolean defaultOpen;
    public boolean isCheckedMyDate;
    public WxFileAdapterEntity wxFileAdapterEntity;

    /**
     * Always 0, the same type number that day headers use.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
