/*
 * Screen for changing a login password: it checks the typed passwords, hands them to
 * ChangePwdPreImp, and reacts to that presenter's ViewChangePwd callbacks. onCreate reads the
 * "worker" and "oid" extras. When the "worker" extra equals "worker", the old-password row is
 * hidden and not validated, and on success the new password goes back to the caller as a result;
 * otherwise success clears the "user" preferences and opens LoginActivity. onClick swaps the
 * confirm button for llHide while a request runs, and onError swaps them back.
 */
package com.pribevia.work.merchant.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.setting.present.ChangePwdPreImp;
import com.pribevia.work.merchant.setting.present.ViewChangePwd;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.List;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener,ViewChangePwd {
    @BindView(R.id.change_pwd_old_ll)
    LinearLayout llPwd;
    @BindView(R.id.change_pwd_old)
    EditText etOldPwd;
    @BindView(R.id.change_pwd_new)
    EditText etNewPwd;
    @BindView(R.id.change_pwd_new_re)
    EditText etNewPwdRe;
    @BindView(R.id.change_pwd_tv_confirm)
    Button tvConfirm;
    @BindView(R.id.change_pwd_bottom_hide)
    LinearLayout llHide;

    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_reg)
    TextView tvReg;

    ChangePwdPreImp changePwdPreImp;
    /**
     * Filled on each confirm tap and reused by onSuccess and setConfirm, so they hold the last
     * submitted values.
     */
    String oid, opass, npass, mpass,icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        // API 23 and up get a light status bar; older versions only lay the content out behind it.
        if (Build.VERSION.SDK_INT>=23){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        changePwdPreImp=new ChangePwdPreImp(this);
        ScreenManager.getScreenManager().pushActivity(this);
        tvTitle.setText("修改登录密码");
        tvReg.setVisibility(View.VISIBLE);
        // The header's back area is hidden, and head_reg, handled in onClick, closes the screen
        // instead.
        rlBack.setVisibility(View.GONE);

        icon=getIntent().getStringExtra("worker");
        oid=getIntent().getStringExtra("oid");
        if ("worker".equals(icon)){
            llPwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_pwd_tv_confirm:
                // Input is trimmed, so a field holding only spaces counts as empty in onTest.
                opass=etOldPwd.getText().toString().trim();
                npass=etNewPwd.getText().toString().trim();
                mpass=etNewPwdRe.getText().toString().trim();
                if (onTest(opass,npass,mpass)) {
                    // Keeping the button hidden until a callback arrives prevents a second submit
                    // while the request is pending.
                    tvConfirm.setVisibility(View.GONE);
                    llHide.setVisibility(View.VISIBLE);
                    //修改密码
                    changePwdPreImp.changePwd("3",oid,opass,npass,mpass);
                }
                break;
            case R.id.head_reg:
                this.finish();
                break;
        }
    }

    /**
     * 以字母、数字、符号组成且长度为6-20位的密码为合法规则
     *
     * @return 6-20位且只含字母、数字、符号的密码
     */
    public boolean rexCheckPassword(String psw) {
        // Allows 6 to 20 characters, each an ASCII letter, a digit, or one of the listed ASCII or
        // full-width symbols.
        String regex = "^([A-Z]|[a-z]|[0-9]|[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]){6,20}$";
        if (psw.matches(regex)) {
            return true;
        }
        return false;
    }

    /**
     * The checks run in order (empty, then pattern, then equality), and only the first failure's
     * message is shown. oldP is ignored in worker mode.
     */
    public boolean onTest(String oldP, String newP, String MoreP) {
        if ("worker".equals(icon)){
            if ("".equals(newP) || "".equals(MoreP)) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                return false;
            }else  if (!rexCheckPassword(newP)||!rexCheckPassword(MoreP)){
                // Length picks the message: with new "abc" and repeat "abcdef", "abc" is under 6,
                // so the too-short message shows; if both have at least 6 characters, the failure
                // is reported as a disallowed character.
                if (newP.length()>=6&&MoreP.length()>=6){
                    Toast.makeText(this, "密码不能含有非法字符", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, "密码长度不能小于6位", Toast.LENGTH_SHORT).show();
                }
                return false;
            }else if (!newP.equals(MoreP)) {
                Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                return false;
            }
        }else {
            if ("".equals(oldP) || "".equals(newP) || "".equals(MoreP)) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                return false;
            }
            else  if (!rexCheckPassword(oldP)||!rexCheckPassword(newP)||!rexCheckPassword(MoreP)){
                if (oldP.length()>=6&&newP.length()>=6&&MoreP.length()>=6){
                    Toast.makeText(this, "密码不能含有非法字符", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, "密码长度不能小于6位", Toast.LENGTH_SHORT).show();
                }
                return false;
            }else if (!newP.equals(MoreP)) {
                Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    @Override
    public void setConfirm() {
        Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
        if ("worker".equals(icon)){
            // The launching intent is reused as the result, so the caller reads the new password
            // under "pwd".
            Intent intent=getIntent();
            intent.putExtra("pwd",npass);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            SharedPreferences prefs= getSharedPreferences("user",MODE_PRIVATE);
            SharedPreferences.Editor editor_is=prefs.edit();
            // commit writes synchronously, so the stored login data is gone before LoginActivity
            // starts.
            editor_is.clear();
            editor_is.commit();
            startActivity(new Intent(this, LoginActivity.class));
            ChangePwdActivity.this.finish();
        }
    }

    @Override
    public void onError(String err) {
        tvConfirm.setVisibility(View.VISIBLE);
        llHide.setVisibility(View.GONE);
        Toast.makeText(this,err,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUserErr(String err) {
        onLoginErr(err);
    }

    @Override
    public void onSuccess(List<Login> list) {
        super.onSuccess(list);
        // Once the base class has handled the login list, the last change request is sent again
        // with the stored oid and passwords.
        changePwdPreImp.changePwd("3",oid,opass,npass,mpass);
    }
}
