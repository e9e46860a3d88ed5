/*
 * Draws a circular progress indicator. A square area is centred in the view, holding a thin ring
 * and, inset inside the ring, a filled pie wedge that grows clockwise from the top as progress
 * rises. Callers set a total and a progress value; these are turned into a sweep angle in degrees
 * and redrawn through postInvalidate. Reaching a full turn posts a completion callback. A
 * ConfigBean supplies the ring and wedge colours, the widths and the gap between them, and
 * initPaintOther copies them into the two paints, so a bean's values reach the paints only through
 * setConfigBean or init.
 */
package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pribevia.work.merchant.override.helper.Log;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 圆形进度条
 * </pre>
 */
public final class CircleProgress
        extends View {

    /**
     * Reused drawing bounds; onDraw resets it with set() on every pass before insetting it, so
     * insets never build up across redraws.
     */
    private RectF mOval;
    private Paint mInnerPaint;
    private Paint mOuterPaint;

    /**
     * mTotal starts at 0. mProgress holds the sweep angle in degrees, not the raw value, and is
     * not clamped, so it can go past 360.
     */
    private double mTotal, mProgress;

    private OnCompleteListener mOnCompleteListener;

    private ConfigBean mConfigBean;

    public CircleProgress(Context context) {
        super(context);
        init();
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleProgress(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {

            super.onDraw(canvas);

            //-------------------- 确定大小 始 --------------------

            final int wNow = this.getWidth();
            final int hNow = this.getHeight();
            final int r;

            // Fits the largest square in the view, centred along the longer side: a 300x200 view
            // gives r = 50 and bounds (50, 0, 250, 200).
            if (wNow > hNow) {
                r = (wNow - hNow) / 2;
                this.mOval.set(r, 0, wNow - r, hNow);
            } else {
                r = (hNow - wNow) / 2;
                this.mOval.set(0, r, wNow, hNow - r);
            }

            //-------------------- 确定大小 终 --------------------

            if (0 != this.mProgress) // 绘制外圈
            {
                // The ring is drawn only once some progress exists. The radius subtracts the
                // stroke width so the half of the stroke lying outside the path still stays inside
                // the bounds.
                canvas.drawCircle(
                        this.mOval.left + this.mOval.width() / 2,
                        this.mOval.top + this.mOval.height() / 2,
                        (this.mOval.width() - this.mOuterPaint.getStrokeWidth()) / 2,
                        this.mOuterPaint);
            }

            // Shrinks the bounds by the gap plus half the ring stroke so the wedge keeps clear of
            // the ring; with the default 10 px gap and 3 px stroke, each side moves in by 11.5 px.
            if (null != this.mConfigBean) // 计算进度条矩形区域
                this.mOval.inset(
                        this.mConfigBean.space + this.mOuterPaint.getStrokeWidth() / 2,
                        this.mConfigBean.space + this.mOuterPaint.getStrokeWidth() / 2);

            // Starts at 270 degrees, the top, and sweeps clockwise; useCenter true with the FILL
            // paint gives a solid pie slice, and a sweep of 360 or more fills the whole circle.
            canvas.drawArc(this.mOval, 270, (float) this.mProgress, true, this.mInnerPaint);

        } catch (final Throwable e) {
            Log.e(e);
        }
    }

    /**
     * A null bean makes initPaintOther fail and log, leaving the paints as they were, and onDraw
     * then skips the inset.
     */
    public void setConfigBean(final ConfigBean configBean) {
        this.mConfigBean = configBean;
        CircleProgress.this.initPaintOther();
        CircleProgress.this.postInvalidate();
    }

    /**
     * The total is set first because the single-argument overload divides by whatever total is
     * stored at that moment.
     */
    public void setProgress(
            final double progressTotal,
            final double progress) {
        try {
            this.setTotal(progressTotal);
            this.setProgress(progress);
        } catch (final Throwable e) {
            Log.e(e);
        }
    }

    public void setProgress(final double progress) {
        try {

            // Drops the sign and scales to degrees: total 40 and progress 10 give 90. While the
            // total is still 0, a nonzero progress becomes Infinity, which counts as complete.
            this.mProgress = Math.abs(progress) / this.mTotal * 360;

            // Every call that reaches a full turn posts the listener again; post runs it on the UI
            // thread after current work, followed by a garbage collection request.
            if (360 <= this.mProgress)
                if (null != this.mOnCompleteListener)
                    CircleProgress.this.post(() -> {
                        try {
                            mOnCompleteListener.complete();
                        } catch (final Throwable e) {
                            Log.e(e);
                        }
                        try {
                            Runtime.getRuntime().gc();
                        } catch (final Throwable e) {
                            Log.e(e);
                        }
                    });

        } catch (final Throwable e) {
            Log.e(e);
        }
        try {
            // postInvalidate lets updates come from a background thread, and it runs even when the
            // calculation above failed.
            CircleProgress.this.postInvalidate();
        } catch (final Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Only stores the absolute total; the stored angle is not recomputed, so the drawing changes
     * only after the next setProgress call.
     */
    public void setTotal(final double totalProgress) {
        try {
            this.mTotal = Math.abs(totalProgress);
            CircleProgress.this.postInvalidate();
        } catch (final Throwable e) {
            Log.e(e);
        }
    }

    public void setOnCompleteListener(final OnCompleteListener onCompleteListener) {
        this.mOnCompleteListener = onCompleteListener;
    }

    private void init() {

        this.mOval = new RectF();

        // 进度条画笔
        this.mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mInnerPaint.setDither(true);
        this.mInnerPaint.setAntiAlias(true);
        this.mInnerPaint.setStyle(Paint.Style.FILL);

        // 进度背景画笔
        this.mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mOuterPaint.setDither(true);
        this.mOuterPaint.setAntiAlias(true);
        this.mOuterPaint.setStyle(Paint.Style.STROKE);

        this.mConfigBean = new ConfigBean();
        this.initPaintOther();
    }

    private void initPaintOther() {
        try {
            this.mInnerPaint.setStrokeWidth(this.mConfigBean.inner.width);
            this.mInnerPaint.setColor(this.mConfigBean.inner.color);
        } catch (final Throwable e) {
            Log.e(e);
        }
        try {
            this.mOuterPaint.setStrokeWidth(this.mConfigBean.outer.width);
            this.mOuterPaint.setColor(this.mConfigBean.outer.color);
        } catch (final Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Fields are public and mutable. The PaintConfig constructors store the passed instances
     * themselves, so later edits reach the paints only when setConfigBean runs initPaintOther
     * again.
     */
    public static final class ConfigBean
            implements Serializable {

        public float space = 10;
        public PaintConfig inner = new PaintConfig();
        public PaintConfig outer = new PaintConfig();

        public ConfigBean() {
        }

        public ConfigBean(final float space) {
            this();
            this.space = space;
        }

        public ConfigBean(
                final PaintConfig outerConfig,
                final PaintConfig innerConfig) {
            this();
            this.outer = outerConfig;
            this.inner = innerConfig;
        }

        public ConfigBean(
                final float space,
                final PaintConfig outerConfig,
                final PaintConfig innerConfig) {
            this(outerConfig, innerConfig);
            this.space = space;
        }

        public static final class PaintConfig
                implements Serializable {

            /**
             * Defaults to a 3 px width and a colour parsed in the instance initializer;
             * PaintConfig(color, width) overrides both.
             */
            public float width = 3;
            public int color;

            {
                this.color = Color.parseColor("#F5F5F5");
            }

            public PaintConfig() {
            }

            public PaintConfig(
                    final int color,
                    final float width) {
                this();
                this.color = color;
                this.width = width;
            }
        }
    }

    /**
     * Called on the UI thread each time setProgress reaches 360 degrees or more.
     */
    public interface OnCompleteListener {

        void complete();
    }
}
