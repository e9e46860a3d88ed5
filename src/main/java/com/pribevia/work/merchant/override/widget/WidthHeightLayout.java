/*
 * A RelativeLayout that is always measured as a square whose side is the width it is offered; the
 * parent's height constraint is ignored.
 */
package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 宽高等比例
 */
public class WidthHeightLayout extends RelativeLayout {

    public WidthHeightLayout(Context context) {
        super(context);
    }

    public WidthHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthHeightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public WidthHeightLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * getDefaultSize(0, spec) yields the spec size for EXACTLY or AT_MOST and 0 for UNSPECIFIED.
     * Setting it first lets getMeasuredWidth read that width, which then becomes an exact spec for
     * both sides. For example, an offered width of 300 gives 300×300 for the layout and its
     * children. An unspecified width gives 0×0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
