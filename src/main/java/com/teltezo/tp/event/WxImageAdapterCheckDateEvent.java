/*
 * Serializable event whose only payload is a public entity field, assigned directly from the
 * constructor argument, so a null argument passes through unchecked.
 */
package com.teltezo.tp.event;

import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;

import java.io.Serializable;

/**
 * Wraps one file adapter entity.
 */
public class WxImageAdapterCheckDateEvent implements Serializable {
    public WxFileAdapterEntity wxFileAdapterEntity;
    public WxImageAdapterCheckDateEvent(WxFileAdapterEntity wxFileAdapterEntity) {
      this.wxFileAdapterEntity = wxFileAdapterEntity;
    }

}
