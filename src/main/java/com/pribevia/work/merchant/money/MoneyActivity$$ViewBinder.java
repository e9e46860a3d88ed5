/*
 * Connects MoneyActivity's view fields and click handling to its inflated layout, and returns an
 * object that later undoes that wiring. bind looks up each required view in the source, casts it
 * to the field's type and stores it on the target. The three clickable views (back, date, confirm)
 * also get a debounced listener that forwards to target.onClick, and InnerUnbinder keeps a
 * reference to each of them. InnerUnbinder.unbind may run only once: it detaches those listeners
 * and nulls every bound field, so the activity no longer holds its views.
 */
package com.pribevia.work.merchant.money;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class MoneyActivity$$ViewBinder<T extends MoneyActivity>
		implements
			ViewBinder<T> {
	@Override
	public
	Unbinder bind(Finder finder, final T target,
			Object source) {
		// The unbinder is created first so that each clickable view can be recorded on it as soon
		// as it is found.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.money_back_iv, "field 'ivBack' and method 'onClick'");
		target.ivBack = finder
				.<RelativeLayout>castView(view,
						R.id.money_back_iv, "field 'ivBack'");
		// Kept so that unbind can remove this view's click listener later.
		unbinder.view2131297888 = view;
		// DebouncingOnClickListener filters rapid repeat taps. Every accepted tap goes to the
		// activity's single onClick, which dispatches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.money_date_iv, "field 'ivDate' and method 'onClick'");
		target.ivDate = finder
				.<RelativeLayout>castView(view,
						R.id.money_date_iv, "field 'ivDate'");
		unbinder.view2131297892 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.money_cash_tv, "field 'tvMoney'");
		target.tvMoney = finder
				.<TextView>castView(view,
						R.id.money_cash_tv, "field 'tvMoney'");
		view = finder.findRequiredView(source, R.id.money_confirm_tv, "field 'tvConfirm' and method 'onClick'");
		target.tvConfirm = finder
				.<TextView>castView(view,
						R.id.money_confirm_tv, "field 'tvConfirm'");
		unbinder.view2131297890 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.money_list_count, "field 'tvCount'");
		target.tvCount = finder
				.<TextView>castView(view,
						R.id.money_list_count, "field 'tvCount'");
		view = finder.findRequiredView(source, R.id.money_ry, "field 'recyclerView'");
		target.recyclerView = finder
				.<RecyclerView>castView(view,
						R.id.money_ry, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
		target.refreshLayout = finder
				.<SmartRefreshLayout>castView(view,
						R.id.refreshLayout, "field 'refreshLayout'");
		// The loading and empty-state fields are plain View, so no cast is needed.
		view = finder.findRequiredView(source, R.id.money_loading, "field 'viewLoading'");
		target.viewLoading = view;
		view = finder.findRequiredView(source, R.id.money_nodata, "field 'viewNoData'");
		target.viewNoData = view;
		return unbinder;
	}
	/**
	 * Protected hook, so a subclass can supply its own InnerUnbinder.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}
	protected static class InnerUnbinder<T extends MoneyActivity> implements Unbinder {
		private T target;
		View view2131297888;
		View view2131297892;
		View view2131297890;
		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// target doubles as the "still bound" flag, so a second unbind call fails here rather
			// than touching fields that were already cleared.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			unbind(target);
			// Cleared after unbinding, so the next call hits the check above.
			this.target = null;
		}
		/**
		 * Listeners are removed through the views kept in the unbinder, because the target's
		 * fields are nulled in this same pass.
		 */
		protected void unbind(final T target) {
			view2131297888.setOnClickListener(null);
			target.ivBack = null;
			view2131297892.setOnClickListener(null);
			target.ivDate = null;
			target.tvMoney = null;
			view2131297890.setOnClickListener(null);
			target.tvConfirm = null;
			target.tvCount = null;
			target.recyclerView = null;
			target.refreshLayout = null;
			target.viewLoading = null;
			target.viewNoData = null;
		}
	}
}
