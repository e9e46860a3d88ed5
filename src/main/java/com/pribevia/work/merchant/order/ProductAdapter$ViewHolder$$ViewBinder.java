/*
 * Binds the six views of one product row onto a ProductAdapter.ViewHolder and clears them again.
 * bind resolves each id in the row's view, casts it to ImageView or TextView and assigns the
 * holder field; the returned InnerUnbinder keeps the holder until unbind nulls all six fields and
 * drops its own reference.
 */
package com.pribevia.work.merchant.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ProductAdapter$ViewHolder$$ViewBinder<T extends com.pribevia.work.merchant.order.ProductAdapter.ViewHolder> implements ViewBinder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// Each lookup uses findRequiredView, so a row layout lacking any of these ids stops
		// binding with a message naming the field; castView then checks the view's type.
		target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_iv, "field 'ivIcon'"), R.id.item_product_iv, "field 'ivIcon'");
		target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvName'"), R.id.item_product_name_tv, "field 'tvName'");
		target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_number_tv, "field 'tvNumber'"), R.id.item_product_number_tv, "field 'tvNumber'");
		target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_money_tv, "field 'tvMoney'"), R.id.item_product_money_tv, "field 'tvMoney'");
		target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvInfo'"), R.id.item_product_info_tv, "field 'tvInfo'");
		target.tvRes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_res_tv, "field 'tvRes'"), R.id.item_product_res_tv, "field 'tvRes'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends com.pribevia.work.merchant.order.ProductAdapter.ViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// Unbinding works once: target is nulled after the fields are cleared, and any later
			// call throws instead of touching a holder again.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.ivIcon = null;
			target.tvName = null;
			target.tvNumber = null;
			target.tvMoney = null;
			target.tvInfo = null;
			target.tvRes = null;
		}
	}
}
