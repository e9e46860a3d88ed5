/*
 * Static file utilities built on java.io.File: checking existence and size, renaming and copying,
 * preparing parent folders, building cache paths, writing joined text, recursive deletion, turning
 * Uris into paths and saving bitmaps as JPEG. Most methods catch every Throwable, log it with
 * Log.e and return a neutral value such as false, an empty string or the input instead of
 * throwing. verifyFile is the shared step before writing: it creates missing parent folders and,
 * when asked, deletes an existing target. move, copy, buildCache, writer and saveBitmap all go
 * through it.
 */
package com.pribevia.work.merchant.override.api.base;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class FileHelper {

    private FileHelper() {
    }

    /**
     * 判断传入的地址文件是否存在
     *
     * @param path 原始需要判断的文件地址
     * @param args 第一个参数：是否检测文件大小，默认不检测
     * @return 如果文件存在（且按要求大小大于0），返回true
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static <T> boolean exists(T path, Boolean... args) {
        boolean exists = false;
        try {
            // Accepts a File directly or any object whose String.valueOf is a path; a null
            // argument becomes a file named "null".
            File file = path instanceof File ? (File) path : new File(String.valueOf(path));
            // The size check runs only when the optional flag is true, so by default an empty file
            // counts as existing; exists(p, true) returns false for a 0-byte file.
            if (file.exists() && (!StringHandler.find(false, args) || 0L < (file.length()))) {
                exists = true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return exists;
    }

    /**
     * 处理本地地址，为地址拼接偏移值
     *
     * @param localPath 原始地址
     * @param args      辅助参数，第一个参数表示插入到后缀前的值，默认"1"
     * @return 添加配置后的地址，"/storage/emulated/0/R/upload/183491840381940.temp" -> "/storage/emulated/0/R/upload/1834918403819401.temp"
     */
    public static <T> String offset(T localPath, String... args) {
        String result = "";
        if (null != localPath) {
            try {
                String local = String.valueOf(localPath);
                result = local;
                StringBuilder localSb = new StringBuilder(local);
                String suffix = StringHandler.find("1", args);
                // Inserts the suffix right before the last dot, e.g. "a/b.temp" with the default
                // "1" gives "a/b1.temp"; with no dot, lastIndexOf gives -1, insert throws, and the
                // unchanged path already stored in result is returned.
                localSb.insert(local.lastIndexOf("."), suffix);
                result = String.valueOf(localSb);
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        return result;
    }

    /**
     * 以T,H参数，重命名文件，
     *
     * @param t     原始路径
     * @param h     目标路径
     * @param <A>   泛型，路径
     * @param <B>   泛型，路径
     * @return 是否移动成功
     */
    public static <A, B> boolean move(A t, B h) {
        boolean move = false;
        try {
            move = move(new File(String.valueOf(t)), new File(String.valueOf(h)));
        } catch (Throwable e) {
            Log.e(e);
        }

        return move;
    }

    /**
     * 以T,H参数，重命名文件，{@link File#renameTo(File)}
     *
     * @param t     文件，原始路径
     * @param h     文件，目标路径
     * @return 是否移动成功
     */
    public static boolean move(File t, File h) {
        boolean move = false;
        try {
            if (exists(t)) {
                // Moving a file onto itself, as judged by StringHandler.equals, counts as success
                // without touching the disk.
                if (StringHandler.equals(t, h)) {
                    move = true;
                } else {
                    // Parent folders are created and any existing target is deleted first, so
                    // renameTo has a folder to move into and no file in the way.
                    verifyFile(h, true);
                    move = t.renameTo(h);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return move;
    }

    /**
     * 根据路径拷贝文件，并且验证拷贝结果，{@link #copy(File, File)}
     *
     * @param t   文件
     * @param h   文件
     * @param <A> 文件路径
     * @param <B> 文件路径
     * @return 是否拷贝成功
     */
    public static <A, B> boolean copy(A t, B h) {
        boolean copy = false;
        try {
            copy = copy(new File(String.valueOf(t)), new File(String.valueOf(h)));
        } catch (Throwable e) {
            Log.e(e);
        }

        return copy;
    }

    /**
     * 拷贝文件
     *
     * @param t   原始文件
     * @param h   目标文件
     * @return 是否拷贝成功
     */
    public static boolean copy(File t, File h) {
        boolean result = false;
        try {
            // A missing source returns false before anything is created at the destination.
            if (!exists(t)) {
                return false;
            }

            if (StringHandler.equals(t, h)) {
                return true;
            }

            verifyFile(h, true);
            // Both streams are closed by try-with-resources even when a read or write fails; such
            // a failure is logged and result stays false.
            try (FileInputStream fis = new FileInputStream(t);
                 FileOutputStream fos = new FileOutputStream(h)) {
                byte[] buffer = new byte[1024];
                int length;
                while (-1 != (length = fis.read(buffer))) {
                    fos.write(buffer, 0, length);
                    fos.flush();
                }
                // Success is judged only by equal byte lengths, e.g. a 2500-byte source takes
                // three reads (1024, 1024, 452) and must leave a 2500-byte target.
                result = t.length() == h.length();
            } catch (Throwable e) {
                Log.e(e);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return result;
    }

    /**
     * 校验本地地址，对当前地址检测文件大小
     *
     * @param o   原始大小
     * @param <T> 原始路径
     * @return 本地地址是否合法
     */
    public static <T> boolean verify(long o, T t) {
        boolean verify = false;
        try {
            // Compares an expected byte count with the file's current length; File.length gives 0
            // for a missing file, so verify(0, missingPath) returns true.
            verify = t instanceof File ? (o == ((File) t).length()) : (o == new File(String.valueOf(t)).length());
        } catch (Throwable e) {
            Log.e(e);
        }

        return verify;
    }

    /**
     * 校验本地路径却少文件夹问题
     *
     * @param path 本地路径
     * @return 校验后的路径
     */
    public static File verifyFile(CharSequence path, Boolean... args) {
        return verifyFile(new File(String.valueOf(path)), args);
    }

    /**
     * 校验路径地址，重新创建文件
     *
     * @param localFile 本地路径
     * @param args      辅助参数，参阅：{@link StringHandler#find(Object, Object...)}
     * @return 合法的文件
     */
    public static File verifyFile(File localFile, Boolean... args) {
        try {
            // An existing file is kept unless the optional flag is true, in which case it is
            // deleted so the caller writes a fresh one.
            if (exists(localFile)) {
                if (StringHandler.find(false, args)) {
                    localFile.delete();
                }
            } else {
                File parentFile = localFile.getParentFile();
                try {
                    // A plain file holding the parent's name is removed so mkdirs can create the
                    // folder there.
                    if (parentFile.exists() && parentFile.isFile()) {
                        parentFile.delete();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        // The same File is returned whether or not folder creation worked, so callers only see a
        // failure when they open it.
        return localFile;
    }

    /**
     * 构建本地缓存路径
     *
     * @param t    原始地址
     * @param args 是否删除已存在的文件
     * @param <T>  原始地址类型
     * @return 处理后的新地址
     */
    public static <T> String buildCache(T t, Boolean... args) {
        return buildCache(t, "/cache", args);
    }

    /**
     * 构建本地缓存路径
     *
     * @param t    原始地址
     * @param b    缓存路径
     * @param args 是否删除已存在的文件
     * @param <A>  原始地址类型
     * @return 处理后的新地址
     */
    public static <A, B> String buildCache(A t, B b, Boolean... args) {
        try {
            String u = String.valueOf(t);
            // When StringHandler.has finds b already in the path, the path is returned unchanged,
            // which keeps repeated calls from nesting cache folders.
            if (!StringHandler.has(u, b)) {
                // Example: "/sdcard/app/a.jpg" with "/cache" becomes "/sdcard/app/cache/a.jpg";
                // Math.max turns a missing slash (-1) into index 0, so the folder text is put in
                // front.
                StringBuilder sb = new StringBuilder(u);
                //在文件名前插入缓存目录
                sb.insert(Math.max(0, u.lastIndexOf("/")), b);
                try {
                    // verifyFile creates the cache folder and, when the flag is true, deletes a
                    // file already at that path.
                    return String.valueOf(verifyFile(sb, args));
                } catch (Throwable e) {
                    Log.e(e);
                    return String.valueOf(sb);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return String.valueOf(t);
    }

    /**
     * 按照分隔符\n写本地文件
     *
     * @param o    新增地址
     * @param args 新增内容
     * @param <T>  原始日志地址
     * @return 本地地址
     */
    public static <T> String writer(T o, Object... args) {
        return writer(o, "\n", true, args);
    }

    /**
     * 按照分隔符写本地文件（覆盖原有内容）
     *
     * @param o    新增地址，地址支持需要支持参数：String,File
     * @param t    分隔符
     * @param e    是否在末尾追加换行
     * @param args 新增内容
     * @param <T>  原始日志地址
     * @return 写入的内容
     */
    public static <T> String writer(T o, String t, boolean e, Object... args) {
        String result = "";
        if (null != args) {
            try {
                // Nothing is written when there are no items or external storage is not mounted;
                // result then stays empty.
                if (0 < args.length && StringHandler.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
                    File file = (o instanceof File) ? (File) o : new File(String.valueOf(o));
                    file = verifyFile(file);//创建写入需要的本地日志文件夹
                    StringBuilder sb = new StringBuilder();
                    try {
                        for (Object arg : args) {
                            sb.append(String.format("%s%s", arg, t));
                        }
                        // Each item is followed by the separator and the last one is cut off, e.g.
                        // items a and b with "\n" give "a\nb".
                        sb.setLength(sb.length() - t.length());//去掉末尾的分隔符
                    } catch (Throwable e1) {
                        Log.e(e1);
                    }
                    // FileOutputStream without append truncates the file, so each call replaces
                    // earlier content instead of adding to it.
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        result = String.valueOf(sb);
                        fos.write(result.getBytes());
                        if (e) fos.write("\n".getBytes());
                        fos.flush();
                    } catch (Throwable e1) {
                        Log.e(e1);
                    }
                }
            } catch (Throwable e1) {
                Log.e(e1);
            }
        }

        return result;
    }

    /**
     * 删除文件或整个文件夹
     *
     * @param path 文件或文件夹路径
     */
    public static void delete(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        try {
            // listFiles returns null for a plain file or an unreadable folder, which ends the
            // recursion; children go first because File.delete cannot remove a folder that still
            // has entries.
            File[] children = file.listFiles();
            if (null != children) {
                for (File child : children) delete(child);
            }
            file.delete();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * file: or content: (MediaStore) 地址转本地路径；未知时返回null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (null == uri) return null;
        String scheme = uri.getScheme();
        // A Uri with no scheme or with the file scheme already holds a filesystem path.
        if (null == scheme || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For content Uris the MediaStore DATA column of the first row is read; any other
            // scheme, an empty cursor or a failed query leaves null.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                if (null != cursor && cursor.moveToFirst()) path = cursor.getString(0);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return path;
    }

    /**
     * 保存图片到外部存储的目录dir（如"DCIM/Camera/"）下，以当前时间命名
     *
     * @return 保存的文件，失败时null
     */
    public static File saveBitmap(Bitmap bitmap, String dir) {
        // The file is named after System.currentTimeMillis() under the external storage root plus
        // dir, e.g. "DCIM/Camera/<millis>.jpg"; verifyFile creates the folders but is not asked to
        // delete anything.
        File file = verifyFile(new File(new File(Environment.getExternalStorageDirectory(), dir), StringHandler.format("%s.jpg", System.currentTimeMillis())));
        try (OutputStream os = new FileOutputStream(file)) {
            // Only an exception from opening or writing the stream returns null; otherwise the
            // file is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (Throwable e) {
            Log.e(e);
            return null;
        }
        return file;
    }
}
