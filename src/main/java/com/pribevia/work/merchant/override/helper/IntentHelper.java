/*
 * Reads an Intent extra whose Java type is inferred from the default value, by composing the name
 * of the matching Intent getter and invoking it through reflection. The default's class picks a
 * type word such as Int, Parcelable or Serializable, plus an Array or ArrayList suffix, giving
 * names like getIntExtra or getStringArrayListExtra. The default also serves as the fallback: with
 * a null default, a missing key or a failed lookup, it is returned unchanged. getValue(intent,
 * key) uses "" as its default, and getNValue also passes a true flag for the null check at the
 * end.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pribevia.work.merchant.override.handler.StringHandler;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IntentHelper: 意图帮助器
 */

public final class IntentHelper {

    // 禁止实例化操作
    private IntentHelper() {
    }

    public static String getValue(Intent intent, String key) {
        return getNValue(intent, key, "");
    }

    public static <T> T getNValue(Intent intent, String key, T def) {
        return getValue(intent, key, def, true);
    }

    public static <T> T getValue(Intent intent, String key, T def, Boolean... params) {
        Object value = def;
        try {
            // Lookup runs only when the intent is non-null, the key is non-empty, the extra exists
            // and a default is given; otherwise def is returned as it came in.
            if (intent != null && !TextUtils.isEmpty(key) && intent.hasExtra(key) && def != null) {
                Class<?> type = def.getClass();
                Class<?> clazz = intent.getClass();
                if (clazz != null && type != null) {
                    String name = "";
                    String suffix = "";
                    if (def instanceof Collection) {
                        suffix = "ArrayList";
                        // The element type is read from the generic superclass of the default's
                        // class. For an anonymous subclass such as new ArrayList<String>(){}, this
                        // formats as "class java.lang.String", and cutting at the last dot gives
                        // "String", so the getter becomes getStringArrayListExtra.
                        Type genericSuperclass = type.getGenericSuperclass();
                        if (genericSuperclass instanceof ParameterizedType) {
                            name = StringHandler.format("%s", ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
                            name = name.substring(name.lastIndexOf(".") + 1);
                        }
                    } else {
                        if (type.isArray()) {
                            suffix = "Array";
                        }
                        if (def instanceof Bundle) {
                            name = "Bundle";
                        } else if (def instanceof Parcelable || def instanceof Parcelable[]) {
                            name = "Parcelable";
                        } else {
                            // The simple name without "[]" is looked up in the table below. For
                            // example, an Integer default of 0 gives "Integer", which maps to
                            // "Int" and calls getIntExtra(key, 0).
                            String simpleName = StringHandler.initial(StringHandler.defVal(type.getSimpleName()).replace("[]", ""));
                            final Map<String, String> names = new HashMap<String, String>() {
                                {
                                    put("Byte", "Byte");
                                    put("Char", "Char");
                                    put("Character", "Char");
                                    put("Short", "Short");
                                    put("Int", "Int");
                                    put("Integer", "Int");
                                    put("Long", "Long");
                                    put("Float", "Float");
                                    put("Double", "Double");
                                    put("Boolean", "Boolean");
                                    put("CharSequence", "CharSequence");
                                    put("String", "String");
                                }
                            };
                            if (names.containsKey(simpleName)) {
                                name = names.get(simpleName);
                            } else if (def instanceof Serializable) {
                                name = "Serializable";
                            }
                        }
                    }
                    String methodName = String.format("get%s%sExtra", name, suffix);
                    Method[] methods = clazz.getMethods();
                    for (Method method : methods) {
                        if (method == null || !TextUtils.equals(methodName, method.getName()))
                            continue;
                        List<Object> list = new ArrayList<Object>();
                        list.add(key);
                        List<String> cell = Arrays.asList("String", "Bundle", "Parcelable", "Serializable");
                        // Only non-array, non-list getters outside String, Bundle, Parcelable and
                        // Serializable take the default as a second argument, as in
                        // getBooleanExtra(key, false).
                        if (TextUtils.isEmpty(suffix) && !cell.contains(name)) {
                            list.add(def);
                        }
                        // Skips the (key, Class) overloads that API 33 added beside the getters.
                        if (method.getParameterTypes().length != list.size()) continue;
                        // The first public method matching both name and argument count is used.
                        // Its result replaces def even when that result is null.
                        value = method.invoke(intent, list.toArray());
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // If reflection throws before the assignment, value still holds def.
            Log.e(StringHandler.format("Throwable [%s -> %s] -> %s", key, def, e));
        }
        try {
            // A null result falls back to def only when StringHandler.find(false, params) holds;
            // getNValue passes true for this flag.
            if (value == null && StringHandler.find(false, params) && def != null) {
                value = def;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // The cast is unchecked, so a type mismatch only surfaces where the caller uses the
        // result.
        return (T) value;
    }
}
