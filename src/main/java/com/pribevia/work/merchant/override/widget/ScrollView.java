package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that reports every scroll change to its listeners (setOnScrollChangeListener needs
 * API 23 and holds one listener only).
 */
public class ScrollView extends android.widget.ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private final List<OnScrollChangedListener> mListeners = new ArrayList<>();

    public ScrollView(Context context) {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        mListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : mListeners) listener.onScrollChange(this, l, t, oldl, oldt);
    }
}
