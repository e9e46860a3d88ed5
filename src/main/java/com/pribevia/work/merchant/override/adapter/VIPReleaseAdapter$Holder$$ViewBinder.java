/*
 * Binds the views shared by every holder of the adapter and returns an unbinder that nulls them
 * again. bind gets its unbinder from createUnbinder first, so a subclass that overrides it
 * receives its own unbinder from super.bind and can cast it before binding extra views. Unbinding
 * runs the most-derived unbind(T), which calls up the chain before clearing its own fields.
 */
package com.pribevia.work.merchant.override.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class VIPReleaseAdapter$Holder$$ViewBinder<T extends VIPReleaseAdapter.Holder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        // iv_left and iv_right are optional: findOptionalView yields null when the layout lacks
        // them, so these fields may stay null, which Holder's constructor checks before adding
        // listeners.
        target.iv_left  = finder.castView(finder.findOptionalView  (source, R.id .iv_left, null    )                     , R.id .iv_left, "field 'iv_left'" );
        target.iv_right = finder.castView(finder.findOptionalView  (source, R.id.iv_right, null    )                     , R.id.iv_right, "field 'iv_right'");
        target.tv_name  = finder.castView(finder.findRequiredView  (source, R .id.tv_name, "field 'tv_name'" ), R .id.tv_name, "field 'tv_name'" );
        target.tv_describe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {return new InnerUnbinder<>(target);}

    protected static class InnerUnbinder<T extends VIPReleaseAdapter.Holder> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {this.target = target;}

        /**
         * Final and single-use: after the first call target is null, so a second call throws
         * IllegalStateException.
         */
        @Override public final void unbind() {
            T target = this.target == null ? null : this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target); this.target = null;
        }

        protected void unbind(T target) {
            target.item_container = null;
            target.tv_title = null;
            target.iv_left = null;
            target.iv_right = null;
            target.tv_name = null;
            target.tv_describe = null;
        }
    }
}
