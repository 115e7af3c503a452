package com.teltezo.tp.event;

import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;

import java.io.Serializable;

/**
 * Wraps one file adapter entity; the field name says user but the type is the file entity.
 */
public class WxImageAdapterCheckDateEvent implements Serializable {
    public WxFileAdapterEntity wxUserAdapterEntity;
    public WxImageAdapterCheckDateEvent(WxFileAdapterEntity wxUserAdapterEntity) {
      this.wxUserAdapterEntity = wxUserAdapterEntity;
    }

}
