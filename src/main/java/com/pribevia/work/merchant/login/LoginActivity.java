/*
 * Drives the merchant login screen: it collects the sale code, user code and password, hands them
 * to LoginPresentImp, and receives the outcome through the ViewLogin callbacks onSuccess, onErr
 * and onToast. A successful login copies the first returned record into Config,
 * IntrepidApplication and the "user" preferences, and registers push tags. It then opens
 * IndexActivity and finishes. The same screen hosts a hidden debug panel, reached by a volume-key
 * sequence plus a long press and gated by an operation code, where the server environment can be
 * switched after a permission prompt and a one-time background initialization. All views come from
 * ButterKnife.bind in onCreate and must be bound before any other method touches them.
 */
package com.pribevia.work.merchant.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.TextKeyListener;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.Strategy;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.findUser.FindUserActivity;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.override.activity.PreviewActivity;
import com.pribevia.work.merchant.override.activity.RegisterActivity;
import com.pribevia.work.merchant.override.api.Environment;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.ServerTypeManager;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ThreadPool;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.PermissionHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.SystemHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.repwd.RegistActivity;
import com.pribevia.work.merchant.utils.ClickUtil;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.MyPopupWindow;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ViewLogin {

    /**
     * Both agreement addresses are built once, when the class is initialized, so a later
     * environment switch in configEnvironment does not rebuild them.
     */
    public static final String USER_URL = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/UserAgreement.php");
    public static final String YINSI_URL = ServerHelper.buildServer("/shopprivacy.html");
    public static final String logoUrl = "https://merchant-portal.example/app_vue/logo.png";
    public EditText etSaleCode;
    public EditText etUserCode;
    public EditText etPwd;
    public TextView tvRePwd;
    public RelativeLayout ivUserList;
    public ImageView ivShowPwd;
    public RelativeLayout rlShowPwd;
    public TextView tvRegist;
    public ImageView ivNote;
    public LinearLayout llWorker;
    public View debug_container;
    public View debug_one_container;
    public View debug_two_container;
    public EditText et_password;
    public TextView tv_submit;
    public List<TextView> tvConfigs;
    LoginPresentImp loginPresentImp;
    CheckBox cb_state;
    AppCompatTextView tv_tip;
    PopupWindow popupWindow;
    /**
     * DELAY_MILLIS is the 10000 ms window after the last qualifying key press before the debug
     * sequence resets.
     */
    private final int ZERO = 0, ONE = 1, TWO = 2, DELAY_MILLIS = 10000;
    // Resets the hidden debug key sequence after a timeout
    private final Runnable DEBUG_TASK = new Runnable() {
        @Override
        public void run() {
            mDebugFlag = ZERO;
        }
    };
    public TextView tvAdmin;
    public ImageView mLogo;
    public TextView tvWorker;
    public TextView tvAdminGone;
    public TextView tvWorkerGone;
    /**
     * True while the password is masked; the show-password click flips it together with the input
     * type and the icon.
     */
    boolean showPwd = true;
    /**
     * Set to "1" by the admin tab and "2" by the worker tab, and passed unchanged to onTest and
     * onLogin.
     */
    String type = "1";
    /**
     * These three are refreshed from the inputs at the start of every click, and they are what
     * onSuccess persists.
     */
    String saleCode = "";
    String userCode = "";
    String pwd = "";
    /**
     * Debug sequence state: 0 idle, 1 after volume up, 3 after volume up then volume down;
     * onLongClick needs a value above 2.
     */
    private int mDebugFlag;
    /**
     * Set on the first invokeCaller so the SDK initialization is submitted at most once per
     * activity instance.
     */
    private boolean mInitialize;
    /**
     * Starts at zero, so the first back press always shows the exit hint.
     */
    private long mExitTime;
    /**
     * The same array is checked in requestPermissions and requested in verifyPermissions.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Log.e("11111", "@LoginActivity onCreate @1");
        // Must run before initDebug and everything after it, because those lines read the bound
        // fields.
        ButterKnife.bind(this);

        initDebug();
        // Light status bar icons need API 23; older releases only get the full-screen layout
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Registered with ScreenManager, on which the double back press in onKeyDown calls
        // popAllActivityExceptOne.
        ScreenManager.getScreenManager().pushActivity(this);
        loginPresentImp = new LoginPresentImp(this);//数据逻辑相关

        // Keeps ordinary text key handling but reports a phone input class, so the soft keyboard
        // opens as a phone pad for the sale code.
        etSaleCode.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, true) {
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });

        try {
            // After 800 ms, finishes every activity in the application stack except this one.
            et_password.postDelayed(() -> {
                try {
                    List<Activity> stackArray = IntrepidApplication.getInstance().getActivityStack();
                    if (!stackArray.isEmpty()) {
                        // The index advances only when the entry is kept, because a removal shifts
                        // the next entry into position n; for a stack of A, this, B, A is removed
                        // at index 0, this is kept and n becomes 1, then B is removed and the loop
                        // ends.
                        for (int n = 0; stackArray.size() > n; ) {
                            try {
                                Activity activity = stackArray.get(n);
                                if (activity != mContext) {
                                    stackArray.remove(activity);
                                    activity.finish();
                                } else {
                                    n++;
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }, 800);
        } catch (Throwable e) {
            Log.e(e);
        }
        // The span offsets below depend on this exact text: 7 to 13 covers the first bracketed
        // title with its brackets, and 14 to the end covers the second, so editing the sentence
        // means moving these indexes.
        String tips = "我已阅读并同意《服务协议》和《隐私政策》";
        SpannableString spannableString = new SpannableString(tips);
        spannableString.setSpan(new ForegroundColorSpan(0xFFFFAA2F), 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFFFFAA2F), 14, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The clickable spans reuse the colour ranges; type 1 opens the first document with
        // USER_URL and type 2 the second with YINSI_URL.
        spannableString.setSpan(new LoginClickableSpan(1, USER_URL, this), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LoginClickableSpan(2, YINSI_URL, this), 14, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
        // highlight hides the selection tint it would leave on a tapped span.
        tv_tip.setHighlightColor(Color.TRANSPARENT);
        tv_tip.setText(spannableString);
        tv_tip.setMovementMethod(LinkMovementMethod.getInstance());

        Log.e("11111", "@LoginActivity onCreate @2");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Does nothing when no view in the activity holds focus, since the focused view's window token
     * is needed to hide the keyboard.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Passes the current sale code and user code as the "code" and "usercode" extras, so the next
     * screen receives what was typed.
     */
    public void onSkip(String code, String userCode, Class<?> lCls) {
        Intent intent = new Intent(mContext, lCls);
        intent.putExtra("code", code);
        intent.putExtra("usercode", userCode);
        startActivity(intent);
    }

    /**
     * Opens the debug panel only when mDebugFlag exceeds TWO, meaning volume up and then volume
     * down were pressed within the timeout; it returns true in every case, so the press is
     * consumed.
     */
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.tv_reg && TWO < mDebugFlag) {
            debug_container.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent lIt) {
        try {
            super.onActivityResult(requestCode, resultCode, lIt);
            // 商户注册返回
            if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
                // Request code 1000 matches startActivityForResult in the tv_register branch; a
                // non-empty "data" extra is written into etSaleCode.
                String shopStaffCode = IntentHelper.getValue(lIt, "data");
                if (!StringHandler.isEmpty(shopStaffCode))
                    ViewHelper.setTextAndPos(etSaleCode, shopStaffCode);
            }
        } catch (Throwable lE) {
            Log.e(lE);
        }
    }

    /**
     * Runs on a ThreadPool worker from invokeCaller; the Strategy hook fires only when the
     * application implements Strategy, with ONE * 1000 = 1000 as its argument.
     */
    private void initialize() {
        try {

            IntrepidApplication lApplication = IntrepidApplication.getInstance();
            if (lApplication instanceof Strategy) {
                Log.e("11111", "LoginActivity  SDK 初始化开始");
                ((Strategy) lApplication).strategy(ONE * 1000);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    //判断权限是否已经赋予过
    private void requestPermissions(Runnable lCaller, Boolean... values) {
        // Three paths: when StringHandler.find(false, values) holds, the caller goes through
        // invokeCaller; when PermissionHelper.checkEachSelfPermission reports true for
        // PERMISSIONS, a dialog asks first; otherwise the caller runs directly without the
        // one-time initialization.
        try {
            Log.e("11111", "LoginActivity permission", new Throwable());
            if (StringHandler.find(false, values)) invokeCaller(lCaller);
            else if (PermissionHelper.checkEachSelfPermission(mContext, PERMISSIONS)) {
                TipsHelper.showDialog(
                        mContext,
                        "温馨提示",
                        "为了更好的提供服务，应用需要\n您的授权，继续使用请授于权限",
                        "暂不授权",
                        "获取权限",
                        (lWhich, lDialog) -> {
                            try {
                                // An lWhich of 1 goes on to the system permission request; any
                                // other value only shows a toast, and the dialog is dismissed in
                                // both cases.
                                if (1 != lWhich) {
                                    Log.e("Click disagree permission.");
                                    showToast("应用需要您先授予权限");
                                } else verifyPermissions(lCaller);
                                DialogCallback.dismiss(lDialog);
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        }
                );
            } else if (null != lCaller) lCaller.run();
        } catch (Throwable e) {
            Log.e(e);
        }
    }


    /**
     * Uses request code 9; only a grant continues, passing true into invokeCaller's values, while
     * a denial only shows a toast and the caller never runs.
     */
    private void verifyPermissions(Runnable lCaller) {
        try {
            this.requestPermissions(9, new OnPermissionsListener() {
                public void onPermissionDenied() {
                    try {
                        showToast("应用需要您先授予权限");
                    } catch (Throwable lE) {
                        Log.e(lE);
                    }
                }


                public void onPermissionGranted() {
                    invokeCaller(lCaller, true);
                }
            }, PERMISSIONS);
        } catch (Throwable lE) {
            Log.e(lE);
        }
    }

    /**
     * The first call shows a progress dialog and sets mInitialize before submitting the work, so a
     * second click cannot start another initialization. It then runs initialize on ThreadPool and
     * posts lTask back to the UI thread. Later calls run lTask immediately.
     */
    private void invokeCaller(Runnable lCaller, Boolean... values) {
        try {
            Runnable lTask = () -> {
                try {
                    // Whether the progress dialog is closed depends on StringHandler.find(false,
                    // values) for the values passed in.
                    if (StringHandler.find(false, values)) dismissDialog();
                    if (null != lCaller) lCaller.run();
                } catch (Throwable lE) {
                    Log.e(lE);
                }
            };
            if (!mInitialize) {
                showsDialog();
                this.mInitialize = true;
                ThreadPool.getInstance().submit(() -> {
                    try {
                        initialize();
                        // The caller touches views, so it is posted back to the UI thread once the
                        // background initialization finishes.
                        this.runOnUiThread(lTask);
                    } catch (Throwable lE) {
                        Log.e(lE);
                    }
                });
            } else lTask.run();
        } catch (Throwable lE) {
            Log.e(lE);
        }
    }

    /**
     * Holds the activity only weakly, so the span kept by the TextView does not keep the activity
     * alive; a click after the activity is collected does nothing.
     */
    private static class LoginClickableSpan extends ClickableSpan {


        private int type;
        private String url;
        private WeakReference<Activity> activityWr;

        public LoginClickableSpan(int type, String url, Activity activity) {
            this.type = type;
            this.url = url;
            activityWr = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View widget) {
            // ClickUtil.isFastDoubleClick filters a repeated tap so PreviewActivity is not opened
            // twice.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (activityWr.get() != null) {
                // Type 1 opens PreviewActivity with the service agreement title; any other type
                // uses the privacy policy title, and both pass the stored url.
                if (type == 1) {
                    activityWr.get().startActivity(new Intent(activityWr.get(), PreviewActivity.class).putExtra("url", url).putExtra("title", "服务协议"));
                } else {
                    activityWr.get().startActivity(new Intent(activityWr.get(), PreviewActivity.class).putExtra("url", url).putExtra("title", "隐私政策"));
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The colour still comes from the ForegroundColorSpan; only the default link underline
            // is removed.
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Every click, including the debug buttons, first snapshots the three inputs, so the
            // fields always hold the values from the last click.
            saleCode = loginPresentImp.getData(etSaleCode);
            userCode = loginPresentImp.getData(etUserCode);
            pwd = loginPresentImp.getData(etPwd);
            switch (v.getId()) {
                case R.id.tv_register: { // 商家注册
                    // Without a connection only a toast is shown; otherwise registration starts
                    // for result code 1000, which onActivityResult reads back.
                    if (!NetworkHelper.hasConnected()) {
                        ToastHandler.builder.display(StringHelper.getNetworkString());
                        break;
                    }
                    Intent lIt = new Intent();
                    lIt.setClass(mContext, RegisterActivity.class);
                    lIt.putExtra("from", LoginActivity.class.getCanonicalName());
                    this.startActivityForResult(lIt, 1000);
                }
                break;
                case R.id.btn_login:
                    // onTest decides whether the inputs are acceptable for the current type, and
                    // only then is the agreement checkbox checked; the request starts with the
                    // progress dialog up, which onSuccess or onErr later closes.
                    boolean empty = loginPresentImp.onTest(saleCode, userCode, pwd, type);
                    if (empty) {
                        if (!cb_state.isChecked()) {
                            showToast("请同意条款声明");
                            return;
                        }

                        showsDialog();
                        loginPresentImp.onLogin(saleCode, userCode, pwd, type);
                    }
                    Log.d(empty);
                    break;
                case R.id.login_iv_note:
                    onSkip(saleCode, userCode, NoteActivity.class);
                    break;
                case R.id.login_rl_show_pwd:
                    // showPwd true means the password is currently masked, so this branch reveals
                    // it and shows the on icon.
                    if (showPwd) {
                        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        showPwd = false;
                        ivShowPwd.setImageResource(R.mipmap.login_pwd_switch_on);
                    } else {
                        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        ivShowPwd.setImageResource(R.mipmap.login_pwd_switch_off);
                        showPwd = true;
                    }
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the password.
                    int len = etPwd.getText().length();
                    etPwd.setSelection(len);
                    break;
                case R.id.login_tv_regist:
                    startActivity(new Intent(mContext, RegistActivity.class));
                    break;
                case R.id.login_tv_repwd:
                    onSkip(saleCode, userCode, FindUserActivity.class);
                    break;
                case R.id.login_worker_tv:
                    // Worker mode shows the alternate tab pair and the worker row and changes the
                    // first field's hint. All three inputs are cleared, so nothing typed under the
                    // other mode is sent.
                    type = "2";
                    tvAdminGone.setVisibility(View.VISIBLE);
                    tvWorkerGone.setVisibility(View.VISIBLE);
                    tvAdmin.setVisibility(View.GONE);
                    tvWorker.setVisibility(View.GONE);
                    llWorker.setVisibility(View.VISIBLE);
                    etSaleCode.setHint("商家账户");
                    etSaleCode.setText("");
                    etUserCode.setText("");
                    etPwd.setText("");
                    break;
                case R.id.login_admin_tv_gone:
                    // Back to type "1" with the worker row hidden; the inputs are cleared for the
                    // same reason.
                    type = "1";
                    tvAdmin.setVisibility(View.VISIBLE);
                    tvWorker.setVisibility(View.VISIBLE);
                    tvAdminGone.setVisibility(View.GONE);
                    tvWorkerGone.setVisibility(View.GONE);
                    llWorker.setVisibility(View.GONE);
                    etSaleCode.setText("");
                    etSaleCode.setHint("账户/手机号");
                    etUserCode.setText("");
                    etPwd.setText("");
                    break;
                case R.id.tv_debug: {
                    // Each environment button first goes through the permission flow;
                    // configEnvironment then acts only if the debug panel is visible.
                    requestPermissions(() -> configEnvironment(Environment.DEVELOP));
                    break;
                }
                case R.id.tv_alpha: {
                    requestPermissions(() -> configEnvironment(Environment.TESTING));
                    break;
                }
                case R.id.tv_release: {
                    requestPermissions(() -> configEnvironment(Environment.PRODUCT));
                    break;
                }
                case R.id.tv_submit: {
                    this.submitConfirm();
                    break;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Builds the list from keys usercode0 to usercode(n-1), where n is the total number of entries
     * in "userlist", and a missing key yields an empty string; two stored entries give usercode0
     * and usercode1. Choosing a row writes it into etUserCode and dismisses the popup.
     */
    private void showPopupWindow() {
        SharedPreferences sp = getSharedPreferences("userlist", Context.MODE_PRIVATE);
        Map<String, ?> allMap = sp.getAll();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < allMap.size(); i++) {
            list.add(sp.getString("usercode" + i, ""));
        }
        Log.d("list->" + list.toString());
        View view = LayoutInflater.from(this).inflate(R.layout.item_login_user_list, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        popupWindow = new MyPopupWindow(view, width, height);
        popupWindow.setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.item_login_ry);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LoginAdapter adapter = new LoginAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LoginAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String string = list.get(position);
                etUserCode.setText(string);
                popupWindow.dismiss();
            }
        });
        // Outside touches dismiss the popup; a background drawable is set because PopupWindow
        // relies on one for that on older platform versions.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(llWorker);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Volume down advances only from state 1, adding TWO to reach 3, and the reset timer
            // is removed and posted again so the 10 s window counts from the latest step. Both
            // volume keys always return true, so they never change the volume on this screen.
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                if (ONE == mDebugFlag) {
                    mDebugFlag += TWO;
                    debug_container.removeCallbacks(DEBUG_TASK);
                    debug_container.postDelayed(DEBUG_TASK, DELAY_MILLIS);
                }
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_UP: {
                // Volume up starts the sequence only from state 0. For example, up takes the flag
                // from 0 to 1 and down takes it from 1 to 3, after which a long press on tv_reg
                // within 10 s shows debug_container. Pressing down first leaves the flag at 0.
                if (ZERO == mDebugFlag) {
                    ++mDebugFlag;
                    debug_container.removeCallbacks(DEBUG_TASK);
                    debug_container.postDelayed(DEBUG_TASK, DELAY_MILLIS);
                }
                return true;
            }
            case KeyEvent.KEYCODE_BACK: {
                // A second back press within 2000 ms of the hint leaves the app; the first press,
                // or one more than 2 s later, only shows the hint and records the time.
                if (2000L < System.currentTimeMillis() - mExitTime) {
                    ToastHandler.builder.display("再按一次退出应用");
                    this.mExitTime = System.currentTimeMillis();
                } else {
                    // Sends a broadcast with this action, then asks ScreenManager to pop all but
                    // one activity.
                    this.sendBroadcast(new Intent("com.andly.bro"));
                    ScreenManager.getScreenManager().popAllActivityExceptOne();
                }
                return true;
            }
            default: {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    @Override
    public void onSuccess(List<Login> login) {
        // Only the first record is read, so an empty list throws here before any state changes.
        String id = login.get(0).getId();
        String token = login.get(0).getToken();
        String role = login.get(0).getRole();
        String is_yy = login.get(0).getIs_yy();
        String send = login.get(0).getStore_send();
        String uid = login.get(0).uid;
        Log.d(send + "send");
        // These static Config values are written before the preferences and before the next screen
        // starts.
        Config.ISYY = is_yy;
        Config.SEND = send;
        Config.MODE = login.get(0).isServerStore;
        List<String> push_store_id = login.get(0).getPush_store_id();
        String lmpt_userid = login.get(0).getLmpt_userid();
        Config.ID = id;
        Config.UID = uid;
        Config.TOKEN = token;
        Config.ROLE = role;
        // The tag set is the store ids plus lmpt_userid, with duplicates merged by the set;
        // push_store_id must be non-null for the size check.
        Set<String> stringSet = new HashSet<>();
        if (push_store_id.size() > 0) {
            stringSet.addAll(push_store_id);
        }
        stringSet.add(lmpt_userid);
        Log.d(stringSet.toString());
        // The id is parsed as a decimal int, so a non-numeric id throws NumberFormatException
        // here, after Config has already been updated.
        JPushInterface.setTags(this, Integer.parseInt(id), stringSet);
        // The "user" file keeps the session and the credentials from the last click snapshot;
        // configEnvironment clears this file when the server changes.
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("id", id);
        edit.putString("uid", uid);
        edit.putString("token", token);
        edit.putString("role", role);
        edit.putString("isyy", is_yy);
        edit.putString("salecode", saleCode);
        edit.putString("usercode", userCode);
        edit.putString("pwd", pwd);
        edit.putString("send", send);
        edit.putString("mode", login.get(0).isServerStore + "");
        edit.apply();

        // The two step counters are reset to 0 on every successful login.
        SharedPrefsHelper.putValue("step1", ZERO);
        SharedPrefsHelper.putValue("step2", ZERO);
        // A failure while passing the ids to the application is logged and does not stop
        // navigation.
        try {
            String pid = login.get(0).getLmpt_userid();
            IntrepidApplication.getInstance()
                    .setId(id)
                    .setUid(uid)
                    .setPid(pid)
                    .setToken(token);
        } catch (Throwable lE) {
            Log.e(lE.toString());
        }

        Log.e("11111", "isServerStore == " + login.get(0).isServerStore);
        Intent lIt = (ZERO == login.get(0).isServerStore
                ? new Intent(mContext, IndexActivity.class)
                : new Intent(mContext, IndexActivity.class));

        // The progress dialog is closed before finish so it does not outlive the activity's
        // window.
        startActivity(lIt);
        dismissDialog();
        finish();
    }

    @Override
    public void onErr(String s) {
        // Closes the progress dialog from the login click before the message is shown.
        dismissDialog();
        onToast(s);
    }

    @Override
    public void onToast(String s) {
        // StringHandler.defVal chooses between s and StringHelper's network-error text, so a
        // message is shown even when s gives none.
        ToastHandler.builder.display(StringHandler.defVal(s, StringHelper.getNetworkString()));
    }


    private void initDebug() {
        // Pairs tvConfigs by position with Environment.values(): entry i is tagged with constant
        // i's ordinal and disabled when that ordinal equals the stored server type. Environment
        // must declare at least as many constants as the list holds, which is three here. For
        // example, a stored type of 1 disables the second button, tv_alpha.
        final int configId = ServerTypeManager.getType();
        Environment[] environments = Environment.values();
        for (int i = ZERO; i < tvConfigs.size(); i++) {
            int id = environments[i].ordinal();
            TextView view = tvConfigs.get(i);
            view.setTag(R.id.tag_key, id);
            view.setEnabled(configId != id);
        }
        // The operation-code field shows its cursor only while focused.
        et_password.setOnFocusChangeListener((f, lFocus) -> {
            try {
                et_password.setCursorVisible(lFocus);
            } catch (Throwable lE) {
                Log.e(lE);
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field's selected state tracks whether it holds text, and tv_submit is
                // enabled only while it is non-empty.
                et_password.setSelected(0 < s.length());
            }


            @Override
            public void afterTextChanged(Editable out) {
                tv_submit.setEnabled(0 < out.length());
            }

        });
    }

    private void configEnvironment(Environment target) {
        // Does nothing unless the debug panel is open. A switch clears the default preferences and
        // the "user" session, stores the new type and clears the application's ids and token. It
        // then reconfigures the server and records the choice under "match_server".
        if (View.VISIBLE == debug_container.getVisibility()) {
            SharedPrefsHelper.clear();
            SharedPrefsHelper.clear("user");
            int currentId = target.ordinal();
            ServerTypeManager.setType(currentId);
            IntrepidApplication.getInstance()
                    .setId(null).setUid(null).setPid(null).setToken(null);
            IntrepidApplication.getInstance().switchConfigServer().configuration(false);
            SharedPrefsHelper.putValue("match_server", "match_server", currentId);
            // Re-enables every button except the one whose tag equals the new ordinal, matching
            // what initDebug does at startup.
            for (TextView view : tvConfigs) {
                view.setEnabled(!StringHandler.equals(currentId, view.getTag(R.id.tag_key)));
            }
            Log.e(StringHandler.format("Configuration Server -> %s", ServerHelper.matchServer()));
        }
    }

    private void submitConfirm() {
        try {
            // The typed code is hashed with StringHandler.md5To16 and accepted when the stored
            // "debug_password" value contains that hash; on a match the input panel is swapped for
            // the environment panel and the keyboard is hidden.
            String keys = SharedPrefsHelper.getNValue("debug", "debug_password");
            if (keys.contains(StringHandler.md5To16(et_password.getText()))) {
                et_password.setText("");
                debug_one_container.setVisibility(View.GONE);
                debug_two_container.setVisibility(View.VISIBLE);
                SystemHelper.hideSoftKeyboard(debug_two_container);
            } else ToastHandler.builder.display("操作码错误，请重新输入！");
        } catch (Throwable lE) {
            Log.e(lE);
        }
    }

}
