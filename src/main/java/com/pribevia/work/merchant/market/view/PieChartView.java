package com.pribevia.work.merchant.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart: each CakeValue takes a slice in proportion to its value, in its own colour.
 */
public class PieChartView extends View {

    private final List<CakeValue> mData = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mRect = new RectF();

    public PieChartView(Context context) {
        super(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<CakeValue> data) {
        mData.clear();
        mData.addAll(data);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double total = 0;
        for (CakeValue value : mData) total += value.value;
        if (total <= 0) return;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2, top = getPaddingTop() + (height - size) / 2;
        mRect.set(left, top, left + size, top + size);
        // Slices start at twelve o'clock and go clockwise.
        float start = -90;
        for (CakeValue value : mData) {
            float sweep = (float) (value.value / total * 360);
            mPaint.setColor(Color.parseColor(value.color));
            canvas.drawArc(mRect, start, sweep, true, mPaint);
            start += sweep;
        }
    }
}
