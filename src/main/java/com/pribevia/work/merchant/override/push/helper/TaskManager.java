/*
 * Runs delayed tasks one after another on a single background thread fed by a static queue.
 * addTask queues a task and starts the current thread if it is not running. run polls tasks in
 * order, sleeps for each task's delay, then calls it, and the thread ends once the queue is empty.
 */
package com.pribevia.work.merchant.override.push.helper;

import android.os.SystemClock;

import com.pribevia.work.merchant.override.helper.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskManager extends Thread {
    private TaskManager() {
    }

    private static TaskManager mInstance;
    private static final ConcurrentLinkedQueue<QueueTask> mTasks = new ConcurrentLinkedQueue<>();

    public static synchronized TaskManager getInstance() {
        // A Thread can be started only once, so a finished worker is replaced by a new instance.
        if (mInstance == null || !mInstance.isAlive()) {
            mInstance = new TaskManager();
        }
        return mInstance;
    }

    public static TaskManager addTask(QueueTask task) {
        if (task != null) {
            mTasks.add(task);
            try {
                TaskManager taskManager = getInstance();
                if (!taskManager.isAlive()) {
                    taskManager.start();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        // With a null task, this returns whatever instance already exists, which can be null.
        return mInstance;
    }

    @Override
    public void run() {
        while (!mTasks.isEmpty()) {
            try {
                QueueTask task = mTasks.poll();
                if (task != null) {
                    // Delays add up: tasks of 1000 and 500 ms run about 1000 and 1500 ms after the
                    // thread starts.
                    SystemClock.sleep(task.time);
                    if (task.task != null) {
                        task.task.call(task.uuid, task.time);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    public static class QueueTask {
        public final Task task;
        public final long time;
        public final String uuid;

        public QueueTask(Task task, String uuid, long time) {
            this.task = task;
            this.time = time;
            this.uuid = uuid;
        }
    }

    public interface Task {
        void call(String uuid, long tmp);
    }
}
