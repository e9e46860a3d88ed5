/*
 * Shows and saves a merchant's order handling mode and sale hours. initData wires the views bound
 * by the view binder, the day grid and the hour rows, then calls queryData, which posts to the
 * business-hours endpoint and fills the radio buttons, mDayList, mTimeList and mHourList from the
 * reply. Start and end cells in the hour list open showPopupWindow, which writes the chosen hour
 * into both the cell and the matching SaleTimeBean. Tapping submit reaches saveSetting through
 * onViewClicked; it checks the custom hours, posts the radio state plus the day and hour lists as
 * JSON, and closes the screen when the server answers.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.HourSelectAdapter;
import com.pribevia.work.merchant.override.adapter.SaleDayAdapter;
import com.pribevia.work.merchant.override.adapter.SaleTimeAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.SaleTimeBean;
import com.pribevia.work.merchant.override.api.bean.origin.TextSelectBean;
import com.pribevia.work.merchant.override.api.bean.resp.SaleTimeRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.SaleTimeDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MaxHeightRecyclerView;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家-设置-配送设置-营业时间设置
 */

public class OrderDeliverySaleTimeActivity extends BaseActivity {

    /**
     * Package-visible so the view binder can assign them; they are null until bind runs and after
     * unbind.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    List<TextView> mTextViewList;
    RecyclerView rvTime, rvDay;
    LinearLayout llContainer, llSelf;
    RadioGroup rdoGroupTop, rdoGroup;
    RadioButton rdoAuto, rdoHand, rdoAll, rdoSelf;
    AppCompatTextView tvDescribe, tvSubmit;

    /**
     * The two adapters are created once in initData over mDayList and mTimeList.
     */
    private SaleDayAdapter mDayAdapter;
    private SaleTimeAdapter mTimeAdapter;
    /**
     * Changed only in place (clear, addAll, add, remove), each followed by notifyDataSetChanged,
     * and never reassigned.
     */
    private List<SaleTimeBean> mDayList = new ArrayList<>();
    private List<SaleTimeBean> mTimeList = new ArrayList<>();
    /**
     * Hour strings offered in the time popup; stays empty until a reply carries hours_data.
     */
    private List<String> mHourList = new ArrayList<>();

    /**
     * Sets the status bar color as a side effect before handing back the layout id.
     */
    @Override
    public int getContentViewId() {
        setStatusColor(0);
        return R.layout.activity_order_delivery_saletime;
    }

