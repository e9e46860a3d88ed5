/*
 * Runs queued callbacks one at a time on a single background thread. addTask puts a QueueTask on a
 * static queue and starts the thread when none is running. run takes tasks in FIFO order, sleeps
 * each task's delay, then calls it with its value and delay. The thread ends once the queue is
 * empty.
 */
package com.pribevia.work.merchant.override.handler;

import android.os.SystemClock;

import com.pribevia.work.merchant.override.helper.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskManager extends Thread {

    private static TaskManager mInstance;
    /**
     * Static, so pending tasks survive when a finished thread is replaced.
     */
    private static final ConcurrentLinkedQueue<QueueTask> mTasks = new ConcurrentLinkedQueue<>();

    private TaskManager() {
    }

    public static synchronized TaskManager getInstance() {
        // A Thread can be started only once, so a finished instance is replaced with a new one.
        if (mInstance == null || !mInstance.isAlive()) {
            mInstance = new TaskManager();
        }
        return mInstance;
    }

    public static <T> TaskManager addTask(QueueTask<T> task) {
        if (task != null) {
            mTasks.add(task);
            try {
                TaskManager instance = getInstance();
                if (!instance.isAlive()) {
                    instance.start();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return mInstance;
    }

    public static class QueueTask<T> {
        public final Task<T> task;
        /**
         * Delay in milliseconds slept before the call, also passed to the callback.
         */
        public final long time;
        public final T value;

        public QueueTask(Task<T> task, T value, long time) {
            this.task = task;
            this.time = time;
            this.value = value;
        }
    }

    @Override
    public void run() {
        while (!mTasks.isEmpty()) {
            try {
                QueueTask queueTask = mTasks.poll();
                if (queueTask != null) {
                    // Delays add up: two tasks of 500 ms each run about 500 ms and 1000 ms after
                    // the first is taken.
                    SystemClock.sleep(queueTask.time);
                    Task task = queueTask.task;
                    if (task != null) {
                        task.call(queueTask.value, queueTask.time);
                    }
                }
            } catch (Throwable e) {
                // A failing task is logged, and the loop continues with the next one.
                Log.e(e);
            }
        }
    }

    public interface Task<T> {
        void call(T data, long time);
    }
}
