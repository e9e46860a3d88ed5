/*
 * Screen for adding a printer or editing a printer's receipt content: an on/off print switch, a
 * receipt title, a merchant note, and four selectable customer-info options. onCreate picks the
 * mode from the "flag" extra: "add" preloads all four options, and any other value asks the update
 * presenter for the current settings. onClick toggles the switch and the options and submits the
 * form. The presenters answer through showInfo (add done, go back to the printer list), showPrint
 * (settings loaded, or save done), showToast (error) and onSuccess (repeat the pending request).
 * The type field decides which kind of request is in flight.
 */
package com.pribevia.work.merchant.print;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.print.present.PrintAddPresent;
import com.pribevia.work.merchant.print.present.PrintUpdatePresent;
import com.pribevia.work.merchant.print.present.ViewPrintAdd;
import com.pribevia.work.merchant.print.present.ViewPrintUpdate;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机内容页面
 */
public class PrintContentActivity extends BaseActivity implements View.OnClickListener, ViewPrintAdd, ViewPrintUpdate {
    /**
     * These view fields are assigned by the generated binder during ButterKnife.bind and set to
     * null again by its unbinder.
     */
    TextView tvTitle;//标题
    RelativeLayout rlBack;//后退按钮
    LinearLayout llSwtich;//开关
    TextView tvHide;//缩回位置
    TextView tvShow;//伸展位置
    EditText etTitle;//内容标题
    EditText etBody;//内容正文
    Button tvAdd;//添加按钮

    LinearLayout llHide;//提交后显示的布局

    /**
     * Each list holds four entries indexed 0 name, 1 phone, 2 time, 3 all, which match option
     * codes "1" to "4" in info.
     */
    List<LinearLayout> llTag;//背景框集合
    List<TextView> tvTag;//文字集合
    List<ImageView> ivTag;//图片集合
    List<View> vTag;//视图集合
    Intent intent;
    /**
     * These flags are inverted: false means the option is selected and its code is in info, true
     * means it is deselected. In the add flow all four start false while info holds 1 to 4, so the
     * first tap on any row deselects it.
     */
    boolean isAll;
    boolean isName;
    boolean isPhone;
    boolean isTime;
    LoginPresentImp loginPresent;
    PrintAddPresent printAddPresent;
    PrintUpdatePresent printUpdatePresent;
    String role;
    /**
     * Mirrors the switch state and is sent as "1" when on and "0" when off.
     */
    boolean isOpen = true;//开关
    /**
     * "3" means the pending update request loads details and "4" means it saves changes; showPrint
     * and onSuccess both branch on this value.
     */
    String type = "3";
    String data;//接受上个页面数据
    String storeId;//门店ID
    String storeName;//门店名
    String brandId;//品牌ID
    String printName;//打印机品牌
    String printNum;//打印机号

    /**
     * Sent as info.toString(), for example "[1, 2, 3, 4]" by default or "[2, 4]" after name and
     * time are deselected.
     */
    List<String> info = new ArrayList<>();//自定义选项,添加时默认是1,2,3,4
    String key;
    String pId;//打印机id
    //1-客户姓名
    //2-客户电话
    //3-下单时间
    //4-客户、电话、时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_content);
        ButterKnife.bind(this);
        // On API 23 and later the layout draws behind the status bar with dark status-bar icons;
        // older versions draw behind it with a stable layout.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        ScreenManager.getScreenManager().pushActivity(this);
        printAddPresent = new PrintAddPresent(this);
        printUpdatePresent = new PrintUpdatePresent(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        // Only the exact string "add" starts the add flow; any other value, including a missing
        // extra, goes to the detail flow.
        data = getIntent().getStringExtra("flag");
        storeId = getIntent().getStringExtra("storeid");
        pId = getIntent().getStringExtra("pid");
        if ("add".equals(data)) {//走添加流程
            tvTitle.setText("添加打印机");
            storeName = getIntent().getStringExtra("store");
            brandId = getIntent().getStringExtra("brandid");
            printName = getIntent().getStringExtra("name");
            printNum = getIntent().getStringExtra("num");
            key = getIntent().getStringExtra("key");
            // A new printer starts with all four options selected, matching the all-false flags.
            info.add("1");
            info.add("2");
            info.add("3");
            info.add("4");
        } else {//走进入详情流程
            tvTitle.setText("打印机内容设置");
            tvAdd.setText("保存");
            // The four empty strings mean nothing is being saved; type is still "3", so the reply
            // is handled as loaded details in showPrint.
            printUpdatePresent.onPrintContent(type, storeId, pId, "", "", "", "");
        }
    }


