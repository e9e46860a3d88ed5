/*
 * Binds ProAdapter.ViewHolder's icon and six text views for the default product layout, then
 * returns an unbinder that later sets all seven to null. bind resolves each id through the Finder
 * against source, which is the row view that Holder's constructor passes to ButterKnife.bind. It
 * then assigns each view to the matching package-visible field, which is why this binder lives in
 * the adapter's package.
 */
package com.pribevia.work.merchant.crash.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ProAdapter$ViewHolder$$ViewBinder<T extends ProAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup fails fast. A missing id, or a view that is not the field's type, throws
        // with the quoted field name in the message, and fields already set stay set.
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.item_product_iv, "field 'ivIcon'"), R.id.item_product_iv, "field 'ivIcon'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvName'"), R.id.item_product_name_tv, "field 'tvName'");
        target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.item_product_number_tv, "field 'tvNumber'"), R.id.item_product_number_tv, "field 'tvNumber'");
        target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.item_product_money_tv, "field 'tvMoney'"), R.id.item_product_money_tv, "field 'tvMoney'");
        target.tvInfo = finder.castView(finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvInfo'"), R.id.item_product_info_tv, "field 'tvInfo'");
        target.tvAllPrice = finder.castView(finder.findRequiredView(source, R.id.item_product_all_price_tv, "field 'tvAllPrice'"), R.id.item_product_all_price_tv, "field 'tvAllPrice'");
        target.item_description = finder.castView(finder.findRequiredView(source, R.id.item_description, "field 'item_description'"), R.id.item_description, "field 'item_description'");
        return unbinder;
    }

    /**
     * This is a separate factory so that a subclass binder can return its own InnerUnbinder
     * subclass, which can clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The method is final so the once-only check cannot be bypassed. A second call finds
         * target null and throws.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.ivIcon = null;
            target.tvName = null;
            target.tvNumber = null;
            target.tvMoney = null;
            target.tvInfo = null;
            target.tvAllPrice = null;
            target.item_description = null;
        }
    }
}
