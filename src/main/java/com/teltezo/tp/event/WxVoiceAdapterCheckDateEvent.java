package com.teltezo.tp.event;

import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;

import java.io.Serializable;

/**
 * Wraps one file adapter entity as given; the field name says user but the type is the file
 * entity.
 */
public class WxVoiceAdapterCheckDateEvent implements Serializable {
    public WxFileAdapterEntity wxUserAdapterEntity;

    public WxVoiceAdapterCheckDateEvent(WxFileAdapterEntity wxUserAdapterEntity) {
        this.wxUserAdapterEntity = wxUserAdapterEntity;
    }
}
