/*
 * Overlays a crop frame: a horizontally padded rectangle whose height follows the width-to-height
 * ratio given through onScaleChanged, centred vertically, with the four strips around it shaded
 * and the rectangle outlined. Each draw recomputes the strips and the crop rectangle, which
 * getRectCrop hands to callers that cut an image to the same area.
 */
package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pribevia.work.merchant.override.callback.ScaleCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;

public class ClipBorderView
        extends View
        implements ScaleCallback {

    /**
     * In pixels, applied to both the left and the right side; setPadding does not redraw, so a new
     * value shows at the next draw.
     */
    private int mHorizontalPadding; // 两边间隔

    private int mScaleWidth;
    private int mScaleHeight;

    private int mBorderWidth;
    private int mBorderColor;

    private int mShadowColor;

    private Paint mPaint;

    private final Rect mRectLeft = new Rect();
    private final Rect mRectTop = new Rect();
    private final Rect mRectRight = new Rect();
    private final Rect mRectBottom = new Rect();

    private final Rect mRectCrop = new Rect();

    /**
     * Drawn in this order with the single shadow colour when debug mode is off.
     */
    private final Rect[] DRAWS = {
            mRectLeft,
            mRectTop,
            mRectRight,
            mRectBottom};

    private boolean mDebug;

    public ClipBorderView(final Context context) {
        super(context);
        this.init(context);
    }

    public ClipBorderView(
            final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public ClipBorderView(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public ClipBorderView(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr,
            final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context);
    }

    @Override
    public void onScaleChanged(
            final int scaleWidth,
            final int scaleHeight) {
        this.mScaleWidth = scaleWidth;
        this.mScaleHeight = scaleHeight;
        this.invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final int wNow = this.getWidth();
        final int hNow = this.getHeight();

        final int wTemp = wNow - this.mHorizontalPadding * 2;
        // Crop height from the ratio: a 1080x1920 view with padding 40 and ratio 1:1 gives wTemp
        // 1000 and hTemp 1000.
        final int hTemp = (int) ((double) wTemp / this.mScaleWidth * this.mScaleHeight);

        // In that example the top strip ends at 460 and the bottom strip starts at 1460. The side
        // strips span 460 to 1460 at x 0 to 40 and x 1040 to 1080, so the crop is (40, 460, 1040,
        // 1460).
        this.mRectTop.set(0, 0, wNow, (hNow - hTemp) / 2);
        this.mRectBottom.set(0, hNow - this.mRectTop.bottom, wNow, hNow);
        this.mRectLeft.set(0, this.mRectTop.bottom, this.mHorizontalPadding, this.mRectBottom.top);
        this.mRectRight.set(wNow - this.mRectLeft.right, this.mRectTop.bottom, wNow, this.mRectBottom.top);

        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setColor(this.mShadowColor);

        // Debug mode paints each strip in its own translucent colour so the layout of the strips
        // can be seen.
        if (this.mDebug) {
            this.mPaint.setColor(0x6600FFFF);
            canvas.drawRect(this.mRectLeft, this.mPaint);

            this.mPaint.setColor(0x66FF0000);
            canvas.drawRect(this.mRectTop, this.mPaint);

            this.mPaint.setColor(0x6600FF00);
            canvas.drawRect(this.mRectRight, this.mPaint);

            this.mPaint.setColor(0x66FF00FF);
            canvas.drawRect(this.mRectBottom, this.mPaint);
        } else for (final Rect rect : this.DRAWS) canvas.drawRect(rect, this.mPaint);

        this.mPaint.setColor(this.mBorderColor);
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setStrokeWidth(this.mBorderWidth);

        // The crop is the gap left between the strips. It is refreshed only here, so it stays
        // empty until the first draw.
        this.mRectCrop.set(
                this.mRectLeft.right,
                this.mRectTop.bottom,
                this.mRectRight.left,
                this.mRectBottom.top);
        canvas.drawRect(this.mRectCrop, this.mPaint);

        Log.e(StringHandler.format(
                "%s %s %s %s %s %s",
                wNow,
                hNow,
                wTemp,
                hTemp,
                this.mScaleWidth,
                this.mScaleHeight));
    }

    public void setDebug(final boolean debug) {
        this.mDebug = debug;
    }

    public void setPadding(final int padding) {
        this.mHorizontalPadding = padding;
    }

    /**
     * Returns the live Rect, which each later draw overwrites; copy it to keep a value.
     */
    public Rect getRectCrop() {
        return this.mRectCrop;
    }

    private void init(final Context context) {

        this.mBorderWidth = 1;

        this.mPaint = new Paint();

        // Stays 1:1 until a ratio arrives, so the crop starts square.
        this.mScaleWidth = this.mScaleHeight = 1;

        this.mBorderColor = Color.parseColor("#FFFFFF");
        this.mShadowColor = Color.parseColor("#AA000000");

        // Turns the 1 dp border into pixels, truncated by the int cast.
        this.mBorderWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.mBorderWidth,
                this.getResources().getDisplayMetrics());

        this.mPaint.setAntiAlias(true);
    }
}
