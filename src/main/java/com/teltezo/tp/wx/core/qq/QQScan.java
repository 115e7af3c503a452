package com.teltezo.tp.wx.core.qq;

/**
 * The options a QQ scan runs with, handed back to its listener.
 */
public class QQScan {

    /**
     * Passed unchanged to every QQScanListener call made during the scan.
     */
    public int scanType;
    public boolean isAllFresh;

    public QQScan(int scanType, boolean isAllFresh) {
        this.scanType = scanType;
        this.isAllFresh = isAllFresh;
    }
}
