// Stand-in for OkGo (com.lzy.okgo, not served by any registry): the global settings of one shared OkHttp client and the request factory.
package com.lzy.okgo

import android.app.Application
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.GetRequest
import com.lzy.okgo.request.PostRequest
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object OkGo {
    private var context: Application? = null
    private val builder = OkHttpClient.Builder()
    private var client: OkHttpClient? = null
    private val commonHeaders = HttpHeaders()
    private val commonParams = HttpParams()
    private var retryCount = 0

    // Kept as set: this stand-in has no response cache, so a failure always reaches onError.
    private var cacheMode = CacheMode.DEFAULT
    private var cacheTime = -1L

    @JvmStatic fun init(app: Application) { context = app }
    @JvmStatic fun getContext(): Application? = context
    @JvmStatic fun getInstance(): OkGo = this

    @JvmStatic @JvmName("post") fun <T> post(url: String): PostRequest<T> = PostRequest(url)
    @JvmStatic @JvmName("postUntyped") fun post(url: String): PostRequest<Any> = PostRequest(url)
    @JvmStatic @JvmName("get") fun <T> get(url: String): GetRequest<T> = GetRequest(url)
    @JvmStatic @JvmName("getUntyped") fun get(url: String): GetRequest<Any> = GetRequest(url)

    private inline fun change(block: OkHttpClient.Builder.() -> Unit): OkGo {
        builder.block(); client = null; return this
    }

    fun setConnectTimeout(ms: Long) = change { connectTimeout(ms, TimeUnit.MILLISECONDS) }
    fun setReadTimeOut(ms: Long) = change { readTimeout(ms, TimeUnit.MILLISECONDS) }
    fun setWriteTimeOut(ms: Long) = change { writeTimeout(ms, TimeUnit.MILLISECONDS) }
    fun setCookieStore(store: CookieJar) = change { cookieJar(store) }
    fun addInterceptor(interceptor: Interceptor) = change { addInterceptor(interceptor) }
    fun setCacheMode(mode: CacheMode) = apply { cacheMode = mode }
    fun setCacheTime(time: Long) = apply { cacheTime = time }
    fun setRetryCount(count: Int) = apply { retryCount = count }
    fun getRetryCount() = retryCount
    fun addCommonHeaders(headers: HttpHeaders) = apply { commonHeaders.put(headers) }
    fun addCommonParams(params: HttpParams) = apply { commonParams.put(params) }
    fun getCommonHeaders() = commonHeaders
    fun getCommonParams() = commonParams

    /** The builder may be changed by the caller, so the client is built again on next use. */
    fun getOkHttpClientBuilder(): OkHttpClient.Builder { client = null; return builder }

    @Synchronized fun getOkHttpClient(): OkHttpClient = client ?: builder.build().also { client = it }
}
