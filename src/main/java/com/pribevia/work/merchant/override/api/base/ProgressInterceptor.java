package com.pribevia.work.merchant.override.api.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 下载进度拦截器：响应体替换为{@link ProgressResponseBody}，读取时回调{@link DCallback#onProgress(String, long, long)}
 */
public class ProgressInterceptor implements Interceptor {

    private final DCallback mDCallback;

    private final String mUri;

    public ProgressInterceptor(String uri, DCallback dCallback) {
        super();
        mDCallback = dCallback;
        mUri = uri;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(mUri, mDCallback, response.body())).build();
    }
}
