/*
 * Binds MarketingActivity's layout views into its fields and connects the title bar's back image
 * to the activity's click handler, returning an unbinder that undoes both. bind looks up each
 * required view from source through the Finder and casts the typed ones. The back image gets a
 * debouncing listener that forwards to target.onClick. InnerUnbinder holds the target and that
 * back view so unbind can detach the listener and null every field. A second unbind throws,
 * because the target reference is cleared after the first.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class MarketingActivity$$ViewBinder<T extends MarketingActivity> implements ViewBinder<T> {
    @CallSuper
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder exists before the lookups so the back view can be stored on it during
        // binding; a subclass can override createUnbinder to supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        View view;
        // The description names both the field and the method, so a missing view is reported
        // against both bindings that need it.
        view = finder.findRequiredView(source, R.id.title_left_image, "field \'goback\' and method \'onClick\'");
        target.goback = view;
        unbinder.gobackView = view;
        // The debouncing listener collapses rapid repeat taps into a single doClick, so onClick
        // does not run twice for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MarketingActivity> implements Unbinder {
        private T target;

        /**
         * Kept separately so unbind can remove the listener from this exact view even after
         * target.goback has been set to null.
         */
        View gobackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Clearing the target after the subclass hook makes a repeated unbind throw instead of
            // touching the views again.
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            // Removing the listener drops the anonymous listener's reference to the activity.
            gobackView.setOnClickListener(null);
            target.goback = null;
            target.recyclerView = null;
            target.refreshLayout = null;
        }
    }
}
