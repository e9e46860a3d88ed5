/*
 * Wraps an OkHttp response body so that reading it reports download progress to a DCallback on the
 * Android main thread. Content type and length come from the wrapped body. source lazily builds
 * one buffered ForwardingSource whose read adds the bytes returned to a running count and
 * schedules onProgress with that count and contentLength.
 */
package com.pribevia.work.merchant.override.api.base;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 读取响应数据流时，在主线程回调下载进度
 */
public class ProgressResponseBody extends ResponseBody {

    /**
     * 原始响应体
     */
    private final ResponseBody mResponseBody;

    /**
     * 下载监听器，{@link DCallback#onProgress(String, long, long)}
     */
    private final DCallback mDCallback;

    /**
     * 原始地址
     */
    private final String mUri;

    /**
     * 源数据缓存
     */
    private BufferedSource mBufferedSource;

    public ProgressResponseBody(String uri, DCallback dCallback, ResponseBody responseBody) {
        super();
        mDCallback = dCallback;
        mResponseBody = responseBody;
        mUri = uri;
    }

    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated source calls share one stream and one byte count.
        if (null == this.mBufferedSource) {
            this.mBufferedSource = Okio.buffer(new ForwardingSource(this.mResponseBody.source()) {

                /**
                 * 响应体总长度
                 */
                private final long TOTAL_LENGTH = contentLength();

                /**
                 * 主线程
                 */
                private final Scheduler.Worker mWorker = AndroidSchedulers.mainThread().createWorker();

                /**
                 * 已下载大小
                 */
                private long mReady;

                /**
                 * 进度回调任务
                 */
                private final Runnable mAction0 = new Runnable() {
                    @Override
                    public void run() {
                        mDCallback.onProgress(mUri, mReady, TOTAL_LENGTH);
                    }
                };

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long ready = super.read(sink, byteCount);
                    // End of stream returns -1, which adds nothing, so a 3000-byte body read as
                    // 2048 then 952 reports 2048 and then 3000.
                    mReady += -1 == ready ? 0 : ready;
                    if (null != mDCallback) {
                        // Each read posts the same Runnable to the main thread, and it reads
                        // mReady when it runs rather than when posted, so it may report a later
                        // count than this read produced.
                        mWorker.schedule(mAction0);
                    }
                    return ready;
                }
            });
        }

        return mBufferedSource;
    }
}
