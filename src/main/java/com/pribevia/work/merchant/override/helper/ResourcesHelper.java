/*
 * Reaches the app's Resources through the IntrepidApplication instance and offers shortcuts for
 * assets, XML parsers, screen size, colors, dimensions, strings, drawables, bitmaps and
 * animations, plus a file copy into an app-private directory. Methods that open, decode or copy
 * something catch errors and return null, {0, 0}, false or the original path. The plain resource
 * getters let Resources throw for an unknown id.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.pribevia.work.merchant.IntrepidApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 资源助手类
 */
public final class ResourcesHelper {

    /**
     * 私有化构造函数，使其不能初始化
     */
    private ResourcesHelper() {

    }

    /**
     * 获取资源
     *
     * @return resources
     */
    public static Resources getResources() {
        // Every other method goes through here, so all of them depend on
        // IntrepidApplication.getInstance() being set.
        return IntrepidApplication.getInstance().getResources();
    }

    /**
     * 获取AssetManager，用于打开Assets目录下的文件
     *
     * @return AssetManager
     */
    public static AssetManager getAssets() {
        return ResourcesHelper.getResources().getAssets();
    }

    /**
     * 以xml文件的方式打开Assets Resources的文件，例如xx.xml
     *
     * @param file 路径
     * @return XmlResourceParser
     */
    public static XmlResourceParser openXmlParser(String file) {
        XmlResourceParser parser = null;
        try {
            // A missing file, or any failure to open it, is logged and gives null.
            parser = ResourcesHelper.getAssets().openXmlResourceParser(file);
        } catch (Throwable e) {
            Log.e(e);
        }
        return parser;
    }

    /**
     * 以xml文件的方式打开Assets Resources的文件，例如xx.xml
     *
     * @param cookie cookie
     * @param file   路径
     * @return XmlResourceParser
     */
    public static XmlResourceParser openXmlParser(int cookie, String file) {
        XmlResourceParser parser = null;
        try {
            // The cookie selects which loaded asset package the file is read from.
            parser = ResourcesHelper.getAssets().openXmlResourceParser(cookie, file);
        } catch (Throwable e) {
            Log.e(e);
        }
        return parser;
    }

    /**
     * 获取屏幕宽度以及高度
     *
     * @return 屏幕宽度与高度
     */
    public static int[] getDisplayMetrics() {
        // Stays {0, 0} if reading the metrics fails, so callers can test for zero.
        int[] array = {0, 0};
        try {
            DisplayMetrics dm = ResourcesHelper.getResources().getDisplayMetrics();
            array[0] = dm.widthPixels;
            array[1] = dm.heightPixels;
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return array;
    }

    /**
     * 获取颜色
     *
     * @param id id
     * @return 颜色值
     */
    public static int getColor(int id) {
        return ResourcesHelper.getResources().getColor(id);
    }

    /**
     * 获取维度
     *
     * @param id id
     * @return 维度
     */
    public static float getDimension(int id) {
        return ResourcesHelper.getResources().getDimension(id);
    }

    /**
     * 获取字符
     *
     * @param id id
     * @return 字符
     */
    public static String getString(int id) {
        return ResourcesHelper.getResources().getString(id);
    }

    /**
     * 获取Drawable
     *
     * @param id id
     * @return Drawable
     */
    public static Drawable getDrawable(int id) {
        return ResourcesHelper.getResources().getDrawable(id);
    }

    /**
     * 获取位图
     *
     * @param id id
     * @return 位图，失败时为null
     */
    public static Bitmap getBitmap(int id) {
        Bitmap mBitmap = null;
        try {
            // decodeResource itself returns null for an id that cannot be decoded as an image.
            mBitmap = BitmapFactory.decodeResource(ResourcesHelper.getResources(), id);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return mBitmap;
    }

    /**
     * 获取动画
     *
     * @param id id
     * @return 动画
     */
    public static XmlResourceParser getAnimation(int id) {
        return ResourcesHelper.getResources().getAnimation(id);
    }

    /**
     * 复制文件到应用的libs目录
     *
     * @param source 源文件路径
     * @return 新路径，复制失败时返回原路径
     */
    public static String copy(String source) {
        String target = source;
        if (!TextUtils.isEmpty(source)) {
            try {
                // getDir creates the directory under the app's private storage if needed, and
                // Android prefixes its name with "app_".
                File file = IntrepidApplication.getInstance().getDir("libs", Context.MODE_PRIVATE);
                // Keeps the leading slash, so "/sdcard/a/x.so" is copied to the libs directory
                // path followed by "/x.so". A source with no slash makes substring(-1) throw, and
                // the source is returned unchanged.
                String name = source.substring(source.lastIndexOf("/"));
                String path = String.format("%s%s", file.getAbsolutePath(), name);
                // Only a successful copy switches the returned path; any failure returns the
                // input.
                if (ResourcesHelper.copy(source, path)) {
                    target = path;
                }
            } catch (Throwable ignored) {
                // ignored
            }
        }
        return target;
    }

    /**
     * 复制
     *
     * @param source source
     * @param target target
     * @return boolean
     */
    public static boolean copy(String source, String target) {
        boolean success = false;
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(target)) {
            try {
                File fileSource = new File(source);
                // A missing source returns false without touching the target.
                if (fileSource.exists()) {
                    File fileTarget = new File(target);
                    // A target with no parent directory gives null here; the NullPointerException
                    // that follows is caught, and the method returns false.
                    File fileParent = fileTarget.getParentFile();
                    // A plain file sitting where the parent directory should be is deleted so that
                    // mkdirs can create the directory.
                    if (fileParent.exists() && !fileParent.isDirectory()) {
                        try {
                            fileParent.delete();
                        } catch (Throwable ignored) {
                            // ignored
                        }
                    }
                    if (!fileParent.exists()) {
                        try {
                            fileParent.mkdirs();
                        } catch (Throwable ignored) {
                            // ignored
                        }
                    }
                    // An existing target is deleted first, so the copy starts from an empty file.
                    if (fileTarget.exists()) {
                        try {
                            fileTarget.delete();
                        } catch (Throwable ignored) {
                            // ignored
                        }
                    }
                    // Set before streaming; any exception during the copy resets it to false in
                    // the outer catch.
                    success = true;
                    FileInputStream mFileInputStream = new FileInputStream(fileSource);
                    FileOutputStream mFileOutputStream = new FileOutputStream(fileTarget);
                    // Copies in 10 KB chunks, writing only the bytes actually read each time.
                    byte[] mByte = new byte[1024 * 10];
                    int mInt;
                    while ((mInt = mFileInputStream.read(mByte)) != -1) {
                        mFileOutputStream.write(mByte, 0, mInt);
                        mFileOutputStream.flush();
                    }
                    try {
                        mFileInputStream.close();
                        mFileOutputStream.close();
                    } catch (Throwable ignored) {
                        // ignored
                    }
                }
            } catch (Throwable e) {
                success = false;
            }
        }
        return success;
    }

}
