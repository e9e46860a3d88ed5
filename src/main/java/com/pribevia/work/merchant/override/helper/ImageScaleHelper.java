/*
 * Asks the server's AlbumSize endpoint for image dimensions of a given type and copies them into
 * caller-supplied int arrays. The varargs queryScale posts the request through the generic
 * overload, then, once StatusHandler lets the response through, writes data.main into the first
 * array and data.sub into the second. The arrays are written only when the callback runs, not when
 * queryScale returns. fillScale does the copying and treats a missing size as zero width and
 * height.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.ImageScaleBean;
import com.pribevia.work.merchant.override.api.bean.resp.ImageScaleRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.ImageScaleDataBean;
import com.pribevia.work.merchant.override.callback.Callback;

/**
 * ImageScaleHelper: 图片工具帮助器
 */

public final class ImageScaleHelper {

    // 禁止实例化操作
    private ImageScaleHelper() {
    }

    public static void queryScale(final Context context, final int type, final int[]... args) {
        try {
            // The type must be positive and at least one array must be given. For example,
            // queryScale(ctx, 2, mainSize, subSize) later fills mainSize and subSize.
            if (!(type > 0 && args != null && args.length > 0)) return;
            queryScale(context, type, new Callback<ImageScaleRespBean, Throwable>() {
                @Override
                public void onSuccessful(ImageScaleRespBean bean) {
                    try {
                        // When StatusHandler.statusCodeHideHandler returns true for the response,
                        // no array is touched.
                        if (StatusHandler.statusCodeHideHandler(context, bean)) return;
                        ImageScaleDataBean data = bean.data;
                        if (data == null) return;
                        fillScale(args[0], data.main);
                        // Only the first two arrays are used; any further arguments are ignored.
                        if (1 < args.length) fillScale(args[1], data.sub);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e(throwable);
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static <M, N> void queryScale(Context context, int type, Callback<M, N> callback) {
        // Without a callback no request is sent at all.
        if (callback == null) return;
        try {
            IntrepidApplication app = IntrepidApplication.getInstance();
            // Tagging the OkGo request with the context allows it to be cancelled by that tag.
            PostRequest<M> request = OkGo.<M>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/AlbumSize.php")).tag(context);
            request.params("id", app.getId());
            request.params("token", app.getToken());
            request.params("type", type);
            RequestHelper.execute(request, callback);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Writes width into dest[0] and height into dest[1], leaving any further entries alone. For
     * example, a source of 750 by 420 turns {0,0} into {750,420}, and a null source gives {0,0}.
     * An array shorter than two is left unchanged. The source is returned as-is either way.
     */
    public static ImageScaleBean fillScale(int[] dest, ImageScaleBean source) {
        try {
            if (!(dest != null && 1 < dest.length)) return source;
            if (source == null) {
                dest[0] = 0;
                dest[1] = 0;
            } else {
                dest[0] = source.width;
                dest[1] = source.height;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return source;
    }

}