    /**
     * Runs with the views already bound. The root's top padding is three quarters of the status
     * bar height, e.g. 96 px gives (int) 72.0 = 72 px.
     */
    @Override
    public void initData() {
        //沉浸式布局padding修复
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        //标题栏
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("售卖时间设置", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        // Uses the text each hint label has from the layout, so it has to run before anything else
        // changes those labels.
        setFirstRed(mTextViewList);

        // Five columns: seven day entries, for example, lay out as rows of 5 and 2.
        rvDay.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvDay.setNestedScrollingEnabled(false);
        mDayAdapter = new SaleDayAdapter(R.layout.item_day_check, mDayList);
        rvDay.setAdapter(mDayAdapter);

        rvTime.setLayoutManager(new LinearLayoutManager(mContext));
        rvTime.setNestedScrollingEnabled(false);
        mTimeAdapter = new SaleTimeAdapter(R.layout.item_order_saletime, mTimeList);
        rvTime.setAdapter(mTimeAdapter);
        // Row 0's iv_opt button adds a row and every other row's button deletes itself, so the
        // first row cannot be removed.
        mTimeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_opt:
                    if (0 == position) {
                        // With four rows a tap adds a fifth; with five the toast is shown and
                        // nothing is added.
                        if (mTimeList.size() < 5) {
                            mTimeList.add(new SaleTimeBean());
                            mTimeAdapter.notifyDataSetChanged();
                        } else {
                            showToast("最多可设置5个营业时间");
                        }
                    } else {
                        mTimeList.remove(position);
                        mTimeAdapter.notifyDataSetChanged();
                    }
                    break;
                // The row position tells the popup which SaleTimeBean to update; true selects the
                // start field, false the end field.
                case R.id.tv_start:
                    showPopupWindow(view, position, true);
                    break;
                case R.id.tv_end:
                    showPopupWindow(view, position, false);
                    break;
            }
        });

        //售卖时间选择监听
        rdoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rdoAll, including -1 when the group is cleared, shows the
                // custom-time section.
                if (rdoAll.getId() == checkedId) {//全天
                    llSelf.setVisibility(View.GONE);
                } else {//自定义
                    llSelf.setVisibility(View.VISIBLE);
                }
            }
        });
        //订单处理方式选择
        rdoGroupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the helper text changes here; the chosen mode is read from rdoHand in
                // saveSetting.
                if (rdoAuto.getId() == checkedId) {//自动
                    tvDescribe.setText("用户下单后平台自动为商家接单");
                } else {//手动
                    tvDescribe.setText("用户下单后商家可选择接单/取消接单");
                }
            }
        });

        //查询数据
        queryData();
    }

    /**
     * 时间选择
     */
    private void showPopupWindow(View mView, int timePosition, boolean isStart) {
        // Every failure while building or showing the popup is only logged, and no popup appears.
        try {
            View contentView = View.inflate(mContext, R.layout.layout_text_select_hour, null);
            PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            MaxHeightRecyclerView rvHour = contentView.findViewById(R.id.rv_hour);
            rvHour.setLayoutManager(new LinearLayoutManager(mContext));
            rvHour.setNestedScrollingEnabled(false);

            // The hour equal to the cell's current text is marked selected, so an empty cell
            // preselects nothing.
            String text = ((TextView) mView).getText().toString();
            List<TextSelectBean> list = new ArrayList<>();
            // With no hours loaded the popup opens with an empty list.
            if (null != mHourList && !mHourList.isEmpty()) {
                for (String time : mHourList) {
                    list.add(new TextSelectBean(time, text.equals(time)));
                }
            }
            HourSelectAdapter adapter = new HourSelectAdapter(R.layout.item_text_select_hour, list);
            rvHour.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    // Updates the visible cell and the bean together; saveSetting reads the bean,
                    // not the cell.
                    String name = list.get(position).name;
                    ((TextView) mView).setText(name);
                    SaleTimeBean bean = mTimeList.get(timePosition);
                    if (isStart) {
                        bean.start = name;
                    } else {
                        bean.end = name;
                    }
                    popupWindow.dismiss();
                }
            });

            // Returning true consumes Back while the popup is showing, so the activity stays open
            // and only the popup closes.
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        //如果是返回按键，并且popWindow正在显示，就将其消除,此时返回true
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // Focusable lets the popup receive key events such as Back; the transparent background
            // adds no visible frame.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setClippingEnabled(false);
            // Shifted 80 px toward the start and 40 px down from the anchor's bottom edge.
            popupWindow.showAsDropDown(mView, -80, 40, Gravity.START);
        } catch (Exception e) {
            Log.e(e);
        }
    }

    //onClick
    public void onViewClicked(View view) {
        // Only tv_submit is handled; the view binder attaches this method to that view alone.
        switch (view.getId()) {
            case R.id.tv_submit: //提交
                saveSetting();
                break;
        }
    }

    /**
     * 含*的文本首字符标红
     */
    private void setFirstRed(List<TextView> list) {
        // An empty label or one without an asterisk is left unchanged. Otherwise only the first
        // character is colored, wherever the asterisk sits, so "*Days" gets a red asterisk.
        for (TextView view : list) {
            String s = view.getText().toString();
            if (!TextUtils.isEmpty(s) && s.contains("*")) {
                SpannableString ss = new SpannableString(s);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(ss);
            }
        }
    }

    /**
     * 查询营业设置
     */
    private void queryData() {
        // Without a connection the user only gets a toast, and the container and submit button
        // stay hidden.
        try {
            if (NetworkHelper.hasConnected()) {
                showsDialog();
                PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHours.php"));
                request.tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN);
                RequestHelper.execute(request, new Callback<SaleTimeRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(SaleTimeRespBean data) {
                        try {
                            // The reply body is read only when statusCodeHandler returns false.
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                SaleTimeDataBean bean = data.data;
                                List<SaleTimeBean> houringTime = bean.handing_time;
                                // Both mode entries must exist: index 0 feeds rdoAuto and index 1
                                // rdoHand, and a state of 1 checks the button.
                                if (null != houringTime && !houringTime.isEmpty() && houringTime.size() > 1) {
                                    rdoAuto.setText(houringTime.get(0).title);
                                    rdoHand.setText(houringTime.get(1).title);
                                    rdoAuto.setChecked(1 == houringTime.get(0).state);
                                    rdoHand.setChecked(1 == houringTime.get(1).state);
                                }

                                List<SaleTimeBean> sellingTime = bean.selling_time;
                                // Same rule for sale time: index 0 is the all-day choice and index
                                // 1 the custom one.
                                if (null != sellingTime && !sellingTime.isEmpty() && sellingTime.size() > 1) {
                                    rdoAll.setText(sellingTime.get(0).title);
                                    rdoSelf.setText(sellingTime.get(1).title);
                                    rdoAll.setChecked(1 == sellingTime.get(0).state);
                                    rdoSelf.setChecked(1 == sellingTime.get(1).state);
                                }

                                List<SaleTimeBean> businessDay = bean.business_day;
                                // A null or empty day list keeps whatever mDayList held before.
                                if (null != businessDay && !businessDay.isEmpty()) {
                                    mDayList.clear();
                                    mDayList.addAll(businessDay);
                                    mDayAdapter.notifyDataSetChanged();
                                }

                                List<SaleTimeBean> businessHours = bean.business_hours;
                                // With no hours from the server one blank row is added, so the
                                // row-0 add button is always present.
                                if (null != businessHours && !businessHours.isEmpty()) {
                                    mTimeList.clear();
                                    mTimeList.addAll(businessHours);
                                    mTimeAdapter.notifyDataSetChanged();
                                } else {
                                    mTimeList.add(new SaleTimeBean());
                                    mTimeAdapter.notifyDataSetChanged();
                                }

                                List<String> hoursData = bean.hours_data;
                                // Hours replace the popup choices only when the reply carries
                                // some.
                                if (null != hoursData && !hoursData.isEmpty()) {
                                    mHourList.clear();
                                    mHourList.addAll(hoursData);
                                }
                            }
                            // Shown after any successful callback that reaches this line, whether
                            // or not the status handler took the reply.
                            llContainer.setVisibility(View.VISIBLE);
                            tvSubmit.setVisibility(View.VISIBLE);
                            dismissDialog();
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            } else {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }

    /**
     * 保存修改
     */
    private void saveSetting() {
        // Hand checked sends 0 and anything else sends 1; all-day checked sends 0 for selling time
        // and anything else sends 1.
        int handingTime = rdoHand.isChecked() ? 0 : 1;
        int sellingTime = rdoAll.isChecked() ? 0 : 1;
        String businessDay = new Gson().toJson(mDayList);
        String businessHours = new Gson().toJson(mTimeList);

        // Days and hours are checked only in custom mode (1); in all-day mode they are sent as
        // empty strings.
        if (1 == sellingTime) {
            int sum = 0;
            for (SaleTimeBean bean : mDayList) {
                if (0 == bean.state) {
                    sum++;
                }
            }
            // Every day with state 0 means none is chosen, e.g. 7 of 7 blocks the save; an empty
            // list also blocks it, since 0 equals size 0.
            if (sum == mDayList.size()) {
                showToast("请选择营业日");
                return;
            }

            // The first row with a missing start or end stops the save.
            for (SaleTimeBean bean : mTimeList) {
                if (TextUtils.isEmpty(bean.start) || TextUtils.isEmpty(bean.end)) {
                    showToast("请选择营业时间");
                    return;
                } else if (bean.start.compareTo(bean.end) >= 0) {
                    showToast("结束时间应大于开始时间");
                    return;
                }
            }
        }
        try {
            if (NetworkHelper.hasConnected()) {
                showsDialog();
                PostRequest request = OkGo.post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/BusinessHoursSet.php"));
                request.tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN)
                        .params("handing_time", handingTime)
                        .params("selling_time", sellingTime)
                        .params("business_day", 0 == sellingTime ? "" : businessDay)
                        .params("business_hours", 0 == sellingTime ? "" : businessHours);
                RequestHelper.execute(request, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean data) {
                        try {
                            // The server message is shown only when the status handler did not
                            // deal with the reply.
                            if (!StatusHandler.statusCodeHandler(mContext, data)) {
                                showToast(data.msg);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                        dismissDialog();
                        // Closes the screen after any successful reply, even if the toast step
                        // threw; a failed request leaves it open for another try.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            } else {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
        }
    }
}
