/*
 * Base for the app's activities. onCreate runs initSetting, setContentView, ButterKnife binding,
 * initDialog and initData in that order inside one try, so a throw at any step skips the later
 * ones and is only logged. After that it registers a local receiver, so that broadcasting
 * ACTION_RECYCLER finishes every registered page. The class also keeps one loading dialog, the
 * state of one pending permission request, and helpers for toasts, location, status bar colour and
 * intent or bundle data. onDestroy undoes the receiver and dialog and clears
 * DispatchPage.headMoreParam.
 */
package com.pribevia.work.merchant.override.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.LocationCallback;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.BDLocationHelper;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.PermissionHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusBarHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseActivity extends StateBaseActivity {

    /**
     * Any local broadcast with this action finishes every BaseActivity whose receiver is still
     * registered.
     */
    public static final String ACTION_RECYCLER = "system.action.recycler";

    /**
     * 定义变量
     */
    private OnPermissionsListener mOnPermissionsListener;

    /**
     * Set by initDialog and left null if building it failed; every dialog helper checks for null
     * before use.
     */
    protected LoadingDialog mDialog;

    /**
     * Stored by requestPermissions and compared in onRequestPermissionsResult to ignore answers to
     * other requests.
     */
    private int mRequestCode;

    /**
     * Set in onCreate and nulled in onDestroy, after which sendLocalBroadcast does nothing.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    protected final int TYPE_1 = 0;
    protected final int TYPE_2 = 1;
    protected final int TYPE_3 = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initSetting();
            setContentView(getContentViewId());
            // Must come after setContentView, because ButterKnife looks up views in the inflated
            // layout.
            ButterKnife.bind(mContext);
            // Runs before initData so that initData can already call showsDialog.
            initDialog();
            initData();
        } catch (Throwable e) {
            Log.e(e);
        }

        // 广播
        IntentFilter intentFilter = new IntentFilter(ACTION_RECYCLER);
        intentFilter.setPriority(1000);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        // Registered outside the try above, so a page whose setup threw still closes on
        // ACTION_RECYCLER.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 让字体不缩放
     */
    @Override
    public Resources getResources() {
        // Every call overwrites the resources' configuration with setToDefaults values, which
        // forces fontScale back to 1 so the system font size setting has no effect on this app's
        // text.
        Resources res = super.getResources();
        Configuration conf = new Configuration();
        conf.setToDefaults();
        res.updateConfiguration(conf, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When the system font scale changes, the reset is applied again before the superclass
        // handles the new configuration.
        if (1.0f != newConfig.fontScale) getResources();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 请求权限结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored here. The granted branch runs only when
        // PermissionHelper's check over grantResults passes; otherwise the denied branch runs.
        if (requestCode == mRequestCode) {
            if (mOnPermissionsListener != null) {
                if (PermissionHelper.checkEachPermissionsGranted(grantResults)) {
                    mOnPermissionsListener.onPermissionGranted();
                } else {
                    mOnPermissionsListener.onPermissionDenied();
                }
            }
        }
    }

    /**
     * startActivityForResult 返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        try {
            if (mLocalBroadcastManager != null) {
                if (mBroadcastReceiver != null) {
                    mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
                    // Nulling the receiver makes a repeated teardown skip unregistering.
                    mBroadcastReceiver = null;
                }
                mLocalBroadcastManager = null;
            }
        } catch (Throwable e) {
            try {
                Log.e(e);
            } catch (Throwable ex) {
                Log.e(ex);
            }
        }
        // Dismisses the dialog while the window still exists, before the superclass teardown.
        dismissDialog();
        super.onDestroy();
        // The static DispatchPage.headMoreParam is cleared whenever any BaseActivity is destroyed,
        // not only the page that set it.
        if (DispatchPage.headMoreParam != null) {
            DispatchPage.headMoreParam = null;
        }
    }

    /**
     * 权限请求
     */
    public void requestPermissions(int requestCode, OnPermissionsListener onPermissionsListener, String... permissions) {
        // Uses the R.string.permission text as the default message shown with the request.
        requestPermissions(ResourcesHelper.getString(R.string.permission), requestCode, onPermissionsListener, permissions);
    }

    public void requestPermissions(String info, int requestCode, OnPermissionsListener onPermissionsListener, String... permissions) {
        Activity activity = mContext;
        // The code and listener are recorded before asking, so the result callback can match the
        // answer. The listener is also handed to PermissionHelper.
        mRequestCode = requestCode;
        mOnPermissionsListener = onPermissionsListener;
        PermissionHelper.requestPermissions(activity, info, requestCode, onPermissionsListener, permissions);
    }

    public void queryLocationPosition(int requestId, final LocationCallback callback) {
        // requestId is passed back unchanged, so one callback can tell several queries apart. A
        // null location goes to failure, and exceptions thrown by the callback are logged.
        BDLocationHelper.getInstance().requestLocation(new BDLocationHelper.BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation result) {
                try {
                    if (result == null) {
                        callback.failure(requestId);
                    } else {
                        callback.successful(requestId, result);
                    }

                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
    }

    public LoadingDialog initDialog() {
        try {
            // The loading message comes from R.string.loading. Cancelability comes from
            // getCancelable, which is read only here, at creation time.
            LoadingDialog.Builder builder = new LoadingDialog.Builder(mContext)
                    .setMessage(ResourcesHelper.getString(R.string.loading))
                    .setCancelable(getCancelable());
            mDialog = builder.create();
        } catch (Throwable e) {
            Log.e(e);
        }
        // If building failed, this returns whatever mDialog held before, which is null on the
        // first call.
        return mDialog;
    }

    public LoadingDialog dismissDialog() {
        try {
            // Dismisses only when showing, so calling it repeatedly or before the dialog is shown
            // does nothing.
            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        } catch (Throwable e) {
            Log.e(e);
        }

        return mDialog;
    }

    public <T> LoadingDialog showsDialog(T... T) {
        try {
            if (mDialog != null) {
                // The varargs are handed to LoadingDialog.setMessage as given. Calling this again
                // while the dialog is visible only changes the message.
                mDialog.setMessage(T);
                if (!mDialog.isShowing()) mDialog.show();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return mDialog;
    }

    /**
     * 设置沉状态栏的颜色 @param color
     */
    public boolean setStatusColor(String color) {
        return StatusBarHelper.setStatusColor(getWindow(), color);
    }

    public boolean setStatusColor(int color) {
        return StatusBarHelper.setStatusColor(getWindow(), color);
    }

    public <T> void showToast(T T) {
        try {
            // Failures while showing the toast are logged and not passed to the caller.
            ToastHandler.builder.display(T);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public <T> void showToastY(T T) {
        // Unlike showToast, this has no try, so a failure in ToastHandler reaches the caller.
        ToastHandler.builder.displayY(T);
    }

    /**
     * 发送本地广播
     *
     * @param intent
     */
    public void sendLocalBroadcast(Intent intent) {
        try {
            // Does nothing if the intent is null or the page is already destroyed.
            if (intent != null && mLocalBroadcastManager != null)
                mLocalBroadcastManager.sendBroadcast(intent);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public <T> T findDataFromBundle(Bundle bundle) {
        try {
            // Returns the first element of a Collection stored under "data", for example a from
            // [a, b]. A null bundle, a missing key, a non-collection value or an empty collection
            // all give null. The cast is unchecked, so a wrong T fails at the caller.
            if (bundle != null && bundle.containsKey("data")) {
                Object obj = bundle.get("data");
                if (obj instanceof Collection) {
                    Collection<T> collection = (Collection) obj;
                    if (!collection.isEmpty()) return collection.iterator().next();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return null;
    }

    /*广播*/
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_RECYCLER is acted on; a null or empty action, or any other action, is
            // ignored.
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case ACTION_RECYCLER:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 初始化Set，初始化视图之前调用
     */
    public void initSetting() {

    }

    /**
     * 布局视图
     */
    public abstract
    @LayoutRes
    int getContentViewId();

    /**
     * 初始化数据
     */
    public abstract void initData();

    // 获取url传进来的android参数
    protected Map<String, Object> getAndroidParam() {
        Intent intent = getIntent();
        if (intent != null) {
            // Parses the "android_param_json" extra into a map. Gson reads JSON numbers held as
            // Object as Double, so {"id":5} yields 5.0. A missing, empty or malformed extra
            // returns null.
            String json = intent.getStringExtra("android_param_json");
            if (!TextUtils.isEmpty(json)) {
                try {
                    Gson gson = new Gson();
                    return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    // 根据map集合拼接string
    protected String buildExtraParamsForUrl(Map<String, Object> params) {
        // Builds "&key=value" for each entry except "url", appending values with their string
        // form. For example, {url:x, id:5.0, t:a} becomes "&id=5.0&t=a" in the map's iteration
        // order. A null or empty map gives "".
        String str = "";
        try {
            if (params != null && !params.isEmpty()) {
                Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
                StringBuilder builder = new StringBuilder();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    if ("url".equals(entry.getKey()))
                        continue;
                    builder.append("&");
                    builder.append(entry.getKey());
                    builder.append("=");
                    builder.append(entry.getValue());
                }
                str = builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public boolean hasConnected() {
        return NetworkHelper.hasConnected();
    }

    public boolean getCancelable() {
        // Defaults to a cancelable loading dialog; subclasses return false to block back-press
        // dismissal.
        return true;
    }

}
