/*
 * Serializable wrapper holding one account info reference, stored exactly as passed with no null
 * check.
 */
package com.teltezo.tp.event;

import com.teltezo.tp.wx.bean.WxAccountInfo;

import java.io.Serializable;

public class WxAccountChangeEvent implements Serializable {
    public WxAccountInfo wxAccountInfo;

    public WxAccountChangeEvent(WxAccountInfo wxAccountInfo) {
        this.wxAccountInfo = wxAccountInfo;
    }

}
