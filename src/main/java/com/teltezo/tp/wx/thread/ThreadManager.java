package com.teltezo.tp.wx.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    /**
     * A new pool for each caller: threads worker threads, which end after keepAliveMillis idle;
     * the queue is unbounded, so a task is never rejected before shutdown, and one that arrives
     * after it is dropped.
     */
    public static ExecutorService getPrototypePool(int threads, int keepAliveMillis, MonitorThread monitorThread) {
        // threads must be above 0, and with the unbounded queue the pool never grows past it.
        MyThreadPoolExecutor pool = new MyThreadPoolExecutor(threads, threads, keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());
        // Even core threads end when idle, so an unused pool holds no threads. This needs
        // keepAliveMillis above 0, or it throws IllegalArgumentException.
        pool.allowCoreThreadTimeOut(true);
        pool.setMonitorThread(monitorThread);
        return pool;
    }
}
