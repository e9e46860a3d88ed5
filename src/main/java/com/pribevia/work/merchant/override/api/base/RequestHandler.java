/*
 * Downloads a URI to a file with OkHttp and reports each stage to a DCallback. download enqueues
 * the request, and its response callback streams the body into a cache file. The cache file is
 * then checked with FileHelper.verify against the reported content length and moved to the target
 * path. Start, saved path and errors all go through handler, which posts to the Android main
 * thread and picks the callback method from the count and runtime types of its trailing arguments.
 */
package com.pribevia.work.merchant.override.api.base;

import com.pribevia.work.merchant.override.api.bean.base.SSLHandler;
import com.pribevia.work.merchant.override.handler.HeaderHandler;
import com.pribevia.work.merchant.override.helper.Log;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RequestHandler {
	public static final int START = 1;

	public static final int CODE_200 = 200;

	/**
	 * A single worker from the main-thread scheduler, created once at class load; handler posts
	 * every callback dispatch to it.
	 */
	public static final Scheduler.Worker WORKER;

	static {
		WORKER = AndroidSchedulers.mainThread().createWorker();
	}

	private RequestHandler() {
	}

	public static void download(String uri, DCallback callback) {
		try {
			// MediaHelper.build derives the target path from the URI; if it throws, the callback
			// gets onFailure instead of the throw escaping.
			download(uri, MediaHelper.build(uri), callback);
		} catch (Throwable e) {
			handler(callback, uri, e);
		}
	}

	public static void download(final String uri, final String path, final DCallback callback) {
		try {
			// A lone Integer START makes handler call onStart before any network work begins.
			handler(callback, uri, START);
			OkHttpClient client = new OkHttpClient.Builder()
					.sslSocketFactory(SSLHandler.getSSLSocketFactory())
					.connectTimeout(HeaderHandler.getTimeout(), TimeUnit.MILLISECONDS)
					.writeTimeout(HeaderHandler.getTimeout(), TimeUnit.MILLISECONDS)
					.readTimeout(HeaderHandler.getTimeout(), TimeUnit.MILLISECONDS)
					.addInterceptor(new ProgressInterceptor(uri, callback))
					.addInterceptor(new HeaderInterceptor(uri, callback)).retryOnConnectionFailure(true).build();
			client.newCall(new Request.Builder().url(uri).build()).enqueue(new Callback() {
				@Override
				public void onFailure(okhttp3.Call call, IOException e) {
					handler(callback, uri, e);
				}

				@Override
				public void onResponse(okhttp3.Call call, Response response) throws IOException {
					try {
						// Only a code of exactly 200 is accepted, so any other success code such
						// as 206 is reported as a failure.
						if(CODE_200 != response.code()) {
							response.close();
							handler(callback, uri, new Throwable("Read remote failure."));
							return;
						}
						ResponseBody body = response.body();
						if(null == body) {
							handler(callback, uri, new Throwable("Read remote failure."));
							return;
						}
						// Bytes go to a cache path first, so the target path is filled only after
						// verify and move both succeed.
						String cache = FileHelper.buildCache(path);
						try (OutputStream os = new FileOutputStream(cache)) {
							try (InputStream is = body.byteStream()) {
								byte[] buf = new byte[1024];
								int len;
								// contentLength can be -1 when the server sends no length, and
								// that value is passed to verify unchanged.
								long total = body.contentLength();
								while (-1 != (len = is.read(buf))) {
									os.write(buf, 0, len);
									os.flush();
								}
								if(FileHelper.verify(total, cache) && FileHelper.move(cache, path)) {
									handler(callback, uri, path);
								} else {
									handler(callback, uri, new Throwable("Save file failure."));
								}
							}
						}
					} catch (Throwable throwable) {
						// Stream, verify and move errors all land here, so the callback sees
						// onFailure instead of the exception reaching OkHttp.
						handler(callback, uri, throwable);
					}
				}
			});
			Log.e(client);
		} catch (Throwable e) {
			handler(callback, uri, e);
		}
	}

	/**
	 * Two or more args mean onProgress(args[0], args[1]) as Longs, so handler(cb, uri, 10L, 100L)
	 * reports 10 of 100; one CharSequence means onSuccess, one Throwable onFailure, one Number
	 * onStart; zero args or another type does nothing.
	 */
	public static <T> void handler(final DCallback callback, final String uri, final T... args) {
		if(null == callback)
			return;
		try {
			// Exceptions from the callback, including a ClassCastException for non-Long progress
			// values, are logged on the main thread and not rethrown.
			WORKER.schedule(() -> {
				try {
					int i = args.length;
					if (1 < i)
						callback.onProgress(uri, (Long) args[0], (Long) args[1]);
					else if (1 == i) {
						T t = args[0];
						if (t instanceof CharSequence)
							callback.onSuccess(uri, String.valueOf(t));
						else if (t instanceof Throwable)
							callback.onFailure(uri, (Throwable) t);
						else if (t instanceof Number)
							callback.onStart(uri);
					}
				} catch (Throwable throwable) {
					Log.e(throwable);
				}
			});
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
	}
}
