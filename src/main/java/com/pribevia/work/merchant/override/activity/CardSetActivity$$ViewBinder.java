/*
 * Connects CardSetActivity's annotated fields to views looked up by id in the given source, and
 * routes clicks on the confirm button to onViewClicked. It returns an unbinder that later clears
 * those fields and removes the click listener. bind must run before the activity uses any of those
 * fields, and the unbinder may be used only once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class CardSetActivity$$ViewBinder<T extends CardSetActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the confirm button, which has no field on the target,
        // can be kept inside it and detached later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing, and the quoted text names the field in
        // that error; root_container is typed as a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        // castView converts the found view to the field's declared type, here MultipleTitleBar.
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.switch_share, "field 'switchShare'");
        target.switchShare = finder.castView(view, R.id.switch_share, "field 'switchShare'");
        view = finder.findRequiredView(source, R.id.ll_set, "field 'llSet'");
        target.llSet = finder.castView(view, R.id.ll_set, "field 'llSet'");
        view = finder.findRequiredView(source, R.id.et_add, "field 'etAdd'");
        target.etAdd = finder.castView(view, R.id.et_add, "field 'etAdd'");
        view = finder.findRequiredView(source, R.id.et_add_most, "field 'etAddMost'");
        target.etAddMost = finder.castView(view, R.id.et_add_most, "field 'etAddMost'");
        // The button is stored only in the unbinder because the target has a click method bound to
        // this view, not a field.
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        unbinder.btnConfirm = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not
        // send the publish request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CardSetActivity> implements Unbinder {
        private T target;

        View btnConfirm;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first call, a second unbind throws instead of
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.switchShare = null;
            target.llSet = null;
            target.etAdd = null;
            target.etAddMost = null;

            // Removing the listener drops the anonymous listener's reference to the target
            // activity.
            btnConfirm.setOnClickListener(null);
        }
    }
}
