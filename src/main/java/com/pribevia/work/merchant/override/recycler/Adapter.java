package com.pribevia.work.merchant.override.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.Collection;

/**
 * RecyclerView adapter over a live collection: the rows come from onCreateHolder and are filled by
 * Holder.update; item clicks go to onItemClick, which passes them to the listener.
 */
public abstract class Adapter<H extends Holder<D>, D> extends RecyclerView.Adapter<H> {

    protected final Context mContext;
    protected final Collection<D> mData;
    protected OnItemListener mOnItemListener;

    public Adapter(Context context, Collection<D> data) {
        this.mContext = context;
        this.mData = data;
    }

    public abstract H onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    @NonNull
    @Override
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        H holder = onCreateHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        holder.owner = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        try {
            holder.update(mData, position);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    public Adapter<H, D> setOnItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;
        return this;
    }

    public void onItemClick(View view, int position) {
        if (null != mOnItemListener) mOnItemListener.onItemClick(view, position);
    }
}
