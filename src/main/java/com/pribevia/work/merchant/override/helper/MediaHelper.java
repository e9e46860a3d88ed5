/*
 * Builds file paths under public external storage folders named after the app package, derives
 * file names and extensions, saves bitmaps as JPEG files, makes video thumbnails, clears cache
 * folders and asks the media scanner to index files. Download paths chain through build(path),
 * which takes the extension, build(name, ext), which hashes the name with md5, then buildPath and
 * the two generatePath methods. Thumbnails go through generateThumbnail, getSignature for the
 * default target, saveBitmap, verifyFile and, when asked, refreshGallery. Most methods log any
 * Throwable and return an empty string, null or the input; only the saveBitmap methods throw.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.api.base.FileHelper;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.push.helper.AppHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class MediaHelper {
    /**
     * Lower-case extensions that let getName accept a name that has no slash; the list is public
     * and can be changed at runtime.
     */
    public static final List<String> RULE = new ArrayList<>();

    static {
        MediaHelper.RULE.addAll(Arrays.asList(".bmp", ".png", ".jpg", ".jpeg"
                , ".mov", ".mp3", ".mp4", ".avi", ".rm"));
    }

    private MediaHelper() {
        // Empty implementation
    }

    public static boolean exists(CharSequence path) {
        boolean result = false;
        try {
            result = new File(String.valueOf(path)).exists();
        } catch (Throwable ignore) {
            Log.e(ignore);
        }
        return result;
    }

    /**
     * md5 of the source path gives one fixed file name per source, so the same video always maps
     * to the same .jpg under the Android package folder.
     */
    public static String getSignature(String path) {
        return StringHandler.format("%s/%s.jpg"
                , MediaHelper.generatePath("Android")
                , StringHandler.md5(path));
    }

    /**
     * The macro becomes a subfolder of generatePath(type); a FileHelper.verifyFile failure is only
     * logged and the path is still returned.
     */
    public static String generatePath(String type, String macro) {
        String path = StringHandler.format("%s/%s", MediaHelper.generatePath(type), macro);
        try {
            File file = new File(path);
            FileHelper.verifyFile(file, false);
        } catch (Throwable tr) {
            Log.e(tr);
        }
        return path;
    }

    public static String generatePath(String type) {
        String path;
        File parent = Environment.getExternalStoragePublicDirectory(type);
        // Turns the package name into nested folders, e.g. ".../Android/com/pribevia/work/merchant".
        String macro = "com.pribevia.work.merchant".replace(".", File.separator);
        path = StringHandler.format("%s/%s", parent.getAbsolutePath(), macro);
        return path;
    }

    public static void clearAndroidCache() {
        MediaHelper.clearCache("Android");
    }

    /**
     * A null or empty folder type does nothing.
     */
    public static void clearCache(String path) {
        try {
            if(!TextUtils.isEmpty(path)) {
                File android = new File(MediaHelper.generatePath(path));
                MediaHelper.clearCache(android);
            }
        } catch (Throwable ignore) {
            Log.e(ignore);
        }
    }

    /**
     * Walks the tree depth first and deletes only files; the directories, including the starting
     * one, are left in place.
     */
    public static void clearCache(File file) {
        try {
            if(file.exists()) {
                if(file.isDirectory()) {
                    File[] files = file.listFiles();
                    // The per-entry try lets one failed deletion leave the rest still processed.
                    for(File it : files) {
                        try {
                            if(it.isDirectory()) {
                                MediaHelper.clearCache(it);
                            } else {
                                it.delete();
                            }
                        } catch (Throwable ignore) {
                            Log.e(ignore);
                        }
                    }
                } else {
                    file.delete();
                }
            }
        } catch (Throwable ignore) {
            Log.e(ignore);
        }
    }

    public static String getName(String path, Object... args) {
        try {
            if(!StringHandler.isEmpty(path)) {
                // "a/b/c.jpg" gives "c.jpg"; a path with no slash is kept only if it ends in a
                // RULE extension, so "clip.MP4" is returned as is because "clip.mp4" matches.
                int start = String.valueOf(path).lastIndexOf("/");
                if(-1 != start) {
                    return path.substring(start + 1);
                } else if(path.contains(".")) {
                    String lower = StringHandler.lower(path);
                    for(String it : MediaHelper.RULE) {
                        if(lower.endsWith(it)) {
                            return path;
                        }
                    }
                }
            }
        } catch (Throwable tr) {
            Log.e(tr);
        }
        // Any other input, such as "abc", gets a name from the current formatted date plus a
        // suffix that StringHandler.find picks from args, with ".tmp" as its fallback.
        return StringHandler.format("%s%s", StringHandler.formatDate(), StringHandler.find(".tmp", args));
    }

    /**
     * Places the derived name in the public DCIM folder; if that folder is null or an error
     * occurs, it falls back to a hashed path under the download folder.
     */
    public static String camera(String path, Object... args) {
        String name = MediaHelper.getName(path, args);
        try {
            File parent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if(null != parent) {
                return StringHandler.format("%s/%s", parent, name);
            }
        } catch (Throwable ignore) {
            Log.e(ignore);
        }
        return MediaHelper.build(path);
    }

    /**
     * For "/x/video.mp4" the last segment is "/video.mp4" and the extension ".mp4"; a path with no
     * slash, or a last segment with no dot, keeps ".tmp".
     */
    public static String build(String path, Boolean... creation) {
        String ext = ".tmp";
        try {
            int postion = path.lastIndexOf("/");
            if(-1 != postion) {
                String tmp = path.substring(postion);
                postion = tmp.lastIndexOf(".");
                if(-1 != postion) {
                    tmp = tmp.substring(postion);
                    // The extension, dot included, is cut to 10 characters, so ".abcdefghijk"
                    // becomes ".abcdefghi".
                    if(10 < tmp.length()) {
                        ext = tmp.substring(0, 10);
                    } else {
                        ext = tmp;
                    }
                }
            }
        } catch (Throwable ignore) {
            Log.e(ignore);
        }
        return MediaHelper.build(path, ext, creation);
    }

    /**
     * Hashing the name gives a fixed-length file name, and the same input always maps to the same
     * file under the download folder.
     */
    public static String build(String name, String ext, Boolean... creation) {
        return MediaHelper.buildPath("download", StringHandler.format("%s%s"
                , StringHandler.md5(name), ext), creation);
    }

    /**
     * The creation flags are passed on to FileHelper.verifyFile; any error returns an empty
     * string.
     */
    public static String buildPath(String flag, String name, Boolean... creation) {
        String path = "";
        try {
            String sd = MediaHelper.generatePath("Android", flag);
            File file = FileHelper.verifyFile(StringHandler.format("%s/%s", sd, name), creation);
            path = file.getAbsolutePath();
        } catch (Throwable tr) {
            Log.e(tr);
        }
        return path;
    }

    /**
     * Uses the external storage root when it is mounted and the app cache dir otherwise; only a
     * path is built and no file is created.
     */
    public static String buildStorage(String name) {
        String path = "";
        try {
            boolean executable = Objects.equals(Environment.MEDIA_MOUNTED
                    , Environment.getExternalStorageState());
            File file = executable ? Environment.getExternalStorageDirectory() : AppHelper.getApplication().getCacheDir();
            file = new File(file, name);
            path = file.getAbsolutePath();
        } catch (Throwable tr) {
            Log.e(tr);
        }
        return path;
    }

    /**
     * Returns the path unchanged so it can be chained; an empty path sends no broadcast.
     */
    public static String refreshGallery(String path) {
        try {
            if(!StringHandler.isEmpty(path)) {
                File file = new File(path);
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                IntrepidApplication.getInstance().sendBroadcast(intent);
            }
        } catch (Throwable tr) {
            Log.e(tr);
        }
        return path;
    }

    public static String generateThumbnail(String path, String... macro) {
        return MediaHelper.generateThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND, macro);
    }

    public static String generateThumbnail(String path, int kind, String... macro) {
        return MediaHelper.generateThumbnail(path, kind, -1, -1, macro);
    }

    /**
     * Width and height are applied only when both are positive, so -1, -1 keeps the original size;
     * OPTIONS_RECYCLE_INPUT recycles the original bitmap after scaling. The first macro, when
     * given, overrides the signature path, and null is returned when no frame could be made or
     * saving failed.
     */
    public static String generateThumbnail(String path, int kind, int dstWidth, int dstHeight, String... macro) {
        String result = null;

        try {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
            if(null != bitmap) {
                Bitmap bmp = bitmap;
                if(0 < dstWidth && 0 < dstHeight) {
                    bmp = ThumbnailUtils.extractThumbnail(bitmap, dstWidth, dstHeight
                            , ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                }
                File file = MediaHelper.saveBitmap(bmp, StringHandler.find(MediaHelper.getSignature(path), macro));
                result = file.getAbsolutePath();
            }
        } catch (Throwable ignore) {
            Log.e(ignore);
        }

        return result;
    }

    public static File saveBitmap(Bitmap bitmap, String path, Boolean... refresh) throws Throwable {
        // Saves at JPEG quality 100, the highest.
        return MediaHelper.saveBitmap(bitmap, path, 100, refresh);
    }

    public static File saveBitmap(Bitmap bitmap, String path, int quality, Boolean... refresh) throws Throwable {
        File file = new File(path);
        // Creates missing parent folders and deletes any existing file, so the write below
        // replaces it.
        MediaHelper.verifyFile(file);

        // When external storage is not mounted nothing is written and the file is returned without
        // an error.
        if(StringHandler.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
            try {
                if(null != bitmap) {
                    FileOutputStream fos = new FileOutputStream(path);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                    bos.flush();
                    bos.close();
                }
            } catch (Throwable ignore) {
                Log.e(ignore);
            }
            // An empty result, from a null bitmap or a failed compress, deletes the file and
            // throws so callers do not get an empty image.
            if(0 >= file.length()) {
                try {
                    file.delete();
                } catch (Throwable ignore) {
                    Log.e(ignore);
                }
                throw new Throwable("Media save failure");
            } else if(StringHandler.find(true, refresh)) {
                MediaHelper.refreshGallery(path);
            }
        }

        return file;
    }

    /**
     * If the file is missing, a plain file sitting where its parent folder should be is deleted
     * and the folders are made; if the file exists, it is deleted. The same reference is returned,
     * null included.
     */
    public static File verifyFile(File file) {
        try {
            if(null != file) {
                if(!file.exists()) {
                    File parent = file.getParentFile();
                    try {
                        if(parent.exists() && parent.isFile()) {
                            parent.delete();
                        }
                    } catch (Throwable ignore) {
                        Log.e(ignore);
                    }
                    if(!parent.exists()) {
                        parent.mkdirs();
                    }
                } else {
                    file.delete();
                }
            }
        } catch (Throwable ignore) {
            Log.e(ignore);
        }
        return file;
    }
}
