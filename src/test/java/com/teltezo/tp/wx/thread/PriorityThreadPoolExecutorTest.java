package com.teltezo.tp.wx.thread;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPoolExecutorTest {

    /** A task that records its priority when it runs; a higher priority comes first. */
    static class Task implements Callable<Integer>, Runnable, Comparable<Task> {
        final int priority;
        final List<Integer> ran;
        final CountDownLatch gate;

        Task(int priority, List<Integer> ran, CountDownLatch gate) {
            this.priority = priority;
            this.ran = ran;
            this.gate = gate;
        }

        @Override
        public Integer call() throws Exception {
            gate.await();
            ran.add(priority);
            return priority;
        }

        @Override
        public void run() {
            ran.add(priority);
        }

        @Override
        public int compareTo(Task other) {
            // Reversed: priority 5 compares as less than 1, so a queue that takes the smallest
            // first runs the higher priority first.
            return Integer.compare(other.priority, priority);
        }
    }

    @Test
    public void queuedTasksRunByPriority() throws Exception {
        // One thread: while the gated task holds it, the other three wait in the queue and are
        // taken by priority, giving 0, 5, 3, 1.
        PriorityThreadPoolExecutor pool = new PriorityThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS);
        List<Integer> ran = new CopyOnWriteArrayList<>();
        CountDownLatch gate = new CountDownLatch(1);
        // With a count of zero, these tasks pass await at once.
        CountDownLatch open = new CountDownLatch(0);
        // Task is both Callable and Runnable, so the cast picks the submit overload; without it
        // the call is ambiguous.
        Future<Integer> busy = pool.submit((Callable<Integer>) new Task(0, ran, gate));
        Future<Integer> low = pool.submit((Callable<Integer>) new Task(1, ran, open));
        Future<Integer> high = pool.submit((Callable<Integer>) new Task(5, ran, open));
        // This task goes in as a Runnable, so its place in the order shows the pool also ranks
        // wrapped runnables.
        pool.submit((Runnable) new Task(3, ran, open));
        gate.countDown();
        // Priority 1 runs last, so once it returns all tasks have run. The timeout turns a stuck
        // queue into a failure instead of a hang.
        assertEquals(1, (int) low.get(5, TimeUnit.SECONDS));
        assertEquals(5, (int) high.get());
        assertEquals(0, (int) busy.get());
        assertEquals(List.of(0, 5, 3, 1), ran);
        pool.shutdown();
    }
}
