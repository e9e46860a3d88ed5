/*
 * Process-wide uncaught-exception hook that records a crash flag before handing the error on. The
 * single instance is created when the class initializes, and its constructor saves the existing
 * default handler and installs itself, so the first call to getInstance is what activates it; init
 * only logs. On a crash it stores true under CRASH via SharedPrefsHelper, logs, then delegates to
 * the saved handler.
 */
package com.pribevia.work.merchant.override.helper;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String CRASH = "crash";
    private static CrashHandler mCrashHandler = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static CrashHandler getInstance() {
        return mCrashHandler;
    }

    public void init() {
        Log.e("Initialization...");
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            mDefaultHandler = null;
            mCrashHandler = null;
            super.finalize();
        } catch (Throwable throwable) {
            throw new Throwable(throwable);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            SharedPrefsHelper.putValue(CRASH, true);
            Log.e("Crashing", thread, throwable);
            // If no default handler existed before installation, this call throws and the error is
            // only logged.
            mDefaultHandler.uncaughtException(thread, throwable);
        } catch (Throwable t) {
            Log.e(t);
        }
    }
}
