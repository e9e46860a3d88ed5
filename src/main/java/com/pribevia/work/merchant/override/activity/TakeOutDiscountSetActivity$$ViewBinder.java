/*
 * Wires the discount-settings screen's views to its fields and its confirm button to
 * onViewClicked, then lets that wiring be undone. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on target. It then returns an InnerUnbinder
 * holding the target and the confirm button. Calling unbind on that object nulls the same fields
 * and detaches the click listener; a second call throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class TakeOutDiscountSetActivity$$ViewBinder<T extends com.pribevia.work.merchant.override.activity.TakeOutDiscountSetActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the confirm button can be recorded on it below; it is
        // returned at the end and is the only handle for clearing these bindings.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the id is not in the view tree,
        // so every id used here must exist in the layout. root_container is stored as a plain View
        // with no cast.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.switch_share, "field 'switchShare'");
        target.switchShare = finder.castView(view, R.id.switch_share, "field 'switchShare'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen'");
        target.tvOpen = finder.castView(view, R.id.tv_open, "field 'tvOpen'");
        view = finder.findRequiredView(source, R.id.tv_open_tip, "field 'tvOpenTip'");
        target.tvOpenTip = finder.castView(view, R.id.tv_open_tip, "field 'tvOpenTip'");
        // The confirm button is not stored on the activity; keeping it on the unbinder is what
        // lets unbind remove its listener later.
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        unbinder.btnConfirm = view;
        // A debouncing listener ignores a click that arrives while an earlier one is still being
        // debounced, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    /**
     * Factory for the unbinder; a subclass can override it to return an InnerUnbinder subclass
     * that clears more state.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.pribevia.work.merchant.override.activity.TakeOutDiscountSetActivity> implements Unbinder {
        /**
         * Set to null by unbind, which marks the bindings as cleared.
         */
        private T target;

        View btnConfirm;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, since the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same fields bind set and detaches the confirm listener, so the button no
         * longer calls into the activity.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.switchShare = null;
            target.recyclerView = null;
            target.tvOpen = null;
            target.tvOpenTip = null;
            btnConfirm.setOnClickListener(null);
        }
    }
}
