/*
 * Shows a full-width date picker dialog anchored to the bottom of the screen and reports the
 * chosen year, month and day to an OnDateSetListener. The constructor only stores the initial
 * date. The layout, the DatePicker and the window settings are built in onCreate through initView,
 * so mDatePicker stays null until the dialog has been created, which show or showDialog triggers.
 * setMaxDate, setMinDate, updateDate and echo act on that picker and return the dialog for
 * chaining. Tapping the confirm view passes the picker's current date to the listener, and tapping
 * the cancel view cancels the dialog.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

public class MyNewDateDialog extends Dialog implements DialogInterface.OnClickListener, View.OnClickListener,
        DatePicker.OnDateChangedListener {

    /**
     * Bundle keys under which onSaveInstanceState stores the picker's date and
     * onRestoreInstanceState reads it back.
     */
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";
    private DatePicker mDatePicker;
    private OnDateSetListener mDateSetListener;
    /**
     * Scratch calendar reused by setMaxDate and setMinDate. Only its year, month and day are
     * overwritten there, so the time of day taken at construction goes into each limit's
     * milliseconds.
     */
    private final Calendar mCalendar;
    /**
     * When true, initView hides the day column so only month and year can be picked.
     */
    private boolean mHidDay = false;
    private boolean mTitleNeedsUpdate = true;
    private Context mContext;
    /**
     * Initial date handed to DatePicker.init in initView. The month is zero-based, as DatePicker
     * expects, so 0 is January.
     */
    private int mYear,month,day;
    /**
     * Stores the initial date only and builds no views, so setMaxDate, setMinDate and updateDate
     * need the dialog to be created first.
     */
    public MyNewDateDialog(Context context, int year, int month, int day) {
        super(context, R.style.BottomDialog);
        this.mContext=context;
        mCalendar = Calendar.getInstance();
        this.mYear=year;
        this.month=month;
        this.day=day;
    }

    public void setOnDateListener(OnDateSetListener onDateListener) {
        this.mDateSetListener = onDateListener;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of one of the two clickable views in dialog_date_new; any other id
        // is ignored.
        switch (view.getId()) {
            case R.id.dialog_date_res:
                cancel();
                break;

            case R.id.dialog_date_sub:
                if (mDateSetListener != null) {
                    // clearFocus runs before the getters so that a value still being typed into a
                    // picker field is committed. The dialog stays open afterwards, so dismissing
                    // it is left to the listener.
                    mDatePicker.clearFocus();
                    mDateSetListener.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(),
                            mDatePicker.getDayOfMonth());
                }
                break;
        }
    }

    /**
     * hidDay must be set before onCreate, because initView reads it only once.
     */
    public MyNewDateDialog(Context context, int year, int month, int day, boolean hidDay) {
        this(context, year, month, day);
        this.mHidDay = hidDay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_new);
        initView();
    }

    /**
     * Wires the cancel and confirm views, then seeds the picker with the stored date and registers
     * this dialog as its change listener. It optionally hides the day column, then sizes the
     * window to the full display width, pins it to the bottom and applies the
     * BottomDialog_Animation style.
     */
    private void initView() {

        RelativeLayout layout_res = (RelativeLayout) findViewById(R.id.dialog_date_res);
        TextView tv_sub = (TextView) findViewById(R.id.dialog_date_sub);
        layout_res.setOnClickListener(this);
        tv_sub.setOnClickListener(this);
        mDatePicker = (DatePicker) findViewById(R.id.dialog_picker);
        mDatePicker.init(mYear, month, day, this);
        if (mHidDay) {
            hideDayView();
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying by 1F keeps the full width: a 1080 px wide display gives lp.width 1080.
        float width = mContext.getResources().getDisplayMetrics().widthPixels * 1F;
        lp.width = (int) width;
        Log.d(lp.width);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * Hides the picker's day column and leaves month and year visible. The first branch looks up
     * the framework view id named day inside the picker and hides that view if it is found. The
     * other branches read the picker's private spinner fields by reflection.
     */
    private void hideDayView() {
        Class<?> datePickerClass = mDatePicker.getClass();
        try {
            if (Build.VERSION.SDK_INT >= 5.0) {
                int day_id = Resources.getSystem().getIdentifier("day", "id", "android");
                if (day_id != 0) {
                    View day_picker = mDatePicker.findViewById(day_id);
                    Log.d(day_picker);
                    if (day_picker != null) day_picker.setVisibility(View.GONE);
                }

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // All three field lookups run before any visibility change, so a missing field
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
            } else {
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
        } catch (Throwable e) {
            // Any failure is printed and swallowed, so the dialog still opens, showing the day
            // column.
            e.printStackTrace();
        }
    }
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Reacts only to changes from the dialog's own picker. init re-applies the new date and
        // registers this dialog again as the change listener.
        if (view.getId() == R.id.dialog_picker) {
            mDatePicker.init(year, monthOfYear, dayOfMonth, this);
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int button) {
        // BUTTON_POSITIVE reports the picker's date the same way the confirm view does, and
        // BUTTON_NEGATIVE cancels; other button codes do nothing.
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
     * Takes a zero-based month and needs the picker, so the dialog must already be created.
     */
    public MyNewDateDialog updateDate(int year, int monthOfYear, int dayOfMonth) {
        mDatePicker.updateDate(year, monthOfYear, dayOfMonth);
        return this;
    }

    @Override
    public Bundle onSaveInstanceState() {
        // Adds the picker's date to the framework's dialog state so that onRestoreInstanceState
        // can re-init the picker.
        Bundle state = super.onSaveInstanceState();
        state.putInt(YEAR, mDatePicker.getYear());
        state.putInt(MONTH, mDatePicker.getMonth());
        state.putInt(DAY, mDatePicker.getDayOfMonth());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt yields 0 for any missing key.
        int year = savedInstanceState.getInt(YEAR);
        int month = savedInstanceState.getInt(MONTH);
        int day = savedInstanceState.getInt(DAY);
        mDatePicker.init(year, month, day, this);
    }

    /**
     * Takes a one-based month, unlike the constructor and updateDate. setMaxDate(y, 3, 15) sets
     * Calendar month 2, which is March 15, and passes that instant to the picker in milliseconds.
     */
    public MyNewDateDialog setMaxDate(int year, int month, int day) {
        mCalendar.set(year, month - 1, day);
        mDatePicker.setMaxDate(mCalendar.getTimeInMillis());
        return this;
    }

    /**
     * Uses the same one-based month as setMaxDate. The millis are handed to the picker before it
     * returns, so the shared mCalendar carries nothing from one call to the next.
     */
    public MyNewDateDialog setMinDate(int year, int month, int day) {
        mCalendar.set(year, month - 1, day);
        mDatePicker.setMinDate(mCalendar.getTimeInMillis());
        return this;
    }

    public MyNewDateDialog echo(final String date) {
        try {
            // Does nothing when the picker is not built yet or the string is empty. Parsing is
            // delegated to StringHandler.parseDate, and a null result is ignored.
            if (mDatePicker != null && StringHandler.isEmpty(date) == false) {
                Date dd = StringHandler.parseDate(date);
                if (dd != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dd);
                    // Calendar.MONTH is zero-based, which matches what updateDate expects.
                    mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                }
            }
        } catch (Throwable e) {
            // Any parse or picker error is logged, and the dialog is returned unchanged.
            Log.e(e);
        }
        return MyNewDateDialog.this;
    }

    public MyNewDateDialog showDialog() {
        try {
            // Errors thrown by show are logged, not rethrown, so the caller gets the dialog back
            // either way.
            this.show();
        } catch (Throwable e) {
            Log.e(e);
        }

        return MyNewDateDialog.this;
    }



    /**
     * Receives the picked date with a zero-based month, as the DatePicker reports it.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int month, int dayOfMonth);
    }
}
