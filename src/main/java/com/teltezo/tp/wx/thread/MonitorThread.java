package com.teltezo.tp.wx.thread;

/**
 * Watches the tasks of a MyThreadPoolExecutor; a caller overrides the hooks it needs.
 */
public class MonitorThread {

    /**
     * All hooks are empty, so overriding none of them changes nothing.
     */
    public void beforeExecute(MyThreadPoolExecutor executor, Thread thread, Runnable runnable) {
    }

    public void afterExecute(MyThreadPoolExecutor executor, Runnable runnable, Throwable throwable) {
    }

    public void terminated(MyThreadPoolExecutor executor) {
    }
}
