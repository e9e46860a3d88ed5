/*
 * Binds and unbinds the four view fields of NoUseFragment for Butter Knife. bind looks up each
 * view by resource id in the source, casts it to the field's type where needed and stores it on
 * the target, then returns an unbinder holding that target, whose unbind nulls the same four
 * fields.
 */
package com.pribevia.work.merchant.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class NoUseFragment$$ViewBinder<T extends com.pribevia.work.merchant.order.NoUseFragment> implements ViewBinder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView fails with the quoted field description when the id is absent from the
		// inflated layout, so a layout without this view stops binding here.
		target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
		target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_topay_recycle, "field 'recyclerView'"), R.id.fragment_topay_recycle, "field 'recyclerView'");
		target.viewLoading = (View) finder.findRequiredView(source, R.id.order_loading, "field 'viewLoading'");
		target.viewNoData = (View) finder.findRequiredView(source, R.id.order_nodata, "field 'viewNoData'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends com.pribevia.work.merchant.order.NoUseFragment> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// Unbinding works once: target is cleared after the first call, so any second call
			// throws instead of touching the fragment again.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.refreshLayout = null;
			target.recyclerView = null;
			target.viewLoading = null;
			target.viewNoData = null;
		}
	}
}
