/*
 * shows a list of ExtendBean items, one row each, inflated from item_extend_flag. onCreateHolder
 * builds a row, and the holder's update fills that row with the name of the item at the given
 * position.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.ExtendBean;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.Collection;
import java.util.List;

import butterknife.BindView;

public class ExtendSonItemFlagAdapter extends Adapter<ExtendSonItemFlagAdapter.ExtendSonItemFlagHolder, ExtendBean> {

    public ExtendSonItemFlagAdapter(Context context, Collection<ExtendBean> container) {
        super(context, container);
    }

    @Override
    public ExtendSonItemFlagHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent.
        return new ExtendSonItemFlagHolder(inflater.inflate(R.layout.item_extend_flag, parent, false));
    }

    class ExtendSonItemFlagHolder extends Holder<ExtendBean> {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ExtendSonItemFlagHolder(View inflate) {
            super(inflate);
        }

        @Override
        public ExtendBean update(Collection<ExtendBean> deque, int position) {
            // the collection must really be a List, or this cast throws ClassCastException; the
            // constructor takes any Collection, so callers must pass a List. The position must be
            // within 0..size-1.
            final ExtendBean itemBean = (ExtendBean) ((List) deque).get(position);
            // set on every bind, so a reused row never keeps the previous item's name.
            tv_name.setText(itemBean.name);
            return itemBean;
        }
    }
}
