package com.pribevia.work.merchant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.override.base.StateBaseActivity;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.PermissionHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusBarHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.LoginDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of the older screens: each sets its own layout after super.onCreate. Loading dialog,
 * permission routing and the re-login on 404/405, the activity twin of index.fragment.BaseFragment.
 */
public abstract class BaseActivity extends StateBaseActivity implements ViewLogin {

    protected LoadingDialog mDialog;
    private OnPermissionsListener mOnPermissionsListener;
    private int mRequestCode;
    private LoginPresentImp loginPresent;
    private String saleCode, userCode, pwd, role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen without its own status bar lets its layout draw under a transparent one.
        if (!hasStatusBar()) StatusBarHelper.setStatusColor(getWindow(), Color.TRANSPARENT);
        loginPresent = new LoginPresentImp(this);
        initDialog();
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    protected boolean hasStatusBar() {
        return true;
    }

    public LoadingDialog initDialog() {
        try {
            mDialog = new LoadingDialog.Builder(mContext)
                    .setMessage(ResourcesHelper.getString(R.string.loading))
                    .setCancelable(true)
                    .create();
        } catch (Throwable e) {
            Log.e(e);
        }
        return mDialog;
    }

    public <T> LoadingDialog showsDialog(T... T) {
        try {
            if (mDialog != null) {
                mDialog.setMessage(T);
                if (!mDialog.isShowing()) mDialog.show();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return mDialog;
    }

    public LoadingDialog dismissDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        } catch (Throwable e) {
            Log.e(e);
        }
        return mDialog;
    }

    public <T> void showToast(T T) {
        try {
            ToastHandler.builder.display(T);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public void requestPermissions(int requestCode, OnPermissionsListener onPermissionsListener, String... permissions) {
        mRequestCode = requestCode;
        mOnPermissionsListener = onPermissionsListener;
        PermissionHelper.requestPermissions(mContext, ResourcesHelper.getString(R.string.permission), requestCode, onPermissionsListener, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == mRequestCode && mOnPermissionsListener != null) {
            if (PermissionHelper.checkEachPermissionsGranted(grantResults)) {
                mOnPermissionsListener.onPermissionGranted();
            } else {
                mOnPermissionsListener.onPermissionDenied();
            }
        }
    }

    /**
     * 404 offers a re-login with the stored account, 405 only a forced logout; other codes are
     * ignored.
     */
    public void onLoginErr(String status) {
        if ("404".equals(status)) {
            final LoginDialog dialog = new LoginDialog(mContext, "");
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sp.getString("salecode", "");
                    userCode = sp.getString("usercode", "");
                    pwd = sp.getString("pwd", "");
                    role = sp.getString("role", "2");
                    loginPresent.onLogin(saleCode, userCode, pwd, "1".equals(role) ? "1" : "2");
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                    backToLogin(true);
                }
            });
            dialog.show();
        } else if ("405".equals(status)) {
            final MyDialog myDialog = new MyDialog(mContext, "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String content) {
                    doConfirm();
                }

                @Override
                public void doConfirm() {
                    myDialog.dismiss();
                    backToLogin(true);
                }

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
            myDialog.show();
        }
    }

    /**
     * The re-login of onLoginErr answers here: the session is stored as LoginActivity stores it.
     */
    @Override
    public void onSuccess(List<Login> data) {
        Login login = data.get(0);
        Config.SEND = login.getStore_send();
        Config.MODE = login.isServerStore;
        Config.ID = login.getId();
        Config.TOKEN = login.getToken();
        Config.ROLE = login.getRole();
        Config.ISYY = login.getIs_yy();
        Set<String> tags = new HashSet<>();
        if (login.getPush_store_id() != null) tags.addAll(login.getPush_store_id());
        tags.add(login.getLmpt_userid());
        JPushInterface.setTags(mContext, Integer.parseInt(Config.ID), tags);
        getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("id", Config.ID)
                .putString("token", Config.TOKEN)
                .putString("role", Config.ROLE)
                .putString("isyy", Config.ISYY)
                .putString("salecode", saleCode)
                .putString("usercode", userCode)
                .putString("pwd", pwd)
                .putString("send", Config.SEND)
                .putString("mode", login.isServerStore + "")
                .apply();
    }

    @Override
    public void onErr(String err) {
        showToast(err);
        backToLogin(false);
    }

    @Override
    public void onToast(String toast) {
        showToast(toast);
        backToLogin(true);
    }

    protected void backToLogin(boolean finish) {
        getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().apply();
        JPushInterface.cleanTags(mContext, Integer.parseInt(Config.ID));
        startActivity(new Intent(mContext, LoginActivity.class));
        if (finish) finish();
    }

    // 获取url传进来的android参数
    protected Map<String, Object> getAndroidParam() {
        String json = null == getIntent() ? null : getIntent().getStringExtra("android_param_json");
        if (!TextUtils.isEmpty(json)) {
            try {
                return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
            } catch (Exception e) {
                Log.e(e);
            }
        }
        return null;
    }

    // 根据map集合拼接string, the url key left out
    protected String buildExtraParamsForUrl(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if ("url".equals(entry.getKey())) continue;
                builder.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return builder.toString();
    }
}
