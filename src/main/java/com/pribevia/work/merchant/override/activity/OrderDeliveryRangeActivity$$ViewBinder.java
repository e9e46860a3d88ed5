/*
 * Wires the activity's views to its fields by resource id and routes taps on five views (tv_one,
 * tv_two, iv_reduce, iv_add, confirm) to the activity's onClick through debouncing listeners. bind
 * must finish before the activity reads any of those fields. The unbinder it returns keeps its own
 * reference to each clickable view so it can remove their listeners later. unbind works only once:
 * it clears the fields and listeners, drops its target, and a second call throws
 * IllegalStateException.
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

/**
 * Binds to any OrderDeliveryRangeActivity subtype through T, so the same field assignments serve
 * subclasses.
 */
public class OrderDeliveryRangeActivity$$ViewBinder<T extends OrderDeliveryRangeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it at the
        // moment it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View init;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // is used in that error; root_container keeps the plain View type, so no castView is
        // needed.
        init = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = (View) init;
        init = (View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        // castView checks that the found view fits the field type and reports a mismatch with the
        // same description.
        target.mtb_title = (MultipleTitleBar) finder.castView(init, R.id.mtb_title, "field 'mtb_title'");
        init = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (AppCompatTextView) finder.castView(init, R.id.tv_name, "field 'tv_name'");
        init = (View) finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
        target.tv_describe = (AppCompatTextView) finder.castView(init, R.id.tv_describe, "field 'tv_describe'");
        // The description names both the field and the onClick method because this view is both
        // assigned and made clickable.
        init = (View) finder.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
        target.tv_one = (AppCompatTextView) finder.castView(init, R.id.tv_one, "field 'tv_one'");
        // Kept on the unbinder because unbind nulls target.tv_one but still needs the view to
        // remove its listener.
        unbinder.tvOneView = init;
        ((View) init).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops taps that follow too quickly after one it has just
            // passed on, so a double tap reaches onClick once.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        init = (View) finder.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
        target.tv_two = (AppCompatTextView) finder.castView(init, R.id.tv_two, "field 'tv_two'");
        unbinder.tvTwoView = init;
        ((View) init).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        init = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = (AppCompatEditText) finder.castView(init, R.id.tv_number, "field 'tv_number'");
        init = (View) finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
        target.tv_unit = (AppCompatTextView) finder.castView(init, R.id.tv_unit, "field 'tv_unit'");
        init = (View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = (SmartRefreshLayout) finder.castView(init, R.id.srl_container, "field 'srl_container'");
        init = (View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = (RecyclerView) finder.castView(init, R.id.rv_container, "field 'rv_container'");
        init = (View) finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
        target.ll_container = (View) init;
        init = (View) finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
        target.bottom_container = (View) init;
        // iv_reduce has no field on the activity, so the unbinder's reference is the only one kept
        // for it.
        init = finder.findRequiredView(source, R.id.iv_reduce, "method 'onClick'");
        unbinder.ivReduceView = init;
        ((View) init).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        init = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        unbinder.ivAddView = init;
        ((View) init).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        init = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
        unbinder.confirmView = init;
        ((View) init).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * A protected factory lets a subclass binder supply its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends OrderDeliveryRangeActivity> implements Unbinder {
        /**
         * Set to null by unbind(), which makes the public unbind work only once.
         */
        private T target;

        /**
         * These five views are filled in by bind; unbind(T) calls them without null checks.
         */
        View tvOneView;
        View tvTwoView;
        View ivReduceView;
        View ivAddView;
        View confirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call fails here, before any field is touched.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears each bound field and removes the listener from each clickable view, so the views
         * no longer call back into the activity.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.tv_name = null;
            target.tv_describe = null;
            tvOneView.setOnClickListener(null);
            target.tv_one = null;
            tvTwoView.setOnClickListener(null);
            target.tv_two = null;
            target.tv_number = null;
            target.tv_unit = null;
            target.srl_container = null;
            target.rv_container = null;
            target.ll_container = null;
            target.bottom_container = null;
            ivReduceView.setOnClickListener(null);
            ivAddView.setOnClickListener(null);
            confirmView.setOnClickListener(null);
        }
    }
}
