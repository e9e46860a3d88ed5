/*
 * Shows the merchant settings screen: account and store details, a printer count, a server-driven
 * list of extra entries, and rows that open other screens or log out. onCreateView binds the views
 * and fills the header from the "user" SharedPreferences. It then asks SettingPresentImp for fresh
 * user data, which comes back through setUserInfo, setErr or onUserErr, and starts two OkGo
 * requests: queryData fills mData for the list and queryCode fetches codeUrl for one list item.
 * Logout and session-error paths clear the "user" preferences and the push tags, then replace the
 * activity with LoginActivity; a re-login through LoginPresentImp answers via onSuccess, onErr or
 * onToast. The overridden dismissDialog makes every request end also decide whether the list or
 * the fallback bottom block is shown.
 */
package com.pribevia.work.merchant.index.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.coding.me.widget.dialog.DisplayDialog;
import com.coding.me.widget.dialog.bottomsheet.BottomSheet;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Worker;
import com.pribevia.work.merchant.index.present.SettingPresentImp;
import com.pribevia.work.merchant.index.present.ViewSetting;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.override.activity.BillCodeInfoVerifyActivity;
import com.pribevia.work.merchant.override.activity.StoreSettingsActivity;
import com.pribevia.work.merchant.override.activity.TermValidityActivity;
import com.pribevia.work.merchant.override.activity.VerifiPwdActivity;
import com.pribevia.work.merchant.override.adapter.SettingsAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.origin.SettingsBean;
import com.pribevia.work.merchant.override.api.bean.origin.ShareBean;
import com.pribevia.work.merchant.override.api.bean.resp.SettingsCodeRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.SettingsRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.ShareRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.SettingsDataBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.api.base.FileHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.LoginHelper;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.SharedHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.push.base.ReportHelper;
import com.pribevia.work.merchant.override.push.helper.DocumentHelper;
import com.pribevia.work.merchant.override.push.helper.ZipHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.ScrollView;
import com.pribevia.work.merchant.print.PrintActivity;
import com.pribevia.work.merchant.setting.AboutMeActivity;
import com.pribevia.work.merchant.setting.ChangePwdActivity;
import com.pribevia.work.merchant.setting.WorkerInfoActivity;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.BackDialog;
import com.pribevia.work.merchant.utils.DialogUtil.LoginDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static android.content.Context.MODE_PRIVATE;

