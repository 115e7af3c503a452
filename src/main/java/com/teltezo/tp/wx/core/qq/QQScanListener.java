package com.teltezo.tp.wx.core.qq;

import com.teltezo.tp.wx.bean.QQMsgInfo;

/**
 * Told by SearchQQCore, on its scan thread, of each file it records (the new row and its data
 * type) and, once at the end, that the scan is done.
 */
public interface QQScanListener {
    boolean isFinish(QQScan qqScan);

    /**
     * When called from SearchQQCore, delete is always null and type is the data type the row was
     * saved with.
     */
    boolean change(QQScan qqScan, QQMsgInfo add, QQMsgInfo delete, int type);
}
