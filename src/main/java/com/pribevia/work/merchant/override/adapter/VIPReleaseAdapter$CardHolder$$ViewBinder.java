/*
 * Binds the CardHolder's image, other-text and date views on top of the base Holder bindings, and
 * clears them again. bind lets the parent look up the shared views and create the unbinder, then
 * fills these three fields. Unbinding nulls the parent's fields first and then these.
 */
package com.pribevia.work.merchant.override.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.merchant.R;

public class VIPReleaseAdapter$CardHolder$$ViewBinder<T extends VIPReleaseAdapter.CardHolder>
        extends VIPReleaseAdapter$Holder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The raw cast holds because createUnbinder is overridden below, so the parent's bind
        // hands back this class's InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.tv_other = finder.castView(finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'"), R.id.tv_other, "field 'tv_other'");
        target.tv_date  = finder.castView(finder.findRequiredView(source, R.id.tv_date , "field 'tv_date'" ), R.id.tv_date , "field 'tv_date'");

        return unbinder;
    }

    @Override protected InnerUnbinder<T> createUnbinder(T target) {return new InnerUnbinder<>(target);}

    protected static class InnerUnbinder<T extends VIPReleaseAdapter.CardHolder> extends VIPReleaseAdapter$Holder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {super(target);}

        @Override protected void unbind(T target) {
            super.unbind(target);

            target.iv_image = null;
            target.tv_other = null;
            target.tv_date = null;
        }
    }
}
