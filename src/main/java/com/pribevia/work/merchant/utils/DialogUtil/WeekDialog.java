/*
 * Shows a bottom-sheet dialog where the user picks weekdays or the whole week, plus a start and
 * end time of day, and returns the choice through ClickListenerInterface. The caller's orderList
 * and dateList come in through the three-argument constructor. onCreate copies orderList into the
 * working lists orderListNew and showListNew and highlights the matching tiles. Day taps in
 * onClick change only the working lists and day flags, and the two time labels open
 * TimePickerDialogs that write start, end and the numeric bounds. Only the confirm button in
 * clickListener copies the working lists back and calls doConfirm; cancel drops the working edits
 * and calls doCancel.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Day codes are the strings "1" through "7" for the Monday to Sunday tiles and "8" for the
 * whole-week tile. The order lists hold these codes, while the show lists hold the matching tile
 * labels read from the TextViews, added and removed together.
 */
public class WeekDialog extends Dialog implements View.OnClickListener {

    /**
     * Clock hour and minute read at the end of onCreate; both time pickers open at this position.
     */
    private int hour, minute;
    /**
     * Start and end time strings as HH:mm. The three-argument constructor replaces this list with
     * the caller's own list, and confirm rewrites it to hold start and then end.
     */
    List<String> dateList = new ArrayList<>();
    /**
     * Committed day codes. After the three-argument constructor this is the caller's list object,
     * so the clear and addAll on confirm change the caller's list in place.
     */
    List<String> orderList = new ArrayList<>();
    /**
     * Committed tile labels. onCreate appends one label for each recognised code in orderList, and
     * confirm replaces the contents with showListNew.
     */
    List<String> showList = new ArrayList<>();
    /**
     * Working copy of the day codes that taps edit; it reaches orderList only when the user
     * confirms.
     */
    List<String> orderListNew = new ArrayList<>();
    /**
     * Working copy of the tile labels, kept in step with orderListNew; it reaches showList only
     * when the user confirms.
     */
    List<String> showListNew = new ArrayList<>();
    /**
     * Last accepted times as zero-padded HH:mm, for example 9:05 becomes "09:05". The pickers
     * write these, or onCreate reads them from dateList.
     */
    String start, end;
    /**
     * Numeric bounds that the two pickers compare against. An endHour of 0 is also the value
     * before any end time exists, and the start picker treats it as no end chosen.
     */
    int startHour, startMinute, endHour, endMinute;
    /**
     * Per-tile selection flags. A tap on a day toggles its flag, and the whole-week tile sets all
     * seven day flags to false.
     */
    boolean Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday, all;
    private Context context;
    private ImageView ivMonday, ivTuesday, ivWednesday, ivThursday, ivFriday, ivSaturday, ivSunday,
            ivAll;
    private RelativeLayout rlMonday, rlTuesday, rlWednesday, rlThursday, rlFriday, rlSaturday,
            rlSunday, rlAll;
    private TextView tvMonday, tvTuesday, tvWednesday, tvThursday, tvFriday, tvSaturday, tvSunday,
            tvAll;
    private TextView tvStartTime, tvEndTime, tvReg, tvSub;
    /**
     * Receiver for confirm and cancel. clickListener calls it directly, so setClicklistener must
     * be called before either bottom button is tapped.
     */
    private ClickListenerInterface clickListenerInterface;

    /**
     * doConfirm receives the dialog's own list objects, already refreshed. doCancel receives
     * nothing, and the committed lists keep their earlier contents.
     */
    public interface ClickListenerInterface {

        void doConfirm(List<String> orderList, List<String> showList, List<String> dateList);

        void doCancel();

    }

    public WeekDialog(Context context) {
        super(context);
    }

