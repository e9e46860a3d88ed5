/*
 * Lets the merchant view and change a password stored on the server. initData sets up the title,
 * immediately loads the current password into etPwd, and wires two buttons: ivShow switches the
 * field between masked and visible text, and btnSave posts the trimmed input and closes the screen
 * once the server accepts it. Both requests send Config.ID and Config.TOKEN and open the base
 * loading dialog, which every success, failure and exception path closes again.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

public class VerifiPwdActivity extends BaseActivity {
    View root_container;
    MultipleTitleBar mtb_title;
    EditText etPwd;
    ImageView ivShow;//密码显示与隐藏
    Button btnSave;
    /**
     * While this is false the next tap of ivShow reveals the text, and each tap flips it.
     */
    private boolean showPwd;
    @Override
    public int getContentViewId() {
        // The status color is set as a side effect of supplying the layout id, so it is applied
        // whenever the base class asks for that id.
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_verifi_pwd;
    }

    @Override
    public void initData() {
        // Three quarters of the status bar height is added as padding to the whole root container,
        // not only to the title bar.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("密码管理", ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();
        //获取服务器密码
        queryData();
        ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch changes the input type, the icon and the flag together, so the three
                // always match.
                if(!showPwd) {
                    //显示密码
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showPwd = true;
                    ivShow.setImageResource(R.mipmap.login_pwd_switch_on);

                } else {
                    //隐藏密码
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShow.setImageResource(R.mipmap.login_pwd_switch_off);
                    showPwd = false;
                }
                // 切换后将EditText光标置于末尾
                int index = etPwd.getText().length();
                etPwd.setSelection(index);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Surrounding spaces are removed before the check, so input made only of
                    // spaces counts as empty and is never sent.
                    String pwd = etPwd.getText().toString().trim();
                    if(TextUtils.isEmpty(pwd)) {
                        showToast("请输入核销密码");
                        return;
                    }
                    // Offline, only a toast appears and no dialog is opened.
                    if (!NetworkHelper.hasConnected()) {
                        Toast.makeText(mContext, StringHelper.getNetworkString(),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        showsDialog();

                        RequestHelper.execute(
                                OkGo.<BaseRespBean>
                                        post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxpsdSet.php"))
                                        .tag(mContext)
                                        .params("id", Config.ID, new boolean[0])
                                        .params("token", Config.TOKEN, new boolean[0])
                                        .params("psd", pwd, new boolean[0])
                                ,
                                new Callback<BaseRespBean, Throwable>() {
                                    @Override
                                    public void onSuccessful(BaseRespBean response) {
                                        try {
                                            // A false result from statusCodeHandler counts as
                                            // success: a "saved" toast is shown, the dialog is
                                            // closed, and finish returns RESULT_OK. Any other
                                            // result only closes the dialog and keeps the screen
                                            // open.
                                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                                showToast("保存成功");
                                                dismissDialog();
                                                finish();
                                            } else {
                                                dismissDialog();
                                            }

                                        } catch (Throwable e) {
                                            Log.e(e.toString());
                                            dismissDialog();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        // Network failures are only logged, so the user sees the
                                        // dialog close with no message.
                                        Log.e(throwable.toString());
                                        dismissDialog();
                                    }
                                });
                    }
                } catch (Throwable t) {
                    Log.e(t.toString());
                    dismissDialog();
                }
            }
        });
    }

    /**
     * 获取服务器密码
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(),
                        Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();

                RequestHelper.execute(
                        OkGo.<UserInfoRespBean>
                                post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHxpsd.php"))
                                .tag(mContext)
                                .params("id", Config.ID, new boolean[0])
                                .params("token", Config.TOKEN, new boolean[0])
                        ,
                        new Callback<UserInfoRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(UserInfoRespBean response) {
                                try {
                                    // The stored password is written into etPwd only for an
                                    // accepted response. A response without data throws and is
                                    // caught below, which leaves the field unchanged.
                                    if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                        etPwd.setText(response.data.passwd);
                                    }
                                    dismissDialog();
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                    dismissDialog();
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                Log.e(throwable.toString());
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    @Override
    public void finish() {
        // Every finish of this screen, whether after a save or from any other path, reports
        // RESULT_OK to the caller.
        setResult(Activity.RESULT_OK);
        super.finish();
    }
}
