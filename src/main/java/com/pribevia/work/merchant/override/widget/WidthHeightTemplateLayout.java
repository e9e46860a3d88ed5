/*
 * A RelativeLayout measured at the width it is offered, with a height of 1.43 times that width;
 * the parent's height constraint is ignored.
 */
package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 宽高1:1.43
 */
public class WidthHeightTemplateLayout extends RelativeLayout {

    public WidthHeightTemplateLayout(Context context) {
        super(context);
    }

    public WidthHeightTemplateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthHeightTemplateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public WidthHeightTemplateLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The width is taken from the spec first so getMeasuredWidth can read it; an UNSPECIFIED width
     * reads as 0. The height is the width times 1.43, cut down to an int. For example, width 100
     * gives a height of 143, and width 200 gives 286. Both specs are EXACTLY, so the children are
     * measured inside that fixed box.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * 1.43f), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
