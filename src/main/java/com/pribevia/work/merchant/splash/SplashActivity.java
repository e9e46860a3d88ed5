/*
 * Shows the splash screen, may run a use-policy check, and then after a short delay opens either
 * the login screen or the index screen, depending on whether a user id is stored. On API 23 and
 * newer, the policy helper's result code decides between closing and continuing; below that, the
 * code goes straight to onNextStep. onNextStep copies the stored login values into static Config
 * fields before it launches the index screen. A permission denial sets mReCall, which lets a tap
 * on the splash image retry the request.
 */
package com.pribevia.work.merchant.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.LoginHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusBarHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.ScreenManager;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    /**
     * Set to true only in onPermissionDenied and to false in onPermissionGranted; onClick retries
     * only while it is true.
     */
    private boolean mReCall;

    @Override
    protected boolean hasStatusBar() {
        return !super.hasStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ScreenManager.getScreenManager().pushActivity(mContext);
        StatusBarHelper.setStatusColor(getWindow(), "#00000000");
        ButterKnife.bind(this);
        handler = new Handler();
        // The use-policy helper is consulted only on Android M and newer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            new UsePolicyHelper(mContext,(integer -> {
                // Result 0 shows a toast and closes the splash, and 1 and -1 both continue to
                // onNextStep. Any other value is only logged. The lambda returns 1 in every case.
                switch (integer){
                    case 0:
                        showToast("同意协议可获得更多服务");
                        finish();
                        break;

                    case 1:
                        onNextStep();
                        break;

                    case -1:
                        onNextStep();
                        break;
                }
                Log.e(String.format("State -> %s",integer));
                return 1;
            })).verifyAndShowUsePolicy();

        }else{
            onNextStep();
        }
    }
    /**
     * Bound to the splash image tap; it does nothing unless an earlier permission denial set
     * mReCall.
     */
    public void onClick(){
        try {
            if(mReCall){
                requestPermissions();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != handler){
            handler= null;
        }
    }
    /**校验权限*/
    private void requestPermissions(){
        try {
            // Passing a new Throwable logs the current call stack along with the message.
            Log.e("11111","SplashActivity permission",new Throwable());
            final String[] permissions= {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            // Request code 9 and this listener go to the base activity's permission helper, which
            // reports back through one of the two callbacks below.
            requestPermissions(9, new OnPermissionsListener() {
                @Override
                public void onPermissionDenied() {
                    try {
                        mReCall = true;
                        TipsHelper.showDialog(mContext, "温馨提示",
                                "为了更好的提供服务，应用需要\n您的授权，继续使用请授于权限",
                                "退出应用", "获取权限", (which, dialog) -> {
                                    try {
                                        DialogCallback.dismiss(dialog);
                                        // Button index 1 requests the permissions again; any other
                                        // choice shows a toast and closes the activity.
                                        if (1 != which) {
                                            showToast("下次记得授予权限(^-^)~~!");
                                            finish();
                                        } else {
                                            requestPermissions();
                                        }
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                        });
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                @Override
                public void onPermissionGranted() {
                    try {
                        // Clearing the flag stops later image taps from requesting the permissions
                        // again.
                        mReCall = false;
                        onNextStep();// 权限校验成功
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }, permissions);
        } catch (Throwable e) {
            Log.e(e);
        }
    }
    /**下一步操作*/
    private void onNextStep(){
        try {
            // Records in shared preferences that the first launch is over. A failure here is only
            // logged and navigation still goes ahead.
            SharedPrefsHelper.putValue("app_status", "first", false);
        } catch (Throwable e) {
            Log.e(e);
        }
        // Evaluated once before posting, so the id stored at this moment decides the target screen
        // even if preferences change during the delay. The delay is 10*2 = 20 ms when login is
        // needed and 100*2 = 200 ms otherwise.
        final boolean requireLogin= haveLoginRequired();
        handler.postDelayed(() -> {
            try {
                Intent intent;
                if(requireLogin){
                    // 登录
                    intent= new Intent(mContext, LoginActivity.class);
                }else{
                    // 首页
                    Config.ID= StringHandler.defVal(getId());
                    // The stored role, token, isyy and send values are copied into static Config
                    // fields so later screens can read them without going through preferences.
                    Config.ROLE= SharedPrefsHelper.
                            getNValue(LoginHelper.FILE_NAME, "role");
                    Config.TOKEN= SharedPrefsHelper.
                            getNValue(LoginHelper.FILE_NAME, "token");
                    Config.ISYY= SharedPrefsHelper.
                            getNValue(LoginHelper.FILE_NAME, "isyy");
                    Config.SEND= SharedPrefsHelper.
                            getNValue(LoginHelper.FILE_NAME, "send");
                    try{
                        Log.e("11111","Config.MODE == "+
                                SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, "mode"));
                        // A missing or non-numeric mode makes parseInt throw, and the catch falls
                        // back to 0.
                        Config.MODE= Integer.parseInt(SharedPrefsHelper.
                                getNValue(LoginHelper.FILE_NAME, "mode"));
                    }catch(Exception e){
                        Config.MODE=0;
                    }
                    // Both branches build an IndexActivity intent, so the value of MODE does not
                    // change the screen opened.
                    intent= (Config.MODE==0)? new Intent(mContext, IndexActivity.class)
                            : new Intent(mContext, IndexActivity.class);
                }
                Log.e("11111","Config.MODE1 == "+Config.MODE);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back on the next screen
                // does not return here.
                finish();
            } catch (Throwable e) {
                Log.e(e);
            }
        }, requireLogin? 10* 2: 100* 2);
    }
    /**是否需要登录*/
    private boolean haveLoginRequired(){
        // An empty stored id is taken to mean that no user is signed in, so the login screen is
        // required.
        return StringHandler.isEmpty(getId());
    }
    private String getId(){
        return SharedPrefsHelper.getNValue(LoginHelper.FILE_NAME, "id");
    }
}
