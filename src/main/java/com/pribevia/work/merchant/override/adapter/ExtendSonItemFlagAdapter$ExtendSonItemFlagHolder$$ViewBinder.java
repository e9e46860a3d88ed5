/*
 * binds the holder's tv_name field to the view with id tv_name inside the given source, and hands
 * back an unbinder that clears that field again. bind must run before the holder reads tv_name,
 * and each unbinder can clear its holder just once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.pribevia.work.merchant.R;

public class ExtendSonItemFlagAdapter$ExtendSonItemFlagHolder$$ViewBinder<T extends ExtendSonItemFlagAdapter.ExtendSonItemFlagHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // the unbinder is made first so that it holds the target; if the required view is missing,
        // the lookup throws and no unbinder is returned.
        com.pribevia.work.merchant.override.adapter.ExtendSonItemFlagAdapter$ExtendSonItemFlagHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.tv_name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        return unbinder;
    }

    /**
     * protected so that a subclass can return its own InnerUnbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ExtendSonItemFlagAdapter.ExtendSonItemFlagHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * the first call clears the fields and drops the target; any later call finds target null
         * and throws IllegalStateException.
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
