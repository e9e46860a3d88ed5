/*
 * Downloads a url to a local file and lets concurrent callers of the same url share one task. If
 * the target file already exists, the callback gets 1 at once and the path after DELAY_TIME
 * milliseconds. Otherwise, under the DownloadHelper.class lock, the callback joins the cached
 * TaskManager for the url, or a new task built with mCall is cached and submitted to ThreadPool.
 * mCache is the shared state, and every access to it holds that lock; failures reach
 * RequestHandler.handler with the throwable.
 */
package com.pribevia.work.merchant.override.api;

import com.pribevia.work.merchant.override.api.base.Call;
import com.pribevia.work.merchant.override.api.base.DCallback;
import com.pribevia.work.merchant.override.api.base.FileHelper;
import com.pribevia.work.merchant.override.api.base.MediaHelper;
import com.pribevia.work.merchant.override.api.base.RequestHandler;
import com.pribevia.work.merchant.override.api.base.TaskManager;
import com.pribevia.work.merchant.override.handler.ThreadPool;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 下载帮助类
 */
public final class DownloadHelper {

    /**
     * Tasks are keyed by url alone, so a caller whose url is already here joins that task whatever
     * path it passed.
     */
    private static final Map<String, TaskManager> mCache = new HashMap<>();

    /**
     * Given to every new task. It drops the url's entry under the class lock so the next download
     * of that url creates a fresh task, and it only logs its own errors.
     */
    private static final Call<Integer, String> mCall = new Call<Integer, String>() {
        @Override
        public Integer call(String url) {
            try {
                synchronized (DownloadHelper.class) {
                    mCache.remove(url);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            return 0;
        }
    };

    private DownloadHelper() {
    }

    public static void download(String url, DCallback callback) {
        try {
            // The target path is derived from the url by MediaHelper.build.
            download(url, MediaHelper.build(url), callback);
        } catch (Throwable e) {
            RequestHandler.handler(callback, url, e);
        }
    }

    public static void download(String url, String path, DCallback callback) {
        try {
            // Checked first without the lock so existing files skip synchronization, then again
            // inside it in case another thread finished the file in between.
            if (FileHelper.exists(path)) {
                delayCall(callback, url, path);
            } else {
                synchronized (DownloadHelper.class) {
                    if (FileHelper.exists(path)) {
                        delayCall(callback, url, path);
                    } else {
                        final TaskManager task = mCache.get(url);
                        if (Objects.isNull(task)) {
                            final TaskManager call = TaskManager.newTask(url, path, callback, mCall);
                            mCache.put(url, call);
                            ThreadPool.getInstance().submit(call);
                        } else {
                            // The callback is added to the running task instead of starting a
                            // second download of the same url.
                            task.addTask(callback);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            RequestHandler.handler(callback, url, e);
        }
    }

    private static void delayCall(DCallback callback, String url, String path) {
        // With no callback there is no one to notify, so nothing is scheduled.
        if (Objects.nonNull(callback)) {
            try {
                RequestHandler.handler(callback, url, 1);
                // The path is delivered on RequestHandler.WORKER after the delay, not on the
                // calling thread.
                RequestHandler.WORKER.schedule(() -> {
                    try {
                        RequestHandler.handler(callback, url, path);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }, DELAY_TIME, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 文件已存在时，回调文件路径前的延迟时间（毫秒）
     */
    private static final int DELAY_TIME = 300;
}
