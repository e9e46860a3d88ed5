package com.pribevia.work.merchant.override.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.Collection;
import java.util.List;

/**
 * Row of an {@link Adapter}: binds its views in the constructor, and a click on the row (or on a
 * child view given this listener) goes to the adapter's onItemClick with the layout position.
 */
public class Holder<D> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final Context mContext;

    /**
     * Set by the adapter that created the row; null for rows of other adapters.
     */
    Adapter<?, ?> owner;

    public Holder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * Fills the row from the item at position and returns it; the collection must be a List.
     */
    public D update(Collection<D> data, int position) {
        return ((List<D>) data).get(position);
    }

    @Override
    public void onClick(View view) {
        if (null != owner) owner.onItemClick(view, getLayoutPosition());
    }
}
