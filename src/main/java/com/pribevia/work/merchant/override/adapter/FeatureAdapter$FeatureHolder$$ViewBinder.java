/*
 * fills FeatureHolder's tv_name from the view with id tv_name and returns an unbinder that sets it
 * back to null. Call bind once before the holder uses tv_name.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.pribevia.work.merchant.R;

public class FeatureAdapter$FeatureHolder$$ViewBinder<T extends FeatureAdapter.FeatureHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // the unbinder is built before the lookup; a missing tv_name throws and bind returns
        // nothing.
        com.pribevia.work.merchant.override.adapter.FeatureAdapter$FeatureHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.tv_name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        return unbinder;
    }

    /**
     * overridable so that a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends FeatureAdapter.FeatureHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * final, so this single-use guard always runs; a repeated call throws
         * IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.tv_name = null;
        }
    }
}