    @Override
    public void onClick(View v) {
        // Every view wired by the binder comes here and is dispatched by id.
        switch (v.getId()) {
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.print_content_switch:
                // Flips isOpen and swaps the switch background and which of the two labels is
                // visible, so the UI always shows the current isOpen value.
                if (isOpen) {
                    isOpen = false;
                    llSwtich.setBackgroundResource(R.mipmap.switch_off_bg);
                    tvShow.setVisibility(View.INVISIBLE);
                    tvHide.setVisibility(View.VISIBLE);
                } else {
                    isOpen = true;
                    llSwtich.setBackgroundResource(R.mipmap.switch_on_bg);
                    tvShow.setVisibility(View.VISIBLE);
                    tvHide.setVisibility(View.INVISIBLE);

                }
                break;
            case R.id.print_content_add_tv://添加按钮
                // Trimmed text is checked, so whitespace-only input blocks submission; if both
                // fields are empty, the title prompt is shown.
                if ("".equals(etTitle.getText().toString().trim()) || "".equals(etBody.getText().toString().trim())) {//输入框未添加内容
                    if ("".equals(etTitle.getText().toString())) {
                        showToast("请输入小票标题");
                    } else if ("".equals(etBody.getText().toString())) {//输入框未添加内容
                        showToast("请输入商家备注");
                    }
                } else {//输入框已输入内容
                    if ("add".equals(data)) {
                        Log.d("info:" + info.toString());
                        // The button is hidden and llHide shown while the request runs; showToast
                        // reverses this on a non-login error.
                        printAddPresent.onAdd("1", storeId, pId, printName, brandId, printNum, key, isOpen ? "1" : "0", etTitle.getText().toString(), etBody.getText().toString(), info.toString());
                        tvAdd.setVisibility(View.GONE);
                        llHide.setVisibility(View.VISIBLE);
                    } else {
                        // Switching to "4" makes showPrint treat the reply as a save confirmation
                        // and makes onSuccess repeat the save instead of a reload.
                        type = "4";
                        printUpdatePresent.onPrintContent(type, storeId, pId, isOpen ? "1" : "0", etTitle.getText().toString(), etBody.getText().toString(), info.toString());
                        tvAdd.setVisibility(View.GONE);
                        llHide.setVisibility(View.VISIBLE);
                    }

                }
                break;
            case R.id.print_content_ll_name:
                // The string argument selects List.remove(Object), which removes the first "1"
                // rather than the element at an index; the other rows behave the same way.
                if (isName) {
                    isName = false;
                    info.add("1");
                    Log.d("re tel" + info.toString());
                    llTag.get(0).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(0).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(0).setVisibility(View.VISIBLE);
                    vTag.get(0).setVisibility(View.VISIBLE);
                } else {
                    isName = true;
                    info.remove("1");
                    Log.d("re tel" + info.toString());
                    llTag.get(0).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(0).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(0).setVisibility(View.GONE);
                    vTag.get(0).setVisibility(View.GONE);
                }
                break;
            case R.id.print_content_ll_phone:
                // Same toggle as the name row, applied to index 1 and code "2".
                if (isPhone) {
                    isPhone = false;
                    info.add("2");
                    Log.d("re tel" + info.toString());
                    llTag.get(1).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(1).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(1).setVisibility(View.VISIBLE);
                    vTag.get(1).setVisibility(View.VISIBLE);
                } else {
                    isPhone = true;
                    info.remove("2");
                    Log.d("add tel" + info.toString());
                    llTag.get(1).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(1).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(1).setVisibility(View.GONE);
                    vTag.get(1).setVisibility(View.GONE);
                }
                break;
            case R.id.print_content_ll_time:
                // Same toggle as the name row, applied to index 2 and code "3".
                if (isTime) {
                    isTime = false;
                    info.add("3");
                    Log.d("re tel" + info.toString());
                    llTag.get(2).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(2).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(2).setVisibility(View.VISIBLE);
                    vTag.get(2).setVisibility(View.VISIBLE);
                } else {
                    isTime = true;
                    info.remove("3");
                    Log.d("re tel" + info.toString());
                    llTag.get(2).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(2).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(2).setVisibility(View.GONE);
                    vTag.get(2).setVisibility(View.GONE);
                }
                break;
            case R.id.print_content_ll_all:
                // Same toggle as the name row, applied to index 3 and code "4".
                if (isAll) {
                    isAll = false;
                    info.add("4");
                    Log.d("re tel" + info.toString());
                    llTag.get(3).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(3).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(3).setVisibility(View.VISIBLE);
                    vTag.get(3).setVisibility(View.VISIBLE);
                } else {
                    isAll = true;
                    info.remove("4");
                    Log.d("re tel" + info.toString());
                    llTag.get(3).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(3).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(3).setVisibility(View.GONE);
                    vTag.get(3).setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void showInfo(List<PrintData> info) {
        // Runs after a successful add and returns to the printer list for the same store.
        Intent intent = new Intent(this, PrintActivity.class);
        intent.putExtra("storeid", storeId);
        intent.putExtra("store",storeName);
        // With CLEAR_TOP and SINGLE_TOP, an existing PrintActivity in the task has the activities
        // above it finished and receives this intent itself, instead of a new instance being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showPrint(List<PrintSetData> list) {
        if ("3".equals(type)) {//3是刷新详情的，4是提交修改的
            // An empty list leaves the form in its current state.
            if (list.size() > 0) {
                if ("1".equals(list.get(0).getIs_print())) {
                    isOpen = true;
                    llSwtich.setBackgroundResource(R.mipmap.switch_on_bg);
                    tvShow.setVisibility(View.VISIBLE);
                    tvHide.setVisibility(View.INVISIBLE);
                } else {
                    isOpen = false;
                    llSwtich.setBackgroundResource(R.mipmap.switch_off_bg);
                    tvShow.setVisibility(View.INVISIBLE);
                    tvHide.setVisibility(View.VISIBLE);
                }
                String title = list.get(0).getPrinter_title();
                etTitle.setText(title);
                String body = list.get(0).getRemarks();
                etBody.setText(body);
                // info now refers to the list from getCustom_info, so later option taps change
                // that list.
                List<String> tags = list.get(0).getCustom_info();
                info = tags;
                // Options are matched by substring on the list's text form: for tags ["1", "3"], s
                // is "[1, 3]", so name and time are shown selected and phone and all are not.
                String s = tags.toString();
                if (s.contains("1")) {//姓名
                    isName = false;
                    llTag.get(0).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(0).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(0).setVisibility(View.VISIBLE);
                    vTag.get(0).setVisibility(View.VISIBLE);
                } else {
                    isName = true;
                    llTag.get(0).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(0).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(0).setVisibility(View.GONE);
                    vTag.get(0).setVisibility(View.GONE);
                }

                if (s.contains("2")) {//电话
                    isPhone = false;
                    llTag.get(1).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(1).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(1).setVisibility(View.VISIBLE);
                    vTag.get(1).setVisibility(View.VISIBLE);
                } else {
                    isPhone = true;
                    llTag.get(1).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(1).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(1).setVisibility(View.GONE);
                    vTag.get(1).setVisibility(View.GONE);
                }

                if (s.contains("3")) {//时间
                    isTime = false;
                    llTag.get(2).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(2).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(2).setVisibility(View.VISIBLE);
                    vTag.get(2).setVisibility(View.VISIBLE);
                } else {
                    isTime = true;
                    llTag.get(2).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(2).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(2).setVisibility(View.GONE);
                    vTag.get(2).setVisibility(View.GONE);
                }

                if (s.contains("4")) {//全部
                    isAll = false;
                    llTag.get(3).setBackgroundResource(R.drawable.print_on);
                    tvTag.get(3).setTextColor(Color.parseColor("#ffffff"));
                    ivTag.get(3).setVisibility(View.VISIBLE);
                    vTag.get(3).setVisibility(View.VISIBLE);
                } else {
                    isAll = true;
                    llTag.get(3).setBackgroundResource(R.drawable.print_off);
                    tvTag.get(3).setTextColor(Color.parseColor("#989898"));
                    ivTag.get(3).setVisibility(View.GONE);
                    vTag.get(3).setVisibility(View.GONE);
                }
            }

        } else {//4是提交修改的
            // The save is confirmed: the launching intent is returned as the result with "model"
            // set to the switch state, and the screen closes.
            Intent intent = getIntent();
            intent.putExtra("model", isOpen ? "1" : "0");
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void showToast(String code, String msg) {
        // Codes "404" and "405" are passed to onLoginErr instead of being shown as a message.
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        } else {
            showToast(msg);
            // Shows the submit button again and hides llHide, so the user can retry after a failed
            // submit.
            tvAdd.setVisibility(View.VISIBLE);
            llHide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(List<Login> list) {
        // After the base class handles the login result, the request matching the current mode is
        // sent again with the current form values.
        super.onSuccess(list);
        if ("add".equals(data)) {
            printAddPresent.onAdd("1", storeId, pId, printName, brandId, printNum, key, isOpen ? "1" : "0", etTitle.getText().toString(), etBody.getText().toString(), info.toString());
        } else if ("4".equals(type)) {
            printUpdatePresent.onPrintContent(type, storeId, pId, isOpen ? "1" : "0", etTitle.getText().toString(), etBody.getText().toString(), info.toString());
        } else {
            // Type is still "3", so this reloads the details as onCreate does.
            printUpdatePresent.onPrintContent(type, storeId, pId, "", "", "", "");
        }

    }


}
