/*
 * Screen for resetting the administrator account password. The user enters a sale code, phone
 * number, verification code and new password. onClick reads every field and passes them to
 * FindUserPreImp: onTest validates first, then onFindUser sends the request, where kind "2" asks
 * for a verification code and kind "1" submits the reset. The presenter answers through onSuccess,
 * onErr and onToast. The shared type field tells those callbacks which kind of request they are
 * answering.
 */
package com.pribevia.work.merchant.findUser;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.findUser.present.FindUserPreImp;
import com.pribevia.work.merchant.findUser.present.ViewFindUser;
import com.pribevia.work.merchant.override.api.bean.base.RespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.CodeDataBean;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;
import com.pribevia.work.merchant.utils.ScreenManager;

/**
 * 找回管理员账号
 */
public class FindUserActivity extends BaseActivity implements View.OnClickListener, ViewFindUser {

    @BindView(R.id.find_et_sale_code)
    EditText etSaleCode;
    @BindView(R.id.find_et_phone)
    EditText etPhone;
    @BindView(R.id.find_et_code)
    EditText etCode;
    @BindView(R.id.find_tv_code)
    TextView tvCode;
    @BindView(R.id.find_et_pwd)
    EditText etPwd;
    @BindView(R.id.find_rl_show_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.find_iv_show_pwd)
    ImageView ivPwd;
    /**
     * True while the password is hidden. Each toggle click flips it together with the input type
     * and the icon.
     */
    boolean showPwd = true;
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    FindUserPreImp findUserPreImp;

    String userName;
    String phone;
    String code;
    String pwd;

    /**
     * Kind of the latest request, "1" for reset or "2" for sending a code. onSuccess and onErr
     * read it, so each reply is handled according to the most recent request sent.
     */
    String type = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_user);
        ButterKnife.bind(this);
        // From API 23 the light status bar flag draws dark status icons on a light background;
        // older versions get only the layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        ScreenManager.getScreenManager().pushActivity(this);

        findUserPreImp = new FindUserPreImp(this);
        tvTitle.setText("找回管理员账号");
    }

    @Override
    public void onClick(View v) {

        // All four inputs are read on every click, even for back, so the presenter always receives
        // the current text.
        userName = etSaleCode.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        code = etCode.getText().toString().trim();

        switch (v.getId()) {
            case R.id.btn_confirm:
                type = "1";
                // onTest checks the inputs for kind "1" before anything is sent. The progress
                // dialog appears only when the check passes, and onSuccess or onErr dismisses it.
                if (findUserPreImp.onTest("1", userName, phone, pwd, code)) {
                    showsDialog();
                    findUserPreImp.onFindUser("1", userName, phone, pwd, code);
                }
                break;
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.find_rl_show_pwd:
                if (showPwd) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showPwd = false;
                    ivPwd.setImageResource(R.mipmap.login_pwd_switch_on);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivPwd.setImageResource(R.mipmap.login_pwd_switch_off);
                    showPwd = true;
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                int length = etPwd.getText().length();
                etPwd.setSelection(length);
                break;
            case R.id.find_tv_code:
                //将软键盘隐藏
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The request is marked as a code request before validation, so later callbacks
                // take the code branch.
                type = "2";
                if (findUserPreImp.onTest("2", userName, phone, pwd, code))
                    findUserPreImp.onFindUser("2", userName, phone, pwd, code);
                break;
        }
    }

    @Override
    public void onSuccess(String content) {
        dismissDialog();
        // For a reset, confirm closes both the dialog and the screen, while cancel closes only the
        // dialog.
        if ("1".equals(type)) {
            final MyDialog myDialog = new MyDialog(mContext, "密码重置成功", "", "管理员账号密码充值成功", R.mipmap.dialog_success, "确定", "");
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String inputContent) {
                    myDialog.dismiss();
                    finish();
                }

                @Override
                public void doConfirm() {
                    myDialog.dismiss();
                    finish();
                }

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
            myDialog.show();
        } else {
            try {
                // The body is parsed as RespBean<CodeDataBean>, and a code found in it is filled
                // into the code field. A parse failure is only logged, and the toast and countdown
                // still run.
                RespBean<CodeDataBean> respBean = new Gson().fromJson(content,new TypeToken<RespBean<CodeDataBean>>(){}.getType());

                if (respBean != null) {
                    CodeDataBean codeDataBean = respBean.data;
                    if (codeDataBean != null) {
                        etCode.setText(codeDataBean.code);
                    }
                }
            }catch (Throwable e){
                Log.e(e);
            }

            Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
            // Counts down 60000 ms in 1000 ms ticks, keeping the code button disabled and showing
            // the whole seconds left; for example, 59999 ms left shows 59. When the countdown
            // finishes, the button is enabled again with retry text.
            new CountDownTimer(1000 * 60, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tvCode.setEnabled(false);
                    tvCode.setText("剩余(" + (millisUntilFinished / 1000) + ")");
                }

                @Override
                public void onFinish() {
                    tvCode.setEnabled(true);
                    tvCode.setText("重新获取验证码");
                }
            }.start();
        }
    }

    @Override
    public void onErr(String err) {
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
        // Only the reset path shows the progress dialog, so only that path needs to dismiss it.
        if ("1".equals(type)) {
            dismissDialog();
        }
    }

    @Override
    public void onToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
