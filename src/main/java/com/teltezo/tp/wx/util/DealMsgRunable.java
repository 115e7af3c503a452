package com.teltezo.tp.wx.util;

/**
 * A pool task about one file row, which its run() reads from wxMsgInfo.
 */
public abstract class DealMsgRunable implements Runnable {

    /**
     * Public and not final, so the row can be swapped before run().
     */
    public DealLinistener wxMsgInfo;

    public DealMsgRunable(DealLinistener wxMsgInfo) {
        this.wxMsgInfo = wxMsgInfo;
    }
}
