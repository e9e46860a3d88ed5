package com.pribevia.work.merchant.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * Builds a TextView's text piece by piece: each setter styles the piece appended last, and
 * create() puts the result into the view.
 */
public class SpanUtils {

    private final TextView mTextView;

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    private int mStart;

    private SpanUtils(TextView textView) {
        mTextView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        mBuilder.setSpan(new AbsoluteSizeSpan(size, isDp), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        if (null != mTextView) mTextView.setText(mBuilder);
        return mBuilder;
    }
}
