/*
 * Fills a BuyViewHolder's five view fields from its row by id and returns an unbinder that nulls
 * them again. ButterKnife.bind, called from ProAdapter's Holder constructor, ends up here for
 * BuyViewHolder instances. Each bind can be undone at most once.
 */
package com.pribevia.work.merchant.crash.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ProAdapter$BuyViewHolder$$ViewBinder<T extends ProAdapter.BuyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is missing from source, and castView throws when the
        // view has the wrong type. The quoted field name only labels that error, and any fields
        // assigned before a failure stay set.
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.item_name_tv, "field 'tvName'"), R.id.item_name_tv, "field 'tvName'");
        target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.item_number_tv, "field 'tvNumber'"), R.id.item_number_tv, "field 'tvNumber'");
        target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.item_money_tv, "field 'tvMoney'"), R.id.item_money_tv, "field 'tvMoney'");
        target.tvAllPrice = finder.castView(finder.findRequiredView(source, R.id.item_all_price_tv, "field 'tvAllPrice'"), R.id.item_all_price_tv, "field 'tvAllPrice'");
        target.item_description = finder.castView(finder.findRequiredView(source, R.id.item_description, "field 'item_description'"), R.id.item_description, "field 'item_description'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProAdapter.BuyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws, because target is set to null after the first call clears the
         * fields.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears the same five fields that bind set, so the holder stops referencing the row's
         * views.
         */
        protected void unbind(T target) {
            target.tvName = null;
            target.tvNumber = null;
            target.tvMoney = null;
            target.tvAllPrice = null;
            target.item_description = null;
        }
    }
}
