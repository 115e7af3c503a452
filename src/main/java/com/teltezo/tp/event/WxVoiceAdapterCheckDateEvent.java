/*
 * Serializable event holding a single file adapter entity; the constructor stores the argument
 * directly, so receivers see the same object the sender holds.
 */
package com.teltezo.tp.event;

import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;

import java.io.Serializable;

/**
 * Wraps one file adapter entity as given.
 */
public class WxVoiceAdapterCheckDateEvent implements Serializable {
    public WxFileAdapterEntity wxFileAdapterEntity;

    public WxVoiceAdapterCheckDateEvent(WxFileAdapterEntity wxFileAdapterEntity) {
        this.wxFileAdapterEntity = wxFileAdapterEntity;
    }
}
