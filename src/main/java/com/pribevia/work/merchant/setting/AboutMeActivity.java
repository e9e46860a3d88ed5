/*
 * Runs the merchant about screen. It shows the app version, checks for updates through
 * IndexPresentImp, loads contact details from the server, and opens agreement pages, a phone
 * dialog and an account-cancellation flow. Every bound view's click arrives in onClick, which
 * dispatches by view id. A hidden debug panel opens after a long press on view_server followed by
 * taps within three seconds, and the correct code typed into that panel shows a dialog naming the
 * current server environment. The activity also takes permission requests over EventBus and posts
 * a result event once the permissions are granted, so it registers in onCreate and unregisters in
 * onDestroy.
 */
package com.pribevia.work.merchant.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.event.LoginOutEvent;
import com.pribevia.work.merchant.event.PermissionEvent;
import com.pribevia.work.merchant.event.PermissionResultEvent;
import com.pribevia.work.merchant.index.present.IndexPresentImp;
import com.pribevia.work.merchant.index.present.ViewIndex;
import com.pribevia.work.merchant.override.activity.PreviewActivity;
import com.pribevia.work.merchant.override.api.Environment;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.ServerTypeManager;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.merchant.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.UpdateDataBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.PermissionHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.widget.MultipleDialog;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.PhoneDialog;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutMeActivity extends BaseActivity implements View.OnClickListener,ViewIndex {
    RelativeLayout rlBack;
    LinearLayout llUpdate;
    LinearLayout llFuwu;
    LinearLayout llYinsi;
    LinearLayout llZhuXiao;
    TextView tvTitle;
    TextView tvPhone;
    TextView tvQq;
    TextView tvVersion;
    TextView tvUpdate;
    IndexPresentImp indexPresentImp;
    /**
     * These are static finals, so both URLs are computed once when the class loads and do not
     * follow later changes in ServerHelper.
     */
    public static final String USER_URL = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/UserAgreement.php");
    public static final String YINSI_URL = ServerHelper.buildServer("/shopprivacy.html");
    String tel;
    String qq;
    String flag = "1";
    View debug_container;
    EditText et_password;
    View view_server;
    TextView tv_submit;

    /**
     * The tap count at which a click on view_server shows the debug panel.
     */
    private static final int SERVER_SHOW = 3;
    /**
     * 0 means idle. A long press sets it to 1, each later click on view_server adds one until it
     * reaches SERVER_SHOW, and SHOW_TASK sets it back to 0.
     */
    private int mShowServer;
    /**
     * Posted three seconds after the long press, so the taps have to be finished within that
     * window or the count starts over.
     */
    private final Runnable SHOW_TASK = new Runnable() {
        @Override
        public void run() {
            mShowServer = 0;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        // Must come before initDebug and the tvTitle and tvVersion calls below, because those
        // fields stay null until they are bound.
        ButterKnife.bind(this);
        // Registration is needed for onEventResult to receive PermissionEvent posts.
        EventBus.getDefault().register(this);
        initDebug();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        ScreenManager.getScreenManager().pushActivity(this);
        indexPresentImp = new IndexPresentImp(this);
        tvTitle.setText("关于");
        // The same version literal is passed to every update call in this class, so changing the
        // version means changing each of them.
        tvVersion.setText(StringHandler.format("当前版本 %s", "v1.10.5"));
        indexPresentImp.update("v1.10.5", true);
        aboutme();
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of the base class's inspect result.
        return !super.inspect();
    }

    @Override
    public int onConnected(int connectionBit) {
        try {
            // After a connection, the update check is repeated only when the presenter exists and
            // tvUpdate has no tag under tag_key. Any exception is logged, and the base result is
            // returned in every case.
            if (null != indexPresentImp && null == tvUpdate.getTag(R.id.tag_key)) {
                indexPresentImp.update("v1.10.5", true);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onConnected(connectionBit);
    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so a click from any other id does nothing.
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;

            case R.id.about_update_ll:
                // Unlike the calls in onCreate and onConnected, this one passes no boolean.
                flag = "2";
                indexPresentImp.update("v1.10.5");
                break;
            case R.id.about_fuwu_ll:
                startActivity(new Intent(AboutMeActivity.this, PreviewActivity.class)
                        .putExtra("url", USER_URL)
                        .putExtra("title", "服务协议")
                );
                break;
            case R.id.about_yinsi_ll:
                startActivity(new Intent(AboutMeActivity.this, PreviewActivity.class)
                        .putExtra("url", YINSI_URL)
                        .putExtra("title", "隐私政策")
                );
                break;
            case R.id.about_zhuxiao_ll:
                showCancelTips();
                break;
            case R.id.about_phone_tv:
                // Passes whatever the phone text view shows at that moment, which stays empty
                // until aboutme has filled it in.
                PhoneDialog phoneDialog = new PhoneDialog(mContext, String.valueOf(tvPhone.getText()));
                phoneDialog.show();
                break;
            case R.id.view_server:
                // Example: a long press sets the count to 1, the first tap makes it 2, the second
                // tap makes it 3, and the third tap shows the panel. A tap while the count is 0
                // changes nothing, and once the count is 3 further taps keep showing the panel
                // until SHOW_TASK resets it.
                if (SERVER_SHOW == mShowServer) {
                    debug_container.setVisibility(View.VISIBLE);
                } else if (1 <= mShowServer) {
                    ++mShowServer;
                }
                break;
            case R.id.tv_submit:
                submitConfirm();
                break;
        }
    }

    public void aboutme() {
        // When offline, a toast is shown and no request is sent.
        if (!NetworkHelper.hasConnected()) {
            Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
        } else {
            RequestHelper.execute(OkGo.<UserInfoRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000001.php"))
                            .tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                    ,
                    new Callback<UserInfoRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(UserInfoRespBean userInfoRespBean) {
                            try {
                                // tel, qq and the views are filled in only when statusCodeHandler
                                // returns false.
                                if (!StatusHandler.statusCodeHandler(mContext, userInfoRespBean)) {
                                    UserInfoBean userInfoBean = userInfoRespBean.data;
                                    if (userInfoBean != null) {
                                        tel = userInfoBean.tel;
                                        qq = userInfoBean.qq;
                                        tvPhone.setText(tel);
                                        // The parent row of the QQ view is made visible only for a
                                        // non-empty qq; otherwise its visibility stays as the
                                        // layout set it.
                                        if (!TextUtils.isEmpty(qq)) {
                                            ((View) tvQq.getParent()).setVisibility(View.VISIBLE);
                                            tvQq.setText(qq);
                                        }
                                    }
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable);
                        }
                    });
        }
    }

    @Override
    public void showData(List<UpdateDataBean> data) {
        try {
            Log.e(data);
            // This local boolean hides the String field of the same name; it only records whether
            // a newer version was found.
            boolean flag = false;
            if (null != data && !data.isEmpty()) {
                UpdateDataBean updateDateBean = data.get(0);
                // Only the first entry of the list is considered.
                if (null != updateDateBean && updateDateBean.verifyUpdate(105)) {
                    flag = true;
                    tvUpdate.setText(StringHandler.format("有新版本v%s", updateDateBean.VersionName));
                }
            }
            // Also covers a null list, an empty list and a null first entry, all of which show the
            // up-to-date text.
            if (!flag) {
                tvUpdate.setText("已是最新版本");
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public void showToast(String code, String msg) {
        try {
            // Codes 404 and 405 go to onLoginErr instead of showing a toast.
            if (!StringHandler.funnel(code, new String[]{"404", "405"})) {
                ToastHandler.builder.display(msg);
            } else {
                onLoginErr(code);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }


    @Override
    public void onSuccess(List<Login> logins) {
        super.onSuccess(logins);
        // Once the base class has handled a login, the update check runs again.
        indexPresentImp.update("v1.10.5");
    }


    private void initDebug() {
        et_password.setOnFocusChangeListener((v, hasFocus) -> {
            try {
                et_password.setCursorVisible(hasFocus);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The selected state follows whether the field has any text.
                et_password.setSelected(s.length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while the field has text, so clearing the field in
                // submitConfirm also disables it.
                tv_submit.setEnabled(s.length() > 0);
            }
        });

    }

    private void submitConfirm() {
        try {
            String passwords = SharedPrefsHelper.getNValue("debug", "debug_password");
            // Hashes the typed text with md5To16 and accepts it when the stored string contains
            // that hash. If anything throws, it is logged and the panel stays open.
            if (passwords.contains(StringHandler.md5To16(et_password.getText()))) {
                SystemHelper.hideSoftKeyboard(debug_container);
                debug_container.setVisibility(View.GONE);
                // Clearing the input means the next time the panel opens it starts empty, with
                // submit disabled.
                et_password.setText("");

                // server information
                showServer();
            } else {
                ToastHandler.builder.display("操作码错误，请重新输入！");
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void showServer() {
        // DEVELOP and TESTING ordinals each map to their own label, and any other type gets the
        // third label.
        int type = ServerTypeManager.getType();
        String server = ServerHelper.matchServer();
        new MultipleDialog(mContext).showDialog("温馨提示", Html.fromHtml(
                StringHandler.format("<font color='red'><strong>%s</strong></font><br\\><font color='red'><strong>%s</strong></font>",
                        StringHandler.format("%s环境", type == Environment.DEVELOP.ordinal() ? "测试" :
                                (type == Environment.TESTING.ordinal() ? "中间机" : "正式")),
                        server)
        ), "确定", new DialogCallback() {
            @Override
            public void onClick(int which, Object... parameters) {
                // The dialog to close is found among the callback parameters; each Dialog found is
                // dismissed.
                for (Object parameter : parameters) {
                    if (parameter instanceof Dialog) {
                        try {
                            ((Dialog) parameter).dismiss();
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                }
            }
        });
    }

    public boolean onLongClick(View v) {
        try {
            if (R.id.view_server == v.getId()) {
                // A new window starts only from idle, so a long press during a running window
                // neither resets the count nor delays the reset.
                if (0 == mShowServer) {
                    mShowServer = 1;
                    // The pending reset is removed before a new one is posted, so at most one
                    // reset is ever queued.
                    view_server.removeCallbacks(SHOW_TASK);
                    view_server.postDelayed(SHOW_TASK, 3000);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        // Returns true even for other views and even after an exception, so every long press
        // routed here is consumed.
        return true;
    }

    private void showCancelTips() {
        TipsHelper.showDialog(mContext,
                "您即将注销您的账号",
                "很遗憾，新商服无法继续为您提供服务，注销账号代表您自愿放弃本账号下的资产和交易订单",
                "注销账号",
                "取消",
                new DialogCallback.SimpleDialogCallback() {
                    @Override
                    public void onClick(int which, Object... parameters) {
                        try {
                            super.onClick(which, parameters);
                            // cancel() is called only when which is 0.
                            if (0 == which) {

                                AboutMeActivity.this.cancel();
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so that no event reaches the activity while it is
        // being destroyed. Exceptions from super.onDestroy are logged and not rethrown.
        EventBus.getDefault().unregister(this);
        try {
            super.onDestroy();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    public void cancel() {
        if (!NetworkHelper.hasConnected()) {
            Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
        } else {
            RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000059.php"))
                            .tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                    ,
                    new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean baseRespBean) {
                            try {
                                // On a false status result, a LoginOutEvent is posted and this
                                // screen closes.
                                if (!StatusHandler.statusCodeHandler(mContext, baseRespBean)) {

                                    EventBus.getDefault().post(new LoginOutEvent("login_out"));
                                    finish();
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e(throwable);
                        }
                    });
        }
    }
    /*---------------- 权限请求 --------------*/

    private String[] PERMISSIONS;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(PermissionEvent e) {
        PERMISSIONS = e.PERMISSIONS_STORAGE;
        // PERMISSIONS is set before the request starts, and the runnable posts
        // PermissionResultEvent(true) once the permissions are available.
        requestPermissions(() -> EventBus.getDefault().post(new PermissionResultEvent(true)));
    }

    private void requestPermissions(Runnable runnable, Boolean... booleans) {
        try {
            // When StringHandler.find matches false among the flags, the runnable is invoked
            // straight away without any permission check.
            if (StringHandler.find(false, booleans)) {
                invokeCaller(runnable);
            } else {
                // A true result leads to the explanatory dialog. Otherwise the runnable runs at
                // once, and nothing happens if it is null.
                if (PermissionHelper.checkEachSelfPermission(mContext, PERMISSIONS)) {
                    TipsHelper.showDialog(mContext,
                            "温馨提示",
                            "为了更好的提供服务，应用需要\n您的授权，继续使用请授于权限",
                            "暂不授权", "获取权限",
                            (which, parameters) -> {
                                try {
                                    // Only which equal to 1 goes on to the system request; any
                                    // other value shows a toast. The dialog is dismissed in both
                                    // cases.
                                    if (1 != which) {
                                        Log.e("Click disagree permission.");
                                        showToast("应用需要您先授予权限");
                                    } else {
                                        verifyPermissions(runnable);
                                    }
                                    DialogCallback.dismiss(parameters);
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
                                }
                            });
                } else if (null != runnable) {
                    runnable.run();
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void verifyPermissions(Runnable caller) {
        try {
            // Hands the request code 9 and the stored PERMISSIONS to the base class's
            // requestPermissions, which reports back through the listener.
            requestPermissions(9, new OnPermissionsListener() {
                @Override
                public void onPermissionDenied() {
                    try {
                        showToast("应用需要您先授予权限");
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }

                @Override
                public void onPermissionGranted() {
                    // Passes true, so invokeCaller can dismiss a dialog before running the caller.
                    invokeCaller(caller, true);
                }
            }, PERMISSIONS);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void invokeCaller(Runnable runnable, Boolean... booleans) {
        try {
            ((Runnable) () -> {
                try {
                    // dismissDialog runs before the runnable only when StringHandler.find matches
                    // false among the flags.
                    if (StringHandler.find(false, booleans)) {
                        dismissDialog();
                    }
                    if (null != runnable) {
                        runnable.run();
                    }
                } catch (Throwable throwable2) {
                    Log.e(throwable2);
                }
            }).run();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

}