/**
 * Serves as the view for two presenters (ViewSetting and ViewLogin) and as the click target that
 * the generated binder uses for every clickable row.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener, ViewSetting, ViewLogin {
    @BindView(R.id.setting_tv_setting)
    TextView tvSetting;
    @BindView(R.id.setting_tv_user)
    TextView tvUser;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.setting_tv_code)
    TextView tvCode;
    @BindView(R.id.setting_tv_store)
    TextView tvStore;
    @BindView(R.id.setting_tv_address)
    TextView tvAddress;
    @BindView(R.id.setting_net_ll)
    LinearLayout llNet;
    @BindView(R.id.setting_back_ll)
    LinearLayout llBack;
    @BindView(R.id.setting_print_rl)
    RelativeLayout rlPrint;
    @BindView(R.id.setting_saler_rl)
    RelativeLayout rlSaler;
    @BindView(R.id.setting_pwd_rl)
    RelativeLayout rlPwd;
    @BindView(R.id.setting_about_rl)
    RelativeLayout rlAbout;
    @BindView(R.id.setting_ll_info)
    LinearLayout llCode;
    @BindView(R.id.setting_ll_address)
    LinearLayout llAddress;
    @BindView(R.id.setting_ll_no_info)
    LinearLayout llNoInfo;
    @BindView(R.id.setting_ll_no_info_tv)
    TextView tvNoInfo;
    @BindView(R.id.print_num_tv)
    TextView tvPrintNum;
    @BindView(R.id.setting_version)
    TextView tvVersion;
    @BindView(R.id.term_num_tv)
    TextView tvTermNum;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sc)
    ScrollView scrollView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * The list shared with SettingsAdapter by reference. It is final and only cleared and
     * refilled, so the adapter never needs a new list. Its emptiness also marks "nothing loaded
     * yet" in onConnected, onValidState and finishRefreshHandler.
     */
    private final List<SettingsBean> mData = new ArrayList<>();
    @BindView(R.id.setting_bottom_ll)
    View setting_bottom_ll;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;
    private Adapter mAdapter;

    /**
     * Used only for the re-login offered after a "404" from the settings presenter.
     */
    LoginPresentImp loginPresent;

    SettingPresentImp settingPresentImp;

    /**
     * Filled from preferences in the "404" re-login dialog and written back in onSuccess.
     * onSuccess therefore stores whatever that dialog last read.
     */
    String saleCode;
    String userCode;
    String pwd;
    String role;

    /**
     * The argument passed to every settingPresentImp.onSetting call; nothing here changes it.
     */
    String type = "1";

    /**
     * A shared field that several click branches and the session-ending paths reassign before each
     * launch.
     */
    Intent intent;

    List<Worker> workerData = new ArrayList<>();

    /**
     * Defaults to "0" so the printer count shows a number before preferences or the server supply
     * one.
     */
    private String printNum = "0";

    /**
     * The cached user and store record. It is loaded from preferences on create and overwritten by
     * setUserInfo. An empty storeId blocks the printer screen in onClick.
     */
    String code, name, store, storeId, address;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initRecycler and before any use of the @BindView
        // fields, which stay null until then.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);

        initRecycler();

        String appVersion = "v1.10.5";
        tvVersion.setText(StringHandler.format("当前版本 %s", appVersion));

        settingPresentImp = new SettingPresentImp(this);
        loginPresent = new LoginPresentImp(this);
        // role is a snapshot taken here. Later writes to Config.ROLE, such as the one in
        // onSuccess, do not update it, and onUserErr uses it to choose the login type.
        role = Config.ROLE;
        SharedPreferences sp = getActivity().getSharedPreferences("user", MODE_PRIVATE);

        // Each key defaults to an empty string, and the check below treats an empty string as
        // missing.
        code = sp.getString("code", "");
        name = sp.getString("name", "");
        store = sp.getString("store", "");
        storeId = sp.getString("storeid", "");
        address = sp.getString("address", "");
        printNum = sp.getString("print", "0");
        tvPrintNum.setText(printNum);

        // With any cached field missing, the presenter is asked for data; otherwise the cached
        // values are shown at once. The onSetting call just below runs in both cases, so the
        // screen is refreshed from the server even when the cache is complete.
        if ("".equals(code) || "".equals(name) || "".equals(store) || "".equals(address)) {
            settingPresentImp.onSetting(type);
        } else {
            tvUser.setText(name);
            tvCode.setText(code);
            tvStore.setText(store);
            tvAddress.setText(address);
        }

        settingPresentImp.onSetting(type);

        // Role "1" and role "2" each get a label. Any other value, including an empty one, hides
        // the label entirely.
        if ("1".equals(role)) {
            tvRole.setText("管理员");
        } else if ("2".equals(role)) {
            tvRole.setText("店长");
        } else {
            tvRole.setVisibility(View.GONE);
        }

        // Pull-to-refresh reruns both the list request and the presenter. The spinner is stopped
        // by the presenter callbacks (setUserInfo, setErr, onUserErr), not by queryData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData();
                settingPresentImp.onSetting(type);

            }
        });


        // Shows the rlTop bar only once the content has scrolled past 300 px: scrollY 301 shows
        // it, and 300 or less hides it.
        scrollView.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    if (scrollY > 300) {
                        rlTop.setVisibility(View.VISIBLE);
                    } else {
                        rlTop.setVisibility(View.GONE);
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable.toString());
                }
            }
        });


        try {
            // Reads the role from the login preferences file, with Config.ROLE as the fallback,
            // and compares it with the int 3 through StringHandler.equals. For that role, the
            // parents of four rows are hidden.
            if (StringHandler.equals(3, SharedPrefsHelper.getValue(LoginHelper.FILE_NAME, "role", Config.ROLE))) {
                List<Integer> ids = Arrays.asList(R.id.setting_info_rl, R.id.setting_hpwd_rl
                        , R.id.setting_term_rl, R.id.setting_print_rl);
                for (int r : ids) {
                    // Each id has its own try, so a missing view or a parent that is not a View
                    // skips only that row and the loop goes on.
                    try {
                        View view_r = view.findViewById(r);
                        ViewParent viewParent = view_r.getParent();
                        ((View) viewParent).setVisibility(View.GONE);
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        // Both requests run on every view creation. queryCode runs only here, so codeUrl stays
        // empty until its reply arrives.
        queryData();

        queryCode();

        return view;
    }

    /**
     * Handles the three debug views. It shows a loading dialog first; the runnable closes it,
     * after 2 seconds on the zip paths, and at once for view_3 before its confirmation prompt
     * opens.
     */
    public void multiple(final View view) {
        try {
            final LoadingDialog dialog = LoadingDialog.showDialog("操作中...");
            final Runnable runnable = () -> {
                try {
                    LoadingDialog.dismissDialog(dialog);
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            };
            try {
                switch (view.getId()) {
                    case R.id.view_1: {
                        try {
                            final String docPath = DocumentHelper.generatePathDoc();
                            // The zip goes into the generatePath directory and its name carries
                            // the current date from StringHandler.formatDate.
                            final String zipPath = StringHandler.format("%s/%s", DocumentHelper.generatePath(), StringHandler.format("StoreHome_API_%s.zip", StringHandler.formatDate()));
                            final boolean zip = ZipHelper.zip(docPath, zipPath);
                            if (zip) {
                                Log.e(StringHandler.format("Generate zip %s.", zipPath));
                            }
                            // Exactly one path is deleted: the source folder after a successful
                            // zip, or the leftover zip after a failed one.
                            FileHelper.delete(zip ? docPath : zipPath);
                            Log.e(StringHandler.format("Zip %s %s.", docPath, zip ? "successful" : "failure"));
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        view.postDelayed(runnable, 2000);
                        break;
                    }
                    case R.id.view_2: {
                        try {
                            final String zipFile = "source.zip";
                            final String unzipDir = "unzip_directory";
                            // Both names are relative strings passed unchanged to ZipHelper.unzip.
                            // When unzipping fails, the target directory is removed so no partial
                            // output remains.
                            final boolean unzip = ZipHelper.unzip(zipFile, unzipDir);
                            if (unzip) {
                                Log.e(StringHandler.format("Unzip directory %s.", unzipDir));
                            } else {
                                FileHelper.delete(unzipDir);
                            }
                            Log.e(StringHandler.format("Unzip %s %s.", zipFile, unzip ? "successful" : "failure"));
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        view.postDelayed(runnable, 2000);
                        break;
                    }
                    case R.id.view_3: {
                        // The loading dialog is closed before the confirmation prompt appears, so
                        // the two never show together.
                        runnable.run();
                        TipsHelper.showDialog(mContext, "Reset会删除原来的所有数据!", "取消", "确定", (which, args) -> {
                            try {
                                // args may include the prompt dialog itself. Every Dialog among
                                // them is closed if it is still showing, whichever button was
                                // pressed.
                                for (Object object : args) {
                                    if (object instanceof Dialog) {
                                        Dialog dialog_POI = (Dialog) object;
                                        if (dialog_POI.isShowing()) {
                                            dialog_POI.dismiss();
                                        }
                                    }
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                            try {
                                // Only which == 1 deletes the whole generatePath directory. Any
                                // other value just closes the prompt.
                                if (1 == which) {
                                    final String dir = DocumentHelper.generatePath();
                                    FileHelper.delete(dir);
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                        });
                        break;
                    }
                    default: {
                        view.postDelayed(runnable, 2000);
                        break;
                    }
                }
            } catch (Throwable throwable) {
                // When anything inside the switch throws, the dialog is still scheduled to close,
                // so an error does not leave it on screen.
                view.postDelayed(runnable, 2000);
                Log.e(throwable);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * The single dispatcher for every row wired by the binder; it switches on the view id. Screens
     * started with startActivityForResult (request codes 0x08 and 0x11) trigger a presenter
     * refresh in onActivityResult when they return RESULT_OK. Screens started with startActivity
     * do not.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_info_rl://基础信息
                // The store-settings screen opens only with a network connection; otherwise a
                // toast gives the network message and nothing starts.
                if (!NetworkHelper.hasConnected()) {
                    ToastHandler.builder.display(StringHelper.getNetworkString());
                    return;
                }
                startActivityForResult(new Intent(getActivity(), StoreSettingsActivity.class), 0x08);
                break;

            case R.id.setting_saler_rl://更换销售人员

                Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            // Three ids fall through to the same worker-info screen, which receives the current
            // Config.ROLE.
            case R.id.setting_tv_setting_top:

            case R.id.setting_ll_no_info_tv:

            case R.id.setting_tv_setting:

                intent = new Intent(getActivity(), WorkerInfoActivity.class);
                intent.putExtra("role", Config.ROLE);
                startActivityForResult(intent, 0x11);
                break;
            case R.id.setting_pwd_rl:
                intent = new Intent(getActivity(), ChangePwdActivity.class);
                intent.putExtra("worker", "setting");
                intent.putExtra("oid", Config.ID);
                getActivity().startActivity(intent);
                break;
            case R.id.setting_back_ll:

                // Logout confirmation. On confirm, the "user" preferences are cleared, the
                // order-filter globals in Config go back to their defaults, and the push tags are
                // cleared. The unique_token entry is then removed and reported, and the activity
                // is replaced by LoginActivity. Cancel only closes the dialog.
                final BackDialog dialog = new BackDialog(getActivity(), "");
                dialog.show();
                dialog.setClicklistener(new BackDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        dialog.dismiss();
                        SharedPreferences sp = getActivity().getSharedPreferences("user", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.clear();
                        editor.commit();

                        Config.ALL = "0";
                        Config.PROGRESS = "0";
                        Config.FINISH = "0";
                        Config.REFUNDNO = "0";
                        Config.NOUSE = "0";
                        Config.SEARCHTIME = "";
                        Config.STARTTIME = "";
                        Config.ENDTIME = "";
                        Config.TIMETAG = "";
                        Config.TIMETAGNAME = "今天订单";


                        // Config.ID is parsed as an int to serve as the push request's sequence
                        // number. A non-numeric id throws NumberFormatException here, before
                        // navigation happens.
                        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                        //清空uuid
                        SharedPrefsHelper.remove("unique_token");
                        String uuidValue = SharedPrefsHelper.getValue("unique_token");
                        ReportHelper.pushReport(uuidValue);
                        intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.setting_print_rl://打印机设置
                // An empty storeId means setUserInfo never cached a complete record, so the
                // printer screen is refused with a toast.
                if ("".equals(storeId)) {
                    Toast.makeText(getActivity(), "请完善资料", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(getActivity(), PrintActivity.class);
                    intent.putExtra("store", store);
                    intent.putExtra("storeid", storeId);
                    startActivityForResult(intent, 0x11);
                }
                break;
            case R.id.setting_about_rl://关于我们

                intent = new Intent(getActivity(), AboutMeActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.setting_net_ll://联网设置

                final Dialog bottomDialog = new Dialog(getActivity());
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_net, null);
                bottomDialog.setContentView(contentView);
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                // The dialog content is sized to 80% of the screen width, truncated to an int: a
                // 1080 px wide screen gives 864 px.
                layoutParams.width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels * 0.8);
                contentView.setLayoutParams(layoutParams);
                bottomDialog.getWindow().setGravity(Gravity.CENTER);
                bottomDialog.show();
                TextView tvReg = (TextView) contentView.findViewById(R.id.dialog_net_tv_reg);
                TextView tvSubmit = (TextView) contentView.findViewById(R.id.dialog_net_tv_submit);
                // Both dialog buttons only dismiss the dialog and take no other action.
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
                tvReg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        bottomDialog.dismiss();
                    }
                });
                break;
            case R.id.setting_card_rl:
                // This local hides the intent field from here to the end of the switch block.
                // Earlier cases still assign the field.
                Intent intent = new Intent(getContext(), BillCodeInfoVerifyActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_hpwd_rl:
                Intent intent1 = new Intent(getContext(), VerifiPwdActivity.class);
                startActivity(intent1);
                break;

            case R.id.rl_share:
                shareApp();
                break;
            case R.id.setting_term_rl:
                Intent intent2 = new Intent(getContext(), TermValidityActivity.class);
                startActivityForResult(intent2, 0x11);
                break;
        }
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of BaseFragment's inspect result.
        return !super.inspect();
    }

    @Override
    public int onConnected(final int state) {
        try {
            if (mData.isEmpty()) {
                try {
                    settingPresentImp.onSetting(type);
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
                queryData();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onConnected(state);
    }

    @Override
    public <T> int onValidState(final T state) {
        try {
            if (mData.isEmpty()) {
                try {
                    settingPresentImp.onSetting(type);
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
                queryData();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onValidState(state);
    }

    /**
     * Needs a connection, otherwise it only shows a toast. It shows the loading dialog, posts the
     * id and token from Config, and opens the share sheet when the reply passes StatusHandler and
     * carries data. dismissDialog runs on success, failure and exception alike.
     */
    private void shareApp() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(getActivity(), StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                RequestHelper.execute(OkGo.<ShareRespBean>post(ServerHelper.buildServer("/HuiLife_Api/ShopPlus/ShareInfo.php"))
                        .tag(getActivity()).params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        , new Callback<ShareRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(final ShareRespBean bean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(getActivity(), bean)) {
                                        final ShareBean data = bean.data;
                                        if (null != data) {
                                            showOptionWindow(data);
                                        }
                                    }
                                } catch (Throwable throwable) {
                                    Log.e(throwable.toString());
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(final Throwable exception) {
                                Log.e(exception.toString());
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * Builds a two-item grid sheet. The click handler compares v.getTag() with the same labels
     * given to addItem: the first label maps to shareWeChat scene 0 and the second to scene 1. Any
     * other tag only closes the sheet.
     */
    private void showOptionWindow(final ShareBean bean) {
        try {
            final BottomSheet.BottomGridSheetBuilder builder = new BottomSheet.BottomGridSheetBuilder(getActivity());
            builder.setIsShowButton(false)
                    .addItem(R.mipmap.share_pyq, "微信朋友圈", 0)
                    .addItem(R.mipmap.share_wx, "微信好友", 0);
            builder.setOnSheetItemClickListener((sheet, v) -> {
                final String tag = (String) v.getTag();
                if ("微信朋友圈".equals(tag)) {
                    SharedHelper.shareWeChat(0, bean.title, bean.describe, bean.icon, bean.url);
                } else if ("微信好友".equals(tag)) {
                    SharedHelper.shareWeChat(1, bean.title, bean.describe, bean.icon, bean.url);
                }
                sheet.dismiss();
            });
            builder.build().show();
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes through the presenter only for request codes 0x08, 0x11 or 0x384 combined with
        // RESULT_OK. A cancelled return changes nothing.
        if ((0x08 == requestCode || 0x11 == requestCode || 0x384 == requestCode) && Activity.RESULT_OK == resultCode) {
            try {
                settingPresentImp.onSetting(type);
            } catch (Throwable throwable) {
                Log.e(throwable.toString());
            }
        }

    }

    @Override
    public void setUserInfo(List<Worker> data) {
        refreshLayout.finishRefresh();
        code = data.get(0).getUser_name();
        name = data.get(0).getName();
        store = data.get(0).getStore_name();
        storeId = data.get(0).getStore_id();
        address = data.get(0).getStore_address();
        printNum = data.get(0).getPrinter_num();
        tvPrintNum.setText(printNum);
        tvTermNum.setText(data.get(0).getSurplusDesc());

        // tvLeftTime is made visible only here and never hidden, so an empty tip keeps whatever
        // visibility the view already had.
        if (!TextUtils.isEmpty(data.get(0).getUseTips())) {
            tvLeftTime.setText(data.get(0).getUseTips());
            tvLeftTime.setVisibility(View.VISIBLE);
        }


        // address is not part of this check. A record with an empty address still counts as
        // complete; the address row is simply hidden further down.
        if ("".equals(code) || "".equals(name) || "".equals(store)) {
            llCode.setVisibility(View.GONE);
            llAddress.setVisibility(View.GONE);
            llNoInfo.setVisibility(View.VISIBLE);
            tvNoInfo.setVisibility(View.VISIBLE);
        } else {
            SharedPreferences sp = getActivity().getSharedPreferences("user", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("code", code);
            editor.putString("name", name);
            editor.putString("store", store);
            editor.putString("storeid", storeId);
            editor.putString("address", address);
            editor.putString("print", printNum);
            editor.commit();
            // Store name and id are also copied into SharedPrefsHelper under "store" and
            // "store_id", separate from the "user" file.
            SharedPrefsHelper.putValue("store", store);
            SharedPrefsHelper.putValue("store_id", storeId);

            llCode.setVisibility(View.VISIBLE);
            llNoInfo.setVisibility(View.GONE);
            tvNoInfo.setVisibility(View.GONE);

            tvUser.setText(name);
            tvCode.setText(code);
            tvStore.setText(store);

            if (!TextUtils.isEmpty(address)) {
                tvAddress.setText(address);
                llAddress.setVisibility(View.VISIBLE);
            } else {
                llAddress.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void setErr(String err) {
        refreshLayout.finishRefresh();
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
        llCode.setVisibility(View.GONE);
        llAddress.setVisibility(View.GONE);
        llNoInfo.setVisibility(View.VISIBLE);
        tvNoInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserErr(String err) {
        refreshLayout.finishRefresh();
        if ("404".equals(err)) {
            final LoginDialog dialog = new LoginDialog(getActivity(), "");
            dialog.show();
            dialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    SharedPreferences sp = getActivity().getSharedPreferences("user", MODE_PRIVATE);
                    saleCode = sp.getString("salecode", "");
                    userCode = sp.getString("usercode", "");
                    pwd = sp.getString("pwd", "");
                    // The role snapshot from onCreateView picks the login type: "1" stays "1", and
                    // every other role logs in as "2".
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    SharedPreferences sp = getActivity().getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.commit();

                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    dialog.dismiss();
                }
            });

        } else if ("405".equals(err)) {
            final MyDialog dialog = new MyDialog(getActivity(), "登录超时，请重新登录", "", "", 0, "确定", "");
            dialog.show();
            // MyDialog has two doConfirm variants, and both end the session identically, so it
            // does not matter which one the dialog calls.
            dialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String metersName) {

                    SharedPreferences sp = getActivity().getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    dialog.dismiss();
                }

                @Override
                public void doConfirm() {

                    SharedPreferences sp = getActivity().getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.commit();
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    dialog.dismiss();
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onSuccess(List<Login> data) {
        String id = data.get(0).getId();
        String token = data.get(0).getToken();
        String role = data.get(0).getRole();
        List<String> taglist = data.get(0).getPush_store_id();
        String push_oid = data.get(0).getLmpt_userid();
        String send = data.get(0).getStore_send();
        Config.SEND = send;
        Config.MODE = data.get(0).isServerStore;
        String isyy = data.get(0).getIs_yy();

        Config.ID = id;
        Config.TOKEN = token;
        Config.ROLE = role;
        Config.ISYY = isyy;
        // The HashSet drops duplicates. For example, pushed store ids ["7", "7"] plus user id "u1"
        // give the tags {7, u1}.
        Set<String> tagSet = new HashSet<String>();
        if (taglist.size() > 0) {
            for (int i = 0; i < taglist.size(); i++) {
                tagSet.add(taglist.get(i));
            }
        }
        // The user tag is added even when no store ids were pushed, so the set always has at least
        // this entry.
        tagSet.add(push_oid);

        Log.d(tagSet.toString());
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), tagSet);

        SharedPreferences sp = getActivity().getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("id", id);
        editor.putString("token", token);
        editor.putString("role", role);
        editor.putString("isyy", isyy);
        editor.putString("salecode", saleCode);
        editor.putString("usercode", userCode);
        editor.putString("pwd", pwd);
        editor.putString("send", send);
        // Config.MODE is saved as text by concatenating it with an empty string.
        editor.putString("mode", Config.MODE + "");
        editor.commit();
    }

    @Override
    public void onErr(String err) {

        refreshLayout.finishRefresh();
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
        SharedPreferences sp = getActivity().getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String err) {
        Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
        SharedPreferences sp = getActivity().getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public LoadingDialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void initRecycler() {
        try {
            // A fixed size means item changes do not trigger a relayout of the list's own bounds.
            // Nested scrolling is turned off so the outer ScrollView alone drives scrolling.
            rv_container.setHasFixedSize(true);
            rv_container.setNestedScrollingEnabled(false);
            rv_container.setLayoutManager(new LinearLayoutManager(this.mContext));
            // The adapter is given mData itself, so updatePage's clear, addAll and
            // notifyDataSetChanged are enough to refresh it.
            final Adapter adapter = new SettingsAdapter(mContext, mData);
            adapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                @Override
                public void onItemClick(final View view, final int position) {
                    try {
                        super.onItemClick(view, position);
                        // Every item is cast to ParameterBean. An item of another SettingsBean
                        // subtype throws ClassCastException, which the outer catch logs.
                        final ParameterBean bean = (ParameterBean) mData.get(position);
                        if (null != bean) {
                            String action = bean.androidAddress;
                            // The "followGzh" entry shows the image whose address came from
                            // queryCode. Until that reply arrives, codeUrl is still empty.
                            if ("followGzh".equals(bean.androidAddress)) {
                                new DisplayDialog(getActivity(), codeUrl).show();
                                return;
                            }
                            // Addresses ending in "#onShare" reuse shareApp instead of page
                            // dispatch.
                            if (StringHandler.defVal(action).endsWith("#onShare")) {
                                shareApp();
                                return;
                            }
                            try {
                                // Normalises the address under the "com.pribevia.work.merchant" prefix.
                                // The prefix is added only when it is missing, and the bean is
                                // changed in place.
                                action = StringHandler.reduce(action, "com.pribevia.work.merchant", "/");
                                bean.androidAddress = !action.contains("com.pribevia.work.merchant") ? String.format("%s%s", "com.pribevia.work.merchant", action) : action;
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                            // When dispatchPage returns false, the only effect is that the bean is
                            // logged.
                            if (!DispatchPage.dispatchPage(mContext, bean, SettingFragment.class.getSimpleName())) {
                                Log.e(bean);
                            }
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            });
            rv_container.setAdapter(mAdapter = adapter);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void finishRefreshHandler() {
        // Shows exactly one of the list and the fallback bottom block. An empty mData, as before
        // the first reply, shows setting_bottom_ll; one or more items show the list. llBack is
        // made visible every time.
        try {
            final boolean empty = mData.isEmpty();
            setting_bottom_ll.setVisibility(empty ? View.VISIBLE : View.GONE);
            rv_container.setVisibility(empty ? View.GONE : View.VISIBLE);
            llBack.setVisibility(View.VISIBLE);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void updatePage(final SettingsDataBean dataBean) {
        // A null reply, a missing list or an empty list leaves the current items untouched, so a
        // failed or empty refresh does not blank the list.
        if ((null != dataBean) && (null != dataBean.list) && !dataBean.list.isEmpty()) {
            try {
                mData.clear();
                mData.addAll(dataBean.list);

                for (int i = 0; i < mData.size(); i++) {
                    String androidAddress = mData.get(i).androidAddress;
                    if (!TextUtils.isEmpty(androidAddress)) {
                        // Rewrites every occurrence of the ".benefitlife" segment to ".merchant",
                        // so stored addresses point into this app's package before dispatch.
                        androidAddress = androidAddress.replace(".benefitlife", ".merchant");
                        mData.get(i).androidAddress = androidAddress;
                    }
                }

                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }

            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

    }

    private void queryData() {
        // Offline, it only calls dismissDialog, so the list and bottom-block choice still happens.
        // Online, it posts the id and token taken from IntrepidApplication, not from Config, and
        // the reply refills mData through updatePage.
        try {
            if (!NetworkHelper.hasConnected()) {
                dismissDialog();
            } else {
                // The blocking dialog appears only while neither the list nor the bottom block is
                // visible. After the first dismissDialog, finishRefreshHandler always makes one of
                // them visible, so later refreshes show no dialog.
                if ((rv_container.getVisibility() != View.VISIBLE) && (setting_bottom_ll.getVisibility() != View.VISIBLE)) {
                    try {
                        final Dialog dialog_showsDialog = showsDialog();
                        dialog_showsDialog.setCanceledOnTouchOutside(false);
                        dialog_showsDialog.setCancelable(false);
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
                final IntrepidApplication application = IntrepidApplication.getInstance();
                final String id = application.getId();
                final String token = application.getToken();
                RequestHelper.execute(OkGo.<SettingsRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SettingList.php"))
                        .tag(mContext).params("id", id)
                        .params("token", token)
                        , new Callback<SettingsRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(final SettingsRespBean bean) {
                                try {
                                    if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                        updatePage(bean.data);
                                    }
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
                                }

                                dismissDialog();
                            }

                            @Override
                            public void onFailure(final Throwable exception) {
                                Log.e(exception);

                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable throwable) {
            dismissDialog();
            Log.e(throwable);
        }
    }


    /*
     *二维码
     * */
    private String codeUrl = "";

    private void queryCode() {
        // Uses the same connection check, dialog rule and credentials as queryData, but the reply
        // only sets codeUrl from bean.data.pic. codeUrl starts empty and is assigned nowhere else.
        // A reply without data throws inside the try and is logged, leaving codeUrl unchanged.
        try {
            if (!NetworkHelper.hasConnected()) {
                dismissDialog();
            } else {
                if ((rv_container.getVisibility() != View.VISIBLE) && (setting_bottom_ll.getVisibility() != View.VISIBLE)) {
                    try {
                        final Dialog dialog_showsDialog = showsDialog();
                        dialog_showsDialog.setCanceledOnTouchOutside(false);
                        dialog_showsDialog.setCancelable(false);
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
                final IntrepidApplication application = IntrepidApplication.getInstance();
                final String id = application.getId();
                final String token = application.getToken();
                RequestHelper.execute(OkGo.<SettingsCodeRespBean>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000046.php"))
                        .tag(mContext).params("id", id)
                        .params("token", token)
                        , new Callback<SettingsCodeRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(final SettingsCodeRespBean bean) {
                                try {
                                    if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                        codeUrl = bean.data.pic;
                                        Log.e("11111", "公众号二维码图片地址 == " + codeUrl);
                                    }
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
                                }
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(final Throwable exception) {
                                Log.e(exception);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable throwable) {
            dismissDialog();
            Log.e(throwable);
        }
    }

}
