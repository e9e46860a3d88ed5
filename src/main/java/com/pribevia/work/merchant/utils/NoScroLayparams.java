package com.pribevia.work.merchant.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager whose scrolling can be switched off, for a list nested in another.
 */
public class NoScroLayparams extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public NoScroLayparams(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
