/*
 * Screen for adding a worker or viewing and changing an existing one, driven by a type code in the
 * launching intent. onCreate reads type and role, shows or hides controls to match, and asks
 * AddWorkerPreImp to load data; the presenter answers through the ViewAddWorker methods. The
 * submit buttons validate the form, switch type to a submit code and call changeData. Store and
 * password changes are made in other activities, and their results come back in onActivityResult.
 * The type field is shared state: error and onSuccess choose their reaction from its current
 * value, so it must be set before each request.
 */
package com.pribevia.work.merchant.workerManager.addworker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.WorkerInfo;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.setting.BelongStoreActivity;
import com.pribevia.work.merchant.setting.ChangePwdActivity;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AddWorkerActivity extends BaseActivity implements View.OnClickListener, ViewAddWorker {

    /**
     * Filled by AddWorkerActivity$$ViewBinder; every view field is null until ButterKnife.bind
     * runs in onCreate.
     */
    View viewLoading;
    View viewNodata;
    RelativeLayout rlShow;
    EditText tvCode;
    EditText etName;
    EditText tvPhone;
    EditText tvPwd;
    TextView tvPwdShow;
    ImageView ivPwd;
    LinearLayout llPwd;
    TextView tvStore;
    LinearLayout llStore;
    ImageView ivStore;
    View viewLevel;
    LinearLayout llLevelNo;
    LinearLayout llLevel;
    TextView tvLevelShow;
    TextView tvLevelHide;
    TextView tvAddWorker;
    TextView tvConfirm;
    LinearLayout llHide;
    TextView tvHide;
    TextView tvTitle;
    TextView tvHeadReg;
    RelativeLayout rlBack;

    AddWorkerPreImp addWorkerPreImp;

    Intent intent;
    /**
     * Request code: 1 and 3 load data, while onClick switches it to 2 or 4 before a submit.
     */
    String type = "";
    /**
     * Worker id, read from the intent in type 3 and overwritten from the loaded record; the add
     * submit sends it empty.
     */
    String oid = "";
    boolean isVideo;
    /**
     * Sent as is_yy with every submit; nothing on this screen changes it from 0.
     */
    String video = "0";
    String storeName;
    String storeId = "";
    /**
     * isLevel and level change together, true with 1 and false with 0; level is what gets
     * submitted as is_dianzhang.
     */
    boolean isLevel;
    String level = "0";
    String role;

    List<String> selectData = new ArrayList<>();

    List<WorkerInfo> infoData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_worker);
        // Must come after setContentView so the binder can find the layout's views, and before any
        // view field below is touched.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        addWorkerPreImp = new AddWorkerPreImp(this);

        tvHeadReg.setVisibility(View.VISIBLE);
        tvHeadReg.setText("取消");
        rlBack.setVisibility(View.GONE);

        type = getIntent().getStringExtra("type");
        role = getIntent().getStringExtra("role");
        // Only role 1 sees the level row and can pick a store; any other role, including a missing
        // extra, gets the level row hidden and the store row disabled.
        if ("1".equals(role)) {
            llLevelNo.setVisibility(View.VISIBLE);
        } else {
            viewLevel.setVisibility(View.GONE);
            llLevelNo.setVisibility(View.GONE);
            llStore.setEnabled(false);
            ivStore.setVisibility(View.GONE);
        }
        // Add mode hides the confirm button and makes the password row inert, since the password
        // is typed straight into tvPwd.
        if ("1".equals(type)) {
            tvTitle.setText("添加员工");
            tvConfirm.setVisibility(View.GONE);
            ivPwd.setVisibility(View.GONE);
            llPwd.setEnabled(false);
            tvHide.setText("添加中...");
        } else if ("3".equals(type)) {
            // Details mode locks the account field, swaps the password input for a display row
            // that opens ChangePwdActivity, and takes oid from the intent so the load below
            // fetches that worker.
            tvTitle.setText("员工详情");
            tvCode.setEnabled(false);
            tvPwd.setVisibility(View.GONE);
            tvPwdShow.setVisibility(View.VISIBLE);
            tvPwdShow.setHint("修改登录密码");
            InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager1.hideSoftInputFromWindow(tvPwd.getWindowToken(), 0);
            tvAddWorker.setVisibility(View.GONE);
            oid = getIntent().getStringExtra("oid");
            tvHide.setText("修改中...");
        }
        // Runs for every type; in type 1, oid is still empty. A missing type extra leaves type
        // null, so both branches are skipped and the request is still sent.
        addWorkerPreImp.initData(type, oid);
    }


    @Override
    public void onClick(View v) {
        // The fields are read and trimmed on every click, even for rows that ignore them, so input
        // made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String code = tvCode.getText().toString().trim();
        String pwd = tvPwd.getText().toString().trim();
        String store = tvStore.getText().toString().trim();
        String phone = tvPhone.getText().toString().trim();

        InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            // Toggles the level switch; for example, from off (isLevel false, level 0) one tap
            // gives isLevel true, level 1 and the on background.
            case R.id.add_worker_level_ll_show:
                if (isLevel) {
                    isLevel = false;
                    level = "0";
                    tvLevelShow.setVisibility(View.INVISIBLE);
                    tvLevelHide.setVisibility(View.VISIBLE);
                    llLevel.setBackgroundResource(R.mipmap.switch_off_bg);
                } else {
                    isLevel = true;
                    level = "1";
                    tvLevelShow.setVisibility(View.VISIBLE);
                    tvLevelHide.setVisibility(View.INVISIBLE);
                    llLevel.setBackgroundResource(R.mipmap.switch_on_bg);
                }
                break;
            case R.id.add_worker_add_tv:
                // All five fields must be non-empty and the password at least six characters after
                // trimming; 12345 is rejected with the length toast and no request is sent.
                if ("".equals(name) || "".equals(code) || "".equals(pwd) || "".equals(store) || "".equals(phone)) {
                    Toast.makeText(AddWorkerActivity.this, "用户信息不能为空", Toast.LENGTH_SHORT).show();
                } else if (pwd.length()<6){
                    Toast.makeText(AddWorkerActivity.this, "密码不能少于6位", Toast.LENGTH_SHORT).show();
                } else {
                    // type becomes 2 before the request so that error and onSuccess treat a
                    // failure as a failed add; oid is sent empty.
                    type = "2";
                    oid = "";
                    addWorkerPreImp.changeData(type, oid, code, name, phone, video, storeId, level, pwd);
                    // The add button is swapped for the in-progress bar until error() restores it
                    // or change() closes the screen.
                    tvAddWorker.setVisibility(View.GONE);
                    llHide.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.add_worker_confirm_tv:
                // Unlike the add path, the password is not checked here; whatever the hidden tvPwd
                // holds is sent as the password.
                if ("".equals(name) || "".equals(code) || "".equals(store) || "".equals(phone)) {
                    Toast.makeText(AddWorkerActivity.this, "用户信息不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Type 4 marks a change request; oid keeps the value taken from the loaded
                    // record.
                    type = "4";
                    addWorkerPreImp.changeData(type, oid, code, name, phone, video, storeId, level, pwd);
                    tvConfirm.setVisibility(View.GONE);
                    llHide.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.head_reg:
                inputMethodManager1.hideSoftInputFromWindow(v.getWindowToken(), 0);
                finish();
                break;
            case R.id.add_worker_pwd_ll:
                inputMethodManager1.hideSoftInputFromWindow(v.getWindowToken(), 0);
                intent = new Intent(AddWorkerActivity.this, ChangePwdActivity.class);
                intent.putExtra("worker", "worker");
                intent.putExtra("oid", oid);
                // The new password comes back in the pwd extra under request code Config.CHAGEPWD.
                startActivityForResult(intent, Config.CHAGEPWD);
                break;
            //选择所属门店
            case R.id.add_worker_store_ll:
                inputMethodManager1.hideSoftInputFromWindow(v.getWindowToken(), 0);
                intent = new Intent(AddWorkerActivity.this, BelongStoreActivity.class);
                // Passes the current store id to the picker; the choice returns under
                // Config.BESTORE.
                intent.putExtra("storeid", storeId);
                startActivityForResult(intent, Config.BESTORE);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK are ignored. A store pick updates storeId, which is the value
        // submitted, and the text view only shows the name; a password result is only displayed in
        // tvPwdShow and is not copied into tvPwd.
        if (resultCode == RESULT_OK) {
            if (requestCode == Config.BESTORE) {
                storeId = data.getStringExtra("storeid");
                String storeName = data.getStringExtra("storename");
                tvStore.setText(storeName);
            } else if (requestCode==Config.CHAGEPWD){
                String pwd = data.getStringExtra("pwd");
                tvPwdShow.setText(pwd);
            }
        }
    }

    /**
     * Uses matches(), so the whole input must fit the pattern, which is compiled anew on each
     * call.
     */
    public static boolean checkCellphone(String cellphone) {
        String regex = "^(0?(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8})|(400|800)([0-9\\\\-]{7,10})|(([0-9]{4}|[0-9]{3})(-| )?)?([0-9]{7,8})((-| |转)*([0-9]{1,4}))?$";
        return Pattern.compile(regex).matcher(cellphone).matches();
    }

    /**
     * Same whole-string match, compiled per call, against a pattern of area code, dash and number
     * with an optional dash extension.
     */
    public static boolean checkTelephone(String telephone) {
        String regex = "^(0\\d{2}-\\d{8}(-\\d{1,4})?)|(0\\d{3}-\\d{7,8}(-\\d{1,4})?)$";
        return Pattern.compile(regex).matcher(telephone).matches();
    }

    /**
     * Fills the form from the first record only, so an empty list throws IndexOutOfBoundsException
     * at get(0); storeId and oid are taken from the record, so a later confirm updates this worker
     * in its current store unless another store is picked.
     */
    @Override
    public void getInitData(List<WorkerInfo> data) {
        infoData = data;
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.GONE);
        rlShow.setVisibility(View.VISIBLE);
        tvCode.setText(infoData.get(0).getUser_name());
        etName.setText(infoData.get(0).getName());
        tvPhone.setText(infoData.get(0).getMobile());
        storeId = infoData.get(0).getStore_id();
        oid = infoData.get(0).getId();
        String storeName = infoData.get(0).getStore_name();
        tvStore.setText(infoData.get(0).getStore_name());
        Log.d("storename->" + storeName);
        // is_dianzhang 0 sets the switch off; any other value, null included, sets it on, using
        // the same state pairs as the toggle in onClick.
        if ("0".equals(infoData.get(0).getIs_dianzhang())) {
            isLevel = false;
            level = "0";
            tvLevelShow.setVisibility(View.INVISIBLE);
            tvLevelHide.setVisibility(View.VISIBLE);
            llLevel.setBackgroundResource(R.mipmap.switch_off_bg);
        } else {
            isLevel = true;
            level = "1";
            tvLevelShow.setVisibility(View.VISIBLE);
            tvLevelHide.setVisibility(View.INVISIBLE);
            llLevel.setBackgroundResource(R.mipmap.switch_on_bg);
        }
    }

    /**
     * Reached after a successful submit; hands RESULT_OK and the launching intent back to the
     * caller, then closes.
     */
    @Override
    public void change() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Undoes the busy state according to type: a failed load shows the no-data view, and a failed
     * submit brings back the button that was hidden. A null type matches no branch and changes
     * nothing.
     */
    @Override
    public void error() {
        if ("1".equals(type) || "3".equals(type)) {
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
            rlShow.setVisibility(View.GONE);
        } else if ("4".equals(type)) {
            tvConfirm.setVisibility(View.VISIBLE);
            llHide.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            tvAddWorker.setVisibility(View.VISIBLE);
            llHide.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the server or network message, then restores the controls through error().
     */
    @Override
    public void onToastErr(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
        error();
    }

    /**
     * Restores the controls first, then passes the code to BaseActivity's onLoginErr.
     */
    @Override
    public void onUserErr(String code) {
        error();
        onLoginErr(code);
    }

    /**
     * After the base handling, load types repeat the initial request and submit types just close
     * the screen without setting a result.
     */
    @Override
    public void onSuccess(List<Login> userInfo) {
        super.onSuccess(userInfo);
        if ("1".equals(type) || "3".equals(type)) {
            addWorkerPreImp.initData(type, oid);
        } else if ("2".equals(type) || "4".equals(type)) {
            finish();
        }
    }
}
