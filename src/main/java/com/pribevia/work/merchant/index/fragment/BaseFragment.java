/*
 * Gives fragments shared behavior: visibility changes become onVisible/onInvisible hooks,
 * connection and state callbacks are forwarded to child fragments, and session failures are
 * handled. onLoginErr reacts to a status. For "404", it offers a re-login with the credentials
 * saved in the "user" preferences, run through the LoginPresentImp made in onCreate. Cancelling
 * that dialog, or confirming the "405" one, wipes those preferences and push tags and opens
 * LoginActivity. The presenter answers through onSuccess, which stores the new session in Config
 * and the preferences, or through onErr/onToast, which log out. Toast and dialog helpers log
 * exceptions instead of throwing.
 */
package com.pribevia.work.merchant.index.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.jpush.android.api.JPushInterface;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.override.callback.CCallback;
import com.pribevia.work.merchant.override.callback.StateCallback;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.CallbackHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.StatusBarHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.LoginDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseFragment extends Fragment implements ViewLogin, CCallback, StateCallback {
    /**
     * Last visibility passed to invokeVisible, from either onHiddenChanged or setUserVisibleHint.
     */
    protected boolean isVisible;
    /**
     * Host activity, set in onAttach. It is null before attach and is used for preferences,
     * dialogs and starting activities.
     */
    public Activity mContext;
    private LoginPresentImp loginPresent;
    protected LoadingDialog mDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = this.getActivity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        invokeVisible(!hidden);
        Log.e(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        invokeVisible(getUserVisibleHint());
        Log.e(isVisibleToUser);
    }

    /**
     * Both visibility callbacks end here. Any exception from a subclass's onVisible or onInvisible
     * is logged rather than passed to the fragment framework.
     */
    private void invokeVisible(boolean isVisible) {
        try {
            this.isVisible = isVisible;
            if (!isVisible) {
                onInvisible();
            } else {
                onVisible();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    protected void onVisible() {
        // lazyLoad runs on every change to visible, not just the first, so overrides must tolerate
        // repeated calls.
        lazyLoad();
    }

    protected void onInvisible() {

    }

    protected void lazyLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresent = new LoginPresentImp(this);
    }

    protected FragmentManager managerAdapter() {
        return getChildFragmentManager();
    }

    /**
     * Hands the key to the child fragments through CallbackHelper. The result is 0 even when
     * forwarding fails.
     */
    @Override
    public int onConnected(int key) {
        try {
            CallbackHelper.invokeConnected(managerAdapter(), key);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return 0;
    }

    @Override
    public int onUnconnected() {
        try {
            // Uses the same forwarding as onConnected, with -1 as the key.
            CallbackHelper.invokeConnected(managerAdapter(), -1);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return 0;
    }

    @Override
    public <T> int onValidState(T data) {
        try {
            CallbackHelper.invokeState(managerAdapter(), data);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return 0;
    }

    @Override
    public int onInvalidState() {
        try {
            CallbackHelper.invokeState(managerAdapter(), -1);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return 0;
    }

    /**
     * Fixed answers: inspect returns false and inspectState returns true unless a subclass
     * overrides them.
     */
    @Override
    public boolean inspect() {
        return false;
    }

    @Override
    public boolean inspectState() {
        return true;
    }

    public <T> void showToast(T text) {
        try {
            ToastHandler.builder.displayY(text);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    public <T> void showToastY(T text) {
        try {
            ToastHandler.builder.displayY(text);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Credentials filled in by the 404 confirm handler and written back in onSuccess. They stay
     * null until that handler has run.
     */
    private String saleCode, userCode, pwd, role;

    public void onLoginErr(String status) {
        if ("404".equals(status)) {
            final LoginDialog dialog = new LoginDialog(mContext, "");
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // Rereads the saved credentials each time. role defaults to "2", and any value
                    // other than "1" logs in as "2". This needs loginPresent, so onCreate must
                    // have run.
                    SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = sp.getString("salecode", "");
                    userCode = sp.getString("usercode", "");
                    pwd = sp.getString("pwd", "");
                    role = sp.getString("role", "2");
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    //退回登陆界面
                    SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.apply();
                    JPushInterface.cleanTags(mContext, Integer.parseInt(Config.ID));
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    mContext.finish();
                }
            });
            dialog.show();

        } else if ("405".equals(status)) {
            final MyDialog myDialog = new MyDialog(mContext, "登录超时，请重新登录", "", "", 0, "确定", "");
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String content) {
                    //退回登陆界面
                    SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.apply();
                    JPushInterface.cleanTags(mContext, Integer.parseInt(Config.ID));
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    myDialog.dismiss();
                    mContext.finish();
                }

                @Override
                public void doConfirm() {
                    //退回登陆界面
                    SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.apply();
                    JPushInterface.cleanTags(mContext, Integer.parseInt(Config.ID));
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    myDialog.dismiss();
                    mContext.finish();
                }

                @Override
                public void doCancel() {
                    // Cancel on the 405 dialog only closes it and keeps the saved session.
                    myDialog.dismiss();
                }
            });
            myDialog.show();
        }
    }

    @Override
    public void onSuccess(List<Login> data) {
        // Only the first entry of data is read, so the list must hold at least one; an empty list
        // throws IndexOutOfBoundsException.
        String id = data.get(0).getId();
        String token = data.get(0).getToken();
        String role = data.get(0).getRole();
        List<String> push_store_id = data.get(0).getPush_store_id();
        String lmpt_userid = data.get(0).getLmpt_userid();
        Config.SEND = data.get(0).getStore_send();
        //服务商门店
        Config.MODE = data.get(0).isServerStore;
        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        String isyy = Config.ISYY = data.get(0).getIs_yy();
        // A set, so a user id that also appears among the store ids becomes one tag. The tags are
        // registered under the login id, which must parse as an int.
        Set<String> tags = new HashSet<>();
        if (push_store_id != null && !push_store_id.isEmpty()) {
            tags.addAll(push_store_id);
        }
        tags.add(lmpt_userid);
        Log.e(tags);
        JPushInterface.setTags(mContext, Integer.parseInt(id), tags);
        SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy", isyy);
        // These three come from the fields set in onLoginErr, so a login that did not pass through
        // that dialog stores whatever they hold, null included.
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", Config.SEND);
        editor.putString("mode", data.get(0).isServerStore + "");
        editor.apply();
    }

    @Override
    public void onErr(String err) {
        // Unlike onToast, this leaves the host activity running after LoginActivity starts.
        showToast(err);
        //退回登陆界面
        SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
        JPushInterface.cleanTags(mContext, Integer.parseInt(Config.ID));
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onToast(String toast) {
        showToast(toast);
        //退回登陆界面
        SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
        JPushInterface.cleanTags(mContext, Integer.parseInt(Config.ID));
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        mContext.finish();
    }

    public boolean setStatusColor(int color) {
        try {
            // Returns false when there is no host yet, when the helper reports failure, or when it
            // throws.
            return mContext != null && StatusBarHelper.setStatusColor(mContext.getWindow(), color);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return false;
    }

    public <T> LoadingDialog showsDialog(T... t) {
        try {
            // Prefers the host BaseActivity's dialog, so activity and fragment share one. On an
            // exception, mDialog keeps its previous value.
            if (mContext instanceof BaseActivity) {
                mDialog = ((BaseActivity) mContext).showsDialog(t);
            } else {
                mDialog = LoadingDialog.showDialog(t);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return mDialog;
    }

    public LoadingDialog dismissDialog() {
        try {
            if (mContext instanceof BaseActivity) {
                mDialog = ((BaseActivity) mContext).dismissDialog();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        // Kept in a separate try, so a failure in the activity's dismiss still lets the stored
        // dialog be closed here if it is showing.
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return mDialog;
    }

    /**
     * No-op by default; subclasses override it.
     */
    public void setRefreshLayout(boolean refresh) {
    }
}
