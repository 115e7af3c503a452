/*
 * Thread pool that forwards ThreadPoolExecutor's lifecycle hooks to an optional MonitorThread.
 * Each hook first runs the superclass behaviour, then passes the pool itself and the hook's
 * arguments to the monitor when one is set. The monitor can be attached or replaced through the
 * setter at any time, and when it is null the pool behaves like a plain ThreadPoolExecutor.
 */
package com.teltezo.tp.wx.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 自定义线程池
 */
public class MyThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Receives hook callbacks. It is null after every constructor until setMonitorThread is
     * called.
     */
    MonitorThread monitorThread;

    /**
     * The four constructors only forward to the matching ThreadPoolExecutor constructors.
     */
    public MyThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    public MyThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    public MyThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
    }

    public MyThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        if (monitorThread!=null){
            monitorThread.beforeExecute(this,t,r);
        }
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (monitorThread!=null){
            monitorThread.afterExecute(this,r,t);
        }
    }

    @Override
    protected void terminated() {
        super.terminated();
        if (monitorThread!=null){
            monitorThread.terminated(this);
        }
    }

    public MonitorThread getMonitorThread() {
        return monitorThread;
    }

    public void setMonitorThread(MonitorThread monitorThread) {
        this.monitorThread = monitorThread;
    }
}
