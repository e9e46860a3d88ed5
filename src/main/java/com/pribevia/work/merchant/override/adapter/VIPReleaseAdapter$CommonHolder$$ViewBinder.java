/*
 * Adds the two text fields tv_one and tv_two to the base Holder binding. bind reuses the parent's
 * lookups and unbinder before binding them, and unbind nulls them after the parent's fields.
 * ThreeHolder's binder builds on this class in turn.
 */
package com.pribevia.work.merchant.override.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.merchant.R;

public class VIPReleaseAdapter$CommonHolder$$ViewBinder<T extends VIPReleaseAdapter.CommonHolder>
        extends VIPReleaseAdapter$Holder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
        target.tv_two = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");

        return unbinder;
    }

    /**
     * Overridden so that the base bind creates this subclass's unbinder, whose unbind also clears
     * tv_one and tv_two.
     */
    @Override protected InnerUnbinder<T> createUnbinder(T target) {return new InnerUnbinder<>(target);}

    protected static class InnerUnbinder<T extends VIPReleaseAdapter.CommonHolder> extends VIPReleaseAdapter$Holder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {super(target);}

        @Override protected void unbind(T target) {
            super.unbind(target);

            target.tv_one = null;
            target.tv_two = null;
        }
    }
}
