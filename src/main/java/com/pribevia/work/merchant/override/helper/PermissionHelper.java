/*
 * Runtime permission flow for an Activity. requestPermissions decides whether the
 * OnPermissionsListener can be told right away or a system request is needed.
 * requestEachPermissions shows a rationale dialog first when the platform asks for one. That
 * dialog either starts the system request or reports denial. The system request's result goes to
 * the Activity, not to the listener, and checkEachPermissionsGranted can evaluate its grant
 * results.
 */
package com.pribevia.work.merchant.override.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.ToastHandler;

public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * onPermissionGranted is called at once when no permissions are given, below API 23 (where
     * install-time grants apply), or when all are already held. Only a missing permission leads to
     * a request. A null listener returns early without requesting anything.
     */
    public static void requestPermissions(Activity activity, String rationale, int code, OnPermissionsListener listener, String... permissions) {
        try {
            if (listener == null) {
                Log.e("The notifier permission caller is error.");
                return;
            }

            if (permissions != null && permissions.length > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkEachSelfPermission(activity, permissions)) {
                        requestEachPermissions(activity, rationale, code, listener, permissions);
                    } else {
                        listener.onPermissionGranted();
                    }
                } else {
                    listener.onPermissionGranted();
                }
            } else {
                listener.onPermissionGranted();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * If any permission needs a rationale, the dialog is shown and the whole set is requested
     * after confirmation. Otherwise the system prompt opens directly, with code as the request
     * code.
     */
    public static void requestEachPermissions(Activity activity, String rationale, int code, OnPermissionsListener listener, String... permissions) {
        if (shouldShowRequestPermissionRationale(activity, permissions)) {
            showRationaleDialog(activity, rationale, code, listener, permissions);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, code);
        }
    }

    /**
     * The dialog is not cancelable, so the user must choose. Confirm requests every permission
     * with code. Cancel calls onPermissionDenied, or shows a toast when listener is null.
     */
    public static void showRationaleDialog(final Activity activity, String rationale, final int code, final OnPermissionsListener listener, final String... permissions) {


        new AlertDialog.Builder(activity)
                .setTitle(ResourcesHelper.getString(R.string.tips))
                .setMessage(rationale)
                .setPositiveButton(ResourcesHelper.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, permissions, code);
                    }
                })
                .setNegativeButton(ResourcesHelper.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener == null) {
                            ToastHandler.builder.display(ResourcesHelper.getString(R.string.permission));
                        } else {
                            listener.onPermissionDenied();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * True as soon as any permission needs a rationale; an empty array gives false.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when at least one permission is still not granted, which is the signal
     * requestPermissions uses to start a request. Each call also logs a stack trace through Log.e.
     */
    public static boolean checkEachSelfPermission(Activity activity, String... permissions) {
        Log.e("11111", "PermissionHelper", new Throwable());
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when every result is PERMISSION_GRANTED; an empty array gives true.
     */
    public static boolean checkEachPermissionsGranted(int... grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
