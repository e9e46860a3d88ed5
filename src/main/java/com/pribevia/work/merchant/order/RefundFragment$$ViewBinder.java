/*
 * Connects a RefundFragment to its inflated layout. bind looks up the refresh layout, the list,
 * the loading view and the empty view by resource id and stores them in the fragment's fields. The
 * returned InnerUnbinder later sets those same fields to null. bind must run on each inflated view
 * before the fragment uses these fields.
 */
package com.pribevia.work.merchant.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class RefundFragment$$ViewBinder<T extends RefundFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if source has no view with this id, and castView checks the
        // view's type, so a layout missing these ids fails here at bind time.
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_topay_recycle, "field 'recyclerView'"), R.id.fragment_topay_recycle, "field 'recyclerView'");
        target.viewLoading = (View) finder.findRequiredView(source, R.id.order_loading, "field 'viewLoading'");
        target.viewNoData = (View) finder.findRequiredView(source, R.id.order_nodata, "field 'viewNoData'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends RefundFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target reference is cleared after the first unbind, so a second call throws
            // here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This is protected so a subclass unbinder can null extra fields after calling it.
         */
        protected void unbind(T target) {
            target.refreshLayout = null;
            target.recyclerView = null;
            target.viewLoading = null;
            target.viewNoData = null;
        }
    }
}
