package com.teltezo.tp.wx.core;

/**
 * The options a cache scan runs with.
 */
public class WxScanCacheMsgOptions {

    /**
     * Handed to ScanCacheListener.isFinish as given. The scan itself reads neither field.
     */
    public int scanType;
    public boolean isAllFresh;

    public WxScanCacheMsgOptions(int scanType, boolean isAllFresh) {
        this.scanType = scanType;
        this.isAllFresh = isAllFresh;
    }
}
