/*
 * Shows the app's dialogs: login-expired prompts, generic message dialogs, and image, update and
 * scan dialogs, mostly by building a dialog widget and passing the arguments through. The
 * login-expired variant wraps the caller's callback in a dialog callback. Its confirm button
 * reruns LoginHelper.login behind a loading dialog and hands the parsed response to the caller.
 * Its cancel button clears the saved login file and opens LoginActivity. The application instance
 * or its top activity serves as context where none is passed in.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;
import android.content.Intent;

import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleDialog;
import com.pribevia.work.merchant.override.widget.ScanDialog;
import com.pribevia.work.merchant.override.widget.UpdateDialog;

public class TipsHelper {
    private TipsHelper() { }

    /**
     * Passes a token-error response with the application instance to
     * StatusHandler.statusCodeHandler and returns its result; false if that throws.
     */
    public static boolean showTokenDialog() {
        boolean found = false;
        try {
            found = StatusHandler.statusCodeHandler(IntrepidApplication.getInstance(), BaseRespBean.buildTokenError());
        } catch (Throwable e) {
            Log.e(e);
        }
        return found;
    }

    /**
     * Login-expired prompt with fixed texts: title "warm tip", message "login timed out, please
     * log in again", buttons "log out" and "log in again".
     */
    public static <T, I> MultipleDialog showDialog(final Context context, final Callback<T, I> callback) {
        return showDialog(context,
                "温馨提示",
                String.format("%s，请重新登录", "登录超时"),
                "退出账号", "重新登录", callback);
    }

    /**
     * Whichever button is pressed, the base click handling runs and then LoginActivity is opened.
     */
    public static MultipleDialog showNDialog(final Context context, String title, String content, String cancel, String confirm) {
        return showDialog(context,
                title,content,
                cancel,confirm,new DialogCallback.SimpleDialogCallback(){
                    @Override
                    public void onClick(int position, Object... objects) {
                        try {
                            super.onClick(position, objects);
                            if(context!=null){
                                Intent intent = new Intent();
                                intent.setClass(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
    }


    /**
     * Position 1 is the confirm button and 0 the cancel button; other positions do nothing. The
     * callback gets the parsed login result or the failure; with a null callback a successful
     * login only dismisses the loading dialog.
     */
    public static <T, I> MultipleDialog showDialog(final Context context, String title, String content, String cancel, String confirm, final Callback<T, I> callback) {
        return showDialog(context, title, content, cancel, confirm, new DialogCallback.SimpleDialogCallback() {
            @Override
            public void onClick(int position, Object... objects) {
                try {
                    if (context != null) {
                        switch (position) {
                            // confirm: log in again
                            case 1: {
                                // With no connection only a network message is shown; the base
                                // click handling doesn't run and no login is tried.
                                if (!NetworkHelper.hasConnected()) {
                                    ToastHandler.builder.display(StringHelper.getNetworkString());
                                } else {
                                    super.onClick(position, objects);
                                    // Dismissed in a finally on both the success and the failure
                                    // path.
                                    final LoadingDialog loadingDialog = LoadingDialog.showDialog();
                                    LoginHelper.login(context, new Callback<String, Throwable>() {
                                        @Override
                                        @SuppressWarnings("unchecked")
                                        public void onSuccessful(String source) {
                                            try {
                                                if (callback != null) {
                                                    // The login response is parsed into the callback's
                                                    // type through RequestHelper.generate using the
                                                    // callback's class; a null result is treated as a
                                                    // failure.
                                                    final T result = (T) RequestHelper.generate(callback.getClass(), source);
                                                    if (result == null) {
                                                        throw new IllegalArgumentException();
                                                    }
                                                    try {
                                                        // The inner catch keeps an exception from the
                                                        // caller's handler from stopping the login-state
                                                        // notification below.
                                                        try {
                                                            callback.onSuccessful(result);
                                                        } catch (Throwable e) {
                                                            Log.e(e);
                                                        }
                                                        LoginHelper.notifyStateChanged(1, result);
                                                    } catch (Throwable e) {
                                                        Log.e(e);
                                                    }
                                                }
                                            } catch (Throwable e) {
                                                // Parse failures take the same onFailure path, so
                                                // the caller sees them as login failures.
                                                onFailure(e);
                                                Log.e(e);
                                            } finally {
                                                LoadingDialog.dismissDialog(loadingDialog);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            try {
                                                if (callback != null) {
                                                    // Unchecked cast: the throwable is handed over as
                                                    // the callback's declared failure type I.
                                                    callback.onFailure((I) throwable);
                                                }
                                            } catch (Throwable e) {
                                                Log.e(e);
                                            } finally {
                                                LoadingDialog.dismissDialog(loadingDialog);
                                            }
                                        }
                                    });
                                }
                                break;
                            }
                            // cancel: log out
                            case 0: {
                                super.onClick(position, objects);
                                // Stored login data is cleared before the login screen opens.
                                SharedPrefsHelper.clear(LoginHelper.FILE_NAME);
                                Intent intent = new Intent();
                                intent.setClass(context, LoginActivity.class);
                                context.startActivity(intent);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
    }

    /**
     * Passes the callback first to MultipleDialog.showDialog; showOnlyDialog below passes the same
     * values with the callback last.
     */
    public static MultipleDialog showDialog(final Context context, CharSequence title, CharSequence content, CharSequence confirmText, final DialogCallback callback) {
        return new MultipleDialog(context).showDialog(callback, title, content, confirmText);
    }

    public static MultipleDialog showDialog(final Context context, CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText, final DialogCallback callback) {
        return new MultipleDialog(context).showDialog(title, content, cancelText, confirmText, callback);
    }

    public static <T> MultipleDialog showImageDialog(final Context context, T imageSource, CharSequence title, final CharSequence content, final DialogCallback callback, Integer... backgrounds) {
        // The dp_13 dimension, cast to int, goes with the optional backgrounds to
        // StringHandler.find, and its result becomes the dialog's second argument.
        return new MultipleDialog(context).showImageDialog(imageSource, StringHandler.find((int) ResourcesHelper.getDimension(R.dimen.dp_13), backgrounds), title, content, callback);
    }

    public static MultipleDialog showOnlyDialog(final Context context, CharSequence title, CharSequence content, CharSequence confirmText, DialogCallback callback) {
        return new MultipleDialog(context).showDialog(title, content, confirmText, callback);
    }

    public static UpdateDialog showDialog(String url, String content, boolean isForce, final DialogCallback callback) {
        // Shown on IntrepidApplication's top activity rather than on a passed-in context.
        return new UpdateDialog(IntrepidApplication.getTopActivity()).showDialog(url, content, isForce, callback);
    }

    public static ScanDialog showScanDialog(final Context context, String title, String placeholder, DialogCallback callback) {
        // Defaults isPattern to true.
        return showScanDialog(context, title, placeholder, true, callback);
    }

    public static ScanDialog showScanDialog(final Context context, String title, String placeholder, boolean isPattern, DialogCallback callback) {
        return new ScanDialog(context).showDialog(title, placeholder, isPattern, callback);
    }
}
