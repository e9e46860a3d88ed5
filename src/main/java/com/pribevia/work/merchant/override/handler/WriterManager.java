/*
 * Runs queued tasks on a single background thread that ends once the shared static queue is empty;
 * addTask enqueues a task and starts a new thread when none is alive.
 */
package com.pribevia.work.merchant.override.handler;

import com.pribevia.work.merchant.override.helper.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 任务队列线程，队列清空后结束
 */

public final class WriterManager extends Thread {

    private WriterManager() {
    }

    private static final ConcurrentLinkedQueue<QueueTask> mTasks = new ConcurrentLinkedQueue<>();

    private static WriterManager mInstance;   // 保证单例

    public static synchronized WriterManager getInstance() {
        // A finished Thread cannot be restarted, so a dead instance is replaced by a new, not yet
        // started one.
        return mInstance != null && mInstance.isAlive() ? mInstance : (mInstance = new WriterManager());
    }


    /**
     * 添加任务
     *
     * @param task 任务
     */
    public static <A, B, C> WriterManager addTask(QueueTask<A, B, C> task) {
        // A null task is ignored and the current instance, which may be null, is returned.
        if (task == null) return mInstance;
        mTasks.add(task);   // 加入队列
        try {
            WriterManager instance = getInstance();
            if (!instance.isAlive()) instance.start();   // 线程未运行则启动
        } catch (Throwable e) {
            Log.e(e);
        }
        return mInstance;
    }

    @Override
    public void run() {
        // Polls without blocking; the thread ends as soon as the queue is found empty.
        do {
            try {
                QueueTask task = mTasks.poll();   // 非阻塞式消费队列
                if (task != null) {
                    // The task gets its stored value and other as arguments; its result is only
                    // logged, and an exception is logged per task.
                    if (task.task != null)
                        Log.e(String.format("Queue writer -> %s", task.task.call(task.value, task.other)));
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        while (!mTasks.isEmpty());
    }


    public interface Task<A, B, C> {

        C call(A a, B b);
    }

    public static class QueueTask<A, B, C> {

        public static <A, B, C> QueueTask<A, B, C> build(Task<A, B, C> task, A a, B b) {
            return new QueueTask<>(task, a, b);
        }

        public final A value;   // 值

        public final B other;   // 其他

        public final Task<A, B, C> task;   // 任务

        public QueueTask(Task<A, B, C> task, A a, B b) {
            value = a;
            other = b;
            this.task = task;
        }
    }
}
