/*
 * Finds the views of OrderGenerateActivity by id in the given source, stores them in the
 * activity's fields and routes clicks on the submit and scan views to the activity's onClick. It
 * returns an unbinder that nulls those fields and removes both click listeners. bind must run
 * before the activity touches its view fields. Unbinding works once, and a second call throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class OrderGenerateActivity$$ViewBinder<T extends OrderGenerateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, final Object source) {
        // The unbinder is created first so each view that gets a listener can be recorded on it as
        // it is found, which lets unbind reach those views later.
        final InnerUnbinder<T> unbinder = createUnbinder(target);
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"),
                R.id.mtb_title, "field 'mtb_title'");
        target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"),
                R.id.tv_tips, "field 'tv_tips'");
        View view;
        // findRequiredView fails with this description when the id is missing from the layout. One
        // lookup serves both the field and the click listener.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.tvSubmitView = view;
        // DebouncingOnClickListener forwards to doClick and drops clicks that follow one another
        // too quickly, so a fast double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        target.et_table_name = finder.castView(finder.findRequiredView(source, R.id.et_table_name, "field 'et_table_name'"),
                R.id.et_table_name, "field 'et_table_name'");
        target.view_line_one = finder.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
        target.view_line_two = finder.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"),
                R.id.srl_container, "field 'srl_container'");
        target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"),
                R.id.rv_container, "field 'rv_container'");
        // tv_scan has no field on the activity; it is looked up only for its listener, so the
        // unbinder holds the only reference to it.
        view = finder.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
        unbinder.tvScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * createUnbinder.
     *
     * @param target the target.
     * @return Returns the unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(final T target) {
        // createUnbinder is protected, so a subclass binder can return its own InnerUnbinder
        // subtype.
        return new InnerUnbinder<T>(target);
    }

    /**
     * @param <T> the bound activity type.
     */
    protected static class InnerUnbinder<T extends OrderGenerateActivity> implements Unbinder {
        /**
         * These keep the two clickable views because unbind must clear their listeners, and the
         * activity has no field for the scan view.
         */
        View tvSubmitView;
        View tvScanView;
        private T target;

        protected InnerUnbinder(final T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            final T target = this.target;
            // target is nulled after the first unbind, so a repeated call fails here instead of
            // running the clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(final T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.tv_tips = null;
            // Clearing the listener stops the view holding an anonymous class that references the
            // activity.
            tvSubmitView.setOnClickListener(null);
            target.tv_submit = null;
            target.et_table_name = null;
            target.view_line_one = null;
            target.view_line_two = null;
            target.srl_container = null;
            target.rv_container = null;
            tvScanView.setOnClickListener(null);
        }
    }
}
