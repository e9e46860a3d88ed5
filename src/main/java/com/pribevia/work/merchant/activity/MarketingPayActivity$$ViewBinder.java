/*
 * Generated Butter Knife binder for MarketingPayActivity. bind looks up three required views by id
 * in the source and casts them into the activity's package-visible fields. It returns an
 * InnerUnbinder that later nulls those same fields, so bind and unbind must stay in step with the
 * fields declared on the activity.
 */
package com.pribevia.work.merchant.activity;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class MarketingPayActivity$$ViewBinder<T extends MarketingPayActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that a subclass can override
        // createUnbinder. If a required view is missing, findRequiredView throws before any
        // unbinder is returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.root_container = (android.view.View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = (com.pribevia.work.merchant.override.widget.MultipleTitleBar) finder.castView((android.view.View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.content_container = (androidx.cardview.widget.CardView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.content_container, "field 'content_container'"), R.id.content_container, "field 'content_container'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MarketingPayActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target already null and throws, so each binding can be
            // released only once.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.content_container = null;
        }
    }
}
