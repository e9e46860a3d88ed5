/*
 * A RelativeLayout measured at the width it is offered, with a height of 1.2 times that width; the
 * parent's height constraint is ignored.
 */
package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 宽高1:1.2
 */
public class WidthHeightLikeLayout extends RelativeLayout {

    public WidthHeightLikeLayout(Context context) {
        super(context);
    }

    public WidthHeightLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthHeightLikeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public WidthHeightLikeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The width is taken from the spec first so getMeasuredWidth can read it; an UNSPECIFIED width
     * reads as 0. The height is the width times 1.2, cut down to an int. For example, width 300
     * gives height 360, and width 301 gives 361.2, which becomes 361. Both specs are EXACTLY, so
     * the children lay out inside that box.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth() * 1.2f), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
