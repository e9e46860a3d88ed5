/*
 * Singleton that is also the ThreadFactory for a fixed eight-thread executor. Its threads are
 * named "ThreadPool-0", "ThreadPool-1" and so on, and each lowers itself to background priority
 * when it starts. The constructor lets even core threads end after 10 idle seconds. submit starts
 * each Runnable on a new plain Thread, not through the executor.
 */
package com.pribevia.work.merchant.override.handler;

import android.os.Process;

import com.pribevia.work.merchant.override.helper.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPool implements ThreadFactory {

    private static ThreadPool mThreadPool;
    private final Executor mExecutor;
    /**
     * Atomic, so numbers stay unique when threads are created concurrently.
     */
    private final AtomicInteger mNumber = new AtomicInteger();

    private ThreadPool() {
        mExecutor = Executors.newFixedThreadPool(8, this);
        try {
            if (mExecutor instanceof ThreadPoolExecutor) {
                ThreadPoolExecutor threadPool = ((ThreadPoolExecutor) mExecutor);
                // The keep-alive must be positive before allowCoreThreadTimeOut(true) is called;
                // otherwise that call throws IllegalArgumentException.
                threadPool.setKeepAliveTime(10, TimeUnit.SECONDS);
                threadPool.allowCoreThreadTimeOut(true);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static synchronized ThreadPool getInstance() {
        if (mThreadPool == null) {
            mThreadPool = new ThreadPool();
        }
        return mThreadPool;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, StringHandler.format("ThreadPool-%s", mNumber.getAndIncrement())) {
            @Override
            public void run() {
                // Set inside run because setThreadPriority applies to the calling thread, which is
                // this new thread only once it runs.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                super.run();
            }
        };
    }

    public void submit(Runnable runnable) {
        if (runnable != null) {
            try {
                new Thread(runnable).start();
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }
}
