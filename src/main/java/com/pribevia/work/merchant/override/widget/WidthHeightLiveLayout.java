/*
 * A RelativeLayout measured at the width it is offered, with a height of that width divided by
 * 1.46; the parent's height constraint is ignored.
 */
package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 宽高1:0.68
 */
public class WidthHeightLiveLayout extends RelativeLayout {

    public WidthHeightLiveLayout(Context context) {
        super(context);
    }

    public WidthHeightLiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthHeightLiveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public WidthHeightLiveLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The width is taken from the spec first so getMeasuredWidth can read it; an UNSPECIFIED width
     * reads as 0. The height is the width divided by 1.46, cut down to an int, which is about
     * 0.685 of the width. For example, width 300 gives 205.48, which becomes a height of 205. Both
     * specs are EXACTLY, so the children lay out inside that box.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() / 1.46f), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
