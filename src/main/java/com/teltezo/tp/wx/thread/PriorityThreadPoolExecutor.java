/*
 * Thread pool that runs queued tasks in the order given by their own compareTo rather than in
 * arrival order. submit wraps each task in a ComparableFutureTask that compares by delegating to
 * the wrapped task, so a PriorityBlockingQueue can sort the wrappers. Constructors without a queue
 * argument create an unbounded PriorityBlockingQueue. Because offering to an unbounded queue never
 * fails, such a pool never starts more threads than the core size.
 */
package com.teltezo.tp.wx.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 优先级线程池
 */
public class PriorityThreadPoolExecutor extends MyThreadPoolExecutor {
    /**
     * The supplied queue is used as given, so ordering holds only if that queue compares its
     * elements.
     */
    public PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    public PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    /**
     * These constructors call getWorkQueue, so tasks are ordered by their natural ordering.
     */
    public PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, getWorkQueue(), threadFactory);
    }

    public PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, getWorkQueue(), handler);
    }

    public PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, getWorkQueue(), threadFactory, handler);
    }

    public PriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, getWorkQueue());
    }

    /**
     * Static because it is called inside super(...) arguments, before the instance exists. Each
     * call returns a new queue whose smallest element is taken first.
     */
    protected static PriorityBlockingQueue getWorkQueue(){
        return new PriorityBlockingQueue();
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return  new ComparableFutureTask(callable);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return  new ComparableFutureTask(runnable, value);
    }

    /**
     * 实现Comparable 的FutureTask
     */
    public static class ComparableFutureTask extends FutureTask implements Comparable{
        /**
         * The wrapped task viewed as Comparable. For example, if task A's compareTo with B returns
         * -1, A's wrapper leaves the queue first.
         */
        Comparable comparable;
        public ComparableFutureTask(Runnable runnable, Object value) {
            // A Runnable that is not Comparable causes a ClassCastException at submit time.
            super(runnable, value);
            comparable = (Comparable) runnable;
        }

        public ComparableFutureTask(Callable callable) {
            super(callable);
            // Throws ClassCastException at submit time if the Callable is not Comparable.
            comparable = (Comparable) callable;
        }

        @Override
        public int compareTo(Object o) {
            // Delegates to the wrapped task, compared with the other wrapper's task.
            return comparable.compareTo(((ComparableFutureTask) o).comparable);
        }
    }
}
