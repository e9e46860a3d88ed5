/*
 * Maps media URLs and Uris to local file paths and handles media files on external storage. Cache
 * names are the StringHandler.md5 of the source plus a suffix, placed by buildPath under the
 * public "Android" folder in a "download" or "media" subfolder, with parent folders created by
 * FileHelper.verifyFile. It also derives display names and DCIM paths, saves bitmaps as JPEG and
 * asks the media scanner to index them, builds video thumbnails, and reads duration and size with
 * MediaMetadataRetriever. Failures are mostly logged and turned into null, empty or fallback
 * values.
 */
package com.pribevia.work.merchant.override.api.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.pribevia.work.merchant.override.api.bean.origin.MediaBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.push.helper.AppHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑注释：媒体资源地址分析
 */
public final class MediaHelper {

    /**
     * 支持的媒体格式后缀规则
     */
    public static final List<String> RULE = new ArrayList<>();

    static {
        // Only lower-case suffixes are listed; getName lower-cases the input before matching
        // against them.
        RULE.addAll(Arrays.asList(
                //图片格式
                ".bmp", ".png", ".jpg", ".jpeg"
                //音视频格式
                , ".mov", ".mp3", ".mp4", ".avi", ".rm"
        ));
    }

    private MediaHelper() {
    }

    /**
     * 传入媒体源地址，计算该媒体源的缩略图缓存地址
     *
     * @param uri 原始媒体源地址
     */
    public static String getSignature(String uri, Boolean... args) {
        //以MD5值作为缩略图文件名
        String photo = StringHandler.format("%s.jpg", StringHandler.md5(uri));

        //缩略图文件地址
        return buildPath("media", photo, args);
    }

    /**
     * Cache path for the source with a fixed ".mp4" suffix, stored in the download folder like
     * build.
     */
    public static String media(String uri, Boolean... args) {
        return build(uri, ".mp4", args);
    }

