package com.teltezo.tp.wx.core;

/**
 * Told by SearchWxCacheCore, on its scan thread, when the cache scan is done.
 */
public interface ScanCacheListener {
    /**
     * Called once at the end of every scan, even one that threw. The returned value is never read.
     */
    boolean isFinish(WxScanCacheMsgOptions options);
}
