/*
 * Wires VIPGenerateActivity's views to its fields through Butter Knife. bind looks up each listed
 * view in the source by resource id, casts it to the field's type, and hooks the submit, tips and
 * record views to the activity's single onClick through debouncing listeners. Those three
 * clickable views are kept on the returned InnerUnbinder, which unbind later uses to detach their
 * listeners and null the activity's fields. unbind may run only once per bind.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class VIPGenerateActivity$$ViewBinder<T extends VIPGenerateActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the given description if the layout lacks the id, so every
        // id listed here must exist in the bound layout.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
        target.tv_two = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
        target.tv_number_name = finder.castView(finder.findRequiredView(source, R.id.tv_number_name, "field 'tv_number_name'"), R.id.tv_number_name, "field 'tv_number_name'");
        target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        // tv_submit is both a field and a click target, so the found view is cast for the field
        // and also kept uncast for the unbinder and listener.
        View view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.submitView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on submit
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_eg = finder.castView(finder.findRequiredView(source, R.id.tv_eg, "field 'tv_eg'"), R.id.tv_eg, "field 'tv_eg'");
        target.tv_tip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        // tv_tips is declared as a plain View, so no cast is needed.
        target.tv_tips = view;
        unbinder.tipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // iv_record has no field on the activity. Only its listener is bound, and the view is kept
        // solely so unbind can detach it.
        view = finder.findRequiredView(source, R.id.iv_record, "method 'onClick'");
        unbinder.recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VIPGenerateActivity> implements Unbinder {

        private T target;

        /**
         * Views whose click listeners must be cleared on unbind. They are set during bind.
         */
        View submitView; View tipsView; View recordView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target doubles as the bound flag. It is nulled after the first unbind, so a second
            // call throws instead of touching cleared views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            target.tv_title = null;
            target.tv_one = null;
            target.tv_two = null;
            target.tv_number_name = null;
            target.rv_container = null;
            // Clearing the listeners stops these views from holding the anonymous listeners, which
            // reference the activity.
            submitView.setOnClickListener(null);
            target.tv_submit = null;
            target.tv_eg = null;
            target.tv_tip = null;
            tipsView.setOnClickListener(null);
            target.tv_tips = null;
            recordView.setOnClickListener(null);
        }

    }

}
