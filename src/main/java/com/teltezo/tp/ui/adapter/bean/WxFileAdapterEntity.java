package com.teltezo.tp.ui.adapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the file, image and voice lists: type 0 is a day header (value is the date text),
 * type 1 an item (value is the message, time its created_time).
 */
public class WxFileAdapterEntity<T> implements MultiItemEntity {
    /**
     * Picks the row layout through getItemType: 0 is a day header, 1 an item.
     */
    public int type;
    public T value;
    public long time;
    public boolean isChecked;
    public boolean isCheckedMyDate;
    public int uniqueId;
    /**
     * Printed as "index. " before each row's user or tag in the export voice list.
     */
    public int index;
    public boolean isPlayering;
    /**
     * The day group of the expandable voice list that holds this row.
     */
    public WxVoiceLevel0Item superItem;

    @Override
    public int getItemType() {
        return type;
    }
}
