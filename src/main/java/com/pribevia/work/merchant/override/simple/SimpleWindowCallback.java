package com.pribevia.work.merchant.override.simple;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.callback.WindowCallback;

public abstract class SimpleWindowCallback<A extends RecyclerView.ViewHolder, B> implements WindowCallback<A, B> {

    @Override
    public int layout() {
        return R.layout.wrapper;
    }
}
