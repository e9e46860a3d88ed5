/*
 * Binds the RefuseAdapter row holder's text view and image view by id and returns an unbinder that
 * clears them again. The unbinder may be used only once.
 */
package com.pribevia.work.merchant.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class RefuseAdapter$ViewHolder$$ViewBinder<T extends RefuseAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Both ids must be present in the row layout: findRequiredView throws otherwise, and
        // castView checks each view's type.
        target.tvUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_login_tv, "field 'tvUser'"), R.id.item_login_tv, "field 'tvUser'");
        target.ivUser = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_login_iv, "field 'ivUser'"), R.id.item_login_iv, "field 'ivUser'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends RefuseAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after the first call, so a repeated unbind throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears both view fields so the holder no longer holds references to the views.
         */
        protected void unbind(T target) {
            target.tvUser = null;
            target.ivUser = null;
        }
    }
}
