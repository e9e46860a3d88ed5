/*
 * Fetches images through Glide in two ways: downloading a source to a local file and handing its
 * absolute path to a callback, or binding it straight into an ImageView. The download path wraps
 * Glide's blocking FutureTarget in an RxJava Single so the wait happens on a worker thread and the
 * result comes back on the main thread. The view path builds RequestOptions with resource-level
 * disk caching, an optional placeholder and optional rounded transforms. The shorter overloads
 * fill in R.mipmap.default_image and a zero radius before reaching the five-argument form.
 * Failures are caught and passed to Log.e instead of being thrown to the caller.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.widget.GlideRoundTopTransform;
import com.pribevia.work.merchant.override.widget.GlideRoundTransform;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

/**
 * ImageHelper: 图像帮助器
 */

public final class ImageHelper {

    // 禁止实例化操作
    private ImageHelper() {
    }

    /**
     * Single-argument form: the download still runs, and both the resulting path and any error are
     * only passed to Log.e together with the uri.
     */
    public static <T> void imageLoader(final T uri) {
        imageLoader(uri, new Callback<String, Throwable>() {
            @Override
            public void onSuccessful(String path) {
                Log.e(uri, path);
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.e(uri, throwable);
            }
        });
    }

    public static <T> void imageLoader(final T uri, final Callback<String, Throwable> callback) {
        try {
            // String.valueOf turns a null uri into the text "null", so this early return covers
            // null only if StringHandler.isEmpty treats that text as empty.
            if (StringHandler.isEmpty(String.valueOf(uri))) return;
            // 单次调用请求
            Single.create(new SingleOnSubscribe<String>() {
                @Override
                public void subscribe(SingleEmitter<String> emitter) throws Exception {
                    try {
                        FutureTarget<File> fileFutureTarget = Glide.with(AppHelper.getApplication()).load(uri).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        if (fileFutureTarget == null) throw new IOException();
                        // get() blocks until Glide has the file, which is why this subscribe body
                        // must not run on the main thread.
                        File file = fileFutureTarget.get();
                        emitter.onSuccess(file.getAbsolutePath());
                    } catch (Throwable e) {
                        try {
                            // A throwable raised while delivering the error is caught here so it
                            // cannot escape subscribe.
                            emitter.onError(e);
                        } catch (Throwable e1) {
                            Log.e(e1.toString());
                        }
                    }
                }
            }).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<String>() {
                // The subscribeOn nearest the source, Schedulers.io, decides where the download
                // runs, and observeOn makes the two callbacks below run on the Android main
                // thread.
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(String value) {
                    // With a null callback the download still happens and its path is simply
                    // dropped.
                    if(callback!=null)callback.onSuccessful(value);
                }

                @Override
                public void onError(Throwable e) {
                    if(callback!=null)callback.onFailure(e);
                }
            });
        } catch (Throwable e) {
            // Catches only failures raised while building or subscribing the chain; download
            // errors reach onError instead.
            Log.e(uri, e);
        }
    }

    public static <T> void imageLoader(Context context, ImageView imageView, T res) {
        // Defaults to the app's default_image placeholder and no rounding.
        imageLoader(context, imageView, res, R.mipmap.default_image);
    }

    public static <T> void imageLoader(Context context, ImageView imageView, T res,
                                       int defId) {
        // A radius of 0 means no transform is added.
        imageLoader(context, imageView, res, 0, defId);
    }

    public static <T> void imageLoader(Context context, ImageView imageView, T res,
                                       int radius, int defId) {
        try {
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // A defId of 0 or less sets no placeholder; a positive one also disables Glide's
            // crossfade through dontAnimate.
            if (defId > 0) options.placeholder(defId).dontAnimate();
            // Transformations are set only for a positive radius, first CenterCrop and then
            // GlideRoundTransform built with that radius.
            if (radius > 0) options.transform(new CenterCrop()).transform(new GlideRoundTransform(context, radius));
            // The application context ties the request to the application rather than to an
            // Activity's lifecycle.
            Glide.with(context.getApplicationContext()).load(res).apply(options).into(imageView);
        } catch (Throwable e) {
            Log.e(context, res, e);
        }
    }

    /**
     * Same pipeline as the five-argument imageLoader, differing only in using
     * GlideRoundTopTransform for the rounding step.
     */
    public static <T> void imageTopLoader(Context context, ImageView imageView, T res,
                                          int radius, int defId) {
        try {
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (defId > 0) options.placeholder(defId).dontAnimate();
            if (radius > 0) options.transform(new CenterCrop()).transform(new GlideRoundTopTransform(context, radius));
            Glide.with(context.getApplicationContext()).load(res).apply(options).into(imageView);
        } catch (Throwable e) {
            Log.e(context, res, e);
        }
    }
}
