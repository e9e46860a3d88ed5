/*
 * Shows a bottom-anchored, full-width date-range picker: a ListView with one entry per month of
 * the current year, a header naming the topmost visible month, and a finish view. Controler and
 * DatePickerListAdapter render the months and report day taps through StartEndDayClickListener.
 * Its callbacks rebuild the startTime and endTime strings and show a toast. Tapping finish hands
 * the current pair of strings to doConfirm. initView reads the context field, which only the
 * (Context, String) constructor sets.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.utils.DatePicker.Controler;
import com.pribevia.work.merchant.utils.DatePicker.DatePickerListAdapter;
import com.pribevia.work.merchant.utils.DatePicker.Item;
import com.pribevia.work.merchant.utils.DatePicker.StartEndDayClickListener;

import java.util.ArrayList;
import java.util.Calendar;

public class DateSelectDialog extends Dialog  {


    private Context context;

    private ClickListenerInterface clickListenerInterface;
    String message;
    private LinearLayout ll_weeks_title;


    private TextView tv_titles;

    /**
     * Built as year + "-" + month + "-" + day with no zero padding, so month 3 and day 5 end in
     * "-3-5". Null until an end day is picked, and reset to null by each new start pick.
     */
    private String endTime;
    private String startTime;

    private String first;
    private String last;

    private int year, month, day;

    private ListView listView;
    /**
     * A real first visible position is never negative, so starting at -1 makes the first onScroll
     * call always set the header text.
     */
    private int lastFirstVisibleItem = -1;

    private ArrayList<Item> items;

    private TextView tv_finish;
    public interface ClickListenerInterface {
        void doConfirm(String startTime,String endTime);
    }

    public DateSelectDialog(Context context) {
        super(context);
    }

    public DateSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DateSelectDialog(Context context, String message) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.message = message;
    }

    protected DateSelectDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_select);
        initView();
    }

    private void initView() {
        Calendar c = Calendar.getInstance();

        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);

        tv_finish = findViewById(R.id.date_finish);
        tv_finish.setOnClickListener(new clickListener());

        items = new ArrayList<Item>();
        // Builds 12 entries, i from 1 to 12, all for the current year. onScroll indexes this list
        // by list position.
        for (int i = 1; i <= 12; i++) {
            items.add(new Item(year, i));
        }
        ll_weeks_title =  findViewById(R.id.ll_week_title);
        tv_titles =  findViewById(R.id.tv_position);
        // The adapter is built with controler, and then setDatePickerListAdapter gives controler
        // the adapter, so each holds a reference to the other before setAdapter runs.
        Controler controler = new Controler(items);
        final DatePickerListAdapter adapter = new DatePickerListAdapter(
                context, items, controler);
        controler.setDatePickerListAdapter(adapter);
        controler.setListener(new StartEndDayClickListener() {

            @Override
            public void startDayClicked(final Item startItem, final int startDay) {
                String info = "开始时间："+startItem.getYear() + "-" + startItem.getMonth() + "-" + startDay ;
                startTime = startItem.getYear() + "-" + startItem.getMonth() + "-" + startDay;
                endTime = null;
                Toast.makeText(context,info,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void endDayClicked(final Item startItem, final int startDay, final Item endItem,
                                      final int endDay) {
                String info = "开始时间："+startItem.getYear() + "-" + startItem.getMonth() + "-" +
                        startDay + "," +
                        "结束时间："+endItem.getYear() + "-" + endItem.getMonth() + "-" + endDay ;
                startTime = startItem.getYear() + "-" + startItem.getMonth() + "-" + startDay;
                endTime = endItem.getYear() + "-" + endItem.getMonth() + "-" + endDay;
                Toast.makeText(context,info,Toast.LENGTH_SHORT).show();

            }
        });
        listView =  findViewById(R.id.listview);
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The header text is recomputed only when the topmost row changes.
                // items.get(firstVisibleItem) relies on list positions lining up one-to-one with
                // items. The margin is reset to 0 first so the push-up logic below starts from a
                // clean offset.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tv_titles
                            .getLayoutParams();
                    mlp.topMargin = 0;
                    tv_titles.setLayoutParams(mlp);
                    int year = items.get(firstVisibleItem).getYear();
                    int month = items.get(firstVisibleItem).getMonth();
                    tv_titles.setText(year+"年"+month+"月");

                }

                // getChildAt(0) is the topmost visible row. When its bottom edge is above the
                // header's height, the header moves up by the difference, so the next month
                // appears to push it away. For example, a 60 px header with the row bottom at 20
                // gives a topMargin of -40.
                View viewss = view.getChildAt(0);
                if (viewss != null) {

                    int i = tv_titles.getHeight();
                    int bottom = viewss.getBottom();
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tv_titles
                            .getLayoutParams();
                    if (bottom < i) {
                        float hiddenHeight = bottom - i;
                        mlp.topMargin = (int) hiddenHeight;
                        tv_titles.setLayoutParams(mlp);
                    } else {
                        // Skips setLayoutParams when the margin is already 0, avoiding a layout
                        // request on every scroll callback.
                        if (mlp.topMargin != 0) {
                            mlp.topMargin = 0;
                            tv_titles.setLayoutParams(mlp);
                        }
                    }
                }
                // Recorded after the margin work so the next call can tell whether the top row
                // changed.
                lastFirstVisibleItem = firstVisibleItem;
            }
        });


        Window dialogWindow = this.getWindow();
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Full screen width: widthPixels times 1.0; for example, 1080 px gives 1080.
        p.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(p);

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Sends the strings as they stand at tap time. Either may be null if no day, or only a start
     * day, was picked. This handler does not dismiss the dialog.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.date_finish:
                    clickListenerInterface.doConfirm(startTime,endTime);
                    break;

            }
        }

    }

}
