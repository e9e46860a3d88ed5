/*
 * A RecyclerView whose height can be capped by an XML attribute.
 */
package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, @Nullable AttributeSet attrs) {
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads index 0 of the MaxHeightRecyclerView styleable. Without the attribute the value
        // stays 0, which disables the cap. The one-argument constructor skips this, so instances
        // created in code are never capped.
        mMaxHeight = type.getLayoutDimension(0, mMaxHeight);
        type.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // For a cap of 300px, the parent's spec is replaced by AT_MOST 300, so the list wraps its
        // content up to 300px whatever the parent allowed.
        if (mMaxHeight > 0) {
            //maxHeight+通过限制最大宽高获取测量尺寸模式AT_MOST
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

}
