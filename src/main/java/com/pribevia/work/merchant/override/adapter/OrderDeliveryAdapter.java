/*
 * Lists ManageSecondBean delivery options, each with a title, a subtitle, an on/off switch and a
 * nested three-column grid of ManageItemBean entries. Row clicks and grid-item clicks both go
 * through onItemCallback, which hands the clicked bean to the Context when it implements
 * OCallback. Touches on the switch do not toggle it; on release they call AnyCallback with the row
 * position. The switch changes only when update rebinds it from isOpen. Each outer holder owns its
 * child list and child adapter and refills them on every update.
 */
package com.pribevia.work.merchant.override.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.ManageItemBean;
import com.pribevia.work.merchant.override.api.bean.origin.ManageSecondBean;
import com.pribevia.work.merchant.override.callback.AnyCallback;
import com.pribevia.work.merchant.override.callback.OCallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.recycler.Holder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OrderDeliveryAdapter extends Adapter<OrderDeliveryAdapter.OrderDeliveryHolder, ManageSecondBean> {

    public OrderDeliveryAdapter(Context context, Collection<ManageSecondBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public OrderDeliveryHolder onCreateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return new OrderDeliveryHolder(inflater.inflate(R.layout.item_order_delivery, parent, false));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Outer-row clicks pass mData, so the callback receives the row's ManageSecondBean.
        onItemCallback(view, mData, position);
    }

    /**
     * data must be a List and position must be in range. Any failure, such as a cast or index
     * error, is logged and swallowed, so a click cannot crash the list.
     */
    private void onItemCallback(View view, Collection<?> data, int position) {
        try {
            Context context = mContext;
            //noinspection ConstantConditions
            if (null != context && context instanceof OCallback) {
                ((OCallback) context).callback(view, ((List<?>) data).get(position));
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    class OrderDeliveryHolder extends Holder<ManageSecondBean> implements View.OnTouchListener {
        AppCompatTextView tv_name;
        AppCompatTextView tv_status;
        AppCompatTextView tv_describe;
        SwitchButton sb_switch;
        View view_one;
        RecyclerView rv_container;
        View view_two;
        /**
         * The child adapter is given this same list, so clearing it, refilling it and then
         * notifying is enough to refresh the grid.
         */
        private final List<ManageItemBean> mChildData = new ArrayList<>();
        private Adapter mAdapter;

        public OrderDeliveryHolder(View convertView) {
            super(convertView);
            // With nested scrolling off, the inner grid scrolls along with the outer list instead
            // of handling scroll itself.
            rv_container.setNestedScrollingEnabled(false);
            // Three spans per row: for example, 7 child items lay out as rows of 3, 3 and 1.
            rv_container.setLayoutManager(new GridLayoutManager(mContext, 3));
            mAdapter = new OrderDeliveryChildAdapter(mContext, mChildData);
            rv_container.setAdapter(mAdapter);
            sb_switch.setOnTouchListener(this);
            // Grid clicks pass mChildData, so the callback receives the tapped ManageItemBean
            // rather than the row's bean.
            mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    onItemCallback(view, mChildData, position);
                }
            });
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                Context context = mContext;
                //noinspection ConstantConditions
                if (MotionEvent.ACTION_UP == event.getAction() && null != context && context instanceof AnyCallback) {
                    ((AnyCallback) context).callback(getLayoutPosition(), 1);
                }
                // Returning true for every event consumes the whole gesture, so the switch never
                // toggles itself.
                return true;
            } catch (Throwable e) {
                Log.e(e.toString());
            }
            return true;
        }

        @Override
        public ManageSecondBean update(final Collection<ManageSecondBean> data, final int position) {
            final ManageSecondBean manageSecondBean = ((List<ManageSecondBean>) data).get(position);
            tv_name.setText(manageSecondBean.title);
            tv_describe.setText(manageSecondBean.subTitle);
            // Only isOpen == 1 checks the switch; 0 or any other value leaves it off.
            sb_switch.setChecked(1 == manageSecondBean.isOpen);
            // The status text is read back from the switch after setChecked, so it always agrees
            // with the switch.
            tv_status.setText(!sb_switch.isChecked() ? "未开启" : "已开启");
            // Clearing first stops a recycled holder from showing the previous row's items; a null
            // or empty items list leaves the grid empty.
            mChildData.clear();
            final List<ManageItemBean> items = manageSecondBean.items;
            if (null != items && !items.isEmpty()) {
                mChildData.addAll(items);
            }
            mAdapter.notifyDataSetChanged();
            return manageSecondBean;
        }
    }

    /**
     * Grid adapter for one outer row. It adds no click handling of its own; clicks reach it
     * through the listener each OrderDeliveryHolder installs.
     */
    class OrderDeliveryChildAdapter extends Adapter<OrderDeliveryChildHolder, ManageItemBean> {

        public OrderDeliveryChildAdapter(Context context, Collection<ManageItemBean> data) {
            super(context, data);
        }

        @NonNull
        @Override
        public OrderDeliveryChildHolder onCreateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            return new OrderDeliveryChildHolder(inflater.inflate(R.layout.item_order_delivery_child, parent, false));
        }
    }

    class OrderDeliveryChildHolder extends Holder<ManageItemBean> {
        AppCompatImageView iv_image;
        AppCompatTextView tv_submit;

        public OrderDeliveryChildHolder(View convertView) {
            super(convertView);
        }

        @Override
        public ManageItemBean update(final Collection<ManageItemBean> data, final int position) {
            final ManageItemBean manageItemBean = ((List<ManageItemBean>) data).get(position);

            // pic is passed to ImageHelper unchecked, with default_image as the placeholder.
            ImageHelper.imageLoader(mContext, iv_image, manageItemBean.pic, R.mipmap.default_image);
            tv_submit.setText(manageItemBean.title);
            return manageItemBean;
        }
    }
}
