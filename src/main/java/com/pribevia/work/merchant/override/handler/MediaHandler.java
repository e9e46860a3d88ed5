package com.pribevia.work.merchant.override.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.pribevia.work.merchant.override.helper.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class MediaHandler {
    /**
     * Keys hold the leading dot and are lowercase; several extensions share a type, such as .jpg
     * and .jpeg.
     */
    private static final Map<String, String> mCache;

    static {
        mCache = new HashMap<>();

        mCache.put("", "*/*");
        mCache.put(".3gp", "video/3gpp");
        mCache.put(".apk", "application/vnd.android.package-archive");
        mCache.put(".asf", "video/x-ms-asf");
        mCache.put(".avi", "video/x-msvideo");
        mCache.put(".bin", "application/octet-stream");
        mCache.put(".bmp", "image/bmp");
        mCache.put(".c", "text/plain");
        mCache.put(".class", "application/octet-stream");
        mCache.put(".conf", "text/plain");
        mCache.put(".cpp", "text/plain");
        mCache.put(".doc", "application/msword");
        mCache.put(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        mCache.put(".xls", "application/vnd.ms-excel");
        mCache.put(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        mCache.put(".exe", "application/octet-stream");
        mCache.put(".gif", "image/gif");
        mCache.put(".gtar", "application/x-gtar");
        mCache.put(".gz", "application/x-gzip");
        mCache.put(".h", "text/plain");
        mCache.put(".htm", "text/html");
        mCache.put(".html", "text/html");
        mCache.put(".jar", "application/java-archive");
        mCache.put(".java", "text/plain");
        mCache.put(".jpeg", "image/jpeg");
        mCache.put(".jpg", "image/jpeg");
        mCache.put(".js", "application/x-javascript");
        mCache.put(".log", "text/plain");
        mCache.put(".m3u", "audio/x-mpegurl");
        mCache.put(".m4a", "audio/mp4a-latm");
        mCache.put(".m4b", "audio/mp4a-latm");
        mCache.put(".m4p", "audio/mp4a-latm");
        mCache.put(".m4u", "video/vnd.mpegurl");
        mCache.put(".m4v", "video/x-m4v");
        mCache.put(".mov", "video/quicktime");
        mCache.put(".mp2", "audio/x-mpeg");
        mCache.put(".mp3", "audio/x-mpeg");
        mCache.put(".mp4", "video/mp4");
        mCache.put(".mpc", "application/vnd.mpohun.certificate");
        mCache.put(".mpe", "video/mpeg");
        mCache.put(".mpeg", "video/mpeg");
        mCache.put(".mpg", "video/mpeg");
        mCache.put(".mpg4", "video/mp4");
        mCache.put(".mpga", "audio/mpeg");
        mCache.put(".msg", "application/vnd.ms-outlook");
        mCache.put(".ogg", "audio/ogg");
        mCache.put(".pdf", "application/pdf");
        mCache.put(".png", "image/png");
        mCache.put(".pps", "application/vnd.ms-powerpoint");
        mCache.put(".ppt", "application/vnd.ms-powerpoint");
        mCache.put(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        mCache.put(".prop", "text/plain");
        mCache.put(".rc", "text/plain");
        mCache.put(".rmvb", "audio/x-pn-realaudio");
        mCache.put(".rtf", "application/rtf");
        mCache.put(".sh", "text/plain");
        mCache.put(".tar", "application/x-tar");
        mCache.put(".tgz", "application/x-compressed");
        mCache.put(".txt", "text/plain");
        mCache.put(".wav", "audio/x-wav");
        mCache.put(".wma", "audio/x-ms-wma");
        mCache.put(".wmv", "audio/x-ms-wmv");
        mCache.put(".wps", "application/vnd.ms-works");
        mCache.put(".xml", "text/plain");
        mCache.put(".z", "application/x-compress");
        mCache.put(".zip", "application/x-zip-compressed");
    }

    private MediaHandler() {
        // 禁止外部实例化
    }

    public static <T> String getType(final T object) {
        String result = "*/*";
        if (object != null) {
            try {
                String text = String.valueOf(object);
                int point = text.lastIndexOf(".");
                if (point < 0) return result;
                text = StringHandler.lower(text.substring(point));
                if (mCache.containsKey(text)) result = mCache.get(text);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return result;
    }

    public static <T> boolean launch(final Context context, final T object) {
        boolean result = false;
        if (context != null && object != null) {
            try {
                File file;
                // Anything that is not a File is treated as a path through its string form.
                if (object instanceof File)
                    file = (File) object;
                else
                    file = new File(String.valueOf(object));

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Needed because the context may not be an Activity, and starting an activity from
                // another context without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Uri data;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    data = FileProvider.getUriForFile(context, String.format("%s.fileProvider", "com.pribevia.work.merchant"), file);
                } else {
                    data = Uri.fromFile(file);
                }
                // The File's string form is its path, so the type comes from the file name.
                intent.setDataAndType(data, getType(file));

                context.startActivity(intent);
                // True only means startActivity returned. A missing viewer app throws
                // ActivityNotFoundException, which is caught and logged, and launch returns false.
                result = true;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return result;
    }
}
