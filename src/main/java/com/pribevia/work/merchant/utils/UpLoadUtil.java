package com.pribevia.work.merchant.utils;

import com.pribevia.work.merchant.override.helper.Log;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传图片（表单字段 upFile），在调用线程同步执行
 */
public class UpLoadUtil {

    /**
     * @return 服务器返回的内容，失败时为""
     */
    public static String uploadFile(File file, String url) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("upFile", file.getName(), RequestBody.create(MediaType.parse("image/png"), file))
                .build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (response.isSuccessful() && null != response.body()) return response.body().string();
        } catch (Throwable e) {
            Log.e(e);
        }
        return "";
    }
}
