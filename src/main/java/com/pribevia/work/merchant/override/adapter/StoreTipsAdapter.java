/*
 * Shows a numbered list of tip strings. Each row is inflated from item_store_tips, and the
 * holder's update writes the one-based row number and the tip text into its two views. The views
 * are set by the generated StoreTipsAdapter$TipsHolder$$ViewBinder.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

public class StoreTipsAdapter extends Adapter<StoreTipsAdapter.TipsHolder, String> {

    public StoreTipsAdapter(Context mContext, Collection<String> mData) {
        super(mContext, mData);
    }

    @Override
    public TipsHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached to it; the list adds the row
        // itself.
        return new TipsHolder(inflater.inflate(R.layout.item_store_tips, parent, false));
    }

    class TipsHolder extends Holder<String> {

        AppCompatTextView tv_number;
        AppCompatTextView tv_content;

        public TipsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public String update(Collection<String> mData, int position) {
            // This reads the outer adapter's mData field rather than the mData parameter. It casts
            // the field to List, so the data must be a List and position must be in range.
            String tipsBean = ((List<String>) StoreTipsAdapter.this.mData).get(position);
            // Rows are numbered from 1: position 0 shows "1" and position 4 shows "5".
            tv_number.setText(String.format("%s", position + 1));
            // The tip string is shown as it is, without trimming or formatting.
            tv_content.setText(tipsBean);
            return tipsBean;
        }
    }
}
