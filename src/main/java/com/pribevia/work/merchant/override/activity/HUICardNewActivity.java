/*
 * Loads a settings record from the server into this screen and lets the user change parts of it
 * through further POST requests. initData wires the main list, the discount dialog's adapter, the
 * switch and the category picker, then calls queryData, which fills the views from the response.
 * Tapping a list row calls queryDiscount, whose response opens showDiscountWindow; saving there
 * calls saveDiscount, which closes the dialog and reloads through queryData. Category editing is
 * wired by handleBuildType and queryType only when the loaded data lacks category names, and a
 * picked pair is sent by setType. Every request carries Config.ID and Config.TOKEN, and failures
 * are only logged.
 */
package com.pribevia.work.merchant.override.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.HuiCardDiscountAdapter;
import com.pribevia.work.merchant.override.adapter.HuiCardNewAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.HuiCardBean;
import com.pribevia.work.merchant.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.merchant.override.api.bean.resp.HuiCardRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.UserInfoListRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.HuiCardDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MultipleHelper;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HUICardNewActivity extends BaseActivity {
    /**
     * Top-level categories from queryType; index i here matches index i of mTypeSubList, which
     * holds that category's subcategories.
     */
    private List<UserInfoBean> mTypeList = new ArrayList<>();
    private List<ArrayList<UserInfoBean>> mTypeSubList = new ArrayList<>();
    /**
     * Preset options for the discount dialog's grid; a grid tap leaves exactly one selected, and
     * reset clears them all.
     */
    private List<HuiCardBean> mDiscountList = new ArrayList<>();
    /**
     * Rows of the main list; queryData replaces them in place when the response has content.
     */
    private List<HuiCardBean> mList = new ArrayList<>();
    private HuiCardNewAdapter mAdapter;
    private MultipleHelper<UserInfoBean, Integer> mTypeHelper;
    /**
     * mTypeId and mTypeSubId are what setType sends; they come from the loaded data and are
     * overwritten by a picker selection.
     */
    private String mTypeName, mTypeId, mTypeSubId;
    /**
     * Assigned by HUICardNewActivity$$ViewBinder, so these fields stay package-private and hold
     * views only while bound.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    RecyclerView recyclerView;
    TextView tv_rule;
    TextView tv_title;
    TextView tv_describe;
    TextView tv_type;
    TextView tv_takeout_name;
    TextView tv_takeout_open;
    Switch switchCard;
    Switch switchBill;

    View viewBlank;  //占位


    /**
     * Sets the status colour as a side effect before returning the layout id.
     */
    @Override
    public int getContentViewId() {
        setStatusColor(0);
        return R.layout.activity_hui_card_new;
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height, truncated to int; for example,
        // 96 px gives 72 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("全城推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        // queryData changes mList in place and then notifies this adapter, so it relies on the
        // adapter reading this same list.
        mAdapter = new HuiCardNewAdapter(R.layout.item_hui_card_new, mList);
        recyclerView.setAdapter(mAdapter);

        // Created once here, but attached to a fresh RecyclerView each time showDiscountWindow
        // builds the dialog. Its click handler writes into etLeft and etRight, which exist only
        // once that dialog has been built.
        discountAdapter = new HuiCardDiscountAdapter(R.layout.item_huicard_discount, mDiscountList);
        discountAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // Single selection: every flag is cleared first, then the tapped preset is marked.
                for (HuiCardBean bean : mDiscountList) {
                    bean.selected = false;
                }

                mDiscountList.get(position).selected = true;
                discountAdapter.notifyDataSetChanged();

                // The preset is split at the dot into whole and tenths fields; for example, "8.5"
                // gives 8 and 5, and "9" has no dot so it gives 9 and 0.
                String set = mDiscountList.get(position).set;
                if (set.contains(".")) {
                    etLeft.setText(set.split("\\.")[0]);
                    etRight.setText(set.split("\\.")[1]);
                } else {
                    etLeft.setText(set);
                    etRight.setText("0");
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        });

        // Tapping a row only requests that row type's discount settings; the dialog opens later,
        // from the response.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                queryDiscount(mList.get(position).type);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        });

        // Fires on each state change of the switch, including programmatic ones such as setChecked
        // in queryData. setExtend then sends 1 for on or 2 for off.
        switchBill.setOnCheckedChangeListener((buttonView, isChecked) ->
                setExtend(isChecked, 1));

        mTypeHelper = new MultipleHelper<>(mContext);
        // Receives a category and a subcategory. The ids are stored before setType runs because
        // setType reads them from the fields, and the label shows as "category-subcategory".
        mTypeHelper.setOnSelectedTwoListener((MultipleHelper.OnSelectedTwoListener<UserInfoBean, Integer>)
                (bean1, bean2, integers) -> {
                    try {
                        mTypeId = bean1.id;
                        mTypeSubId = bean2.id;
                        mTypeName = String.format("%s-%s", bean1.name, bean2.name);
                        tv_type.setText(mTypeName);
                        setType();
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                });

        // Request code 17 is the value onActivityResult checks before updating the open-state
        // label.
        tv_takeout_open.setOnClickListener(v ->
                startActivityForResult(new Intent(mContext, TakeOutDiscountSetActivity.class), 17));
        // Runs last so every listener and adapter above is in place before the response arrives.
        queryData();
    }

    /**
     * discountWindow holds the most recently built dialog so save and close can dismiss it; etLeft
     * and etRight hold that dialog's whole and tenths fields.
     */
    AlertDialog discountWindow;
    EditText etLeft, etRight;
    HuiCardDiscountAdapter discountAdapter;

    @SuppressLint("SetTextI18n")
    private void showDiscountWindow(String type, HuiCardDataBean tabBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.dialog_huicard_discount, null);
        ImageView img_left = v.findViewById(R.id.img_left);
        ImageView img_right = v.findViewById(R.id.img_right);
        ImageView ivClose = v.findViewById(R.id.img_close);
        etLeft = v.findViewById(R.id.et_left);
        etRight = v.findViewById(R.id.et_right);
        TextView tv_reset = v.findViewById(R.id.tv_reset);
        TextView tv_save = v.findViewById(R.id.tv_save);
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
        // One fractional digit makes the dot-split in the arrow handlers yield whole and tenths;
        // for example, 8.5f minus 0.1f formats as "8.4", and rounding to one digit drops the float
        // error.
        DecimalFormat decimalFormat = new DecimalFormat("##0.0");

        // Presets are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(discountAdapter);

        if (null != tabBean) {
            List<String> discount = tabBean.discount;
            // A missing or empty list leaves the previous presets in place.
            if (null != discount && !discount.isEmpty()) {
                mDiscountList.clear();
                for (String s : discount) {
                    HuiCardBean bean = new HuiCardBean();
                    bean.set = s;
                    mDiscountList.add(bean);
                }
                discountAdapter.notifyDataSetChanged();
            }

            String set = tabBean.set;
            if (set.contains(".")) {
                etLeft.setText(set.split("\\.")[0]);
                etRight.setText(set.split("\\.")[1]);
            } else {
                etLeft.setText(set);
                etRight.setText("0");
            }
        }

        img_left.setOnClickListener(v12 -> {
            try {
                // Rejoins the two fields; for example, 8 and 5 give "8.5". If both fields are
                // blank the text is ".", which fails to parse, and the exception is only logged.
                String s = etLeft.getText().toString().trim() + "." + etRight.getText().toString().trim();
                if (!s.isEmpty()) {
                    float set = Float.parseFloat(s);
                    // Steps down only while strictly above min_set; for example, 8.5 with a
                    // minimum of 8.0 becomes 8.4. At or below the minimum, the minimum message is
                    // shown instead.
                    if (set > tabBean.min_set) {
                        s = decimalFormat.format(set - 0.1f);
                        etLeft.setText(s.split("\\.")[0]);
                        etRight.setText(s.split("\\.")[1]);
                    } else {
                        showToast(tabBean.min_set_txt);
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        });

        img_right.setOnClickListener(v13 -> {
            try {
                String s = etLeft.getText().toString().trim() + "." + etRight.getText().toString().trim();
                if (!s.isEmpty()) {
                    float set = Float.parseFloat(s);
                    // Mirror of the decrement: steps up only while strictly below max_set,
                    // otherwise it shows the maximum message.
                    if (set < tabBean.max_set) {
                        s = decimalFormat.format(set + 0.1f);
                        etLeft.setText(s.split("\\.")[0]);
                        etRight.setText(s.split("\\.")[1]);
                    } else {
                        showToast(tabBean.max_set_txt);
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        });

        tv_reset.setOnClickListener(view -> {
            // min_set formatted with one decimal; for example, 7 gives "7.0", so the fields become
            // 7 and 0. The else branch covers output without a dot.
            double set = tabBean.min_set;
            String s = decimalFormat.format(set);
            if (s.contains(".")) {
                etLeft.setText(s.split("\\.")[0]);
                etRight.setText(s.split("\\.")[1]);
            } else {
                etLeft.setText(s);
                etRight.setText("0");
            }

            // Resetting also clears any preset highlight, because the value no longer comes from a
            // tapped preset.
            for (HuiCardBean bean : mDiscountList) {
                bean.selected = false;
            }

            discountAdapter.notifyDataSetChanged();
        });

        tv_save.setOnClickListener(v1 -> {
            try {
                String s = etLeft.getText().toString().trim() + "." + etRight.getText().toString().trim();
                if (!s.isEmpty()) {
                    float result = Float.parseFloat(s);
                    // Both bounds are inclusive: a value equal to max_set or min_set passes and is
                    // saved.
                    if (result > tabBean.max_set) {
                        showToast(tabBean.max_set_txt);
                    } else if (result < tabBean.min_set) {
                        showToast(tabBean.min_set_txt);
                    } else {
                        // A successful save dismisses this dialog and reloads the page.
                        saveDiscount(result, type);
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        });

        ivClose.setOnClickListener(v15 -> {
            if (null != discountWindow && discountWindow.isShowing()) {
                discountWindow.dismiss();
            }
        });

        discountWindow = builder.create();
        discountWindow.setView(v);
        discountWindow.show();

        Window window = discountWindow.getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The final width is 87% of the display width, truncated; for example, 1080 px gives
            // 939 px. This replaces the MATCH_PARENT width set above.
            lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.87f);
            window.setAttributes(lp);
        }
    }


    /**
     * 隐藏软键盘
     *
     * @param ctx Activity上下文
     * @param v   点击的view
     */
    public void hintPopInput(Context ctx, View v) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the hide call is skipped; the window's
        // soft input mode is still set to always hidden.
        if (null != imm) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Makes the category field open the two-level picker and starts loading categories. Until
     * queryType fills mTypeList, a tap only shows a retry toast. Each step has its own try, so a
     * failure while wiring the click does not stop the query.
     */
    private void handleBuildType() {
        try {
            tv_type.setOnClickListener(v -> {
                if (mTypeList.isEmpty()) {
                    showToast("请稍后重试");
                } else {
                    // Passes only the top-level list; the subcategories reach the helper earlier,
                    // through setDataTwo in queryType.
                    mTypeHelper.showAddressWindow(v, mTypeList);
                }
            });
            ViewHelper.setDrawable(tv_type, R.mipmap.arrow_right);
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            queryType();
        } catch (Throwable e) {
            Log.e(e);
        }

    }

    /**
     * Loads the settings record and fills the views from it. Nothing is requested without a
     * connection. Otherwise the loading dialog stays up until a callback, or a thrown exception,
     * dismisses it.
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadSetInfo.php"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN);
                RequestHelper.execute(request, new Callback<HuiCardRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(HuiCardRespBean statusBean) {
                        try {
                            // Views are filled only when statusCodeHandler returns false; a true
                            // result leaves the screen as it was.
                            if (!StatusHandler.statusCodeHandler(mContext, statusBean)) {
                                HuiCardDataBean data = statusBean.data;

                                String tipsContent = data.tipsContent;
                                // The regex matches a backslash followed by n in the text, so that
                                // two-character sequence sent by the server becomes a real line
                                // break.
                                tv_rule.setText(tipsContent.replaceAll("\\\\n", "\n"));

                                tv_describe.setText(data.describe);
                                tv_title.setText(data.title);

                                int hui_open = data.hui_open;
                                // Only 1 turns the switch on. Because the switch listener is
                                // already registered, a state change here also calls setExtend.
                                switchBill.setChecked((1 == hui_open));

                                HuiCardBean setTakeAway = data.setTakeAway;
                                if (null != setTakeAway) {
                                    int is_open = setTakeAway.is_open;
                                    // Only an is_open of 1 shows the open label; any other value
                                    // shows the closed one.
                                    tv_takeout_open.setText((1 == is_open) ? "已开启" : "未开启");
                                    tv_takeout_name.setText(setTakeAway.title);
                                }

                                mTypeId = data.bus_class_id;
                                mTypeSubId = data.bus_sclass_id;
                                String type1 = data.bus_class_name;
                                String type2 = data.bus_sclass_name;
                                // When StringHandler.isNull reports the names missing, the type
                                // field is made clickable and categories are loaded. Otherwise the
                                // saved pair is only displayed and the field gets no click
                                // listener here.
                                if (StringHandler.isNull(type1, type2)) {
                                    handleBuildType();
                                } else {
                                    mTypeName = String.format("%s-%s", type1, type2);
                                    tv_type.setText(mTypeName);
                                }

                                List<HuiCardBean> setContent = data.setContent;
                                // A missing or empty list keeps the rows already shown.
                                if (null != setContent && !setContent.isEmpty()) {
                                    mList.clear();
                                    mList.addAll(setContent);
                                    mAdapter.notifyDataSetChanged();
                                }

                                // The placeholder is hidden only after a successful fill.
                                viewBlank.setVisibility(View.GONE);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        // Outside the try, so the loading dialog closes even if filling the views
                        // throws.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable failureBean) {
                        Log.e(failureBean.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Fetches the category tree with no loading dialog and hands it to mTypeHelper. Offline it
     * does nothing, and errors are only logged.
     */
    private void queryType() {
        try {
            if (NetworkHelper.hasConnected()) {
                PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadBusClass.php"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN);
                RequestHelper.execute(request, new Callback<UserInfoListRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(UserInfoListRespBean listRespBean) {
                        try {
                            if (!StatusHandler.statusCodeHideHandler(mContext, listRespBean)) {
                                List<UserInfoBean> data = listRespBean.data;
                                if (null != data && !data.isEmpty()) {
                                    // Clears both lists first, so a second call does not duplicate
                                    // categories or push mTypeSubList out of step.
                                    mTypeList.clear();
                                    mTypeSubList.clear();
                                    mTypeList.addAll(data);

                                    for (int i = 0; i < mTypeList.size(); i++) {
                                        ArrayList<UserInfoBean> list = new ArrayList<>();
                                        // Copies each category's sub list into a new ArrayList,
                                        // keeping the index pairing with mTypeList. An exception
                                        // here is caught below, and setDataTwo is then not
                                        // reached.
                                        for (int j = 0; j < mTypeList.get(i).sub.size(); j++) {
                                            list.add(mTypeList.get(i).sub.get(j));
                                        }
                                        mTypeSubList.add(list);
                                    }
                                    mTypeHelper.setDataTwo(mTypeSubList);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable failureBean) {
                        Log.e(failureBean.toString());
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }

    }

    /**
     * Sends the switch state as is_open, 1 when checked and 2 otherwise, with no loading dialog.
     * The response only goes through the status handler.
     */
    private void setExtend(boolean checked, int is_open) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadOnOff.php"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("is_open", checked ? 1 : 2);
                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean baseBean) {
                        try {
                            StatusHandler.statusCodeHandler(mContext, baseBean);
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable failureBean) {
                        Log.e(failureBean.toString());
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Fetches the discount settings for one row type and opens the dialog from the response. The
     * same type is passed along so the dialog saves under it.
     */
    private void queryDiscount(String type) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();

                PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadSet.php"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("type", type);
                RequestHelper.execute(request, new Callback<HuiCardRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(HuiCardRespBean hucardBean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, hucardBean)) {
                                HuiCardDataBean tabBean = hucardBean.data;
                                showDiscountWindow(type, tabBean);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable failureBean) {
                        Log.e(failureBean.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Saves the chosen value for a type with the same parameters for every type. Type "4" goes to
     * a separate endpoint; every other type uses the default one.
     */
    private void saveDiscount(float set, String type) {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();

                String url = "/HuiLife_Api/MerchantSideA/HuiCardSpreadSetAc.php";
                if ("4".equals(type)) {
                    url = "/HuiLife_Api/PLife/t/20000019.php";
                }

                PostRequest request = OkGo.post(ServerHelper.buildServer(url))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("set", set)
                        .params("type", type);
                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean statusBean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, statusBean)) {
                                showToast("保存成功");
                                // After a successful save, the dialog is closed and queryData
                                // reloads the page so the list shows the stored value.
                                if (null != discountWindow && discountWindow.isShowing()) {
                                    discountWindow.dismiss();
                                }

                                queryData();
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable failureBean) {
                        Log.e(failureBean.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * Sends the ids picked in the picker. The label was already updated before this call, and it
     * stays as set whatever the response.
     */
    private void setType() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/HuiCardSpreadBusClassAc.php"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("sub_class_id", mTypeSubId)
                        .params("class_id", mTypeId);
                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean baseBean) {
                        try {
                            StatusHandler.statusCodeHandler(mContext, baseBean);
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable failureBean) {
                        Log.e(failureBean.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }


    /**
     * Only request code 17 with RESULT_OK updates the label. A missing is_open extra defaults to
     * 0, which shows the closed label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (17 == requestCode && RESULT_OK == resultCode) {
            int is_open = data.getIntExtra("is_open", 0);
            tv_takeout_open.setText((1 == is_open) ? "已开启" : "未开启");
        }
    }
}
