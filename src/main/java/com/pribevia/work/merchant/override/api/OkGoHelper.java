/*
 * Sets up the shared OkGo HTTP client once at startup and later retunes two of its interceptors in
 * place. initialize applies timeouts, cache mode, zero retries, persistent cookies, a common
 * header, the application interceptors and a network logging interceptor. generateDocApi and
 * resetLogLevel read the built client's interceptor lists, so they expect initialize to have run
 * first. Every failure here is logged, not thrown.
 */
package com.pribevia.work.merchant.override.api;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.api.base.DocInterceptor;
import com.pribevia.work.merchant.override.handler.HeaderHandler;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.HttpLoggerHelper;
import com.pribevia.work.merchant.override.helper.HttpLoggingInterceptor;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResponseHelper;
import com.pribevia.work.merchant.override.push.helper.SignatureHelper;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkGoHelper {

    public static void initialize(Application application) {
        try {
            final HttpHeaders headers = new HttpHeaders();
            // Every request carries this header through addCommonHeaders below; params stays
            // empty.
            headers.put("packageType","1");
            final HttpParams params = new HttpParams();
            // OkGo must be initialized with the application before getInstance is configured.
            OkGo.init(application);
            // OkHttp runs application interceptors in the order they are added: DocInterceptor,
            // then signature handling, then the header rewrite with ResponseHelper filtering, then
            // HeaderHandler.addParameter. Responses travel back in reverse, so
            // SignatureHelper.filter sees a response that ResponseHelper.filter has already
            // processed. The logger is added as a network interceptor, so it sees the request as
            // actually sent.
            OkGo.getInstance()
                    .setConnectTimeout(getTimeout())          //连接超时时间
                    .setReadTimeOut(getTimeout())             //读取超时时间
                    .setWriteTimeOut(getTimeout())            //写入超时时间
                    .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE) //请求失败后读取缓存
                    .setCacheTime(-1)                       //设置缓存时间
                    .setRetryCount(0)                       //设置重连次数
                    .setCookieStore(new PersistentCookieStore())       //cookie持久化存储
                    .addInterceptor(DocInterceptor.getInstance())      //拦截文档网络接口专用拦截器
                    .addInterceptor(chain -> SignatureHelper.filter(chain.proceed(chain.request())))    //处理响应签名
                    .addInterceptor(chain -> ResponseHelper.filter(chain.proceed(HeaderHandler.addHeader(chain.request()
                            .newBuilder()).build())))          //修改请求头并过滤响应
                    .addInterceptor(HeaderHandler::addParameter)       //修改请求参数
                    .addCommonHeaders(headers)                         //公用消息头
                    .addCommonParams(params)                           //公用参数
                    .getOkHttpClientBuilder()
                    .addNetworkInterceptor(new HttpLoggingInterceptor(new HttpLoggerHelper())
                            .setLevel(IntrepidApplication.RELEASE ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY)); //添加日志拦截器
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 设置文档接口拦截器的状态
     *
     * @param booleans 拦截器状态，未设置时为 false
     */
    public static void generateDocApi(Boolean... booleans) {
        try {
            // DocInterceptor was registered with addInterceptor, so it is looked up among the
            // application interceptors.
            final List<Interceptor> interceptors = OkGo.getInstance()
                    .getOkHttpClient()
                    .interceptors();
            // With no argument the state falls back to false.
            final boolean value = StringHandler.find(false, booleans);
            for (Interceptor interceptor : interceptors) {
                // Each interceptor is handled in its own try, so one failure does not stop the
                // rest of the loop.
                try {
                    if (interceptor instanceof DocInterceptor) {
                        ((DocInterceptor) interceptor).setState(value);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 重设日志级别
     *
     * @param booleans true - 关闭日志,false - 输出完整日志；未设置时取 RELEASE
     */
    public static void resetLogLevel(Boolean... booleans) {
        try {
            final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
            // With no argument the level follows RELEASE, so a release build keeps logging off.
            final boolean value = StringHandler.find(IntrepidApplication.RELEASE, booleans);
            // The logger was added with addNetworkInterceptor, so it sits in networkInterceptors,
            // not interceptors.
            for (Interceptor interceptor : client.networkInterceptors()) {
                if (interceptor instanceof HttpLoggingInterceptor) {
                    ((HttpLoggingInterceptor) interceptor).setLevel(value ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 60000 ms, that is 60 seconds, used for the connect, read and write timeouts alike.
     */
    public static long getTimeout() {
        return 60000L;
    }
}
