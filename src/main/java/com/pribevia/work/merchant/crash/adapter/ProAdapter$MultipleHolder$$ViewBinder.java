/*
 * Binds MultipleHolder's image and four text views from its row layout by id, and
 * MultipleHolder.update later fills them. It returns an unbinder that sets those fields back to
 * null. Lookups run in field order. The unbinder is created first, so a subclass can swap it
 * through createUnbinder.
 */
package com.pribevia.work.merchant.crash.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ProAdapter$MultipleHolder$$ViewBinder<T extends ProAdapter.MultipleHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // A missing id or a wrong view type throws here and leaves the holder partly bound. The
        // quoted text only names the field in the error message.
        target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
        target.tv_pay_price = finder.castView(finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'"), R.id.tv_pay_price, "field 'tv_pay_price'");
        target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProAdapter.MultipleHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target also marks whether unbinding has happened: it is set to null after clearing, so a
         * repeated call throws instead of quietly doing nothing.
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
            target.iv_image = null;
            target.tv_title = null;
            target.tv_number = null;
            target.tv_pay_price = null;
            target.tv_price = null;
        }
    }
}