    public WeekDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Uses the BottomDialog style and keeps references to the caller's lists, not copies, so
     * confirm writes into them directly. Only this constructor stores context, which initView, the
     * pickers and the toasts all use. dateList is expected to be empty or to hold a start and an
     * end string.
     */
    public WeekDialog(Context context, List<String> orderList, List<String> dateList) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.dateList = dateList;
        this.orderList = orderList;
    }

    protected WeekDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(View v) {
        // Each day tile follows one pattern. If its flag is set, the tap clears the flag, greys
        // the tile and removes the code and label. Otherwise it sets the flag, greys the
        // whole-week tile, highlights the day and appends the code and label. Example: starting
        // from ["8"], tapping Wednesday and then Monday leaves orderListNew as ["3","1"].
        int num = v.getId();
        switch (num) {
            case R.id.dialog_week_monday_rl:
                if (Monday == true) {
                    Monday = false;
                    rlMonday.setBackgroundResource(R.drawable.dialog_select_no);
                    tvMonday.setTextColor(Color.parseColor("#989898"));
                    ivMonday.setVisibility(View.GONE);
                    // List.remove(Object) drops the first equal entry. The label is matched by the
                    // tile's current text, so each tile needs its own distinct label for the right
                    // entry to be removed.
                    orderListNew.remove("1");
                    showListNew.remove(tvMonday.getText().toString());
                } else {
                    Monday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlMonday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvMonday.setTextColor(Color.parseColor("#FF8D26"));
                    ivMonday.setVisibility(View.VISIBLE);
                    // Picking a single day clears the whole-week highlight. It also drops "8" from
                    // the working lists. The same step is repeated for every day below.
                    if (orderList.size() > 0) {
                        for (int i = 0; i < orderList.size(); i++) {
                            if ("8".equals(orderList.get(i))) {
                                orderListNew.remove("8");
                                showListNew.remove(tvAll.getText().toString());
                            }
                        }
                    }
                    // Drops the whole-week code and its label whether or not orderList contained
                    // "8", so a picked day replaces the whole-week choice in the working lists.
                    orderListNew.remove("8");
                    showListNew.remove(tvAll.getText().toString());
                    // Appends at the end, so the working lists follow tap order rather than
                    // weekday order.
                    orderListNew.add("1");
                    showListNew.add(tvMonday.getText().toString());
                }
                break;
            case R.id.dialog_week_tuesday_rl:
                if (Tuesday == true) {
                    Tuesday = false;
                    rlTuesday.setBackgroundResource(R.drawable.dialog_select_no);
                    tvTuesday.setTextColor(Color.parseColor("#989898"));
                    ivTuesday.setVisibility(View.GONE);
                    orderListNew.remove("2");
                    showListNew.remove(tvTuesday.getText().toString());
                } else {
                    Tuesday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlTuesday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvTuesday.setTextColor(Color.parseColor("#FF8D26"));
                    ivTuesday.setVisibility(View.VISIBLE);
                    if (orderList.size() > 0) {
                        for (int i = 0; i < orderList.size(); i++) {
                            if ("8".equals(orderList.get(i))) {
                                orderListNew.remove("8");
                                showListNew.remove(tvAll.getText().toString());
                            }
                        }
                    }
                    orderListNew.remove("8");
                    showListNew.remove(tvAll.getText().toString());
                    orderListNew.add("2");
                    showListNew.add(tvTuesday.getText().toString());
                }
                break;
            case R.id.dialog_week_wednesday_rl:
                if (Wednesday == true) {
                    Wednesday = false;
                    rlWednesday.setBackgroundResource(R.drawable.dialog_select_no);
                    tvWednesday.setTextColor(Color.parseColor("#989898"));
                    ivWednesday.setVisibility(View.GONE);
                    orderListNew.remove("3");
                    showListNew.remove(tvWednesday.getText().toString());
                } else {
                    Wednesday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlWednesday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvWednesday.setTextColor(Color.parseColor("#FF8D26"));
                    ivWednesday.setVisibility(View.VISIBLE);
                    if (orderList.size() > 0) {
                        for (int i = 0; i < orderList.size(); i++) {
                            if ("8".equals(orderList.get(i))) {
                                orderListNew.remove("8");
                                showListNew.remove(tvAll.getText().toString());
                            }
                        }
                    }
                    orderListNew.remove("8");
                    showListNew.remove(tvAll.getText().toString());
                    orderListNew.add("3");
                    showListNew.add(tvWednesday.getText().toString());
                }
                break;
            case R.id.dialog_week_thursday_rl:
                if (Thursday == true) {
                    Thursday = false;
                    rlThursday.setBackgroundResource(R.drawable.dialog_select_no);
                    tvThursday.setTextColor(Color.parseColor("#989898"));
                    ivThursday.setVisibility(View.GONE);
                    orderListNew.remove("4");
                    showListNew.remove(tvThursday.getText().toString());
                } else {
                    Thursday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlThursday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvThursday.setTextColor(Color.parseColor("#FF8D26"));
                    ivThursday.setVisibility(View.VISIBLE);
                    if (orderList.size() > 0) {
                        for (int i = 0; i < orderList.size(); i++) {
                            if ("8".equals(orderList.get(i))) {
                                orderListNew.remove("8");
                                showListNew.remove(tvAll.getText().toString());
                            }
                        }
                    }
                    orderListNew.remove("8");
                    showListNew.remove(tvAll.getText().toString());
                    orderListNew.add("4");
                    showListNew.add(tvThursday.getText().toString());
                }
                break;

            case R.id.dialog_week_friday_rl:
                if (Friday == true) {
                    Friday = false;
                    rlFriday.setBackgroundResource(R.drawable.dialog_select_no);
                    tvFriday.setTextColor(Color.parseColor("#989898"));
                    ivFriday.setVisibility(View.GONE);
                    orderListNew.remove("5");
                    showListNew.remove(tvFriday.getText().toString());
                } else {
                    Friday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlFriday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvFriday.setTextColor(Color.parseColor("#FF8D26"));
                    ivFriday.setVisibility(View.VISIBLE);
                    if (orderList.size() > 0) {
                        for (int i = 0; i < orderList.size(); i++) {
                            if ("8".equals(orderList.get(i))) {
                                orderListNew.remove("8");
                                showListNew.remove(tvAll.getText().toString());
                            }
                        }
                    }
                    orderListNew.remove("8");
                    showListNew.remove(tvAll.getText().toString());
                    orderListNew.add("5");
                    showListNew.add(tvFriday.getText().toString());
                }
                break;
            case R.id.dialog_week_saturday_rl:
                if (Saturday == true) {
                    Saturday = false;
                    rlSaturday.setBackgroundResource(R.drawable.dialog_select_no);
                    tvSaturday.setTextColor(Color.parseColor("#989898"));
                    ivSaturday.setVisibility(View.GONE);
                    orderListNew.remove("6");
                    showListNew.remove(tvSaturday.getText().toString());
                } else {
                    Saturday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlSaturday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvSaturday.setTextColor(Color.parseColor("#FF8D26"));
                    ivSaturday.setVisibility(View.VISIBLE);
                    if (orderList.size() > 0) {
                        for (int i = 0; i < orderList.size(); i++) {
                            if ("8".equals(orderList.get(i))) {
                                orderListNew.remove("8");
                                showListNew.remove(tvAll.getText().toString());
                            }
                        }
                    }
                    orderListNew.remove("8");
                    showListNew.remove(tvAll.getText().toString());
                    orderListNew.add("6");
                    showListNew.add(tvSaturday.getText().toString());
                }
                break;
            case R.id.dialog_week_sunday_rl:
                if (Sunday == true) {
                    Sunday = false;
                    rlSunday.setBackgroundResource(R.drawable.dialog_select_no);
                    tvSunday.setTextColor(Color.parseColor("#989898"));
                    ivSunday.setVisibility(View.GONE);
                    orderListNew.remove("7");
                    showListNew.remove(tvSunday.getText().toString());
                } else {
                    Sunday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlSunday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvSunday.setTextColor(Color.parseColor("#FF8D26"));
                    ivSunday.setVisibility(View.VISIBLE);
                    if (orderList.size() > 0) {
                        for (int i = 0; i < orderList.size(); i++) {
                            if ("8".equals(orderList.get(i))) {
                                orderListNew.remove("8");
                                showListNew.remove(tvAll.getText().toString());
                            }
                        }
                    }
                    orderListNew.remove("8");
                    showListNew.remove(tvAll.getText().toString());
                    orderListNew.add("7");
                    showListNew.add(tvSunday.getText().toString());
                }
                break;
            case R.id.dialog_week_all_rl:
                // hideMoney greys all eight tiles, then the whole-week tile is lit again. The
                // working lists shrink to the single code "8" and its label. The day flags are
                // cleared so that a later day tap adds its code instead of trying to remove it.
                hideMoney();
                rlAll.setBackgroundResource(R.drawable.find_tv_bg);
                tvAll.setTextColor(Color.parseColor("#FF8D26"));
                ivAll.setVisibility(View.VISIBLE);
                orderListNew.clear();
                orderListNew.add("8");
                showListNew.clear();
                showListNew.add(tvAll.getText().toString());
                Monday = false;
                Tuesday = false;
                Wednesday = false;
                Thursday = false;
                Friday = false;
                Saturday = false;
                Sunday = false;
                break;

            // 时间选择
            case R.id.dialog_week_start:
                // Opens in 24-hour mode at the clock time captured in onCreate. startHour and
                // startMinute are stored before the check, so they change even when the pick is
                // rejected; only an accepted pick updates start and the label.
                TimePickerDialog tpd = new TimePickerDialog(context,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                Log.d("" + hourOfDay);
                                startHour = hourOfDay;
                                startMinute = minute;
                                // An endHour of 0 skips the comparison, so any start is accepted.
                                // Otherwise the start must be strictly earlier: with an end of
                                // 18:00, 17:45 is taken, while 18:00 or 19:10 shows the toast and
                                // leaves the label unchanged.
                                if (endHour != 0) {
                                    if (endHour > startHour) {
                                        // Pads to two digits, so 7 and 5 give "07:05". This
                                        // matches the two-character slices onCreate uses to parse
                                        // dateList.
                                        String hours = hourOfDay < 10 ?
                                                "0" + String.valueOf(hourOfDay)
                                                : String.valueOf(hourOfDay);
                                        String minutes = minute < 10 ?
                                                "0" + String.valueOf(minute) :
                                                String.valueOf(minute);
                                        start = hours + ":" + minutes;
                                        tvStartTime.setText(start);
                                    } else if (endHour == startHour) {
                                        if (endMinute > startMinute) {
                                            String hours = hourOfDay < 10 ?
                                                    "0" + String.valueOf(hourOfDay)
                                                    : String.valueOf(hourOfDay);
                                            String minutes = minute < 10 ?
                                                    "0" + String.valueOf(minute) :
                                                    String.valueOf(minute);
                                            start = hours + ":" + minutes;
                                            tvStartTime.setText(start);
                                        } else {
                                            Toast.makeText(context, "开始时间小于结束时间",
                                                    Toast.LENGTH_SHORT).show();

                                        }
                                    } else {
                                        Toast.makeText(context, "开始时间小于结束时间",
                                                Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    String hours = hourOfDay < 10 ?
                                            "0" + String.valueOf(hourOfDay) : String
                                            .valueOf(hourOfDay);
                                    String minutes = minute < 10 ?
                                            "0" + String.valueOf(minute) :
                                            String.valueOf(minute);
                                    start = hours + ":" + minutes;
                                    tvStartTime.setText(start);
                                }

                            }
                        }, hour, minute, true);// 是否为24小时制
                tpd.show();//显示时间选择框
                break;
            case R.id.dialog_week_end:
                // endHour and endMinute are stored before the check, so a rejected pick still
                // becomes the bound the start picker compares against. The end must be strictly
                // after the start bound: with a start of 09:30, 09:45 is taken, while 09:30 or
                // 08:00 shows the toast. With no start chosen the bounds are 0:00, so any end
                // except 00:00 passes.
                TimePickerDialog TimePickerDialog =
                        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                endHour = hourOfDay;
                                endMinute = minute;
                                if (endHour > startHour) {
                                    String hours =
                                            hourOfDay < 10 ? "0" + String.valueOf(hourOfDay)
                                                    : String.valueOf(hourOfDay);
                                    String minutes =
                                            minute < 10 ? "0" + String.valueOf(minute)
                                                    : String.valueOf(minute);
                                    end = hours + ":" + minutes;
                                    tvEndTime.setText(end);
                                } else if (endHour == startHour) {
                                    if (endMinute > startMinute) {
                                        String hours = hourOfDay < 10 ?
                                                "0" + String.valueOf(hourOfDay)
                                                : String.valueOf(hourOfDay);
                                        String minutes = minute < 10 ?
                                                "0" + String.valueOf(minute) :
                                                String.valueOf(minute);
                                        end = hours + ":" + minutes;
                                        tvEndTime.setText(end);
                                    } else {
                                        Toast.makeText(context, "结束时间大于开始时间",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(context, "结束时间大于开始时间",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, hour, minute, true);// 是否为24小时制
                TimePickerDialog.show();//显示时间选择框
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById only finds views once
        // content is attached.
        this.setContentView(R.layout.dialog_week);
        initView();
        // Seeds the working codes from orderList. showListNew is refilled label by label in the
        // loop below, in the same order as showList.
        orderListNew.clear();
        showListNew.clear();
        orderListNew.addAll(orderList);
        // Each recognised code sets its flag and highlights its tile. Codes outside "1" to "8" add
        // no label, yet orderListNew still holds them from the addAll above.
        if (orderList.size() > 0) {
            for (int i = 0; i < orderList.size(); i++) {
                if ("8".equals(orderList.get(i))) {
                    // For "8", every tile is greyed before the whole-week tile is lit; the day
                    // flags are not changed here.
                    hideMoney();
                    rlAll.setBackgroundResource(R.drawable.find_tv_bg);
                    tvAll.setTextColor(Color.parseColor("#FF8D26"));
                    ivAll.setVisibility(View.VISIBLE);
                    showList.add(tvAll.getText().toString());
                    showListNew.add(tvAll.getText().toString());
                } else if ("1".equals(orderList.get(i))) {
                    Monday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlMonday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvMonday.setTextColor(Color.parseColor("#FF8D26"));
                    ivMonday.setVisibility(View.VISIBLE);
                    showList.add(tvMonday.getText().toString());
                    showListNew.add(tvMonday.getText().toString());
                } else if ("2".equals(orderList.get(i))) {
                    Tuesday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlTuesday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvTuesday.setTextColor(Color.parseColor("#FF8D26"));
                    ivTuesday.setVisibility(View.VISIBLE);
                    showList.add(tvTuesday.getText().toString());
                    showListNew.add(tvTuesday.getText().toString());
                } else if ("3".equals(orderList.get(i))) {
                    Wednesday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlWednesday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvWednesday.setTextColor(Color.parseColor("#FF8D26"));
                    ivWednesday.setVisibility(View.VISIBLE);
                    showList.add(tvWednesday.getText().toString());
                    showListNew.add(tvWednesday.getText().toString());
                } else if ("4".equals(orderList.get(i))) {
                    Thursday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlThursday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvThursday.setTextColor(Color.parseColor("#FF8D26"));
                    ivThursday.setVisibility(View.VISIBLE);
                    showList.add(tvThursday.getText().toString());
                    showListNew.add(tvThursday.getText().toString());
                } else if ("5".equals(orderList.get(i))) {
                    Friday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlFriday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvFriday.setTextColor(Color.parseColor("#FF8D26"));
                    ivFriday.setVisibility(View.VISIBLE);
                    showList.add(tvFriday.getText().toString());
                    showListNew.add(tvFriday.getText().toString());
                } else if ("6".equals(orderList.get(i))) {
                    Saturday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlSaturday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvSaturday.setTextColor(Color.parseColor("#FF8D26"));
                    ivSaturday.setVisibility(View.VISIBLE);
                    showList.add(tvSaturday.getText().toString());
                    showListNew.add(tvSaturday.getText().toString());
                } else if ("7".equals(orderList.get(i))) {
                    Sunday = true;
                    rlAll.setBackgroundResource(R.drawable.dialog_select_no);
                    tvAll.setTextColor(Color.parseColor("#989898"));
                    ivAll.setVisibility(View.GONE);
                    rlSunday.setBackgroundResource(R.drawable.find_tv_bg);
                    tvSunday.setTextColor(Color.parseColor("#FF8D26"));
                    ivSunday.setVisibility(View.VISIBLE);
                    showList.add(tvSunday.getText().toString());
                    showListNew.add(tvSunday.getText().toString());
                }
            }
        }
        // A non-empty dateList is read as index 0 for start and index 1 for end, each either empty
        // or HH:mm. The hour comes from the first two characters and the minute from the last two,
        // so "08:45" gives 8 and 45.
        if (dateList.size() > 0) {
            start = dateList.get(0);
            if (!"".equals(start)) {
                startHour = Integer.parseInt(start.substring(0, 2));
                startMinute = Integer.parseInt(start.substring(start.length() - 2, start.length()));
                tvStartTime.setText(start);
            } else {
                tvStartTime.setText("");
            }
            end = dateList.get(1);
            if (!"".equals(end)) {
                endHour = Integer.parseInt(end.substring(0, 2));
                endMinute = Integer.parseInt(end.substring(end.length() - 2, end.length()));
                tvEndTime.setText(end);
            } else {
                tvEndTime.setText("");
            }
        }
        // Only hour and minute are stored in fields; they set the position where both pickers
        // open.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
    }

    /**
     * Binds the tiles, time labels and bottom buttons. Tiles and time labels go to this dialog's
     * onClick, while the two bottom buttons each get a separate clickListener instance.
     */
    private void initView() {
        tvMonday = (TextView) findViewById(R.id.dialog_week_monday_tv);
        ivMonday = (ImageView) findViewById(R.id.dialog_week_monday_iv);
        rlMonday = (RelativeLayout) findViewById(R.id.dialog_week_monday_rl);

        tvTuesday = (TextView) findViewById(R.id.dialog_week_tuesday_tv);
        ivTuesday = (ImageView) findViewById(R.id.dialog_week_tuesday_iv);
        rlTuesday = (RelativeLayout) findViewById(R.id.dialog_week_tuesday_rl);

        tvWednesday = (TextView) findViewById(R.id.dialog_week_wednesday_tv);
        ivWednesday = (ImageView) findViewById(R.id.dialog_week_wednesday_iv);
        rlWednesday = (RelativeLayout) findViewById(R.id.dialog_week_wednesday_rl);

        tvThursday = (TextView) findViewById(R.id.dialog_week_thursday_tv);
        ivThursday = (ImageView) findViewById(R.id.dialog_week_thursday_iv);
        rlThursday = (RelativeLayout) findViewById(R.id.dialog_week_thursday_rl);

        tvFriday = (TextView) findViewById(R.id.dialog_week_friday_tv);
        ivFriday = (ImageView) findViewById(R.id.dialog_week_friday_iv);
        rlFriday = (RelativeLayout) findViewById(R.id.dialog_week_friday_rl);

        tvSaturday = (TextView) findViewById(R.id.dialog_week_saturday_tv);
        ivSaturday = (ImageView) findViewById(R.id.dialog_week_saturday_iv);
        rlSaturday = (RelativeLayout) findViewById(R.id.dialog_week_saturday_rl);

        tvSunday = (TextView) findViewById(R.id.dialog_week_sunday_tv);
        ivSunday = (ImageView) findViewById(R.id.dialog_week_sunday_iv);
        rlSunday = (RelativeLayout) findViewById(R.id.dialog_week_sunday_rl);

        tvAll = (TextView) findViewById(R.id.dialog_week_all_tv);
        ivAll = (ImageView) findViewById(R.id.dialog_week_all_iv);
        rlAll = (RelativeLayout) findViewById(R.id.dialog_week_all_rl);

        tvStartTime = (TextView) findViewById(R.id.dialog_week_start);
        tvEndTime = (TextView) findViewById(R.id.dialog_week_end);

        tvReg = (TextView) findViewById(R.id.dialog_week_reg_tv);
        tvSub = (TextView) findViewById(R.id.dialog_week_sub_tv);

        rlMonday.setOnClickListener(this);
        rlTuesday.setOnClickListener(this);
        rlWednesday.setOnClickListener(this);
        rlThursday.setOnClickListener(this);
        rlFriday.setOnClickListener(this);
        rlSaturday.setOnClickListener(this);
        rlSunday.setOnClickListener(this);
        rlAll.setOnClickListener(this);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);

        tvReg.setOnClickListener(new clickListener());
        tvSub.setOnClickListener(new clickListener());

        // Stretches the window to the screen width, anchors it at the bottom and sets its
        // animation. This reads context, which only the three-argument constructor sets.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // Multiplying by 1.0 and casting back keeps the exact pixel width, so 1080 stays 1080.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);  //dialog显示在底部
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);  //添加动画
    }

    /**
     * Resets all eight tiles to the unselected background, grey text and hidden check mark. It
     * changes only views; flags and lists are left for the caller to update.
     */
    public void hideMoney() {
        rlAll.setBackgroundResource(R.drawable.dialog_select_no);
        tvAll.setTextColor(Color.parseColor("#989898"));
        ivAll.setVisibility(View.GONE);

        rlMonday.setBackgroundResource(R.drawable.dialog_select_no);
        tvMonday.setTextColor(Color.parseColor("#989898"));
        ivMonday.setVisibility(View.GONE);

        rlTuesday.setBackgroundResource(R.drawable.dialog_select_no);
        tvTuesday.setTextColor(Color.parseColor("#989898"));
        ivTuesday.setVisibility(View.GONE);

        rlWednesday.setBackgroundResource(R.drawable.dialog_select_no);
        tvWednesday.setTextColor(Color.parseColor("#989898"));
        ivWednesday.setVisibility(View.GONE);

        rlThursday.setBackgroundResource(R.drawable.dialog_select_no);
        tvThursday.setTextColor(Color.parseColor("#989898"));
        ivThursday.setVisibility(View.GONE);

        rlFriday.setBackgroundResource(R.drawable.dialog_select_no);
        tvFriday.setTextColor(Color.parseColor("#989898"));
        ivFriday.setVisibility(View.GONE);

        rlSaturday.setBackgroundResource(R.drawable.dialog_select_no);
        tvSaturday.setTextColor(Color.parseColor("#989898"));
        ivSaturday.setVisibility(View.GONE);

        rlSunday.setBackgroundResource(R.drawable.dialog_select_no);
        tvSunday.setTextColor(Color.parseColor("#989898"));
        ivSunday.setVisibility(View.GONE);
    }

    /**
     * Must be called before the user can tap cancel or confirm, since both call this listener.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Handles only the cancel and confirm buttons, apart from the tile and time clicks in the
     * outer onClick. Neither branch dismisses the dialog itself.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.dialog_week_reg_tv:
                    // Cancel empties the working lists, while orderList, showList and dateList
                    // keep their last committed contents.
                    orderListNew.clear();
                    showListNew.clear();
                    clickListenerInterface.doCancel();
                    break;
                // The committed lists are overwritten only after the time check passes. If either
                // time label is empty, the toast shows, doConfirm is not called, and orderList,
                // showList and dateList keep their values. dateList then ends up with exactly
                // two entries, start then end.
                case R.id.dialog_week_sub_tv:
                    if (!"".equals(tvStartTime.getText().toString()) && !""
                            .equals(tvEndTime.getText().toString())) {
                        dateList.clear();
                        dateList.add(start);
                        dateList.add(end);
                        showList.clear();
                        showList.addAll(showListNew);
                        orderList.clear();
                        orderList.addAll(orderListNew);
                        // Passes the dialog's own list fields, which after the three-argument
                        // constructor are the caller's objects. Example: after tapping Monday and
                        // then Wednesday with times 09:00 and 18:00, doConfirm receives ["1","3"],
                        // the two tile labels in that order, and ["09:00","18:00"].
                        clickListenerInterface.doConfirm(orderList, showList, dateList);
                    } else {
                        Toast.makeText(context, "输入时间", Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    }
}
