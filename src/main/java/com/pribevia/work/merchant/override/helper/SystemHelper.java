/*
 * Static Android helpers for the soft keyboard, dp/sp/px conversion, building an HTML script,
 * reflective access to fields and methods, and ActivityManager queries for tasks, processes and
 * services. Nearly every method catches Throwable, logs it through Log.e and returns a neutral
 * value such as false, null or 0 instead of throwing. The conversions read display metrics from
 * ResourcesHelper on each call. The reflection helpers look up members by name and walk up the
 * superclass chain. Methods are found from "Class#method" keys, where the separator is a regular
 * expression.
 */
package com.pribevia.work.merchant.override.helper;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pribevia.work.merchant.override.callback.TCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SystemHelper {

    private SystemHelper() {
    }

    public static void hideSoftKeyboard(final View view) {
        if (null != view) {
            try {
                final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    // Flags 0 hides the keyboard without conditions, using the view's window
                    // token; a view not attached to a window gives a null token.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (final Throwable e) {
                Log.e(e);
            }
        }
    }

    public static void showSoftKeyboard(final View view) {
        if (null != view) {
            try {
                // Focus is requested first because the input method generally ignores
                // showSoftInput for a view that lacks focus.
                view.requestFocus();
                final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.showSoftInput(view, 0);
                }
            } catch (final Throwable e) {
                Log.e(e);
            }
        }
    }

    public static int dp2px(final int value) {
        // Adding 0.5 before the int cast rounds positive results. For example, 10 dp at density
        // 2.75 is 27.5 + 0.5 = 28 px. Negative inputs are cast toward zero after the shift.
        return (int) (value * getDensity() + 0.5F);
    }

    public static int px2dp(final int value) {
        // With density 2.75, 30 px gives 10.909 + 0.5 = 11.409, which becomes 11 dp.
        return (int) (value / getDensity() + 0.5F);
    }

    public static int sp2px(final int value) {
        // Uses scaledDensity, which includes the user's font scale, so the result follows
        // text-size settings.
        return (int) (value * getScaledDensity() + 0.5F);
    }

    public static int px2sp(final int value) {
        return (int) (value / getScaledDensity() + 0.5F);
    }

    private static float getDensity() {
        return ResourcesHelper.getResources().getDisplayMetrics().density;
    }

    private static float getScaledDensity() {
        return ResourcesHelper.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * A missing or invalid resource id yields 0 instead of an exception.
     */
    public static float getDimension(final int id) {
        try {
            return ResourcesHelper.getDimension(id);
        } catch (final Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    /**
     * Each non-empty element becomes a quoted tag name followed by a comma. For example, ("img",
     * "video") gives 'img','video', and JavaScript accepts the trailing comma in the array
     * literal. The %% in the template produces a literal %. With no usable elements the rules
     * array is empty and the script does nothing.
     */
    public static String htmlHandler(final String... elements) {
        StringBuilder builder = new StringBuilder();
        for (String element : elements) {
            if (!TextUtils.isEmpty(element)) {
                builder.append(StringHandler.format("'%s',", element));
            }
        }
        return StringHandler.format("<script type='text/javascript'>(function(){const rules=[%s];for(const rule of rules){const element=document.getElementsByTagName(rule);for(const e of element){e.style.width='100%%';e.style.height='auto';}}}());</script>", builder.toString());
    }

    /**
     * The list is changed in place, and only a one-element list is affected: its element is
     * appended again, so [a] becomes [a, a]. Null lists and lists of any other size come back
     * untouched. If the list refuses the add, the exception is logged and the same list is
     * returned.
     */
    public static <T> List<T> verifyCopyOnly(final List<T> source) {
        try {
            if (null != source) {
                if (1 == source.size()) {
                    source.addAll(source);
                }
            }
        } catch (final Throwable e) {
            Log.e(e);
        }
        return source;
    }

    /**
     * True when target equals source or one of source's superclasses; interfaces are not checked.
     * The loop stops before Object, so hasSubclass(Number.class, Integer.class) is true but
     * hasSubclass(Object.class, String.class) is false.
     */
    public static boolean hasSubclass(final Class<?> target, Class<?> source) {
        try {
            if (null == target || null == source) {
                return false;
            } else if (target == source) {
                return true;
            } else {
                while (null != source && Object.class != source) {
                    if (source == target) {
                        return true;
                    }
                    source = source.getSuperclass();
                }
            }
        } catch (final Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static <T> boolean hasValue(final T object) {
        // The default test counts a field as set when it is non-null and not "". Numbers count
        // only when nonzero, so a primitive int holding 0 boxes to 0 and does not count. A
        // primitive boolean is never null, so it always counts, even when false.
        return hasValue(object, (target, field) -> {
            try {
                field.setAccessible(true);
                final Object value = field.get(target);
                if (null != value) {
                    if (!(value instanceof Number)) {
                        return !"".equals(value);
                    } else {
                        return 0D != ((Number) value).doubleValue();
                    }
                }
            } catch (final Throwable e) {
                Log.e(e);
            }
            return false;
        });
    }

    public static <T> boolean hasValue(final T object, final TCallback<Boolean, T, Field> callback) {
        try {
            if (null != object) {
                final Class clazz = object.getClass();
                // Joins the class's own declared fields of any visibility, static ones included,
                // with its public fields, which include inherited ones. The HashSet drops public
                // fields that appear in both lists. Iteration order is unspecified, but any single
                // match ends the search, so order does not change the result.
                final Set<Field> fields = new HashSet<Field>() {
                    {
                        try {
                            addAll(Arrays.asList(clazz.getDeclaredFields()));
                        } catch (final Throwable e) {
                            Log.e(e);
                        }
                        try {
                            addAll(Arrays.asList(clazz.getFields()));
                        } catch (final Throwable e) {
                            Log.e(e);
                        }
                    }
                };
                for (final Field field : fields) {
                    try {
                        // Without a callback the test is only non-null and not "", so a numeric 0
                        // counts as set here, unlike in the default test above.
                        if (null == callback) {
                            field.setAccessible(true);
                            final Object value = field.get(object);
                            if (null != value && !"".equals(value)) {
                                return true;
                            }
                        } else if (callback.caller(object, field)) {
                            return true;
                        }
                    } catch (final Throwable e) {
                        Log.e(e);
                    }
                }
            }
        } catch (final Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * Searches the object's class, then each superclass up to but not including Object. The first
     * field with that name wins, so a subclass field shadows a same-named field in a parent.
     * Returns null when nothing is found. Because the cast to T is unchecked, a wrong type
     * surfaces as a ClassCastException at the caller's assignment.
     */
    public static <T> T reflect(final Object object, final String name) {
        if (null != object && !TextUtils.isEmpty(name)) {
            try {
                Class clazz = object.getClass();
                while (clazz != Object.class) {
                    try {
                        for (final Field current : clazz.getDeclaredFields()) {
                            if (null != current && TextUtils.equals(name, current.getName())) {
                                current.setAccessible(true);
                                return (T) current.get(object);
                            }
                        }
                    } catch (final Throwable e) {
                        Log.e(e);
                    }
                    clazz = clazz.getSuperclass();
                }
            } catch (final Throwable e) {
                Log.e(e);
            }
        }
        return null;
    }

    /**
     * Returns the field value read back after the set, which is null if no such field exists. If
     * set throws, for example on a type mismatch, the error is logged and the search goes on into
     * the superclass, where a same-named field may be set instead.
     */
    public static <T> T reflect(final Object object, final String name, final T value) {
        if (null != object && !TextUtils.isEmpty(name)) {
            try {
                Class clazz = object.getClass();
                while (clazz != Object.class) {
                    try {
                        for (final Field current : clazz.getDeclaredFields()) {
                            if (null != current && TextUtils.equals(name, current.getName())) {
                                current.setAccessible(true);
                                current.set(object, value);
                                return (T) current.get(object);
                            }
                        }
                    } catch (final Throwable e) {
                        Log.e(e);
                    }
                    clazz = clazz.getSuperclass();
                }
            } catch (final Throwable e) {
                Log.e(e);
            }
        }
        return null;
    }

    public static boolean hasMethod(final String key) {
        // Keys look like "com.example.Foo#bar": the text before the # is the class and the text
        // after it is the method name.
        return hasMethod(key, "#");
    }

    /**
     * The first match of the sign splits the key, and the class part must load through
     * Class.forName. Because sign is a regular expression, a separator with regex meaning, such as
     * "." or "$", splits at a different place. A class that cannot be loaded is logged and gives
     * false.
     */
    public static boolean hasMethod(final String key, final String sign) {
        boolean flag = false;
        try {
            if (!TextUtils.isEmpty(key)) {
                final Matcher matcher = getMatcher(key, sign);
                if (matcher.find()) {
                    final Class<?> clazz = Class.forName(key.substring(0, matcher.start()));
                    flag = null != getMethod(clazz, key.substring(matcher.end()));
                }
            }
        } catch (final Throwable e) {
            Log.e(e);
        }
        return flag;
    }

    public static Object invoke(final String key, final Object... args) {
        return invoke(key, "#", args);
    }

    public static Object invoke(final String key, final String sign, final Object... args) {
        Object result = null;
        try {
            final Matcher matcher = getMatcher(key, sign);
            if (matcher.find()) {
                final Class<?> clazz = Class.forName(key.substring(0, matcher.start()));
                final Method method = getMethod(clazz, key.substring(matcher.end()));
                if (null != method) {
                    // The Class object is passed as the receiver, which Method.invoke ignores for
                    // static methods. Methods are matched by name only, so the first same-named
                    // declared method is used, and args must fit its parameters. A void method, a
                    // missing method or a failure all return null.
                    result = method.invoke(clazz, args);
                }
            }
        } catch (final Throwable e) {
            Log.e(e);
        }
        return result;
    }

    public static Matcher getMatcher(final String key, final String sign) {
        // The sign is compiled again on every call.
        return Pattern.compile(sign).matcher(key);
    }

    /**
     * Searches declared methods of any visibility in clazz, then each superclass up to and
     * including Object. Interfaces are not searched. Overloads are not told apart, and the first
     * one in getDeclaredMethods order is returned, already made accessible.
     */
    public static Method getMethod(Class<?> clazz, final String name) {
        if (!TextUtils.isEmpty(name)) {
            while (null != clazz) {
                try {
                    final Method[] methods = clazz.getDeclaredMethods();
                    for (final Method method : methods) {
                        try {
                            if (TextUtils.equals(name, method.getName())) {
                                method.setAccessible(true);
                                return method;
                            }
                        } catch (final Throwable e) {
                            Log.e(e);
                        }
                    }
                } catch (final Throwable e) {
                    Log.e(e);
                }
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }

    public static void repair(final String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                final Class<?> clazz = Class.forName("java.lang.Runtime");
                ((Runtime) clazz.getMethod("getRuntime").invoke(clazz)).load(path);
            } catch (final Throwable e) {
            }
        }
    }

    /**
     * getRunningTasks lists only the caller's own tasks on modern Android. A task matches when its
     * "package/class" base-activity string contains this package name as a substring.
     * moveTaskToFront needs the REORDER_TASKS permission; any exception there is logged and the
     * loop moves on to the next task.
     */
    public static boolean launchActivityToTop() {
        try {
            final Context context = AppHelper.getApplication();
            final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (null != manager) {
                final List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(Integer.MAX_VALUE);
                if (null != tasks && !tasks.isEmpty()) {
                    final String packageName = context.getPackageName();
                    for (final ActivityManager.RunningTaskInfo task : tasks) {
                        try {
                            if (null == task) {
                                continue;
                            }
                            final ComponentName name = task.baseActivity;
                            if (null == name) {
                                continue;
                            }
                            final String key = StringHandler.format("%s/%s", name.getPackageName(), name.getClassName());
                            if (key.contains(packageName)) {
                                manager.moveTaskToFront(task.id, 0);
                                return true;
                            }
                        } catch (final Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            }
        } catch (final Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * Only the process whose name equals the package name is checked, so extra processes such as
     * ":pushcore" never count. result is never set, so every path that finds no match returns
     * false.
     */
    public static boolean hasRunningForeground() {
        boolean result = false;
        try {
            final Context application = AppHelper.getApplication();
            final ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            if (null != manager) {
                final List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                if (null != processes && !processes.isEmpty()) {
                    final String packageName = application.getPackageName();
                    for (final ActivityManager.RunningAppProcessInfo process : processes) {
                        try {
                            if (TextUtils.equals(process.processName, packageName)) {
                                if (ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND == process.importance) {
                                    return true;
                                }
                            }
                        } catch (final Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            }
        } catch (final Throwable e) {
            Log.e(e);
        }
        return result;
    }

    public static boolean hasAppPushProcesses() {
        // The push process is expected to be named "<package>:pushcore".
        return hasAppProcesses(StringHandler.format("%s:pushcore", AppHelper.getApplication().getPackageName()));
    }

    /**
     * Needs an exact process-name match; an empty or null name returns false without asking the
     * system.
     */
    public static boolean hasAppProcesses(final String process) {
        boolean result = false;
        try {
            if (!StringHandler.isEmpty(process)) {
                final ActivityManager manager = (ActivityManager) AppHelper.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
                if (null != manager) {
                    final List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                    if (null != processes && !processes.isEmpty()) {
                        for (final ActivityManager.RunningAppProcessInfo proc : processes) {
                            try {
                                if (TextUtils.equals(proc.processName, process)) {
                                    return true;
                                }
                            } catch (final Throwable e) {
                                Log.e(e);
                            }
                        }
                    }
                }
            }
        } catch (final Throwable e) {
            Log.e(e);
        }
        return result;
    }

    public static <T> boolean hasAppService(final T value) {
        boolean result = false;
        try {
            // A Class argument is compared by its canonical name. Anything else goes through
            // String.valueOf, so a null argument becomes the text "null" and is still searched
            // for.
            final String service = value instanceof Class ? ((Class) value).getCanonicalName() : String.valueOf(value);
            if (!StringHandler.isEmpty(service)) {
                final ActivityManager manager = (ActivityManager) AppHelper.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
                if (null != manager) {
                    final List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
                    if (null != services && !services.isEmpty()) {
                        for (final ActivityManager.RunningServiceInfo info : services) {
                            try {
                                if (TextUtils.equals(info.service.getClassName(), service)) {
                                    return true;
                                }
                            } catch (final Throwable e) {
                                Log.e(e);
                            }
                        }
                    }
                }
            }
        } catch (final Throwable e) {
            Log.e(e);
        }
        return result;
    }
}
