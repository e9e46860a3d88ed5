/*
 * Provides one shared OkHttp interceptor that, while switched on, passes every response through
 * DocumentHelper.filter before returning it up the chain. setState flips the switch and returns
 * the same instance, so it can be chained where the interceptor is registered; while off,
 * responses pass through untouched.
 */
package com.pribevia.work.merchant.override.api.base;

import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.push.helper.DocumentHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 启用时通过{@link DocumentHelper#filter(Response)}过滤响应的拦截器
 */
public final class DocInterceptor implements Interceptor {

    /**
     * 单例的文档拦截器，请通过 {@link DocInterceptor#getInstance()} 使用拦截器
     */
    private static final DocInterceptor mInstance = new DocInterceptor();

    /**
     * 拦截器开关状态，为false时不执行过滤
     */
    private boolean mState;

    private DocInterceptor() {
    }

    /**
     * @return 获取DocInterceptor单例
     */
    public static DocInterceptor getInstance() {
        return mInstance;
    }

    /**
     * 处理拦截操作
     *
     * @param chain 拦截链
     * @return 处理后的{@link Response}
     * @throws IOException 请求执行失败时抛出
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is sent before filtering, so if filtering throws, the unfiltered response is
        // still returned below.
        Response response = chain.proceed(chain.request());
        try {
            return mState ? DocumentHelper.filter(response) : response;
        } catch (Throwable e) {
            Log.e(e);
        }

        return response;
    }

    /**
     * 设置当前拦截器的工作状态
     *
     * @param state 拦截器开关状态
     * @return 当前拦截器实例
     */
    public DocInterceptor setState(boolean state) {
        mState = state;
        return this;
    }
}
