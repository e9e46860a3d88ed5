/*
 * Turns an API response into a UI reaction plus a boolean for the caller: false means the response
 * counts as a success, and true means it was handled as a failure. Session-expiry codes clear the
 * stored id, pid and token. They then either open a login dialog, whose result is checked again by
 * this same method, or send the user to LoginActivity. Other failures show the response message as
 * a toast only when the type is TYPE_SHOW. A null context falls back to the top activity before
 * any of this runs.
 */
package com.pribevia.work.merchant.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.base.IBaseRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.LoginRespBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ToastHandler;

public final class StatusHandler {

    /**
     * Passed as the type argument. Only TYPE_SHOW makes showTypeHandler toast a message; TYPE_HIDE
     * stays silent.
     */
    public static final int TYPE_HIDE = 0;
    public static final int TYPE_SHOW = 1;

    private StatusHandler() {
    }

    public static boolean statusCodeHandler() {
        return statusCodeHandler(AppHelper.getApplication());
    }

    public static boolean statusCodeHandler(final Context context) {
        // Here TYPE_HIDE is used as the numeric response code 0, not as a display mode. The
        // two-argument overload then handles this built response with TYPE_SHOW, so the network
        // message may still be toasted.
        return statusCodeHandler(context, build(TYPE_HIDE, StringHelper.getNetworkString()));
    }

    public static boolean statusCodeHideHandler(final Context context, final IBaseRespBean resp) {
        return statusCodeHandler(context, resp, TYPE_HIDE);
    }

    public static boolean statusCodeHandler(final Context context, final IBaseRespBean resp) {
        return statusCodeHandler(context, resp, TYPE_SHOW);
    }

    /**
     * Returns false only when the response counts as a success, meaning isSuccessful() or code
     * 200. Every other path returns true, including exceptions, so callers stop on any doubt.
     */
    public static boolean statusCodeHandler(final Context context, final IBaseRespBean resp, final int type) {
        try {
            final Context wrapper = getContext(context);
            // A null response toasts the network string. A null context with a non-null response
            // toasts resp.msg. Either toast appears only for TYPE_SHOW.
            if (null == wrapper || null == resp) {
                showTypeHandler(type, resp);
                return true;
            }
            if (resp.isSuccessful()) {
                return false;
            }
            // Code 200 is reached only when isSuccessful() said no, and it is still accepted as a
            // success.
            switch (resp.code) {
                case 200:
                    return false;
                case 201404:
                case 404:
                    // Drop the stored session and ask for a new login in place
                    SharedPrefsHelper.remove("id");
                    SharedPrefsHelper.remove("pid");
                    SharedPrefsHelper.remove("token");
                    // On success, the login response is checked again with TYPE_SHOW. A failing
                    // check calls onFailure, which reopens the dialog with this same callback, so
                    // the dialog keeps coming back until a login passes.
                    TipsHelper.showDialog(wrapper, new Callback<LoginRespBean, Throwable>() {

                        @Override
                        public void onSuccessful(final LoginRespBean resp) {
                            try {
                                if (statusCodeHandler(wrapper, resp)) {
                                    onFailure(new IllegalArgumentException());
                                } else {
                                    // User info is stored only after the check returned false.
                                    LoginHelper.storeUserInfo(resp);
                                }
                            } catch (final Throwable e) {
                                Log.e(e);
                            }
                        }

                        @Override
                        public void onFailure(final Throwable tr) {
                            try {
                                TipsHelper.showDialog(wrapper, this);
                            } catch (final Throwable e) {
                                Log.e(e);
                            }
                        }
                    });
                    return true;
                case 405:
                    // Login timed out: drop the session and send the user to the login screen
                    SharedPrefsHelper.remove("id");
                    SharedPrefsHelper.remove("pid");
                    SharedPrefsHelper.remove("token");
                    TipsHelper.showOnlyDialog(context, "温馨提示", String.format("%s，请重新登录", "登录超时"), "确定", new DialogCallback.SimpleDialogCallback() {

                        @Override
                        public void onClick(final int which, final Object... args) {
                            try {
                                super.onClick(which, args);
                                // Only the button reported as 0 leads to the login screen; any
                                // other button just closes the dialog.
                                if (0 == which) {
                                    Intent intent = new Intent();
                                    // The login-helper preferences file is cleared before
                                    // LoginActivity starts. If the context is an Activity, it is
                                    // finished so that back does not return to it.
                                    SharedPrefsHelper.clear(LoginHelper.FILE_NAME);
                                    intent.setClass(context, LoginActivity.class);
                                    context.startActivity(intent);
                                    if (context instanceof Activity) {
                                        ((Activity) context).finish();
                                    }
                                }
                            } catch (final Throwable e) {
                                Log.e(e);
                            }
                        }
                    });
                    return true;
                case 201406:
                    // Code 201406 is logged only, with no dialog or toast, but it still counts as
                    // a failure.
                    Log.e(resp);
                    return true;
                default:
                    showTypeHandler(type, resp);
                    return true;
            }
        } catch (final Throwable e) {
            Log.e(e);
        }
        return true;
    }

    /**
     * Maps codes to 1 for 201406, 0 for the session codes 404, 405 and 201404, and -1 for all
     * others. The -1 also covers 200, a null response and exceptions.
     */
    public static int hasValidState(final BaseRespBean resp) {
        try {
            if (null != resp) {
                switch (resp.code) {
                    case 201406:
                        return 1;
                    case 404:
                    case 405:
                    case 201404:
                        return 0;
                    default:
                        return -1;
                }
            }
        } catch (final Throwable e) {
            Log.e(e);
        }
        return -1;
    }

    public static IBaseRespBean build(final int state, final Object... args) {
        // The state becomes the response code, and the args are handed to buildMessage to form the
        // message.
        return new BaseRespBean().buildCode(state).buildMessage(args);
    }

    private static Context getContext(Context context) {
        try {
            if (null == context) {
                // The top activity is used only when the caller gave no context. If it is also
                // null, statusCodeHandler takes its null branch.
                context = IntrepidApplication.getTopActivity();
            }
        } catch (final Throwable e) {
            Log.e(e);
        }
        return context;
    }

    /**
     * Returns true unless an exception occurs; the callers in this file ignore the result. A null
     * or empty message shows no toast.
     */
    private static boolean showTypeHandler(final int type, final IBaseRespBean resp) {
        try {
            if (TYPE_SHOW == type) {
                final String msg;
                if (null == resp) {
                    msg = StringHelper.getNetworkString();
                } else {
                    msg = resp.msg;
                }
                if (!StringHandler.isEmpty(msg)) {
                    ToastHandler.builder.display(msg);
                }
            }
            return true;
        } catch (final Throwable e) {
            Log.e(e);
        }
        return false;
    }
}
