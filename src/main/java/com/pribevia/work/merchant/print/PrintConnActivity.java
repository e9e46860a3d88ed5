/*
 * Shows the detail screen for one printer in one of two modes, chosen by the "type" extra: "1"
 * means a Bluetooth device passed in the intent, and any other value means a printer known to the
 * server by id. Rename and disconnect each open a dialog. The server path sends its request
 * through PrintUpdatePresent and handles the reply in showPrint, while the Bluetooth path
 * disconnects, unpairs and clears stored Bluetooth settings on the device itself. The settings and
 * content screens are opened for a result that updates the name or status labels. Every exit
 * (header back, back key, a successful disconnect) returns RESULT_OK with the same extras: flag,
 * name, conn and pos.
 */
package com.pribevia.work.merchant.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.PrintSetData;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.print.present.PrintUpdatePresent;
import com.pribevia.work.merchant.print.present.ViewPrintUpdate;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.DisConnDialog;
import com.pribevia.work.merchant.utils.DialogUtil.EdittextDialog;
import com.pribevia.work.merchant.utils.PrintDataService;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Receives presenter replies through ViewPrintUpdate and is also the click target for every view
 * that the view binder wires up.
 */
public class PrintConnActivity extends BaseActivity implements View.OnClickListener, ViewPrintUpdate {

