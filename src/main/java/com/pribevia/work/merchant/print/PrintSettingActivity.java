/*
 * Screen for adding a printer or editing one, chosen by the "flag" extra. In edit mode it asks the
 * update presenter for the current record with type "1", and showPrint fills the form. Saving
 * validates name, number and key, then calls the add or update presenter and swaps the button for
 * the hidden progress row until a callback arrives. showInfo then opens PrintContentActivity after
 * an add. showPrint returns RESULT_OK and finishes after a save with type "2". showToast restores
 * the button or hands 404/405 to the re-login flow. The scan icons open ScanActivity, and its
 * result is written into the number or key field.
 */
package com.pribevia.work.merchant.print;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.PrintData;
import com.pribevia.work.merchant.bean.PrintSetData;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.override.activity.ScanActivity;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.print.present.PrintAddPresent;
import com.pribevia.work.merchant.print.present.PrintUpdatePresent;
import com.pribevia.work.merchant.print.present.ViewPrintAdd;
import com.pribevia.work.merchant.print.present.ViewPrintUpdate;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.PrintDialog;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintSettingActivity extends BaseActivity implements View.OnClickListener,ViewPrintAdd,ViewPrintUpdate {

    TextView tvReg;
    TextView tvTitle;
    RelativeLayout rlBack;
    LinearLayout llBrand;
    TextView tvBrand;
    EditText etName;
    EditText etNum;
    EditText etKey;
    Button tvGo;
    LinearLayout llHide;
    ImageView iv_code;
    ImageView iv_key;

    /**
     * Presenters that report back through the ViewPrintAdd and ViewPrintUpdate callbacks this
     * class implements, such as showInfo, showPrint and showToast.
     */
    PrintAddPresent printAddPresent;
    PrintUpdatePresent printUpdatePresent;
    LoginPresentImp loginPresent;

    List<Map<String, String>> mData = new ArrayList<>();
    /**
     * brandId starts at "2", the id of the first brand built by getData. type switches showPrint
     * between filling the form ("1") and closing after a save ("2").
     */
    String brandId = "2", pId = "", type = "1";
    String storeId, data, role;
    String storeName;
    private String userCode, pwd, saleCode;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
        ButterKnife.bind(this);
        // Light status bar icons are applied only from API 23, where that flag exists. Older
        // versions use a stable fullscreen layout instead.
        if(Build.VERSION.SDK_INT >= 23){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );
        }else{
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        ScreenManager.getScreenManager().pushActivity(mContext);
        printAddPresent = new PrintAddPresent(this);
        printUpdatePresent = new PrintUpdatePresent(this);
        loginPresent = new LoginPresentImp(this);

        // 获取角色
        role = Config.ROLE;
        rlBack.setVisibility(View.GONE);
        tvReg.setVisibility(View.VISIBLE);
        // 跳转过来的还是修改,以及门店id
        data = getIntent().getStringExtra("flag");
        // 获取上个界面传来的门店id和门店名称
        storeId = getIntent().getStringExtra("storeid");
        pId = getIntent().getStringExtra("pid");
        // Any flag other than "add", including a missing one, is treated as edit. Edit mode sends
        // a type "1" request with blank fields, which loads the existing printer.
        if("add".equals(data)) {
            tvTitle.setText("添加打印机");
            storeName = getIntent().getStringExtra("store");
        }else {
            tvTitle.setText("打印机设置");
            tvGo.setText("保存");
            printUpdatePresent.onPrintSet(type, storeId, pId, "", "", "", "");
        }

        initScan();
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_reg:
                finish();
                break;
            case R.id.print_brand_ll:
                // The dialog receives the brand list, the current id and the current label so it
                // can preselect the brand. Only the id-and-name doConfirm changes state.
                PrintDialog dialog = new PrintDialog(mContext, "打印机品牌", mData, brandId, String.valueOf(tvBrand.getText()));
                dialog.setOnClickListener(new PrintDialog.ClickListener() {
                    @Override
                    public void doConfirm(String brandId, String brandName) {
                        try {
                            PrintSettingActivity.this.brandId = brandId;
                            tvBrand.setText(brandName);
                            Log.e(String.format("%s -> %s",brandId,brandName));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void doConfirm(List<String> datas) {
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.print_go_btn:

                // All three fields are trimmed, so input made only of spaces counts as empty and
                // stops the request with a toast.
                String name = etName.getText().toString().trim();
                String num = etNum.getText().toString().trim();
                String key = etKey.getText().toString().trim();
                if("".equals(name)) {
                    showToast("请输入打印机名称");
                    return;
                }
                if("".equals(num)) {
                    showToast("请输入打印机编号");
                    return;
                }
                if("".equals(key)) {
                    showToast("请输入key值");
                    return;
                }
                // While a request is in flight the button is hidden and llHide is shown. showInfo,
                // showToast or onSuccess brings the button back.
                if("add".equals(data)) {
                    // 添加打印机请求
                    printAddPresent.onAdd("2", storeId, pId, name, brandId, num, key, "", "", "","");
                    tvGo.setVisibility(View.GONE);
                    llHide.setVisibility(View.VISIBLE);

                }else {
                    // type is set before the request so that the later showPrint call treats the
                    // reply as a completed save and closes the screen.
                    type = "2";
                    printUpdatePresent.onPrintSet("2", storeId, pId, name, brandId, num, key);
                    tvGo.setVisibility(View.GONE);
                    llHide.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_code:
            case R.id.iv_key:

                requestPermissions(1, new OnPermissionsListener() {
                    @Override
                    public void onPermissionGranted() {
                        try {
                            // The request code records which icon was tapped. For example, tapping
                            // iv_code launches the scanner with 8, and onActivityResult then
                            // writes the scan into etNum, while 9 goes to etKey.
                            openScanContent(view == iv_code ? 8 : 9);
                        } catch (Throwable e) {
                            showToast("未知错误，请检查后重试");
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        try {
                            showToast(Integer.valueOf(R.string.permission));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }, new String[]{Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
        }
    }

    /**
     * Builds the brand choices for the dialog. The ids "2" and "3" are the same values showPrint
     * maps back to these two names.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("flag","0");
        map.put("name","芯烨");
        map.put("id","2");
        mData.add(map);
        Map<String, String> map1 = new HashMap<>();
        map1.put("flag","0");
        map1.put("name","飞鹅");
        map1.put("id","3");
        mData.add(map1);
    }

    /**
     * In query mode only the first record is read, and an empty list leaves the form untouched. A
     * brand id other than "2" or "3" is stored but leaves the brand label unchanged. In any other
     * mode the reply is taken as a finished save.
     */
    @Override
    public void showPrint(List<PrintSetData> datas) {
        // 根据返回的参数设置名称
        if("1".equals(type)) {
            // 有数据返回
            if(datas.size() > 0) {
                // 品牌id
                brandId = datas.get(0).getPrint_brand();
                if("3".equals(brandId)) {
                    tvBrand.setText("飞鹅");
                }else if ("2".equals(brandId)) {
                    tvBrand.setText("芯烨");
                }
                String name = datas.get(0).getPrinter_name();
                String num = datas.get(0).getPrinter_sn();
                String pKey = datas.get(0).getPrinter_key();
                etName.setText(name);
                etNum.setText(num);
                etKey.setText(pKey);
            }
        }else {
            // The launching intent is reused as the result, so the caller gets its own extras back
            // plus the entered printer name.
            Intent intent = getIntent();
            intent.putExtra("name",etName.getText().toString().trim());
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * After a successful add, the form values and the store context are handed to
     * PrintContentActivity with flag "add". The returned list itself is not read.
     */
    @Override
    public void showInfo(List<PrintData> datas) {
        Intent intent = new Intent(mContext,PrintContentActivity.class);
        intent.putExtra("flag", "add");
        intent.putExtra("storeid", storeId);
        intent.putExtra("store", storeName);
        intent.putExtra("brandid", brandId);
        intent.putExtra("pid",pId);

        intent.putExtra("name", etName.getText().toString().trim());
        intent.putExtra("num", etNum.getText().toString().trim());
        intent.putExtra("key", etKey.getText().toString().trim());
        startActivity(intent);
        tvGo.setVisibility(View.VISIBLE);
        llHide.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String status, String msg) {
        // Statuses 404 and 405 mean the login has expired and go to onLoginErr. Every other status
        // shows the message and re-enables the save button in both modes.
        if("404".equals(status) || "405".equals(status)) {
            // 登录失效，重新登录
            onLoginErr(status);
        }else {
            showToast(msg);
            if("add".equals(data)) {
                tvGo.setVisibility(View.VISIBLE);
                llHide.setVisibility(View.GONE);
            }else {
                tvGo.setVisibility(View.VISIBLE);
                llHide.setVisibility(View.GONE);
            }
        }
    }

    /**
     * After logging in again, the screen is reset to query mode and the printer record is fetched
     * again, so the form reflects the server's data.
     */
    @Override
    public void onSuccess(List<Login> datas) {
        super.onSuccess(datas);
        type = "1";
        tvGo.setVisibility(View.VISIBLE);
        llHide.setVisibility(View.GONE);
        printUpdatePresent.onPrintSet(type, storeId, pId, "", "", "", "");
    }

    /**
     * The cast assumes margin-aware layout params. A view without them, or a bad dimension id, is
     * logged through the catch block, and the margin is left as it was.
     */
    private void setMarginLayoutParams(View view, int id) {
        try {
            if (null == view) {
                return;
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.rightMargin = (int) ResourcesHelper.getDimension(id);
            view.setLayoutParams(params);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void initScan() {
        try {
            // A missing "scan" extra defaults to "1". When StringHandler.equals matches it with 1,
            // both scan icons are shown and the fields get the dp_10 right margin. Otherwise the
            // icons are hidden and the margin is dp_20.
            String canShow = IntentHelper.getValue(getIntent(), "scan", "1");
            boolean show = StringHandler.equals(1, canShow);
            int id = show ? R.dimen.dp_10 : R.dimen.dp_20;
            iv_key.setVisibility(show ? View.VISIBLE : View.GONE);
            // Copying iv_key's visibility keeps the two scan icons shown or hidden together.
            iv_code.setVisibility(iv_key.getVisibility());
            setMarginLayoutParams(etNum, id);
            setMarginLayoutParams(etKey, id);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Cancelled scans, other request codes and a null result intent are ignored, so the
            // fields keep their text.
            if ((requestCode == 8 || requestCode == 9) && RESULT_OK == resultCode && null != data) {
                String result = IntentHelper.getValue(data, "SCAN_RESULT");
                EditText editText = (requestCode == 9 ? etKey : etNum);
                editText.setText(result);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void openScanContent(int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setClass(mContext, ScanActivity.class);
            // The "from" extra names PrintActivity's class rather than this one. ScanActivity
            // receives whatever this string holds.
            intent.putExtra("from", PrintActivity.class.getCanonicalName());
            startActivityForResult(intent, requestCode);
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
