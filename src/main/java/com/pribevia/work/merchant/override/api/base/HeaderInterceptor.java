/*
 * Rebuilds each outgoing request through HeaderHandler.addHeader and passes the rebuilt copy on,
 * so every call made by a client holding this interceptor carries those headers.
 */
package com.pribevia.work.merchant.override.api.base;

import com.pribevia.work.merchant.override.handler.HeaderHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求添加Header的拦截器
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * 下载监听器，{@link DCallback#onFailure(String, Throwable)}
     */
    private final DCallback mDCallback;

    /**
     * 原始地址
     */
    private final String mUri;

    public HeaderInterceptor(String uri, DCallback dCallback) {
        super();
        mDCallback = dCallback;
        mUri = uri;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // OkHttp requests are immutable, so headers are added to a builder copy and the original
        // request is left as it is.
        Request.Builder builder = request.newBuilder();
        builder = HeaderHandler.addHeader(builder);
        return chain.proceed(builder.build());
    }
}
