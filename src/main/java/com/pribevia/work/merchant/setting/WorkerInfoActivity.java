package com.pribevia.work.merchant.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.WorkerInfo;
import com.pribevia.work.merchant.override.helper.LoginHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.setting.present.WorkerInfoPre;
import com.pribevia.work.merchant.setting.present.WorkerInterface;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.List;

/**
 * 个人信息: loads the logged-in user's profile (type 1) and saves name, mobile and voice flag (type 2).
 */
public class WorkerInfoActivity extends BaseActivity implements View.OnClickListener, WorkerInterface {

    TextView tvCode;
    EditText etName;
    EditText etPhone;
    TextView tvStore;
    CheckBox cbVoice;
    TextView tvConfirm;

    WorkerInfoPre workerInfoPre;
    String storeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_info);
        ScreenManager.getScreenManager().pushActivity(this);
        ((TextView) findViewById(R.id.head_title)).setText("个人信息");
        findViewById(R.id.head_back_rl).setOnClickListener(this);
        tvCode = findViewById(R.id.worker_info_code_tv);
        etName = findViewById(R.id.worker_info_name_et);
        etPhone = findViewById(R.id.worker_info_phone_et);
        tvStore = findViewById(R.id.worker_info_store_tv);
        cbVoice = findViewById(R.id.worker_info_voice_cb);
        tvConfirm = findViewById(R.id.worker_info_confirm_tv);
        tvConfirm.setOnClickListener(this);
        cbVoice.setChecked("1".equals(Config.ISYY));

        workerInfoPre = new WorkerInfoPre(this);
        showsDialog();
        workerInfoPre.onData("1", "", "", "", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.worker_info_confirm_tv:
                String name = etName.getText().toString().trim();
                String mobile = etPhone.getText().toString().trim();
                if ("".equals(name)) {
                    showToast("姓名不能为空");
                } else if ("".equals(mobile)) {
                    showToast("手机号不能为空");
                } else {
                    showsDialog();
                    workerInfoPre.onData("2", name, mobile, cbVoice.isChecked() ? "1" : "0", storeId);
                }
                break;
        }
    }

    @Override
    public void onShow(List<WorkerInfo> arry) {
        dismissDialog();
        if (arry != null && !arry.isEmpty()) {
            WorkerInfo info = arry.get(0);
            tvCode.setText(info.getUser_name());
            etName.setText(info.getName());
            etPhone.setText(info.getMobile());
            tvStore.setText(info.getStore_name());
            storeId = info.getStore_id();
        }
    }

    @Override
    public void onError(String msg) {
        dismissDialog();
        showToast(msg);
    }

    @Override
    public void onUserErr(String str) {
        dismissDialog();
        onLoginErr(str);
    }

    @Override
    public void onNagetor(String msg) {
        dismissDialog();
        // The saved voice flag is kept where LoginActivity keeps it.
        Config.ISYY = cbVoice.isChecked() ? "1" : "0";
        SharedPrefsHelper.putValue(LoginHelper.FILE_NAME, LoginHelper.IS_YY, Config.ISYY);
        showToast(msg);
        setResult(RESULT_OK);
        finish();
    }
}
