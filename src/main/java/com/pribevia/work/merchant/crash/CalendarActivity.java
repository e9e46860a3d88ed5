/*
 * Lets the user pick one day and returns it to the caller as a "time" extra in year-month-day form
 * with zero-padded month and day. onCreate binds the views, registers with ScreenManager and sets
 * up the CalendarView on the current month with today preselected. The pager listener keeps the
 * month label in step as the calendar pages. Choosing a day builds the string, sets RESULT_OK and
 * finishes. The left and right views page the calendar, and the back view finishes without setting
 * a result.
 */
package com.pribevia.work.merchant.crash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.ScreenManager;

public class CalendarActivity extends BaseActivity implements View.OnClickListener {

    // Views are bound by CalendarActivity$$ViewBinder
    RelativeLayout rlBack;
    TextView tvTitle;
    RelativeLayout rlLeft;
    TextView tvTime;
    RelativeLayout rlRight;
    CalendarView calendarView;

    /**
     * Read once when the activity is created; index 0 is the year, 1 the month and 2 the day, as
     * used in the labels below.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ScreenManager.getScreenManager().pushActivity(this);
        // Must follow setContentView, because calendarView and the labels used below are looked up
        // in that layout.
        ButterKnife.bind(this);
        tvTitle.setText("日历");
        tvTime.setText(cDate[0] + "年" + cDate[1] + "月");

        // Browsing spans 2000.1 to 2029.12. The range from 2010.1.1 to today goes to
        // setDisableStartEndDate. Values are year.month.day with no padding, so month 3 day 5
        // gives ".3.5". init applies the settings chained before it.
        calendarView.setStartEndDate("2000.1", "2029.12")
                .setDisableStartEndDate("2010.1.1", cDate[0]+"."+cDate[1]+"."+cDate[2])
                .setInitDate(cDate[0]+"."+cDate[1])
                .setSingleDate(cDate[0]+"."+cDate[1]+"."+cDate[2]).init();

        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // date holds the year and month of the page now shown.
                tvTime.setText(date[0] + "年" + date[1] + "月");
            }
        });
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                // Set as the title so the choice is visible before the activity finishes.
                String t = date.getSolar()[0] + "年"
                        + date.getSolar()[1] + "月"
                        + date.getSolar()[2] + "日";
                Log.d("time" + t);
                tvTitle.setText(t);
                String mm;
                String dd;
                // Pads month and day below 10, so month 3 day 5 becomes "-03-05", while 12 and 25
                // stay "-12-25".
                if(date.getSolar()[1] < 10){
                    mm = "0" + date.getSolar()[1];
                }else{
                    mm = date.getSolar()[1] + "";
                }
                if(date.getSolar()[2]<10){
                    dd = "0" + date.getSolar()[2];
                }else{
                    dd = date.getSolar()[2] + "";
                }
                String dateShow = date.getSolar()[0] + "-" + mm + "-" + dd;
                tvTime.setText(dateShow);
                // The launching intent is reused as the result data, so extras it already carries
                // go back to the caller with "time".
                Intent intent = getIntent();
                intent.putExtra("time",dateShow);
                // Qualified with CalendarActivity.this because this code runs inside the anonymous
                // listener.
                CalendarActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // No result is set on this path, so the caller receives the Android default,
            // RESULT_CANCELED.
            case R.id.head_back_rl:
                finish();
                break;
            case R.id.calendar_left:
                // Pages the calendar by one month; the month label is updated only through the
                // pager listener, not here.
                calendarView.lastMonth();
                break;
            case R.id.calendar_right:
                calendarView.nextMonth();
                break;
        }
    }
}
