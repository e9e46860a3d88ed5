/*
 * binds FunctionHolder's iv_image and tv_name to their views by id, first iv_image and then
 * tv_name. It returns an unbinder that nulls both fields, and that unbinder can be used once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.pribevia.work.merchant.R;

public class FunctionAdapter$FunctionHolder$$ViewBinder<T extends FunctionAdapter.FunctionHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // created before the lookups; if either view is missing, the exception leaves iv_image
        // possibly set and no unbinder is returned.
        com.pribevia.work.merchant.override.adapter.FunctionAdapter$FunctionHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // castView checks that the found view really is an ImageView.
        target.iv_image = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.tv_name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        return unbinder;
    }

    /**
     * protected so that a subclass can return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends FunctionAdapter.FunctionHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * clears through unbind(T) and then drops the target, so a second call throws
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
            target.iv_image = null;
            target.tv_name = null;
        }
    }
}
