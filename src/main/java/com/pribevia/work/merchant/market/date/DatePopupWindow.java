package com.pribevia.work.merchant.market.date;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Calendar sheet at the bottom of the screen for picking a date range: twelve months from the
 * given date, days before it disabled. The first tap sets the start, a later day the end, and
 * "确定" hands the months and the two (month, cell) positions to the listener.
 */
public class DatePopupWindow extends PopupWindow {

    private static final int MONTHS = 12;

    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    public interface DateOnClickListener {
        void getDate(List<DateInfo> list, int startGroupPosition, int startChildPosition,
                     int endGroupPosition, int endChildPosition);
    }

    private final Activity mActivity;

    private final List<DateInfo> mData = new ArrayList<>();

    private DateOnClickListener mDateOnClickListener;

    private int mType;

    private int mStartGroup = -1, mStartChild = -1, mEndGroup = -1, mEndChild = -1;

    private RecyclerView.Adapter<MonthHolder> mAdapter;

    public DatePopupWindow(Activity activity, String date) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mActivity = activity;
        Calendar first = Calendar.getInstance();
        try {
            first.setTime(new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date));
        } catch (ParseException ignored) {
            // Not a date: the range starts today.
        }
        initData(first);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setDateOnClickListener(DateOnClickListener dateOnClickListener) {
        this.mDateOnClickListener = dateOnClickListener;
    }

    /**
     * Type 1 lets a range start and end on the same day.
     */
    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Preselects the first day that can be picked and the day after it.
     */
    public void setDefaultSelect() {
        List<DayInfo> days = mData.get(0).getList();
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).isEnable()) {
                mStartGroup = 0;
                mStartChild = i;
                if (i + 1 < days.size()) {
                    mEndGroup = 0;
                    mEndChild = i + 1;
                } else {
                    mEndGroup = 1;
                    mEndChild = firstDay(mData.get(1).getList());
                }
                return;
            }
        }
    }

    /**
     * Preselects a range given by the positions an earlier pick returned.
     */
    public void setInit(int startGroup, int startChild, int endGroup, int endChild) {
        if (isDay(startGroup, startChild) && isDay(endGroup, endChild)) {
            mStartGroup = startGroup;
            mStartChild = startChild;
            mEndGroup = endGroup;
            mEndChild = endChild;
        }
    }

    public void create(View view) {
        final float density = mActivity.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(mActivity);
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(mActivity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (mActivity.getResources().getDisplayMetrics().heightPixels * 0.7F), Gravity.BOTTOM);
        root.addView(panel, panelParams);

        TextView title = text("选择日期", 16, Color.parseColor("#333333"));
        title.getPaint().setFakeBoldText(true);
        panel.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout weeks = new LinearLayout(mActivity);
        for (int i = 0; i < WEEKS.length; i++) {
            weeks.addView(text(WEEKS[i], 13, Color.parseColor(0 == i || 6 == i ? "#FF8D26" : "#666666")),
                    new LinearLayout.LayoutParams(0, (int) (32 * density), 1));
        }
        panel.addView(weeks);

        RecyclerView recyclerView = new RecyclerView(mActivity);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter = new MonthAdapter());
        panel.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (-1 != mStartGroup) manager.scrollToPosition(mStartGroup);

        TextView confirm = text("确定", 16, Color.WHITE);
        confirm.setBackgroundColor(Color.parseColor("#FF8D26"));
        confirm.setOnClickListener(v -> confirm());
        panel.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        setContentView(root);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void confirm() {
        if (-1 == mStartGroup) {
            Toast.makeText(mActivity, "请选择开始日期", Toast.LENGTH_SHORT).show();
        } else if (-1 == mEndGroup) {
            Toast.makeText(mActivity, "请选择结束日期", Toast.LENGTH_SHORT).show();
        } else {
            if (null != mDateOnClickListener) {
                mDateOnClickListener.getDate(mData, mStartGroup, mStartChild, mEndGroup, mEndChild);
            }
            dismiss();
        }
    }

    private void onDayClick(int group, int child) {
        int order = compare(group, child, mStartGroup, mStartChild);
        // A new range begins unless a start waits for its end and the day is not before it.
        if (-1 == mStartGroup || -1 != mEndGroup || order < 0 || (0 == order && 1 != mType)) {
            mStartGroup = group;
            mStartChild = child;
            mEndGroup = mEndChild = -1;
        } else {
            mEndGroup = group;
            mEndChild = child;
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initData(Calendar first) {
        Calendar today = (Calendar) first.clone();
        Calendar month = (Calendar) first.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < MONTHS; m++) {
            int year = month.get(Calendar.YEAR), monthOfYear = month.get(Calendar.MONTH) + 1;
            List<DayInfo> days = new ArrayList<>();
            for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) days.add(new DayInfo("", "", false));
            int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= count; d++) {
                // Only the first month holds days before the given date.
                boolean enable = 0 != m || d >= today.get(Calendar.DAY_OF_MONTH);
                days.add(new DayInfo(year + "-" + monthOfYear + "-" + d, String.valueOf(d), enable));
            }
            mData.add(new DateInfo(year + "年" + monthOfYear + "月", days));
            month.add(Calendar.MONTH, 1);
        }
    }

    private static int firstDay(List<DayInfo> days) {
        for (int i = 0; i < days.size(); i++) if (days.get(i).isEnable()) return i;
        return -1;
    }

    private boolean isDay(int group, int child) {
        return group >= 0 && group < mData.size() && child >= 0
                && child < mData.get(group).getList().size() && mData.get(group).getList().get(child).isEnable();
    }

    private static int compare(int group, int child, int otherGroup, int otherChild) {
        return group != otherGroup ? Integer.compare(group, otherGroup) : Integer.compare(child, otherChild);
    }

    private TextView text(String text, int sp, int color) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private static class MonthHolder extends RecyclerView.ViewHolder {

        final TextView title;

        final List<TextView> cells = new ArrayList<>();

        MonthHolder(LinearLayout view, TextView title) {
            super(view);
            this.title = title;
        }
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {

        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final float density = mActivity.getResources().getDisplayMetrics().density;
            LinearLayout month = new LinearLayout(mActivity);
            month.setOrientation(LinearLayout.VERTICAL);
            month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = text("", 15, Color.parseColor("#333333"));
            month.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
            MonthHolder holder = new MonthHolder(month, title);
            // Six weeks hold any month; rows left empty are hidden when bound.
            for (int r = 0; r < 6; r++) {
                LinearLayout row = new LinearLayout(mActivity);
                for (int c = 0; c < 7; c++) {
                    TextView cell = text("", 14, Color.parseColor("#333333"));
                    row.addView(cell, new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
                    holder.cells.add(cell);
                }
                month.addView(row);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            final int group = holder.getAdapterPosition();
            DateInfo info = mData.get(group);
            List<DayInfo> days = info.getList();
            holder.title.setText(info.getDate());
            for (int i = 0; i < holder.cells.size(); i++) {
                TextView cell = holder.cells.get(i);
                ((View) cell.getParent()).setVisibility(i / 7 * 7 < days.size() ? View.VISIBLE : View.GONE);
                cell.setOnClickListener(null);
                cell.setBackgroundColor(Color.TRANSPARENT);
                if (i >= days.size()) {
                    cell.setText("");
                    continue;
                }
                final int child = i;
                DayInfo day = days.get(i);
                cell.setText(day.getName());
                boolean edge = (group == mStartGroup && child == mStartChild) || (group == mEndGroup && child == mEndChild);
                boolean inside = -1 != mEndGroup && compare(group, child, mStartGroup, mStartChild) > 0
                        && compare(group, child, mEndGroup, mEndChild) < 0;
                if (!day.isEnable()) {
                    cell.setTextColor(Color.parseColor("#CCCCCC"));
                } else if (edge) {
                    cell.setTextColor(Color.WHITE);
                    cell.setBackgroundColor(Color.parseColor("#FF8D26"));
                } else {
                    cell.setTextColor(Color.parseColor("#333333"));
                    if (inside) cell.setBackgroundColor(Color.parseColor("#FFE8D4"));
                }
                if (day.isEnable()) cell.setOnClickListener(v -> onDayClick(group, child));
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
