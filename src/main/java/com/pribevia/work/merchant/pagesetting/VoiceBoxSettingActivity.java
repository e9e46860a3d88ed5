/*
 * Screen for binding voice box devices to the logged-in account. The user types or scans a device
 * serial and binds it, sees the bound devices in a list, and unbinds one by tapping it and
 * confirming a dialog. onCreate builds the views and then loads the list. A successful bind
 * reloads the list, and a successful unbind removes the tapped row. The three server calls share
 * one pattern: stop if offline, show a loading dialog, post the account's id, pid and token with
 * the platform, and dismiss the dialog on success or failure.
 */
package com.pribevia.work.merchant.pagesetting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.base.RecyclerAdapter;
import com.pribevia.work.merchant.bean.VoiceBoxSettingBean;
import com.pribevia.work.merchant.bean.VoiceBoxSettingListBean;
import com.pribevia.work.merchant.override.activity.ScanActivity;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.List;

// 设置语音盒子绑定
public class VoiceBoxSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in by the view binder. These views are null until ButterKnife.bind runs in onCreate,
     * and the binder's unbinder sets them back to null.
     */
    View rootContainer;

    MultipleTitleBar titleBar;

    EditText etInput;

    AppCompatImageView imageView;


    LinearLayout device_root;

    //绑定的设备列表
    RecyclerView device_list_recyc;
    /**
     * Created in onCreate before the first load, because the network callbacks write into it.
     */
    private BindVoiceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_box);
        // Must follow setContentView, because the binder looks up views in the inflated layout and
        // throws if a required id is missing.
        ButterKnife.bind(this);
        // From API 23 the status bar can show dark icons. Older versions only get the layout drawn
        // under the status bar, with stable insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Pads the root by three quarters of the status bar height. For example, 96 px gives 72,
        // and 97 px gives 72.75, which the int cast cuts to 72.
        ViewHelper.setPadding(rootContainer, (int) (ViewHelper.getStatusHeight() * 0.75f));
        titleBar.setLeftImage(R.mipmap.icon_left)
                .setTitle("绑定语音盒子", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#222222"))
                .setRightThreeInvisibleImage();
        Glide.with(this)
                .load("https://static.example/merchantside/images/a2.jpg")
                .into(imageView);

        adapter = new BindVoiceAdapter(this);
        device_list_recyc.setLayoutManager(new LinearLayoutManager(this));
        device_list_recyc.setAdapter(adapter);
        // Tapping a row does not unbind at once. It opens a confirm dialog carrying that row's
        // device id and adapter position.
        adapter.setListener(new RecyclerAdapter.AdapterListener<VoiceBoxSettingListBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, VoiceBoxSettingListBean bean, int position) {
                //先直接在这里默认弹框，然后执行解绑操作
                showCommonDialog(bean.device_id, position);
            }

            @Override
            public void onItemLongClick(RecyclerAdapter.ViewHolder holder, VoiceBoxSettingListBean bean) {

            }
        });

        //获取设备的列表
        getDevicesList();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                onConfirmClick();
                break;
            case R.id.scan_container:
                // The same 1000 is checked in onActivityResult. Changing one without the other
                // makes the scan result go unused.
                int requestCode = 1000;
                startActivityForResult(new Intent(mContext, ScanActivity.class), requestCode);
                break;

        }
    }

    //绑定语音盒子
    private void onConfirmClick() {
        // The text is sent as typed. Only a truly empty field is rejected below, so
        // whitespace-only input still goes to the server.
        String device_id = etInput.getText().toString();
        if (TextUtils.isEmpty(device_id)) {
            ToastHandler.builder.display("请输入设备语音盒子sn码");
            return;
        }

        bindDevices(device_id);
    }

    //绑定设备
    private void bindDevices(String device_id) {
        try {
            // When offline, a toast is shown and no request is sent.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            } else {
                showsDialog();
            }

            IntrepidApplication application = IntrepidApplication.getInstance();

            // Posts form fields: the id, pid and token from the application object, the typed
            // device id and the platform. The reply is parsed as BaseRespBean.
            RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000031.php"))
                            .tag(mContext)
                            .params("id", application.getId())
                            .params("pid", application.getPid())
                            .params("token", application.getToken())
                            .params("device_id", device_id)
                            .params("platform", "Android")
                    , new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean bean) {

                            // Any exception while handling the reply is printed and swallowed, so
                            // dismissDialog below still runs.
                            try {
                                // A false return from statusCodeHideHandler is treated as success.
                                // The list is then fetched again from the server rather than
                                // changed locally, and the server's msg is shown otherwise.
                                if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                    ToastHandler.builder.display("绑定成功");
                                    //刷新信息
                                    getDevicesList();
                                } else {
                                    ToastHandler.builder.display(bean.msg);
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable tr) {
                            // Request or parse failures are only logged, and then the loading
                            // dialog is closed.
                            Log.e(tr);
                            dismissDialog();
                        }
                    });


        } catch (Throwable tr) {
            // Covers exceptions thrown while building or starting the request, such as from the
            // application getters.
            dismissDialog();
            Log.e(tr);
        }
    }
    /**
     * Loads the bound devices for the current account. It is called from onCreate and after each
     * successful bind, and it follows the same offline check and dialog handling as bindDevices.
     */
    private void getDevicesList() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            } else {
                showsDialog();
            }

            IntrepidApplication application = IntrepidApplication.getInstance();

            RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000032.php"))
                            .tag(mContext)
                            .params("id", application.getId())
                            .params("pid", application.getPid())
                            .params("token", application.getToken())
                            .params("platform", "Android")
                    , new Callback<VoiceBoxSettingBean, Throwable>() {
                        @Override
                        public void onSuccessful(VoiceBoxSettingBean bean) {

                            try {
                                if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                    // A null bean.data throws here, and the catch turns that into
                                    // a printed stack trace with the list left unchanged.
                                    setDeviceList(bean.data.list);
                                } else {
                                    ToastHandler.builder.display(bean.msg);
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable tr) {
                            Log.e(tr);
                            dismissDialog();
                        }
                    });


        } catch (Throwable tr) {
            dismissDialog();
            Log.e(tr);
        }
    }

    /**
     * A null or empty list returns early, so device_root keeps its current visibility and the
     * adapter keeps its rows. Otherwise the section is shown and the adapter's contents are
     * replaced.
     */
    private void setDeviceList(List<VoiceBoxSettingListBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        device_root.setVisibility(View.VISIBLE);
        adapter.replace(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with a non-null intent is handled. resultCode is not consulted.
        if (1000 == (requestCode) && data != null) {
            String result = data.getStringExtra("SCAN_RESULT");
            // An empty scan leaves the typed text alone. etInput is checked because the binder's
            // unbinder can set it to null.
            if (!TextUtils.isEmpty(result) && etInput != null) {
                etInput.setText(result);
            }
        }
    }


    /**
     * Asks for confirmation before unbinding. The callback captures device_id and pos and passes
     * them on unchanged.
     */
    private void showCommonDialog(String device_id, int pos) {
        TipsHelper.showDialog(this, "确定解绑吗？解绑后可能会错过订单提醒！",
                "暂不解绑", "确定解绑",
                new DialogCallback.SimpleDialogCallback() {
                    @Override
                    public void onClick(int flag, Object... params) {
                        try {
                            // The base callback runs first. Only flag 1 then leads to the unbind
                            // call, and any other flag does nothing more here.
                            super.onClick(flag, params);
                            if (flag == 1) {
                                unBindVoice(device_id, pos);
                            }
                        } catch (Throwable tr) {
                            Log.e(tr.toString());
                        }
                    }
                });
    }

    /**
     * Unbinds one device using the same request pattern as bindDevices, sending that device's id.
     */
    private void unBindVoice(String device_id, int pos) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            } else {
                showsDialog();
            }

            IntrepidApplication application = IntrepidApplication.getInstance();

            RequestHelper.execute(OkGo.post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000033.php"))
                            .tag(mContext)
                            .params("id", application.getId())
                            .params("pid", application.getPid())
                            .params("token", application.getToken())
                            .params("device_id", device_id)
                            .params("platform", "Android")
                    , new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean bean) {

                            try {
                                if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                    ToastHandler.builder.display("解绑成功" );
                                   // On success, the row at the position captured when it was
                                   // tapped is removed locally, and the list is not fetched again.
                                   adapter.remove(pos);
                                } else {
                                    ToastHandler.builder.display(bean.msg);
                                }
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable tr) {
                            Log.e(tr);
                            dismissDialog();
                        }
                    });


        } catch (Throwable tr) {
            dismissDialog();
            Log.e(tr);
        }

    }

}
