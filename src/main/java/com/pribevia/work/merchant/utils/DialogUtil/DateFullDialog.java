/*
 * Configures a full-width dialog at the bottom of the screen for the dialog_date_new layout, and
 * keeps a year, month, day and day-hiding flag supplied by the five-argument constructor. onCreate
 * inflates the layout. initView then only sizes, positions and animates the window. It binds no
 * views and reads none of the stored date fields. initView reads the context field, and only the
 * five-argument constructor assigns it.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribevia.work.merchant.R;

import java.util.Calendar;

public class DateFullDialog extends Dialog {
    private int mYear;
    private int month;
    private int day;
    private TextView tvReg,tvSub;
    private Context context;
    /**
     * Set to the current time by Calendar.getInstance() in the five-argument constructor.
     */
    private Calendar mCalendar;
    /**
     * Defaults to false; only the five-argument constructor overwrites it.
     */
    private boolean mHidDay=false;


    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();
        void doCancel();
    }

    public DateFullDialog(Context context) {
        super(context);
    }

    public DateFullDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Stores the date parts exactly as given, with no range checks, so whether month is zero- or
     * one-based depends on the caller.
     */
    public DateFullDialog(Context context, int mYear, int month, int day, boolean mHidDay) {
        super(context, R.style.BottomDialog);
        this.context = context;
        mCalendar = Calendar.getInstance();
        this.mHidDay = mHidDay;
        this.mYear = mYear;
        this.month = month;
        this.day = day;
    }

    protected DateFullDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_new);
        initView();
    }

    private void initView() {

        Window dialogWindow = this.getWindow();
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        // Full screen width, since widthPixels times 1.0 is unchanged.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(p);

        // Anchors the window to the bottom edge and applies the BottomDialog_Animation style.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);

    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Maps the dialog_back_reg_tv id to doCancel and the dialog_back_sub_tv id to doConfirm; other
     * ids are ignored.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.dialog_back_reg_tv:
                    clickListenerInterface.doCancel();
                    break;
                case R.id.dialog_back_sub_tv:
                    clickListenerInterface.doConfirm();
                    break;
            }
        }

    }

}
