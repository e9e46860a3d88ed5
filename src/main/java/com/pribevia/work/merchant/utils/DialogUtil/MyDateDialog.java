/*
 * Bottom-sheet date picker built on AlertDialog. The constructor inflates dialog_date, wires its
 * own OK and Cancel buttons, docks the full-width window at the bottom, and initialises the
 * DatePicker; it can optionally hide the day column. OK passes the picker's year, zero-based month
 * and day to OnDateSetListener, while Cancel cancels. The picked date survives instance-state save
 * and restore. init and updateDate take DatePicker's zero-based months, but setMaxDate and
 * setMinDate take one-based months and convert them.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.Log;

import java.lang.reflect.Field;
import java.util.Calendar;

public class MyDateDialog extends AlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    // 中间苦力类
    private final DatePicker mDatePicker;
    // 父类提供的回调接口，用户点击确定时，回调使用
    private final OnDateSetListener mDateSetListener;
    // 设置最大、最小日期时用于换算时间
    private final Calendar mCalendar;

    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";

    private boolean mHidDay = false;

    // 本类静态 public 公有的回调监听接口
    public interface OnDateSetListener {
        /**
         * @param view
         *            本次互动所在的 时间选择器
         * @param year
         *            选择的年
         * @param month
         *            选择的月
         * @param dayOfMonth
         *            选择的日
         */
        void onDateSet(DatePicker view, int year, int month, int dayOfMonth);
    }

    private Context mContext;

    /**
     * @param context
     *            弹窗的上下文
     * @param dateSetListener
     *            回调接口只对 OK 点击才起作用，CANCEL 和 BACK 都没有返回值，即没有参数。具体方式见 interface
     *            的注释
     * @param hidDay
     *            是否隐藏 "日"
     */
    public MyDateDialog(Context context,
                         OnDateSetListener dateSetListener, int year, int month,
                         int day,boolean hidDay) {
        super(context,R.style.BottomDialog);
        mDateSetListener = dateSetListener;
        mCalendar = Calendar.getInstance(); // 获取当前时间，用于补缺
        mHidDay = hidDay;
        mContext = context;
        // 加载本类布局视图
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date, null);
        // 设置确定和取消按钮，点击回调本类的 onClick
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", this);
        // 去除 icon
        setIcon(0);
        setView(view);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams  p = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        p.width = (int) (d.widthPixels * 1.0);
        Log.d("width"+p.width);
        dialogWindow.setAttributes(p);

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);

        // 获取年月日并在响应组件初始化时初始化
        mDatePicker = (DatePicker) view.findViewById(R.id.dialog_picker);
        mDatePicker.init(year, month, day, this);
        if (hidDay)
            hideDayView();
    }

    /**
     * 隐藏日期选择器中 "日" 的显示
     */
    private void hideDayView() {
        // SDK_INT is promoted to double for the comparison with 5.0, so any SDK_INT of 5 or more
        // takes the first branch. That branch hides the view whose system id is "day". The other
        // branches read the picker's private spinner fields by reflection, which needs
        // setAccessible, hiding the day column and keeping month and year visible.
        Class datePickerClazz = mDatePicker.getClass();
        try {

            if (Build.VERSION.SDK_INT >= 5.0) {
                Resources system = Resources.getSystem();
                // getIdentifier returns 0 when no such id exists; in that case, or when the view
                // is not found, nothing is hidden.
                int dayId = system.getIdentifier("day", "id", "android");
                if (dayId != 0) {
                    View dayPicker = mDatePicker.findViewById(dayId);
                    Log.d(dayPicker+"");
                    if (dayPicker != null) {
                        dayPicker.setVisibility(View.GONE);
                    }
                }
            } else {
                // API 14
                if (Build.VERSION.SDK_INT >= 14) {
                    Field f_dayPicker = datePickerClazz
                            .getDeclaredField("mDaySpinner");
                    Field f_monthPicker = datePickerClazz
                            .getDeclaredField("mMonthSpinner");
                    Field f_yearPicker = datePickerClazz
                            .getDeclaredField("mYearSpinner");
                    f_dayPicker.setAccessible(true);
                    f_monthPicker.setAccessible(true);
                    f_yearPicker.setAccessible(true);
                    View dp = (View) f_dayPicker.get(mDatePicker);
                    View mp = (View) f_monthPicker.get(mDatePicker);
                    View yp = (View) f_yearPicker.get(mDatePicker);
                    dp.setVisibility(View.GONE);
                    mp.setVisibility(View.VISIBLE);
                    yp.setVisibility(View.VISIBLE);
                } else {
                    Field f_dayPicker = datePickerClazz
                            .getDeclaredField("mDayPicker");
                    Field f_monthPicker = datePickerClazz
                            .getDeclaredField("mMonthPicker");
                    Field f_yearPicker = datePickerClazz
                            .getDeclaredField("mYearPicker");
                    f_dayPicker.setAccessible(true);
                    f_monthPicker.setAccessible(true);
                    f_yearPicker.setAccessible(true);
                    View dp = (View) f_dayPicker.get(mDatePicker);
                    View mp = (View) f_monthPicker.get(mDatePicker);
                    View yp = (View) f_yearPicker.get(mDatePicker);
                    dp.setVisibility(View.GONE);
                    mp.setVisibility(View.VISIBLE);
                    yp.setVisibility(View.VISIBLE);
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    // 实现 OnDateChangedListener 接口
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

        // 用新的日期重新初始化选择器
        if (view.getId() == R.id.dialog_picker){
            // The picker is re-initialised with the new date, and this listener is passed again so
            // it stays registered.
            mDatePicker.init(year, monthOfYear, dayOfMonth, this);
        }

    }



    // 实现 DialogInterface.OnClickListener 接口，供 setButton() 设置的按钮回调
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The Cancel path calls cancel(), which also runs any cancel listener. The OK path clears
        // focus first so that a value still being typed into a spinner is committed before the
        // year, month and day are read.
        switch (which) {
            case BUTTON_NEGATIVE:
                // 取消则取消
                this.cancel();
                break;
            case BUTTON_POSITIVE:
                // 确定则回调
                if (mDateSetListener != null) {
                    // 回调前先让选择器失去焦点
                    mDatePicker.clearFocus();
                    // 点击才回调
                    mDateSetListener.onDateSet(mDatePicker,
                            mDatePicker.getYear(), mDatePicker.getMonth(),
                            mDatePicker.getDayOfMonth());
                }
                break;
        }
    }

    public DatePicker getDatePicker() {
        return mDatePicker;
    }

    public void updateDate(int year, int month, int dayOfMonth) {
        mDatePicker.updateDate(year, month, dayOfMonth);
    }

    /**
     * The month is saved zero-based, exactly as getMonth returns it, so restore can pass it
     * straight back to init.
     */
    @Override
    public Bundle onSaveInstanceState() {
        Bundle bundle = super.onSaveInstanceState();
        bundle.putInt(YEAR, mDatePicker.getYear());
        bundle.putInt(MONTH, mDatePicker.getMonth());
        bundle.putInt(DAY, mDatePicker.getDayOfMonth());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int year = savedInstanceState.getInt(YEAR);
        int month = savedInstanceState.getInt(MONTH);
        int day = savedInstanceState.getInt(DAY);
        // Re-initialising with this listener keeps date changes routed through onDateChanged after
        // a restore.
        mDatePicker.init(year, month, day, this);
    }


    /**
     * month is one-based here: 12 becomes Calendar index 11. The shared mCalendar keeps the time
     * of day from its construction and is also changed by setMinDate.
     */
    public void setMaxDate(int year, int month, int day) {

        mCalendar.set(year, (month - 1), day);
        mDatePicker.setMaxDate(mCalendar.getTimeInMillis());
    }

    public void setMinDate(int year, int month, int day) {

        mCalendar.set(year, (month - 1), day);
        mDatePicker.setMinDate(mCalendar.getTimeInMillis());
    }
}
