/*
 * Runs tasks on one shared pool of 3 to 10 threads; extra threads stop after 120 idle seconds.
 * When 10 threads are busy and 15 tasks are queued, a new task evicts the oldest queued one
 * without notice.
 */
package com.app.net.ui;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    private static TaskExecutor instance = null;
    static ArrayBlockingQueue taskQueue = new ArrayBlockingQueue(15);
    static AbstractExecutorService executor = new ThreadPoolExecutor(3, 10, 120L,
            TimeUnit.SECONDS, taskQueue, new ThreadPoolExecutor.DiscardOldestPolicy());

    public static TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    /**
     * Static, so it works whether or not getInstance was called.
     */
    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
