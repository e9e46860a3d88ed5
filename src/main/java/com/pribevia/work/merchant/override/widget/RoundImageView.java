/*
 * Draws an image clipped to a rounded rectangle whose four corner radii come from the
 * RoundImageView XML attributes. By default every corner is 4 dp, converted with the system
 * display density. When attributes are given, a positive common corner radius overrides all four
 * single-corner values. onDraw builds a round-rect path the size of the view and clips the canvas
 * to it.
 */
package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pribevia.work.merchant.R;

public class RoundImageView extends AppCompatImageView {
    private float[] radii;
    int dp = 4;
    /**
     * Computed from the system density at construction; with a density of 2.0 this is 8 pixels.
     */
    float radiusPx = Resources.getSystem().getDisplayMetrics().density * dp;
    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eight values, an x and y radius for each corner, used as is when the view is built
        // without attributes.
        radii=new float[]{radiusPx,radiusPx,radiusPx,radiusPx,radiusPx,radiusPx,radiusPx,radiusPx};
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Draws the view into an offscreen hardware layer.
        this.setLayerType(LAYER_TYPE_HARDWARE, null);
        // With attributes present, any corner not set in XML falls back to 0, so these values
        // replace the 4 dp default completely.
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            float corner_left_top_radius = array.getDimension(2, 0); // 左上角
            float corner_right_top_radius = array.getDimension(5, 0); // 右上角
            float corner_left_bottom_radius = array.getDimension(1, 0); // 左下角
            float corner_right_bottom_radius = array.getDimension(4, 0); // 右下角
            float corner_radius = array.getDimension(3, 0);
            if (corner_radius > 0.0F) {
                corner_left_top_radius = corner_right_top_radius = corner_left_bottom_radius = corner_right_bottom_radius = corner_radius;
            }
            // Path.addRoundRect expects x/y pairs clockwise from top-left: top-left, top-right,
            // bottom-right, then bottom-left.
            radii = new float[]{corner_left_top_radius, corner_left_top_radius,
                    corner_right_top_radius, corner_right_top_radius,
                    corner_right_bottom_radius, corner_right_bottom_radius,
                    corner_left_bottom_radius, corner_left_bottom_radius};
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates, so the size is measured the same way as in the base image view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(Build.VERSION.SDK_INT<21){
            super.onDraw(canvas);
            final Path path = new Path();
            int w = this.getWidth();
            int h = this.getHeight();
            // The path covers the whole view, from (0,0) to its current width and height, so it
            // follows any size change.
            path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
            canvas.clipPath(path);
        }else{
            final Path path = new Path();
            int w = this.getWidth();
            int h = this.getHeight();
            path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
            canvas.clipPath(path);
            super.onDraw(canvas); // 先裁剪再绘制，实现圆角
        }
    }
}
