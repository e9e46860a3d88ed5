/*
 * Loads filtered order rows and runs a filter popup for a ViewOrderDetail view and an
 * OrderDetailActivity. onData posts the filters, together with Config.ID and Config.TOKEN, to
 * Config.CRASHORDERURL and sends the parsed reply back to the view. onSelect inflates a
 * full-screen popup, and initView then binds its widgets and calls setDefault to show the caller's
 * current filters. After that, onClick edits the shared fields crash, orderList, startDate and
 * endDate as rows and date pickers are tapped. Submitting passes those fields to the activity's
 * getSelect, and the widget fields are valid only after initView has run for the current popup.
 */
package com.pribevia.work.merchant.money.present;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.CrashDetail;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.money.OrderDetailActivity;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.MyDateDialog;
import com.pribevia.work.merchant.utils.MyPopupWindow;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the presenter and the click listener, so one onClick serves every row, date label
 * and button that initView registers in the popup.
 */
public class OrderDetailPreImp implements OrderDetailPresent, View.OnClickListener {


    /**
     * Receives the loaded rows and the error codes from onData.
     */
    ViewOrderDetail viewOrderDetail;
    /**
     * Used for inflating, dialogs and toasts, and as the target of the final getSelect call.
     */
    OrderDetailActivity context;

    /**
     * Keeps both references for the presenter's lifetime; nothing here clears them.
     */
    public OrderDetailPreImp(ViewOrderDetail viewOrderDetail, OrderDetailActivity context) {
        this.viewOrderDetail = viewOrderDetail;
        this.context = context;
    }

