package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of equal-width text tabs, the selected one bold and underlined; tapping a tab turns the
 * linked ViewPager to its page, and the pager's owner reports page changes with setSelectTab.
 */
public class EnhanceTabLayout extends LinearLayout {

    private ViewPager mViewPager;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(String title) {
        final int position = getChildCount();
        final float density = getResources().getDisplayMetrics().density;

        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        View indicator = new View(getContext());
        indicator.setBackgroundColor(Color.parseColor("#FF8D26"));
        LayoutParams params = new LayoutParams((int) (20 * density), (int) (3 * density));
        params.topMargin = (int) (4 * density);
        tab.addView(indicator, params);
        tab.setOnClickListener(v -> {
            setSelectTab(position);
            if (null != mViewPager) mViewPager.setCurrentItem(position);
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // The new tab takes the unselected look; the first one starts selected, like the pager.
        setSelectTab(Math.max(0, getSelected()));
    }

    public void setSelectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            TextView text = (TextView) tab.getChildAt(0);
            text.setTextColor(Color.parseColor(selected ? "#333333" : "#999999"));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 16 : 15);
            text.getPaint().setFakeBoldText(selected);
            tab.getChildAt(1).setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    private int getSelected() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i).isSelected()) return i;
        return -1;
    }
}