    /**
     * 协助工具：支持URL转文件路径
     *
     * @param uri  原始文件路径, 例如：https://img3.takungpao.com/html/2015/01/593104.jpg.BestImg.jpg
     * @param args 拼接参数，第一个参数：后缀
     * @return 原始路径：https://img3.takungpao.com/html/2015/01/593104.jpg.BestImg.jpg, 计算后的文件名称：593104.jpg.BestImg.jpg
     */
    public static String getName(String uri, Object... args) {
        try {
            if (!StringHandler.isEmpty(uri)) {
                int lastIndex = String.valueOf(uri).lastIndexOf("/");
                if (-1 != lastIndex) {
                    return uri.substring(1 + lastIndex);
                } else if (uri.contains(".")) {
                    //没有/分隔时，仅当后缀属于支持的格式才直接作为文件名
                    String lower = StringHandler.lower(uri);
                    // A string without slashes is used as is only when it ends in a RULE suffix;
                    // otherwise it falls through to a generated name.
                    for (String r : RULE) {
                        if (lower.endsWith(r)) {
                            return uri;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // The fallback name is StringHandler.formatDate() followed by the first extra argument, or
        // ".tmp" when none is given.
        return StringHandler.format("%s%s", StringHandler.formatDate(), StringHandler.find(".tmp", args));
    }

    /**
     * @param uri Uri格式的图片地址
     * @return DCIM目录下对应的图片路径，获取失败时返回本地缓存路径
     */
    public static String camera(String uri, Object... args) {
        String name = getName(uri, args);

        try {
            File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (null != directory) {
                // The DCIM path is returned without checking or creating the folder; build is used
                // only when the folder is null or the lookup throws.
                return StringHandler.format("%s/%s", directory, name);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return build(uri);
    }

    /**
     * @return 建立Uri对应的本地缓存路径(不生成文件)
     */
    public static String build(String uri, Boolean... args) {
        //计算文件的后缀名称
        String suffix = ".tmp";
        try {
            int lastIndex = uri.lastIndexOf("/");
            if (-1 != lastIndex) {
                String name = uri.substring(lastIndex);
                lastIndex = name.lastIndexOf(".");
                if (-1 != lastIndex) {
                    // Example: "/v.mp4?id=12345" gives ".mp4?id=12345" (13 characters), which the
                    // next step cuts to ".mp4?id=12".
                    suffix = name.substring(lastIndex);

                    //对原始文件些无意义的东西，例如：?id=1,需要截取掉，否则路径下无法使用
                    suffix = 10 < suffix.length() ? suffix.substring(0, 10) : suffix;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return build(uri, suffix, args);
    }

    /**
     * @return 建立Uri对应的本地缓存路径
     */
    public static String build(String uri, String suffix, Boolean... args) {
        //格式化获取文件的 MD5 值
        String name = StringHandler.format("%s%s", StringHandler.md5(uri), suffix);
        // The name is StringHandler.md5 of uri plus suffix; the optional flag is passed on so
        // verifyFile can delete an existing file.
        return buildPath("download", name, args);
    }

    /**
     * 生成Uri对应的本地文件地址
     *
     * @param type  上一级文件夹
     * @param value 创建的文件名
     * @return 返回本地生成的文件名称
     */
    public static String buildPath(String type, String value, Boolean... args) {
        String path = "";
        try {
            // Resolves to <public Android dir>/com/pribevia/work/merchant/<type>/<value>; the parent
            // directories are made here.
            File file = FileHelper.verifyFile(StringHandler.format("%s/%s", generatePath("Android", type), value), args);
            // The absolute path is taken even when folder creation failed; an exception leaves the
            // empty string.
            path = file.getAbsolutePath();
        } catch (Throwable e) {
            Log.e(e);
        }

        return path;
    }

    /**
     * 生成本地地址
     *
     * @param type 公共目录类型
     * @param name 其下的路径
     * @return 本地地址
     */
    public static String generatePath(String type, String name) {
        // getExternalStoragePublicDirectory accepts any type name, here giving a folder named
        // after type, e.g. "Android", under the storage root.
        File directory = Environment.getExternalStoragePublicDirectory(type);
        // "com.pribevia.work.merchant" becomes "com/pribevia/work/merchant" on a slash-separated system.
        String packagePath = "com.pribevia.work.merchant".replace(".", File.separator);
        return StringHandler.format("%s/%s/%s", directory.getAbsolutePath(), packagePath, name);
    }

    /**
     * 通知媒体库扫描本地文件
     *
     * @param file 本地文件
     * @return 处理后的文件地址
     */
    public static String refreshGallery(File file) {
        try {
            // getAbsolutePath throws for a null file; that is caught and "null" is returned
            // through String.valueOf.
            return refreshGallery(file.getAbsolutePath());
        } catch (Throwable e) {
            Log.e(e);
        }

        return String.valueOf(file);
    }

    /**
     * 通知媒体库扫描本地文件
     *
     * @param path 本地地址
     * @return 处理后的文件地址
     */
    public static String refreshGallery(String path) {
        try {
            if (!StringHandler.isEmpty(path)) {
                // ACTION_MEDIA_SCANNER_SCAN_FILE asks the system media scanner to index the file
                // so gallery apps list it; it is sent through the application from AppHelper.
                AppHelper.getApplication().sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(path))));
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return path;
    }

    /**
     * 生成视频预览图，默认使用MINI_KIND
     *
     * @param url 视频地址
     * @return 本地预览图地址
     */
    public static String generateThumbnail(String url) {
        return generateThumbnail(url, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * 生成视频预览图，默认生成大小为300*300的图片
     *
     * @param url   视频地址
     * @param scale 视频预览图大小
     * @return 本地预览图地址
     */
    public static String generateThumbnail(String url, int scale) {
        return generateThumbnail(url, scale, 300, 300);
    }

    /**
     * 生成视频预览图
     *
     * @param url   视频地址
     * @param scale 视频预览图大小
     * @param w     视频预览图宽度, -1表示视频预览图尺寸
     * @param h     视频预览图高度, -1表示视频预览图尺寸
     * @return 本地预览图地址
     * @see ThumbnailUtils#extractThumbnail(Bitmap, int, int, int)
     */
    public static String generateThumbnail(String url, int scale, int w, int h) {
        String result = null;
        try {
            // createVideoThumbnail decodes a frame for the given kind constant and returns null
            // when it cannot; then no file is written and null is returned.
            Bitmap origin = ThumbnailUtils.createVideoThumbnail(url, scale);
            if (null != origin) {
                if (0 < w && 0 < h) {
                    // The frame is scaled and center-cropped to w by h only when both are
                    // positive; OPTIONS_RECYCLE_INPUT frees the full-size frame.
                    origin = ThumbnailUtils.extractThumbnail(origin, w, h, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                }

                // Written to the path getSignature builds from the url; saveBitmap deletes any
                // file already there before writing.
                File file = saveBitmap(origin, getSignature(url));
                result = file.getAbsolutePath();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return result;
    }

    /**
     * 保存Bitmap
     *
     * @param bitmap 图片对象
     * @param path   保存的本地地址
     * @return 保存后的文件
     */
    public static File saveBitmap(Bitmap bitmap, String path) throws Throwable {
        return saveBitmap(bitmap, path, 100);
    }

    /**
     * 保存Bitmap
     *
     * @param bitmap  图片对象
     * @param path    保存的本地地址
     * @param quality 对图片进行压缩，压缩质量，0-100
     * @return 保存后的文件
     */
    public static File saveBitmap(Bitmap bitmap, String path, int quality) throws Throwable {
        // Parent folders are created and any existing file at path is deleted first, so a zero
        // length afterwards means nothing was written.
        File file = FileHelper.verifyFile(path, true);
        // When storage is not mounted nothing is written or checked, and the prepared File is
        // still returned.
        if (StringHandler.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
            if (null != bitmap) {
                try (FileOutputStream fos = new FileOutputStream(path); BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                    bos.flush();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            // An empty or missing file counts as failure: it is removed and a Throwable is thrown,
            // which generateThumbnail catches and turns into null.
            if (0 >= file.length()) {
                try {
                    file.delete();
                } catch (Throwable e) {
                    Log.e(e);
                }
                throw new Throwable("Media save failure");
            }

            refreshGallery(path);
        }

        return file;
    }

    /**
     * 读取媒体信息
     *
     * @param localPath 本地地址
     * @return 媒体信息：视频时长/宽/高
     */
    public static MediaBean readLocalMediaInfo(String localPath) {
        // An empty header map makes readMediaInfo take the plain setDataSource(path) branch.
        return readMediaInfo(localPath, Collections.emptyMap());
    }

    /**
     * 读取媒体信息
     *
     * @param url 媒体地址
     * @return 媒体信息：视频时长/宽/高
     */
    public static MediaBean readMediaInfo(String url) {
        // Double-brace initialization creates an anonymous HashMap holding one fixed User-Agent
        // header sent with the remote request.
        return readMediaInfo(url, new HashMap<String, String>() {{
            put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
        }});
    }

    /**
     * 读取媒体信息
     *
     * @param url     媒体地址
     * @param headers 请求头
     * @return 媒体信息
     */
    public static MediaBean readMediaInfo(String url, Map<String, String> headers) {
        MediaBean result = null;

        MediaMetadataRetriever mmr = null;
        try {
            if (!StringHandler.isEmpty(url)) {
                mmr = new MediaMetadataRetriever();
                // The map overload is used only when headers are present; null or empty headers
                // use setDataSource(String).
                if (null != headers && !headers.isEmpty()) {
                    mmr.setDataSource(url, headers);
                } else {
                    mmr.setDataSource(url);
                }

                // extractMetadata returns null for absent keys, e.g. width and height of an audio
                // file; how null becomes a number is left to NumberHelper.
                result = new MediaBean(
                        //播放时长
                        NumberHelper.getLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)),
                        //视频宽度
                        NumberHelper.getInteger(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                        //视频高度
                        NumberHelper.getInteger(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                );
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        // Released outside the try so the retriever is freed whether reading succeeded or threw.
        if (null != mmr) {
            try {
                mmr.release();
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        return result;
    }
}
