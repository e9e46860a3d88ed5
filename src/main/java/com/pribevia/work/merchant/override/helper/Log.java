package com.pribevia.work.merchant.override.helper;

/**
 * android.util.Log under one tag; the arguments are joined with " -> ", a trailing Throwable goes
 * to the log with its stack trace.
 */
public final class Log {

    private static final String TAG = "Merchant";

    private Log() {
    }

    public static void d(Object... args) {
        android.util.Log.d(TAG, message(args), throwable(args));
    }

    public static void i(Object... args) {
        android.util.Log.i(TAG, message(args), throwable(args));
    }

    public static void w(Object... args) {
        android.util.Log.w(TAG, message(args), throwable(args));
    }

    public static void e(Object... args) {
        android.util.Log.e(TAG, message(args), throwable(args));
    }

    private static Throwable throwable(Object[] args) {
        Object last = null == args || 0 == args.length ? null : args[args.length - 1];
        return last instanceof Throwable ? (Throwable) last : null;
    }

    private static String message(Object[] args) {
        if (null == args) return "null";
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            if (0 < builder.length()) builder.append(" -> ");
            builder.append(arg);
        }
        return builder.toString();
    }
}
