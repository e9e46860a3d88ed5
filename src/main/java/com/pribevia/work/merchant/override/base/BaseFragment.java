/*
 * A base fragment that builds its view from a layout chosen by the subclass and binds it with
 * ButterKnife. Dialogs, toasts, status-bar colour, permission requests and network checks go to
 * the hosting BaseActivity when there is one, and to helper classes otherwise. The lifecycle runs
 * initialData, then getLayoutId and inflation with initialView, then initView once the activity is
 * created. Connection and state events that arrive through CCallback and StateCallback are passed
 * on to child fragments by CallbackHelper, with -1 marking the lost or invalid case. Most methods
 * catch every Throwable and log it, so a failing subclass hook does not propagate.
 */
package com.pribevia.work.merchant.override.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.CCallback;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.callback.StateCallback;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.CallbackHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.PermissionHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusBarHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment implements CCallback, StateCallback {

    /**
     * Cached after the first showsDialog call, so later calls reuse it. It may be the activity's
     * own dialog when useActivityDialog is true.
     */
    protected LoadingDialog mDialog;
    /**
     * Set in onAttach from getActivity, so it is null before attachment. The instanceof
     * BaseActivity checks below are false for null and fall through to the helper paths.
     */
    protected Activity mContext;
    protected final Fragment mInstance = this;

    /**
     * Remembered for onRequestPermissionsResult. Only a result whose code matches mRequestCode
     * reaches the listener, and each new request replaces both values.
     */
    private int mRequestCode;

    private OnPermissionsListener mOnPermissionsListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A layout id of -1 means the subclass gives no layout. In that case, or if initialData or
        // inflation throws, the framework's view is used; failing that, a TextView showing the app
        // name, so this method never returns null.
        try {
            initialData();
            int layoutId = getLayoutId();
            if (-1 != layoutId) {
                return getInflateView(inflater, layoutId, container);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        try {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            if (null != view) {
                return view;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        TextView textView = new TextView(mContext);
        textView.setText(getText(R.string.app_name));
        return textView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initView runs after inflation and binding have finished. An exception from it is logged
        // and the fragment carries on.
        try {
            super.onActivityCreated(savedInstanceState);
            initView();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //授权回调
        if (requestCode == mRequestCode && mOnPermissionsListener != null) {
            // Results with another request code, or with no listener set, are ignored here.
            if (PermissionHelper.checkEachPermissionsGranted(grantResults)) {
                mOnPermissionsListener.onPermissionGranted();
            } else {
                mOnPermissionsListener.onPermissionDenied();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The manager whose fragments receive the forwarded connection and state events. Subclasses
     * can override it to target a different manager.
     */
    protected FragmentManager managerAdapter() {
        return getChildFragmentManager();
    }

    @Override
    public int onConnected(int connect) {
        try {
            // The connection value is passed on unchanged, while onUnconnected sends -1 through
            // the same helper. The return value is 0 whatever happens.
            CallbackHelper.invokeConnected(managerAdapter(), connect);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    @Override
    public int onUnconnected() {
        try {
            CallbackHelper.invokeConnected(managerAdapter(), -1);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    @Override
    public <T> int onValidState(T state) {
        try {
            CallbackHelper.invokeState(managerAdapter(), state);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    @Override
    public int onInvalidState() {
        try {
            // -1 stands for the invalid state, mirroring onUnconnected.
            CallbackHelper.invokeState(managerAdapter(), -1);
        } catch (Throwable e) {
            Log.e(e);
        }
        return 0;
    }

    protected View getInflateView(LayoutInflater inflater, int layoutId,
            ViewGroup container) {
        // Inflates without attaching to the container, binds the annotated fields to the new view,
        // then calls initialView. Bound views are therefore usable in initialView but not in
        // initialData.
        View view = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, view);
        initialView();
        return view;
    }

    /**
     * Takes the flag from a BaseActivity host. It is true for any other host, for a null mContext,
     * or when the lookup throws.
     */
    public boolean getCancelable() {
        try {
            if (mContext instanceof BaseActivity) {
                return ((BaseActivity) mContext).getCancelable();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return true;
    }

    public <T> LoadingDialog showsDialog(T... messages) {
        try {
            // The first call creates the dialog and applies the cancelable flag. It borrows the
            // activity's dialog when useActivityDialog is true and the host is a BaseActivity.
            // Later calls only update the message and reshow the dialog if it is hidden.
            if (null == mDialog) {
                if (useActivityDialog() && (mContext instanceof BaseActivity)) {
                    mDialog = ((BaseActivity) mContext).showsDialog(messages);
                } else {
                    mDialog = LoadingDialog.showDialog(messages);
                }
                boolean cancelable = getCancelable();
                mDialog.setCanceledOnTouchOutside(cancelable);
                mDialog.setCancelable(cancelable);
            } else {
                mDialog.setMessage(messages);
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Null if creation threw before mDialog was assigned.
        return mDialog;
    }

    public LoadingDialog dismissDialog() {
        try {
            if (mContext instanceof BaseActivity) {
                // The activity dismisses its own dialog first. If this fragment had no dialog yet
                // and shares the activity's, it adopts that one; if both are the same instance, it
                // is already dismissed. Otherwise the fragment's own dialog is dismissed below.
                LoadingDialog dialog = ((BaseActivity) mContext).dismissDialog();
                if (null == mDialog && null != dialog && useActivityDialog()) {
                    boolean cancelable = getCancelable();
                    dialog.setCanceledOnTouchOutside(cancelable);
                    dialog.setCancelable(cancelable);
                    mDialog = dialog;
                    return dialog;
                } else if (mDialog == dialog) {
                    return mDialog;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return mDialog;
    }

    /**
     * Override to return false to give the fragment a LoadingDialog of its own.
     */
    public boolean useActivityDialog() {
        return true;
    }

    public <T> void showToast(T message) {
        try {
            // Outside a BaseActivity, showToast and showToastY use the same displayY fallback.
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showToast(message);
            } else {
                ToastHandler.builder.displayY(message);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public <T> void showToastY(T message) {
        try {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showToastY(message);
            } else {
                ToastHandler.builder.displayY(message);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public boolean setStatusColor(String color) {
        // Not wrapped in try/catch, so this needs the fragment attached: the fallback calls
        // getWindow on mContext.
        if (mContext instanceof BaseActivity) {
            return ((BaseActivity) mContext).setStatusColor(color);
        } else {
            return StatusBarHelper.setStatusColor(mContext.getWindow(), color, 0);
        }
    }

    public boolean setStatusColor(@ColorInt int color) {
        if (mContext instanceof BaseActivity) {
            return ((BaseActivity) mContext).setStatusColor(color);
        } else {
            return StatusBarHelper.setStatusColor(mContext.getWindow(), color, 0);
        }
    }

    public void requestPermissions(int requestCode, OnPermissionsListener onPermissionsListener,
            String... permissions) {
        // Stores the code and listener before delegating, so onRequestPermissionsResult can match
        // the result even when a BaseActivity host handles the request.
        String rationale = ResourcesHelper.getString(R.string.permission);
        mRequestCode = requestCode;
        mOnPermissionsListener = onPermissionsListener;
        requestPermissions(rationale, requestCode, onPermissionsListener, permissions);
    }

    public void requestPermissions(String rationale, int requestCode,
            OnPermissionsListener onPermissionsListener, String... permissions) {
        // A BaseActivity host handles the request itself. Otherwise PermissionHelper is called
        // with the activity, and this fragment keeps the code and listener.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext)
                    .requestPermissions(rationale, requestCode, onPermissionsListener, permissions);
        } else {
            mRequestCode = requestCode;
            mOnPermissionsListener = onPermissionsListener;
            PermissionHelper
                    .requestPermissions(mContext, rationale, requestCode, onPermissionsListener,
                            permissions);
        }
    }

    public boolean hasConnected() {
        if (mContext instanceof BaseActivity) {
            return ((BaseActivity) mContext).hasConnected();
        } else {
            return NetworkHelper.hasConnected();
        }
    }

    @Override
    public boolean inspect() {
        return false;
    }

    @Override
    public boolean inspectState() {
        return true;
    }

    /**
     * -1 tells onCreateView to skip inflation and use its fallback view.
     */
    public int getLayoutId() {
        return -1;
    }

    public void initView() {
    }

    public void initialData() {
    }

    public void initialView() {
    }

    /**
     * A view of this fragment's layout, null before it is created.
     */
    public <T extends View> T bindView(int id) {
        // The generic return is an unchecked cast; a wrong type argument fails with
        // ClassCastException at the caller.
        View view = getView();
        return null == view ? null : view.findViewById(id);
    }

    /**
     * Runs the block; whatever it throws is logged.
     */
    public void tryIt(Runnable block) {
        try {
            block.run();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }
}