    @Override
    public void onData(int page, String is_tx, List<String> source, List<String> time, String date, String tx_id) {
        // A raw map lets page stay an Integer and lets source and time go in as lists; how those
        // values are encoded is up to NetRequest.postFormRequest.
        Map map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("page", page);
        map.put("is_tx", is_tx);
        map.put("source", source);
        map.put("time", time);
        map.put("date", date);
        map.put("tx_id", tx_id);
        Log.d(map.toString());
        NetRequest.postFormRequest(Config.CRASHORDERURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Parses the body as a Result whose data entries are CrashDetail; an exception
                // thrown here leaves requestSuccess, which its signature allows.
                Result data = Result.fromJson(result, CrashDetail.class);
                String code = data.getCode();
                // The code is compared as a string. "200" delivers the list, "404" and "405" are
                // passed on unchanged so the view can tell them apart, and any other code ends
                // with no call to the view.
                if ("200".equals(code)) {
                    List crashDetails = data.getData();
                    viewOrderDetail.onData(crashDetails);
                } else if ("404".equals(code) || "405".equals(code)) {
                    viewOrderDetail.onUserErr(code);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                // A network failure reuses onUserErr with an empty code, which keeps it apart from
                // the server's "404" and "405".
                viewOrderDetail.onUserErr("");
            }
        });
    }

    @Override
    public void onSelect(String crash, List<String> orderList, String start, String end, View v) {
        // The current filter values come from the caller, so the popup opens showing the filters
        // already applied.
        showPopupWindow(crash, orderList, start, end, v);
    }

    /**
     * Replaced on every showPopupWindow; the cancel and submit buttons dismiss whichever popup was
     * opened last.
     */
    PopupWindow popupWindow;

    private void showPopupWindow(String crash, List<String> orderList, String start, String end, View v) {
        // Inflated with a null parent, so the root layout params of dialog_select are not applied;
        // MATCH_PARENT on the popup makes it fill the window instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
        popupWindow = new MyPopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);
        // Must run before the popup shows and before any onClick, because it binds every widget
        // field the click handlers touch.
        initView(crash, orderList, start, end, contentView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Anchored below the tapped view v.
        popupWindow.showAsDropDown(v);
    }

    /**
     * Each filter option is a triple: a RelativeLayout row that is the click target and carries
     * the background, a TextView label whose colour changes, and an ImageView marker that is
     * visible only when the option is selected. The money group is all, Y and N; the type group is
     * all plus buy, team, scan, vip and car.
     */
    private TextView tvMoney;
    private TextView tvMoneyY;
    private TextView tvMoneyN;
    private TextView tvOrder;
    private TextView tvBuy;
    private TextView tvTeam;
    private TextView tvScan;
    private TextView tvVip;
    private TextView tvCar;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private RelativeLayout rlMoney;
    private RelativeLayout rlMoneyY;
    private RelativeLayout rlMoneyN;
    private RelativeLayout rlOrder;
    private RelativeLayout rlBuy;
    private RelativeLayout rlTeam;
    private RelativeLayout rlScan;
    private RelativeLayout rlVip;
    private RelativeLayout rlCar;

    private ImageView ivMoney;
    private ImageView ivMoneyY;
    private ImageView ivMoneyN;
    private ImageView ivOrder;
    private ImageView ivBuy;
    private ImageView ivTeam;
    private ImageView ivScan;
    private ImageView ivVip;
    private ImageView ivCar;
    /**
     * tvReg closes the popup without applying; tvSub applies the filters through the activity.
     */
    private TextView tvReg;
    private TextView tvSub;

    /**
     * Finds every widget in the freshly inflated view, lets setDefault paint the starting state,
     * then sets this as the listener. setDefault uses the widget fields, so it must stay after the
     * lookups.
     */
    private void initView(String crash, List<String> orderList, String start, String end, View contentView) {
        tvMoney = (TextView) contentView.findViewById(R.id.dialog_select_money_all_tv);
        rlMoney = (RelativeLayout) contentView.findViewById(R.id.dialog_select_money_all_rl);
        ivMoney = (ImageView) contentView.findViewById(R.id.dialog_select_money_all_iv);

        tvMoneyY = (TextView) contentView.findViewById(R.id.dialog_select_y_tv);
        rlMoneyY = (RelativeLayout) contentView.findViewById(R.id.dialog_select_y_rl);
        ivMoneyY = (ImageView) contentView.findViewById(R.id.dialog_select_y_iv);

        tvMoneyN = (TextView) contentView.findViewById(R.id.dialog_select_n_tv);
        rlMoneyN = (RelativeLayout) contentView.findViewById(R.id.dialog_select_n_rl);
        ivMoneyN = (ImageView) contentView.findViewById(R.id.dialog_select_n_iv);

        tvOrder = (TextView) contentView.findViewById(R.id.dialog_select_order_all_tv);
        rlOrder = (RelativeLayout) contentView.findViewById(R.id.dialog_select_order_all_rl);
        ivOrder = (ImageView) contentView.findViewById(R.id.dialog_select_order_all_iv);

        tvBuy = (TextView) contentView.findViewById(R.id.dialog_select_buy_tv);
        rlBuy = (RelativeLayout) contentView.findViewById(R.id.dialog_select_buy_rl);
        ivBuy = (ImageView) contentView.findViewById(R.id.dialog_select_buy_iv);

        tvTeam = (TextView) contentView.findViewById(R.id.dialog_select_team_tv);
        rlTeam = (RelativeLayout) contentView.findViewById(R.id.dialog_select_team_rl);
        ivTeam = (ImageView) contentView.findViewById(R.id.dialog_select_team_iv);

        tvScan = (TextView) contentView.findViewById(R.id.dialog_select_scan_tv);
        rlScan = (RelativeLayout) contentView.findViewById(R.id.dialog_select_scan_rl);
        ivScan = (ImageView) contentView.findViewById(R.id.dialog_select_scan_iv);

        tvVip = (TextView) contentView.findViewById(R.id.dialog_select_vip_tv);
        rlVip = (RelativeLayout) contentView.findViewById(R.id.dialog_select_vip_rl);
        ivVip = (ImageView) contentView.findViewById(R.id.dialog_select_vip_iv);

        tvCar = (TextView) contentView.findViewById(R.id.dialog_select_car_tv);
        rlCar = (RelativeLayout) contentView.findViewById(R.id.dialog_select_car_rl);
        ivCar = (ImageView) contentView.findViewById(R.id.dialog_select_car_iv);

        tvStartTime = (TextView) contentView.findViewById(R.id.dialog_select_start);
        tvEndTime = (TextView) contentView.findViewById(R.id.dialog_select_end);
        tvReg = (TextView) contentView.findViewById(R.id.dialog_select_reg_tv);
        tvSub = (TextView) contentView.findViewById(R.id.dialog_select_sub_tv);
        setDefault(crash, orderList, start, end);

        rlMoney.setOnClickListener(this);
        rlMoneyY.setOnClickListener(this);
        rlMoneyN.setOnClickListener(this);
        rlOrder.setOnClickListener(this);
        rlBuy.setOnClickListener(this);
        rlTeam.setOnClickListener(this);
        rlScan.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        rlCar.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvReg.setOnClickListener(this);
        tvSub.setOnClickListener(this);
    }

    /**
     * Each flag mirrors whether its code is in orderList: buy is "4", team "1", scan "18", vip
     * "19" and car "20". The toggle cases in onClick read the flag, not the list, to decide
     * between adding and removing.
     */
    boolean buy;
    boolean team;
    boolean scan;
    boolean vip;
    boolean car;
    String price;
    /**
     * The money filter: "" matches the all row, "1" the Y row and "2" the N row.
     */
    String crash = "";
    /**
     * setDefault replaces this with the caller's list object itself, not a copy, so the add,
     * remove and clear calls in onClick act on the caller's list.
     */
    List<String> orderList = new ArrayList<>();
    String startDate = "";
    String endDate = "";

    /**
     * Stores the incoming filters in the fields, shows the two dates, then highlights the rows
     * that match. A crash value other than "", "1" or "2" leaves every money row as the layout
     * drew it.
     */
    public void setDefault(String crash, List<String> orderList, String start, String end) {
        this.crash = crash;
        this.orderList = orderList;
        this.startDate = start;
        this.endDate = end;
        tvStartTime.setText(start);
        tvEndTime.setText(end);
        // A null crash matches none of the three branches, because each test calls equals on the
        // literal.
        if ("".equals(this.crash)) {
            hideMoney();
        } else if ("1".equals(this.crash)) {
            rlMoneyY.setBackgroundResource(R.drawable.find_tv_bg);
            tvMoneyY.setTextColor(Color.parseColor("#FF8D26"));
            ivMoneyY.setVisibility(View.VISIBLE);

            rlMoney.setBackgroundResource(R.drawable.dialog_select_no);
            tvMoney.setTextColor(Color.parseColor("#989898"));
            ivMoney.setVisibility(View.GONE);

            rlMoneyN.setBackgroundResource(R.drawable.dialog_select_no);
            tvMoneyN.setTextColor(Color.parseColor("#989898"));
            ivMoneyN.setVisibility(View.GONE);
        } else if ("2".equals(this.crash)) {
            rlMoneyN.setBackgroundResource(R.drawable.find_tv_bg);
            tvMoneyN.setTextColor(Color.parseColor("#FF8D26"));
            ivMoneyN.setVisibility(View.VISIBLE);

            rlMoneyY.setBackgroundResource(R.drawable.dialog_select_no);
            tvMoneyY.setTextColor(Color.parseColor("#989898"));
            ivMoneyY.setVisibility(View.GONE);

            rlMoney.setBackgroundResource(R.drawable.dialog_select_no);
            tvMoney.setTextColor(Color.parseColor("#989898"));
            ivMoney.setVisibility(View.GONE);
        }

        // Each recognised code sets its flag, highlights its row and dims the all row; other codes
        // are skipped. Example: ["4","19"] highlights buy and vip and sets both flags true, while
        // the team, scan and car flags keep their earlier values.
        if (this.orderList.size() > 0) {
            for (int i = 0; i < this.orderList.size(); i++) {
                if ("4".equals(orderList.get(i))) {
                    buy = true;
                    rlBuy.setBackgroundResource(R.drawable.find_tv_bg);
                    tvBuy.setTextColor(Color.parseColor("#FF8D26"));
                    ivBuy.setVisibility(View.VISIBLE);

                    rlOrder.setBackgroundResource(R.drawable.dialog_select_no);
                    tvOrder.setTextColor(Color.parseColor("#989898"));
                    ivOrder.setVisibility(View.GONE);

                }
                if ("18".equals(orderList.get(i))) {
                    scan = true;
                    rlScan.setBackgroundResource(R.drawable.find_tv_bg);
                    tvScan.setTextColor(Color.parseColor("#FF8D26"));
                    ivScan.setVisibility(View.VISIBLE);

                    rlOrder.setBackgroundResource(R.drawable.dialog_select_no);
                    tvOrder.setTextColor(Color.parseColor("#989898"));
                    ivOrder.setVisibility(View.GONE);

                }
                if ("19".equals(orderList.get(i))) {
                    vip = true;
                    rlVip.setBackgroundResource(R.drawable.find_tv_bg);
                    tvVip.setTextColor(Color.parseColor("#FF8D26"));
                    ivVip.setVisibility(View.VISIBLE);

                    rlOrder.setBackgroundResource(R.drawable.dialog_select_no);
                    tvOrder.setTextColor(Color.parseColor("#989898"));
                    ivOrder.setVisibility(View.GONE);

                }

                if ("20".equals(orderList.get(i))) {
                    car = true;
                    rlCar.setBackgroundResource(R.drawable.find_tv_bg);
                    tvCar.setTextColor(Color.parseColor("#FF8D26"));
                    ivCar.setVisibility(View.VISIBLE);

                    rlOrder.setBackgroundResource(R.drawable.dialog_select_no);
                    tvOrder.setTextColor(Color.parseColor("#989898"));
                    ivOrder.setVisibility(View.GONE);

                }
                if ("1".equals(orderList.get(i))) {
                    team = true;
                    rlTeam.setBackgroundResource(R.drawable.find_tv_bg);
                    tvTeam.setTextColor(Color.parseColor("#FF8D26"));
                    ivTeam.setVisibility(View.VISIBLE);

                    rlOrder.setBackgroundResource(R.drawable.dialog_select_no);
                    tvOrder.setTextColor(Color.parseColor("#989898"));
                    ivOrder.setVisibility(View.GONE);

                }
            }
        } else {
            // An empty list means no type filter, so the all row is highlighted and every flag is
            // cleared.
            hideOrder();
            buy = false;
            team = false;
            scan = false;
            vip = false;
            car = false;
        }

    }

    @Override
    public void onClick(View v) {
        // The money rows are single-choice and write crash, the type rows toggle on their own, the
        // date labels open pickers, and the two text buttons close the popup.
        switch (v.getId()) {
            case R.id.dialog_select_money_all_rl:
                // hideMoney only repaints the rows, so crash has to be cleared here as well.
                hideMoney();
                crash = "";
                break;
            case R.id.dialog_select_order_all_rl:
                // Clears the shared list and all five flags so they stay in step with the
                // repainted rows.
                hideOrder();
                orderList.clear();
                buy = false;
                team = false;
                scan = false;
                vip = false;
                car = false;
                break;
            case R.id.dialog_select_y_rl:
                // Paints the rows the same way as setDefault's "1" branch; Y excludes both all and
                // N.
                rlMoneyY.setBackgroundResource(R.drawable.find_tv_bg);
                tvMoneyY.setTextColor(Color.parseColor("#FF8D26"));
                ivMoneyY.setVisibility(View.VISIBLE);

                rlMoney.setBackgroundResource(R.drawable.dialog_select_no);
                tvMoney.setTextColor(Color.parseColor("#989898"));
                ivMoney.setVisibility(View.GONE);

                rlMoneyN.setBackgroundResource(R.drawable.dialog_select_no);
                tvMoneyN.setTextColor(Color.parseColor("#989898"));
                ivMoneyN.setVisibility(View.GONE);
                crash = "1";
                break;
            case R.id.dialog_select_n_rl:
                rlMoneyN.setBackgroundResource(R.drawable.find_tv_bg);
                tvMoneyN.setTextColor(Color.parseColor("#FF8D26"));
                ivMoneyN.setVisibility(View.VISIBLE);

                rlMoneyY.setBackgroundResource(R.drawable.dialog_select_no);
                tvMoneyY.setTextColor(Color.parseColor("#989898"));
                ivMoneyY.setVisibility(View.GONE);

                rlMoney.setBackgroundResource(R.drawable.dialog_select_no);
                tvMoney.setTextColor(Color.parseColor("#989898"));
                ivMoney.setVisibility(View.GONE);
                crash = "2";
                break;
            case R.id.dialog_select_buy_rl:
                // The flag decides the action. True deselects the row and removes "4"; false
                // selects it, dims the all row and appends "4". remove(Object) drops the first
                // equal entry, and the flag stops "4" from being appended twice.
                if (buy) {
                    buy = false;
                    rlBuy.setBackgroundResource(R.drawable.dialog_select_no);
                    tvBuy.setTextColor(Color.parseColor("#989898"));
                    ivBuy.setVisibility(View.GONE);

                    orderList.remove("4");
                } else {
                    buy = true;
                    rlBuy.setBackgroundResource(R.drawable.find_tv_bg);
                    tvBuy.setTextColor(Color.parseColor("#FF8D26"));
                    ivBuy.setVisibility(View.VISIBLE);

                    rlOrder.setBackgroundResource(R.drawable.dialog_select_no);
                    tvOrder.setTextColor(Color.parseColor("#989898"));
                    ivOrder.setVisibility(View.GONE);
                    orderList.add("4");
                }
                break;
            // Works like the buy toggle, using code "1".
            case R.id.dialog_select_team_rl:
                if (team) {
                    team = false;
                    rlTeam.setBackgroundResource(R.drawable.dialog_select_no);
                    tvTeam.setTextColor(Color.parseColor("#989898"));
                    ivTeam.setVisibility(View.GONE);
                    orderList.remove("1");
                } else {
                    team = true;
                    rlTeam.setBackgroundResource(R.drawable.find_tv_bg);
                    tvTeam.setTextColor(Color.parseColor("#FF8D26"));
                    ivTeam.setVisibility(View.VISIBLE);
                    rlOrder.setBackgroundResource(R.drawable.dialog_select_no);
                    tvOrder.setTextColor(Color.parseColor("#989898"));
                    ivOrder.setVisibility(View.GONE);
                    orderList.add("1");
                }
                break;
            // Works like the buy toggle, using code "18".
            case R.id.dialog_select_scan_rl:
                if (scan) {
                    scan = false;
                    rlScan.setBackgroundResource(R.drawable.dialog_select_no);
                    tvScan.setTextColor(Color.parseColor("#989898"));
                    ivScan.setVisibility(View.GONE);
                    orderList.remove("18");
                } else {
                    scan = true;
                    rlScan.setBackgroundResource(R.drawable.find_tv_bg);
                    tvScan.setTextColor(Color.parseColor("#FF8D26"));
                    ivScan.setVisibility(View.VISIBLE);
                    rlOrder.setBackgroundResource(R.drawable.dialog_select_no);
                    tvOrder.setTextColor(Color.parseColor("#989898"));
                    ivOrder.setVisibility(View.GONE);
                    orderList.add("18");
                }
                break;
            // Works like the buy toggle, using code "19".
            case R.id.dialog_select_vip_rl:
                if (vip) {
                    vip = false;
                    rlVip.setBackgroundResource(R.drawable.dialog_select_no);
                    tvVip.setTextColor(Color.parseColor("#989898"));
                    ivVip.setVisibility(View.GONE);
                    orderList.remove("19");
                } else {
                    vip = true;
                    rlVip.setBackgroundResource(R.drawable.find_tv_bg);
                    tvVip.setTextColor(Color.parseColor("#FF8D26"));
                    ivVip.setVisibility(View.VISIBLE);
                    rlOrder.setBackgroundResource(R.drawable.dialog_select_no);
                    tvOrder.setTextColor(Color.parseColor("#989898"));
                    ivOrder.setVisibility(View.GONE);
                    orderList.add("19");
                }
                break;
            // Works like the buy toggle, using code "20".
            case R.id.dialog_select_car_rl:
                if (car) {
                    car = false;
                    rlCar.setBackgroundResource(R.drawable.dialog_select_no);
                    tvCar.setTextColor(Color.parseColor("#989898"));
                    ivCar.setVisibility(View.GONE);
                    orderList.remove("20");
                } else {
                    car = true;
                    rlCar.setBackgroundResource(R.drawable.find_tv_bg);
                    tvCar.setTextColor(Color.parseColor("#FF8D26"));
                    ivCar.setVisibility(View.VISIBLE);
                    rlOrder.setBackgroundResource(R.drawable.dialog_select_no);
                    tvOrder.setTextColor(Color.parseColor("#989898"));
                    ivOrder.setVisibility(View.GONE);
                    orderList.add("20");
                }
                break;
            case R.id.dialog_select_start:
                // The picker opens on today's date every time, not on the start date currently
                // shown.
                final Calendar calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
                MyDateDialog startDialog = new MyDateDialog(context, new MyDateDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker v, int year, int month, int day) {
                        String months;
                        String aDay;
                        // DatePicker months are zero-based, so ++month turns them into 1 to 12,
                        // and month < 9 catches 0 to 8, the values that become single digits.
                        // Example: month 2 and day 5 give "03" and "05", so date ends in "-03-05".
                        if (month < 9) {
                            months = "0" + (++month + "");
                        } else {
                            months = ++month + "";
                        }
                        if (day < 10) {
                            aDay = "0" + String.valueOf(day);
                        } else {
                            aDay = String.valueOf(day);
                        }
                        // Parses the built string with the same pattern to get a Date to compare;
                        // a ParseException leaves startTime at its earlier value.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String date = year + "-" + months + "-" + aDay;
                        try {
                            startTime = sdf.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Log.d("end" + startTime.toString());
                        // A start is accepted only if it is strictly earlier than the chosen end,
                        // so a same-day pick is refused with a toast. If no end has been picked
                        // through this presenter, any start is accepted; the dates given to
                        // setDefault are never parsed into startTime or endTime.
                        if (startTime != null && endTime != null) {
                            if (startTime.getTime() < endTime.getTime()) {
                                startDate = date;
                                tvStartTime.setText(date);
                            } else {
                                Toast.makeText(context, "开始日期小于结束日期", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            startDate = date;
                            tvStartTime.setText(date);
                        }
                    }
                }, mYear, mMonth, mDay, false);

                //设置最大日期
                DatePicker startPickerMax = startDialog.getDatePicker();
                // Setting the max date to the current time keeps future days out of the picker.
                Date dateMax = Calendar.getInstance().getTime();
                try {

                    startPickerMax.setMaxDate(dateMax.getTime());//最大日期
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startDialog.show();
                break;
            case R.id.dialog_select_end:
                // Uses the same formatting as the start picker, but stores the result in endTime
                // and endDate.
                final Calendar calendarEnd = Calendar.getInstance();
                mYear = calendarEnd.get(Calendar.YEAR);
                mMonth = calendarEnd.get(Calendar.MONTH);
                mDay = calendarEnd.get(Calendar.DAY_OF_MONTH);
                MyDateDialog endDialog = new MyDateDialog(context, new MyDateDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker v, int year, int month, int day) {
                        String months;
                        String aDay;
                        if (month < 9) {
                            months = "0" + (++month + "");
                        } else {
                            months = ++month + "";
                        }
                        if (day < 10) {
                            aDay = "0" + String.valueOf(day);
                        } else {
                            aDay = String.valueOf(day);
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String date = year + "-" + months + "-" + aDay;
                        try {
                            endTime = sdf.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Log.d("end" + endTime.toString());
                        // Mirrors the start check: an end is accepted only when it is strictly
                        // later than a picked start.
                        if (startTime != null && endTime != null) {
                            if (startTime.getTime() < endTime.getTime()) {
                                endDate = date;
                                tvEndTime.setText(date);
                            } else {
                                Toast.makeText(context, "结束日期大于开始日期", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            endDate = date;
                            tvEndTime.setText(date);
                        }

                    }
                }, mYear, mMonth, mDay, false);
                //设置最大日期
                DatePicker endPickerMax = endDialog.getDatePicker();
                Date endDateMax = Calendar.getInstance().getTime();
                try {

                    endPickerMax.setMaxDate(endDateMax.getTime());//最大日期
                } catch (Exception e) {
                    e.printStackTrace();
                }
                endDialog.show();
                break;
            case R.id.dialog_select_reg_tv:
                // Closes without calling getSelect. Type toggles already made stay in the list
                // object given to onSelect, because orderList is that same object.
                popupWindow.dismiss();
                break;
            case R.id.dialog_select_sub_tv:
                // Passes the edited filters to the activity before closing; startDate and endDate
                // hold the last accepted picks or the values from setDefault.
                context.getSelect(crash, orderList, startDate, endDate);
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Set only by the picker callbacks and used only for the start-before-end check; both persist
     * across popups for this presenter.
     */
    Date startTime, endTime;
    /**
     * Starting values for each picker, refreshed from the current calendar just before each dialog
     * is built.
     */
    int mYear, mMonth, mDay;

    /**
     * Paints the all money row as selected and the Y and N rows as unselected; crash is left
     * unchanged.
     */
    public void hideMoney() {
        rlMoney.setBackgroundResource(R.drawable.find_tv_bg);
        tvMoney.setTextColor(Color.parseColor("#FF8D26"));
        ivMoney.setVisibility(View.VISIBLE);

        rlMoneyY.setBackgroundResource(R.drawable.dialog_select_no);
        tvMoneyY.setTextColor(Color.parseColor("#989898"));
        ivMoneyY.setVisibility(View.GONE);

        rlMoneyN.setBackgroundResource(R.drawable.dialog_select_no);
        tvMoneyN.setTextColor(Color.parseColor("#989898"));
        ivMoneyN.setVisibility(View.GONE);
    }

    /**
     * Paints the all type row as selected and all five type rows as unselected; orderList and the
     * flags are left for the caller to reset.
     */
    public void hideOrder() {
        rlOrder.setBackgroundResource(R.drawable.find_tv_bg);
        tvOrder.setTextColor(Color.parseColor("#FF8D26"));
        ivOrder.setVisibility(View.VISIBLE);

        rlBuy.setBackgroundResource(R.drawable.dialog_select_no);
        tvBuy.setTextColor(Color.parseColor("#989898"));
        ivBuy.setVisibility(View.GONE);

        rlTeam.setBackgroundResource(R.drawable.dialog_select_no);
        tvTeam.setTextColor(Color.parseColor("#989898"));
        ivTeam.setVisibility(View.GONE);

        rlScan.setBackgroundResource(R.drawable.dialog_select_no);
        tvScan.setTextColor(Color.parseColor("#989898"));
        ivScan.setVisibility(View.GONE);

        rlVip.setBackgroundResource(R.drawable.dialog_select_no);
        tvVip.setTextColor(Color.parseColor("#989898"));
        ivVip.setVisibility(View.GONE);

        rlCar.setBackgroundResource(R.drawable.dialog_select_no);
        tvCar.setTextColor(Color.parseColor("#989898"));
        ivCar.setVisibility(View.GONE);
    }
}
