/*
 * Sends files and form fields as one multipart POST through OkGo and reports the outcome through
 * the given callback.
 */
package com.pribevia.work.merchant.override.helper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.callback.Callback;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 上传帮助类
 */
public final class UploadHelper {
    private UploadHelper() { }

    public static <T> void uploadImage(Object tag, Map<String,String> params, Map<String, List<File>> files, Callback<T, Throwable> callback) {
        // Uploads to the merchant image endpoint, with the host part supplied by
        // ServerHelper.buildServer.
        upload(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UploadImage.php?dev=1"), tag, params, files, callback);
    }

    public static <T> void upload(String url, Object tag, Map<String,String> params, Map<String, List<File>> files, Callback<T, Throwable> callback) {
        try {
            // With no connection the callback gets an IllegalArgumentException and no request is
            // made.
            if (!NetworkHelper.hasConnected()) {
                callback.onFailure(new IllegalArgumentException());
            } else {
                PostRequest<T> postRequest = OkGo.<T>post(url).tag(tag).params(params).isMultipart(true);
                // Each key may carry several files, all added under that key.
                for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                    postRequest.addFileParams(entry.getKey(), entry.getValue());
                }
                RequestHelper.execute(postRequest, callback);
            }
        } catch (Throwable e) {
            // An exception while building or starting the request, such as one from a null files
            // map, is passed to the callback instead of thrown.
            callback.onFailure(e);
        }
    }
}
