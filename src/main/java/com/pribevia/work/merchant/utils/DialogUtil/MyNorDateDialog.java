/*
 * Builds a full-width date picker as an AlertDialog anchored to the bottom of the screen and
 * reports the picked date to the OnDateSetListener given to the constructor. All setup happens
 * inside the constructor. It inflates dialog_date_new and sets it as the dialog's view, registers
 * this dialog on the cancel view, the confirm view and the picker, optionally hides the day
 * column, and sizes and positions the window. Because the picker exists from construction on,
 * setMaxDate, setMinDate and updateDate can be called before show. Confirm sends the picker's
 * year, zero-based month and day to the listener, and cancel cancels the dialog.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.Log;

import java.lang.reflect.Field;
import java.util.Calendar;

public class MyNorDateDialog extends AlertDialog implements DialogInterface.OnClickListener, View.OnClickListener,
        DatePicker.OnDateChangedListener {

    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";
    /**
     * Created once in the constructor and never reassigned; every method reads the date from it.
     */
    private final DatePicker mDatePicker;
    private final OnDateSetListener mDateSetListener;
    /**
     * Scratch calendar for setMaxDate and setMinDate. Only year, month and day are overwritten, so
     * the time of day from construction stays in the limits.
     */
    private final Calendar mCalendar;
    private boolean mHidDay = false;
    private boolean mTitleNeedsUpdate = true;
    private Context mContext;

    /**
     * monthOfYear is zero-based and goes straight to DatePicker.init. callBack may be null, in
     * which case confirm does nothing but the cancel view still works.
     */
    public MyNorDateDialog(Context context,
                           OnDateSetListener callBack,
                           int year,
                           int monthOfYear,
                           int dayOfMonth,
                           boolean hidDay) {
        super(context,R.style.BottomDialog);
        mDateSetListener = callBack;
        mCalendar = Calendar.getInstance();
        mHidDay=hidDay;
        mContext=context;
        LayoutInflater inflater= LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.dialog_date_new, null);
        setIcon(0);
        setView(view);
        // Views are looked up on the inflated layout itself, because setView only stores it until
        // the dialog is created.
        RelativeLayout layout_res= (RelativeLayout) view.findViewById(R.id.dialog_date_res);
        TextView tv_sub= (TextView) view.findViewById(R.id.dialog_date_sub);
        layout_res.setOnClickListener(this);
        tv_sub.setOnClickListener(this);
        mDatePicker = (DatePicker) view.findViewById(R.id.dialog_picker);
        mDatePicker.init(year, monthOfYear, dayOfMonth, this);
        if(mHidDay){
            hideDayView();
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 获取活动区域
        float width = mContext.getResources().getDisplayMetrics().widthPixels * 1F;
        // Full display width: a 1080 px display gives lp.width 1080. This is applied in the
        // constructor, so the window has its gravity and animation before show.
        lp.width=(int)width;
        Log.d("width"+lp.width);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    @Override
    public void onClick(View view) {
        // The cancel view cancels the dialog. The confirm view commits any in-progress edit
        // through clearFocus and reports the date without dismissing, which leaves dismissing to
        // the listener.
        switch (view.getId()){
            case R.id.dialog_date_res:
                cancel();
                break;

            case R.id.dialog_date_sub:
                if (mDateSetListener != null) {
                    mDatePicker.clearFocus();
                    mDateSetListener.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(),
                            mDatePicker.getDayOfMonth());
                }
                break;
        }
    }

    /**
     * Hides the picker's day column. The first branch finds the framework view id named day inside
     * the picker. The other branches fetch private spinner fields by reflection, hiding the day
     * spinner and setting the month and year spinners visible.
     */
    private void hideDayView() {
        Class<?> datePickerClass = mDatePicker.getClass();
        try {
            if (Build.VERSION.SDK_INT >= 5.0) {
                int day_id = Resources.getSystem().getIdentifier("day", "id", "android");
                if (day_id != 0) {
                    View day_picker = mDatePicker.findViewById(day_id);
                    Log.d("" + day_picker);
                    if (day_picker != null) day_picker.setVisibility(View.GONE);
                }

            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // All three field lookups happen before any visibility change, so a missing field
                // leaves the picker untouched.
                Field mDaySpinnerField = datePickerClass.getDeclaredField("mDaySpinner");
                Field mMonthSpinnerField = datePickerClass.getDeclaredField("mMonthSpinner");
                Field mYearSpinnerField = datePickerClass.getDeclaredField("mYearSpinner");
                mDaySpinnerField.setAccessible(true);
                mMonthSpinnerField.setAccessible(true);
                mYearSpinnerField.setAccessible(true);
                View mDaySpinnerView = (View) mDaySpinnerField.get(mDatePicker);
                View mMonthSpinnerView = (View) mMonthSpinnerField.get(mDatePicker);
                View mYearSpinnerView = (View) mYearSpinnerField.get(mDatePicker);
                mDaySpinnerView.setVisibility(View.GONE);
                mMonthSpinnerView.setVisibility(View.VISIBLE);
                mYearSpinnerView.setVisibility(View.VISIBLE);
            }else{
                Field mDaySpinnerField = datePickerClass.getDeclaredField("mDayPicker");
                Field mMonthSpinnerField = datePickerClass.getDeclaredField("mMonthPicker");
                Field mYearSpinnerField = datePickerClass.getDeclaredField("mYearPicker");
                mDaySpinnerField.setAccessible(true);
                mMonthSpinnerField.setAccessible(true);
                mYearSpinnerField.setAccessible(true);
                View mDaySpinnerView = (View) mDaySpinnerField.get(mDatePicker);
                View mMonthSpinnerView = (View) mMonthSpinnerField.get(mDatePicker);
                View mYearSpinnerView = (View) mYearSpinnerField.get(mDatePicker);
                mDaySpinnerView.setVisibility(View.GONE);
                mMonthSpinnerView.setVisibility(View.VISIBLE);
                mYearSpinnerView.setVisibility(View.VISIBLE);
            }
        } catch (NoSuchFieldException e) {
            // Only these three reflection exceptions are caught. Anything else, such as a null
            // spinner field value, propagates out of the constructor.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Reacts only to the dialog's own picker. init re-applies the date and keeps this dialog
        // registered as the change listener.
        if (view.getId()==R.id.dialog_picker){
            mDatePicker.init(year, monthOfYear, dayOfMonth, this);
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int button) {
        // The positive button behaves like the confirm view and the negative button cancels; other
        // codes are ignored.
        switch (button) {
            case BUTTON_POSITIVE:
                if (mDateSetListener != null) {
                    mDatePicker.clearFocus();
                    mDateSetListener.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(),
                            mDatePicker.getDayOfMonth());
                }
                break;
            case BUTTON_NEGATIVE:
                cancel();
                break;
        }
    }
    public DatePicker getDatePicker() {
        return mDatePicker;
    }

    /**
     * Takes a zero-based month, like the constructor. It works before show because the picker is
     * built in the constructor.
     */
    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
        mDatePicker.updateDate(year, monthOfYear, dayOfMonth);
    }

    @Override
    public Bundle onSaveInstanceState() {
        // Stores the current picker date under the YEAR, MONTH and DAY keys alongside the
        // framework's own dialog state.
        Bundle state = super.onSaveInstanceState();
        state.putInt(YEAR, mDatePicker.getYear());
        state.putInt(MONTH, mDatePicker.getMonth());
        state.putInt(DAY, mDatePicker.getDayOfMonth());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key reads as 0.
        int year = savedInstanceState.getInt(YEAR);
        int month = savedInstanceState.getInt(MONTH);
        int day = savedInstanceState.getInt(DAY);
        mDatePicker.init(year, month, day, this);
    }

    /**
     * Takes a one-based month: setMaxDate(y, 12, 31) sets Calendar month 11, which is December 31,
     * and passes that instant to the picker.
     */
    public void setMaxDate(int year,int month,int day){
        mCalendar.set(year,month-1,day);
        mDatePicker.setMaxDate(mCalendar.getTimeInMillis());
    }
    /**
     * Uses the same one-based month as setMaxDate. The shared mCalendar is read immediately, so
     * the two calls don't affect each other.
     */
    public void setMinDate(int year,int month,int day){
        mCalendar.set(year,month-1,day);
        mDatePicker.setMinDate(mCalendar.getTimeInMillis());
    }
    /**
     * The callback used to indicate the user is done filling in the date.
     */
    public interface OnDateSetListener {

        /**
         * @param view The view associated with this listener.
         * @param year The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *            with {@link Calendar}.
         * @param dayOfMonth The day of the month that was set.
         */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

}
