/*
 * A title bar with a left slot (image or text), a middle title, and a right slot. The right slot
 * holds two images and a third area that shows an image with a number text, or a text. init
 * inflates the layout into this view and registers one click listener on eight inner views and one
 * global layout listener. Each setter fills a view through configTextView or configImageView,
 * makes its containers visible and returns this for chaining. After the first layout in which the
 * left container has a width, the middle text's left padding is shifted by the width difference
 * between the side containers. Clicks go to a TitleListener; the default one finishes the host
 * Activity when the left image or left text is tapped.
 */
package com.pribevia.work.merchant.override.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.Arrays;

public class MultipleTitleBar extends RelativeLayout implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Used for string and drawable lookups in the setters and for the colour lookup in
     * configImageView.
     */
    private Context mContext;

    private View mRootContainer;
    private View mLeftContainer;
    private View mMiddleContainer;
    private View mRightContainer;
    /**
     * Holds the third image, the number text and the right text; it sits inside mRightContainer.
     */
    private View mThreeContainer;

    private TextView mLeftText;
    private TextView mMiddleText;
    private TextView mRightText;
    private TextView mRightNumberText;

    private ImageView mLeftImage;
    private ImageView mRightOneImage;
    private ImageView mRightTwoImage;
    private ImageView mRightThreeImage;

    /**
     * Setting null turns off all click handling, because onClick checks it first.
     */
    private TitleListener mTitleListener;


    public MultipleTitleBar(Context context) {
        super(context);
        init(context);
    }

    public MultipleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultipleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MultipleTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;

        // Inflating with this as the root attaches the layout as children, so the findViewById
        // calls below find its views.
        inflate(context, R.layout.multiple_title_bar, this);

        mRootContainer = findViewById(R.id.title_container);
        mLeftContainer = findViewById(R.id.title_left_container);
        mMiddleContainer = findViewById(R.id.title_middle_container);
        mRightContainer = findViewById(R.id.title_right_container);
        mThreeContainer = findViewById(R.id.title_right_three_container);

        mLeftImage = findViewById(R.id.title_left_image);
        mRightOneImage = findViewById(R.id.title_right_one_image);
        mRightTwoImage = findViewById(R.id.title_right_two_image);
        mRightThreeImage = findViewById(R.id.title_right_three_image);

        mLeftText = findViewById(R.id.title_left_name);
        mMiddleText = findViewById(R.id.title_middle_name);
        mRightText = findViewById(R.id.title_right_name);
        mRightNumberText = findViewById(R.id.title_right_number);

        setGravity(Gravity.CENTER);
        try {
            // The listener stays registered until onGlobalLayout removes it, once the left
            // container has been measured.
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }

        // All eight views report to the same onClick; the containers themselves get no click
        // listener.
        for (View view : Arrays.asList(mLeftImage, mRightOneImage, mRightTwoImage, mRightThreeImage, mLeftText, mMiddleText, mRightText, mRightNumberText)) {
            view.setOnClickListener(this);
        }

        mTitleListener = new TitleListener.SimpleTitleListener();
    }

    @Override
    public void onClick(View view) {
        if (null != mTitleListener) {
            // The root container is always passed as the container argument, whichever view was
            // tapped.
            mTitleListener.onClick(mRootContainer, view);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes in which the left container has no width yet are ignored and the listener
        // is kept. If that container never gets a width, for example while GONE, the padding shift
        // never runs.
        if (null != mLeftContainer && mLeftContainer.getWidth() > 0) {
            try {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } catch (Throwable throwable) {
                Log.e(throwable);
            } finally {
                // In finally, so the padding shift runs even when removing the listener throws.
                calcTitleMiddle();
            }
        }
    }

    /**
     * viewType codes: 0 left image, 1 left text, 2 title, 3 to 5 right images one to three, 6
     * right text, 7 number, 8 root, 9 to 12 left, middle, right and three containers. Any other
     * code applies the visibility to this whole bar.
     */
    public MultipleTitleBar hideOrShowView(int viewType, int visibility) {
        View view = this;
        switch (viewType) {
            case 0:
                view = mLeftImage;
                break;
            case 1:
                view = mLeftText;
                break;
            case 2:
                view = mMiddleText;
                break;
            case 3:
                view = mRightOneImage;
                break;
            case 4:
                view = mRightTwoImage;
                break;
            case 5:
                view = mRightThreeImage;
                break;
            case 6:
                view = mRightText;
                break;
            case 7:
                view = mRightNumberText;
                break;
            case 8:
                view = mRootContainer;
                break;
            case 9:
                view = mLeftContainer;
                break;
            case 10:
                view = mMiddleContainer;
                break;
            case 11:
                view = mRightContainer;
                break;
            case 12:
                view = mThreeContainer;
                break;
            default:
                break;
        }
        view.setVisibility(visibility);
        return this;
    }

    public MultipleTitleBar setLeftText(int resId, Object... configs) {
        return setLeftText(mContext.getString(resId), configs);
    }

    public MultipleTitleBar setLeftText(CharSequence text, Object... configs) {
        // The left image and the left text share the slot: setting one hides the other.
        mLeftImage.setVisibility(View.GONE);
        configTextView(mLeftText, text, configs);
        mLeftContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setLeftImage() {
        return setLeftImage(R.mipmap.icon_arrow_left);
    }

    public MultipleTitleBar setLeftImage(int resId, Object... configs) {
        return setLeftImage(mContext.getResources().getDrawable(resId), configs);
    }

    public MultipleTitleBar setLeftImage(Drawable drawable, Object... configs) {
        mLeftText.setVisibility(View.GONE);
        configImageView(mLeftImage, drawable, configs);
        mLeftContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setTitle(int resId, Object... configs) {
        return setTitle(mContext.getString(resId), configs);
    }

    public MultipleTitleBar setTitle(CharSequence text, Object... configs) {
        configTextView(mMiddleText, text, configs);
        mMiddleContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setRightOneImage() {
        return setRightOneImage(R.mipmap.icon_scan);
    }

    public MultipleTitleBar setRightOneImage(int resId, Object... configs) {
        return setRightOneImage(mContext.getResources().getDrawable(resId), configs);
    }

    public MultipleTitleBar setRightOneImage(Drawable drawable, Object... configs) {
        configImageView(mRightOneImage, drawable, configs);
        mRightContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setRightTwoImage() {
        return setRightTwoImage(R.mipmap.icon_code);
    }

    public MultipleTitleBar setRightTwoImage(int resId, Object... configs) {
        return setRightTwoImage(mContext.getResources().getDrawable(resId), configs);
    }

    public MultipleTitleBar setRightTwoImage(Drawable drawable, Object... configs) {
        configImageView(mRightTwoImage, drawable, configs);
        mRightContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setLeftInvisibleImage() {
        setLeftImage(R.mipmap.icon_arrow_left);
        // INVISIBLE keeps the container's size in the layout, unlike GONE, so the left side still
        // takes space and has a width for the padding shift while showing nothing.
        mLeftContainer.setVisibility(View.INVISIBLE);
        return this;
    }

    public MultipleTitleBar setRightThreeInvisibleImage() {
        setRightThreeImage(R.mipmap.icon_message);
        // The whole right container becomes invisible, including images one and two if they were
        // set earlier.
        mRightContainer.setVisibility(View.INVISIBLE);
        return this;
    }

    public MultipleTitleBar setRightThreeImage() {
        return setRightThreeImage(R.mipmap.icon_message);
    }

    public MultipleTitleBar setRightThreeImage(int resId, Object... configs) {
        return setRightThreeImage(mContext.getResources().getDrawable(resId), configs);
    }

    public MultipleTitleBar setRightThreeImage(Drawable drawable, Object... configs) {
        configImageView(mRightThreeImage, drawable, configs);
        // The three container and the right container must both be visible for the image to
        // appear.
        mThreeContainer.setVisibility(View.VISIBLE);
        mRightContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setRightText(int resId, Object... configs) {
        return setRightText(mContext.getString(resId), configs);
    }

    public MultipleTitleBar setRightText(CharSequence text, Object... configs) {
        configTextView(mRightText, text, configs);
        // The right text replaces the third image in the three container; a later setNumber shows
        // the image again. The number text is left as it was.
        mRightThreeImage.setVisibility(View.GONE);
        mThreeContainer.setVisibility(View.VISIBLE);
        mRightContainer.setVisibility(View.VISIBLE);
        return this;
    }

    private void calcTitleMiddle() {
        int left = mLeftContainer.getWidth(), right = mRightContainer.getWidth();
        // Example: a left width of 48px and a right width of 144px give an offset of 96, so the
        // left padding grows by 96. A wider left side gives a negative offset and shrinks it. The
        // offset is added to the current padding, not to an original value.
        int offset = right - left;
        mMiddleText.setPadding(mMiddleText.getPaddingLeft() + offset, mMiddleText.getPaddingTop(), mMiddleText.getPaddingRight(), mMiddleText.getPaddingBottom());
    }

    public MultipleTitleBar setNumber(int resId, Object... configs) {
        return setNumber(mContext.getString(resId), configs);
    }

    public MultipleTitleBar setNumber(CharSequence text, Object... configs) {
        configTextView(mRightNumberText, text, configs);
        // configTextView has just made the view visible; an empty or null text hides it again.
        mRightNumberText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        mRightThreeImage.setVisibility(View.VISIBLE);
        mThreeContainer.setVisibility(View.VISIBLE);
        mRightContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MultipleTitleBar setTitleListener(TitleListener titleListener) {
        mTitleListener = titleListener;
        return this;
    }

    /**
     * configs: Float = text size in px, Integer = text color, ColorStateList = text colors
     */
    protected void configTextView(TextView textView, CharSequence text, Object... configs) {
        // Configs are applied in order, so a later one of the same kind overrides an earlier one,
        // and unknown types are skipped. A literal 14 boxes as Integer and sets the colour; a size
        // needs 14f. Each config has its own try, so one failure does not skip the rest. A null
        // textView does nothing.
        if (null != textView) {
            try {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);

                if (null != configs && configs.length > 0) {
                    for (Object config : configs) {
                        try {
                            if (config instanceof Float) {
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) config);
                            } else if (config instanceof Integer) {
                                textView.setTextColor((int) config);
                            } else if (config instanceof ColorStateList) {
                                textView.setTextColor((ColorStateList) config);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    /**
     * data: Uri, Bitmap, Integer resource, Drawable, or tint Mode/ColorStateList (21+)<br/>
     * configs: Drawable background, String color resource id, Integer background resource,
     * or background tint Mode/ColorStateList (21+)
     */
    protected void configImageView(ImageView imageView, Object data, Object... configs) {
        // An Integer data value is an image resource id, but an Integer config is a background
        // resource. Data of any other type, including null, leaves the image as it is, yet the
        // view is still made visible. Tint objects are ignored below Lollipop.
        if (null != imageView) {
            try {
                if (data instanceof Uri) {
                    imageView.setImageURI((Uri) data);
                } else if (data instanceof Bitmap) {
                    imageView.setImageBitmap((Bitmap) data);
                } else if (data instanceof Integer) {
                    imageView.setImageResource((int) data);
                } else if (data instanceof Drawable) {
                    imageView.setImageDrawable((Drawable) data);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (data instanceof PorterDuff.Mode) {
                        imageView.setImageTintMode((PorterDuff.Mode) data);
                    } else if (data instanceof ColorStateList) {
                        imageView.setImageTintList((ColorStateList) data);
                    }
                }
                imageView.setVisibility(View.VISIBLE);

                if (null != configs && configs.length > 0) {
                    for (Object config : configs) {
                        try {
                            if (config instanceof Drawable) {
                                imageView.setBackground((Drawable) config);
                            } else if (config instanceof String) {
                                // The String must hold a decimal colour resource id; a string such
                                // as "abc" makes parseInt throw, which is logged at 641, and the
                                // remaining configs are still applied.
                                imageView.setBackgroundColor(mContext.getResources().getColor(Integer.parseInt((String) config)));
                            } else if (config instanceof Integer) {
                                imageView.setBackgroundResource((int) config);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (config instanceof PorterDuff.Mode) {
                                    imageView.setBackgroundTintMode((PorterDuff.Mode) config);
                                } else if (config instanceof ColorStateList) {
                                    imageView.setBackgroundTintList((ColorStateList) config);
                                }
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    /**
     * Receives the bar's root container and the inner view that was tapped; replace the default
     * through setTitleListener to handle the right-side views.
     */
    public interface TitleListener {
        void onClick(View container, View view);

        class SimpleTitleListener implements TitleListener {
            @Override
            public void onClick(View container, View view) {
                try {
                    switch (view.getId()) {
                        case R.id.title_left_image:
                        case R.id.title_left_name:
                            Context context = view.getContext();
                            // Unwraps wrappers such as ContextThemeWrapper through getBaseContext
                            // until an Activity is found. The loop ends when the context is no
                            // longer a ContextWrapper, so a view with no Activity behind it
                            // finishes nothing. The inner break leaves only the while loop.
                            while (context instanceof ContextWrapper) {
                                if (context instanceof Activity) {
                                    ((Activity) context).finish();
                                    break;
                                }
                                context = ((ContextWrapper) context).getBaseContext();
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        }
    }
}