    TextView tvName;
    TextView tvModel;
    LinearLayout llConn;
    LinearLayout llTitle;
    LinearLayout llContent;
    LinearLayout llName;
    LinearLayout lldiacon;
    /**
     * Stores the name typed in the rename dialog so that showPrint can display it and onSuccess
     * can send it again.
     */
    String className;
    String pId;
    String storeId;
    /**
     * "1" selects Bluetooth mode; any other value selects server mode, and a missing value is
     * replaced by "2" in onCreate.
     */
    String flag;
    String name;
    String model;
    String role;
    /**
     * The request in flight: "5" is a rename and "6" is a disconnect switch; showPrint and
     * onSuccess read it to know which reply arrived.
     */
    String type;
    String conn;
    LoginPresentImp loginPresent;
    PrintUpdatePresent printUpdatePresent;
    Intent intent;
    BluetoothDevice device;
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Sent back to the caller as "conn"; it is "0" until a disconnect succeeds and then becomes
     * "1".
     */
    String blueConn = "0";
    /**
     * The caller's list position, passed back unchanged so the caller knows which entry to update.
     */
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_conn);
        ButterKnife.bind(this);
        // On API 23 and later, a light status bar also asks for dark status icons; older versions
        // get only the fullscreen layout flags.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        printUpdatePresent = new PrintUpdatePresent(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        flag = getIntent().getStringExtra("type");
        model = getIntent().getStringExtra("model");
        storeId = getIntent().getStringExtra("storeid");
        pos = getIntent().getIntExtra("pos", 0);
        // Only the exact value "1" shows the connected label; null or any other value shows the
        // not-connected label.
        if ("1".equals(model)) {
            tvModel.setText("已连接");
        } else {
            tvModel.setText("未连接");
        }
        if (flag == null) {
            flag = "2";
        }
        if ("1".equals(flag)) {
            // In Bluetooth mode the "name" extra holds a BluetoothDevice parcelable rather than a
            // string, and the config and rename rows are hidden because they need a server id.
            device = getIntent().getParcelableExtra("name");
            llConn.setVisibility(View.GONE);
            Log.d(device + "device");
            tvName.setText(device.getName());
            llName.setVisibility(View.GONE);
        } else {
            // In server mode pId identifies the printer in every presenter call and is passed to
            // both child screens.
            name = getIntent().getStringExtra("name");
            pId = getIntent().getStringExtra("id");
            conn = getIntent().getStringExtra("conn");
            llConn.setVisibility(View.VISIBLE);
            tvName.setText(name);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_rl:
                // Reuses the launching intent, overwriting its extras, so the caller gets the
                // current label text and blueConn, e.g. name unchanged, conn "0" and the original
                // pos if nothing was disconnected.
                Intent intent = getIntent();
                intent.putExtra("flag", flag);
                Log.d("type" + flag);
                intent.putExtra("name", tvName.getText().toString());
                intent.putExtra("conn", blueConn);
                intent.putExtra("pos", pos);
                PrintConnActivity.this.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.print_conn_title_ll:
                Intent intentTitle = new Intent(mContext, PrintSettingActivity.class);
                intentTitle.putExtra("flag", "conn");
                intentTitle.putExtra("pid", pId);
                intentTitle.putExtra("storeid", storeId);
                // Request code 26 is matched in onActivityResult to take the new printer name.
                startActivityForResult(intentTitle, 26);
                break;
            case R.id.print_conn_content_ll:
                Intent intentContent = new Intent(mContext, PrintContentActivity.class);
                intentContent.putExtra("flag", "conn");
                intentContent.putExtra("pid", pId);
                intentContent.putExtra("storeid", storeId);
                // Request code 27 is matched in onActivityResult to refresh the connection label
                // from the returned "model".
                startActivityForResult(intentContent, 27);
                break;
            case R.id.print_conn_name_ll:
                Log.d("ss" + name);
                final EdittextDialog dialog = new EdittextDialog(mContext, "重命名", name);
                dialog.show();
                dialog.setClicklistener(new EdittextDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String edit) {
                        Log.d("edit->" + edit);
                        // Only a completely empty entry is rejected; whitespace passes. The dialog
                        // closes in both cases.
                        if ("".equals(edit)) {
                            showToast("请输入名称");
                        } else {
                            className = edit;
                            // type is set before the call so that showPrint and onSuccess treat
                            // the reply as a rename.
                            type = "5";
                            printUpdatePresent.onPrintName(type, storeId, pId, className);
                        }
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.print_conn_discon_ll:
                final DisConnDialog disConnDialog = new DisConnDialog(mContext, "");
                disConnDialog.show();
                disConnDialog.setClicklistener(new DisConnDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        if ("1".equals(flag)) {
                            // Steps run in order: disconnect the print service, update the label,
                            // unpair through the hidden removeBond method, clear saved settings,
                            // then return the result. If any step throws, blueConn goes back to
                            // "0" and the screen stays open, although steps already done (toast,
                            // label) are not undone.
                            Runnable runnable = () -> {
                                try {
                                    PrintDataService printDataService = new PrintDataService(mContext, device.getAddress());
                                    printDataService.disconnect();
                                    blueConn = "1";
                                    showToast("断开连接");
                                    tvModel.setText("未连接");
                                    // removeBond is a hidden API, so it is called reflectively
                                    Method removeBond = BluetoothDevice.class.getMethod("removeBond");
                                    removeBond.invoke(device);
                                    blueConn = "1";
                                    // Mode 0 is private mode; clear removes every entry in the
                                    // "bluetooth" preferences, not only the entry for this device.
                                    SharedPreferences.Editor editor = getSharedPreferences("bluetooth", 0).edit();
                                    editor.clear();
                                    editor.apply();
                                    Intent intent = getIntent();
                                    intent.putExtra("flag", flag);
                                    Log.d("type" + flag);
                                    intent.putExtra("name", tvName.getText().toString());
                                    intent.putExtra("conn", blueConn);
                                    intent.putExtra("pos", pos);
                                    PrintConnActivity.this.setResult(RESULT_OK, intent);
                                    finish();
                                } catch (Throwable e) {
                                    blueConn = "0";
                                    Log.e(e);
                                }
                            };
                            runOnUiThread(runnable);
                        } else {
                            // Server mode sends the switch value "0". The screen closes only when
                            // showPrint receives the reply, not here.
                            type = "6";
                            printUpdatePresent.onPrintSwitch(type, storeId, pId, "0");
                        }
                        disConnDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        disConnDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 26 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            tvName.setText(name);
        }
        if (requestCode == 27 && resultCode == RESULT_OK) {
            // Only "0" shows not connected; any other value, including a missing extra, shows
            // connected.
            if ("0".equals(data.getStringExtra("model"))) {
                tvModel.setText("未连接");
            } else {
                tvModel.setText("已连接");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Does the same as the header back button. It returns true to consume the key, so the
        // default back handling does not finish the activity a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            Intent intent = getIntent();
            intent.putExtra("flag", flag);
            Log.d("type" + flag);
            intent.putExtra("name", tvName.getText().toString());
            intent.putExtra("conn", blueConn);
            intent.putExtra("pos", pos);
            PrintConnActivity.this.setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showPrint(List<PrintSetData> list) {
        // The list is not read; type alone decides the reaction, and a reply while type is null or
        // any other value changes nothing.
        if ("5".equals(type)) {
            showToast("重命名成功");
            tvName.setText(className);
        } else if ("6".equals(type)) {
            blueConn = "1";
            showToast("断开连接");
            tvModel.setText("未连接");
            Intent intent = getIntent();
            intent.putExtra("flag", flag);
            Log.d("type" + flag);
            intent.putExtra("name", tvName.getText().toString());
            intent.putExtra("conn", blueConn);
            intent.putExtra("pos", pos);
            PrintConnActivity.this.setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showToast(String code, String msg) {
        // Codes "404" and "405" are handed to the base class's onLoginErr instead of being shown
        // as a toast.
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onSuccess(List<Login> list) {
        // After the base handling, the pending request is sent again from the stored fields: a
        // rename sends className again, and a switch sends "0" again. If no request was made yet,
        // type is null and nothing is sent.
        super.onSuccess(list);
        if ("5".equals(type)) {
            printUpdatePresent.onPrintName(type, storeId, pId, className);
        } else if ("6".equals(type)) {
            printUpdatePresent.onPrintSwitch(type, storeId, pId, "0");
        }
    }

    private void invokeRunnable(Runnable runnable, Object data) {
        try {
            if (!(data instanceof BaseBean)) {
                showToast(StringHelper.getNetworkString());
            } else
                runnable.run();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void removeDevice(final Runnable runnable) {
        try {
            if ((device == null || !NetworkHelper.hasConnected())) {
                invokeRunnable(runnable, 0);
                dismissDialog();
                return;
            }
            showsDialog();
            IntrepidApplication application = IntrepidApplication.getInstance();
            PostRequest<BaseRespBean> request = OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/printer/DeviceUser.php")).tag(mContext)
                    .params("id", application.getId())
                    .params("pid", application.getPid())
                    .params("token", application.getToken())
                    .params("platform", "Android")
                    .params("userIdBuss", application.getId())
                    .params("userIdAgent", application.getPid())
                    .params("devToken", device.getAddress())
                    .params("devName", device.getName())
                    .params("devId", device.getType());

            RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                @Override
                public void onSuccessful(BaseRespBean data) {
                    try {
                        if (StatusHandler.statusCodeHideHandler(mContext, data))
                            invokeRunnable(runnable, 0);
                        else
                            invokeRunnable(runnable, data);
                    } catch (Throwable e) {
                        invokeRunnable(runnable, e);
                        Log.e(e);
                    }

                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable e) {
                    invokeRunnable(runnable, e);
                    Log.e(e);
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            invokeRunnable(runnable, e);
            dismissDialog();
            Log.e(e);
        }
    }
}
