/*
 * Reads, writes, checks, removes and clears SharedPreferences entries through the application
 * context. File name, mode and key default to "StoreHome", MODE_PRIVATE and an empty-string value
 * in the shorter overloads. Typed reads and writes pick the preferences method from the runtime
 * type of the default or value. Boolean, Integer, Long, String, Float and Set are supported. Every
 * write, remove and clear commits right away and returns whether the commit succeeded.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pribevia.work.merchant.override.handler.StringHandler;

import java.util.Set;

/**
 * app通常会使用到很多配置信息，比如判断新人也新版本的显示。一般信息的保存都是通过SharedPreferences本地存储来完成的。
 */
public final class SharedPrefsHelper {

    /**
     * The class only holds static methods, and the private constructor stops anyone from making an
     * instance.
     */
    private SharedPrefsHelper() {
        super();
    }

    public static final String FILE_NAME = "StoreHome";

    /**
     * All other methods reach the preferences through this one, which uses the application context
     * from AppHelper.
     */
    public static synchronized SharedPreferences getSharedPreferences(String name, int mode) {
        Context context = AppHelper.getApplication();
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences() {
        return getSharedPreferences(FILE_NAME);
    }

    public static <T> T getValue(SharedPreferences sharedPreferences, String name, T defVal) {
        try {
            if (null == sharedPreferences || TextUtils.isEmpty(name))
                return defVal;
            // The type is taken from defVal, so a null or unsupported default comes back
            // unchanged. For example, getValue("k", 5) calls getInt, and a missing key returns 5.
            if (defVal instanceof Boolean) {
                defVal = (T) ((Boolean) sharedPreferences.getBoolean(name, (Boolean) defVal));
            } else if (defVal instanceof Integer) {
                defVal = (T) ((Integer) sharedPreferences.getInt(name, (Integer) defVal));
            } else if (defVal instanceof Long) {
                defVal = (T) ((Long) sharedPreferences.getLong(name, (Long) defVal));
            } else if (defVal instanceof String) {
                defVal = (T) (sharedPreferences.getString(name, (String) defVal));
            } else if (defVal instanceof Float) {
                defVal = (T) ((Float) sharedPreferences.getFloat(name, (Float) defVal));
            } else if (defVal instanceof Set) {
                defVal = (T) ((Set) sharedPreferences.getStringSet(name, (Set<String>) defVal));
            }
        } catch (Throwable throwable) {
            // If the stored type differs, for example a String read with an Integer default, the
            // getter throws before defVal is replaced. The error is logged and the default is
            // returned.
            Log.e(StringHandler.format("%s:%s -> %s", name, defVal, throwable));
        }
        return defVal;
    }

    public static <T> boolean putValue(SharedPreferences.Editor editor, String name, T value) {
        try {
            if (null == editor || TextUtils.isEmpty(name)) return false;
            if (value instanceof Boolean) {
                editor.putBoolean(name, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(name, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(name, (Long) value);
            } else if (value instanceof String) {
                editor.putString(name, (String) value);
            } else if (value instanceof Float) {
                editor.putFloat(name, (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(name, (Set<String>) value);
            } else return false;
        } catch (Throwable throwable) {
            Log.e(StringHandler.format("%s:%s -> %s", name, value, throwable));

        }
        // This is reached even after a put threw, so the editor is still committed. commit writes
        // synchronously and reports whether it succeeded.
        return editor.commit();
    }

  public static <T> T getValue(String fileName, int mode, String name, T defVal) {
        return getValue(getSharedPreferences(fileName, mode), name, defVal);
    }

    public static <T> T getValue(String fileName, String name, T defVal) {
        return getValue(fileName, Context.MODE_PRIVATE, name, defVal);
    }

    public static <T> T getValue(String name, T defVal) {
        return getValue(FILE_NAME, name, defVal);
    }

    /**
     * This reads a String from the default file, with an empty string when the key is missing.
     */
    public static String getValue(String name) {
        return getValue(name, "");
    }

    public static String getNValue(String fileName, String name) {
        return getValue(fileName, name, "");
    }

    public static <T> boolean putValue(String fileName, int mode, String name, T value) {
        // Each call opens a new editor and commits only this one key.
        return putValue(getSharedPreferences(fileName, mode).edit(), name, value);
    }

    public static <T> boolean putValue(String fileName, String name, T value) {
        return putValue(fileName, Context.MODE_PRIVATE, name, value);
    }

    public static <T> boolean putValue(String name, T value) {
        return putValue(FILE_NAME, name, value);
    }


 public static boolean contains(String fileName, int mode, String name) {
        // Unlike the other operations, contains has no try, so an error reaches the caller.
        return getSharedPreferences(fileName, mode).contains(name);
    }

    public static boolean contains(String fileName, String name) {
        return contains(fileName, Context.MODE_PRIVATE, name);
    }

    public static boolean contains(int mode, String name) {
        return contains(FILE_NAME, mode, name);
    }

    public static boolean contains(String name) {
        return contains(Context.MODE_PRIVATE, name);
    }

   public static boolean remove(String fileName, int mode, String name) {
        boolean flag = false;
        try {
            // This returns false when the commit fails or an exception is thrown.
            flag = getSharedPreferences(fileName, mode).edit().remove(name).commit();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return flag;
    }

    public static boolean remove(String fileName, String name) {
        return remove(fileName, Context.MODE_PRIVATE, name);
    }

    public static boolean remove(int mode, String name) {
        return remove(FILE_NAME, mode, name);
    }

    public static boolean remove(String name) {
        return remove(FILE_NAME, Context.MODE_PRIVATE, name);
    }

    /**
     * Each name is removed from the default file with its own commit. A null or empty array does
     * nothing.
     */
    public static void removeS(String... names) {
        if(null != names && 0 < names.length) {
            for(String name : names) {
                remove(name);
            }
        }
    }

  public static boolean clear(String fileName, int mode) {
        boolean flag = false;
        try {
            // This clears every key in the file with one commit, and returns false on failure.
            flag = getSharedPreferences(fileName, mode).edit().clear().commit();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return flag;
    }

    public static boolean clear(String fileName) {
        return clear(fileName, Context.MODE_PRIVATE);
    }

    public static boolean clear(int mode) {
        return clear(FILE_NAME, mode);
    }

    public static boolean clear() {
        return clear(Context.MODE_PRIVATE);
    }

}
