package com.pribevia.work.merchant.override.helper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Network log of each call: at BODY the request and response lines, headers and bodies; NONE
 * logs nothing. Encoded (e.g. gzip) bodies are left out.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {NONE, BODY}

    public interface Logger {
        void log(String message);
    }

    private final Logger mLogger;
    private volatile Level mLevel = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        mLogger = logger;
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        mLevel = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (Level.NONE == mLevel) return chain.proceed(request);

        mLogger.log(String.format("--> %s %s", request.method(), request.url()));
        logHeaders(request.headers());
        RequestBody requestBody = request.body();
        if (null != requestBody && !encoded(request.headers())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            mLogger.log(buffer.readString(charset(requestBody.contentType())));
        }
        mLogger.log(String.format("--> END %s", request.method()));

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            mLogger.log(String.format("<-- HTTP FAILED: %s", e));
            throw e;
        }
        mLogger.log(String.format("<-- %s %s %s (%sms)", response.code(), response.message(), response.request().url(), (System.nanoTime() - start) / 1000000L));
        logHeaders(response.headers());
        ResponseBody responseBody = response.body();
        if (null != responseBody && !encoded(response.headers())) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            mLogger.log(source.buffer().clone().readString(charset(responseBody.contentType())));
        }
        mLogger.log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            mLogger.log(String.format("%s: %s", headers.name(i), headers.value(i)));
        }
    }

    private static boolean encoded(Headers headers) {
        String encoding = headers.get("Content-Encoding");
        return null != encoding && !"identity".equalsIgnoreCase(encoding);
    }

    private static Charset charset(MediaType contentType) {
        Charset utf8 = Charset.forName("UTF-8");
        return null == contentType ? utf8 : contentType.charset(utf8);
    }
}
