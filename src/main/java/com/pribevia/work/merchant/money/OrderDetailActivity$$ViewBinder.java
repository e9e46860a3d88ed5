/*
 * Binds the order detail screen's views to the activity's fields by id and routes three of them to
 * the activity's single click handler. bind looks up each required view in source, casts it to the
 * field's type and stores it on target. For each clickable view it also keeps the raw view in an
 * InnerUnbinder. unbind uses those views to detach the listeners, then nulls the fields. The
 * returned unbinder allows one unbind call; a second one throws.
 */
package com.pribevia.work.merchant.money;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class OrderDetailActivity$$ViewBinder<T extends com.pribevia.work.merchant.money.OrderDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView uses the quoted description in its error when the id is missing, and
        // the one local view variable is reused for every lookup.
        view = finder.findRequiredView(source, R.id.order_detail_select_ll, "field 'llSelect'");
        target.llSelect = finder.<LinearLayout>castView(view, R.id.order_detail_select_ll, "field 'llSelect'");
        view = finder.findRequiredView(source, R.id.order_detail_date_iv, "field 'ivDate' and method 'onClick'");
        target.ivDate = finder.<RelativeLayout>castView(view, R.id.order_detail_date_iv, "field 'ivDate'");
        // The raw view is kept here because unbind sets target.ivDate to null and must still reach
        // this view to clear its listener.
        unbinder.ivDateView = view;
        // All three clickable views forward to the same target.onClick, which tells them apart by
        // view id; the debouncing base class calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.order_detail_select_tv, "field 'tvSelect' and method 'onClick'");
        target.tvSelect = finder.<LinearLayout>castView(view, R.id.order_detail_select_tv, "field 'tvSelect'");
        unbinder.tvSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.<SmartRefreshLayout>castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.order_detail_ry, "field 'recyclerView'");
        target.recyclerView = finder.<RecyclerView>castView(view, R.id.order_detail_ry, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.<RelativeLayout>castView(view, R.id.head_back_rl, "field 'rlBack'");
        unbinder.rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
        target.tvTitle = finder.<TextView>castView(view, R.id.head_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.orderdetail_loading, "field 'viewLoading'");
        // viewLoading and viewNoData are declared as plain View, so no cast step is needed.
        target.viewLoading = view;
        view = finder.findRequiredView(source, R.id.orderdetail_nodata, "field 'viewNoData'");
        target.viewNoData = view;
        return unbinder;
    }

    /**
     * Creating the unbinder in its own method lets a subclass return its own InnerUnbinder
     * subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind runs; a null target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends com.pribevia.work.merchant.money.OrderDetailActivity> implements Unbinder {
        private T target;

        View ivDateView;
        View tvSelectView;
        View rlBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

            // Fields are cleared while target is still set, and the target is dropped only
            // afterwards.
            unbind(this.target);
            this.target = null;
        }

        /**
         * Detaches the three listeners set in bind and nulls every bound field; the views
         * themselves stay in the layout.
         */
        protected void unbind(T target) {
            target.llSelect = null;
            ivDateView.setOnClickListener(null);
            target.ivDate = null;
            tvSelectView.setOnClickListener(null);
            target.tvSelect = null;
            target.refreshLayout = null;
            target.recyclerView = null;
            rlBackView.setOnClickListener(null);
            target.rlBack = null;
            target.tvTitle = null;
            target.viewLoading = null;
            target.viewNoData = null;
        }
    }
}
