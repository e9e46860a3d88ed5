/*
 * Wires the withdrawal result screen's views into a CashOutFinishActivity's fields and hooks its
 * three clickable text views to the activity's onClick. bind looks up each view by id in the given
 * source through the Finder, casts the typed ones, and records the clickable views on an
 * InnerUnbinder, which it returns. Calling unbind on that object nulls every field again and
 * detaches the click listeners, so the activity keeps no view references afterwards. bind must run
 * before unbind, and unbind may run only once per bind.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

/**
 * The type parameter lets the same binder fill the fields of CashOutFinishActivity or of any
 * subclass of it.
 */
public class CashOutFinishActivity$$ViewBinder<T extends CashOutFinishActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted description when the id is absent from source;
        // plain View fields such as this one skip castView.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        // castView checks the found view against the field's declared type and reports the same
        // description on a mismatch.
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.ns_container = finder.castView(finder.findRequiredView(source, R.id.ns_container, "field 'ns_container'"), R.id.ns_container, "field 'ns_container'");
        target.ll_container = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
        target.failed_container = finder.findRequiredView(source, R.id.failed_container, "field 'failed_container'");
        target.iv_failed = finder.castView(finder.findRequiredView(source, R.id.iv_failed, "field 'iv_failed'"), R.id.iv_failed, "field 'iv_failed'");
        target.tv_failed = finder.castView(finder.findRequiredView(source, R.id.tv_failed, "field 'tv_failed'"), R.id.tv_failed, "field 'tv_failed'");
        // The description names both the field and the click method, so a missing id points at
        // both bindings.
        View view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = finder.castView(view, R.id.tv_service, "field 'tv_service'");
        // Stored separately because unbind nulls target.tv_service but still needs this view to
        // remove its listener.
        unbinder.serviceClickView = view;
        // The debouncing listener drops a click that arrives while another is still being handled,
        // then forwards the view to target.onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });
        target.success_container = finder.findRequiredView(source, R.id.success_container, "field 'success_container'");
        target.iv_success = finder.castView(finder.findRequiredView(source, R.id.iv_success, "field 'iv_success'"), R.id.iv_success, "field 'iv_success'");
        target.tv_success = finder.castView(finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'"), R.id.tv_success, "field 'tv_success'");
        target.view_line_one = finder.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
        target.tv_money_name = finder.castView(finder.findRequiredView(source, R.id.tv_money_name, "field 'tv_money_name'"), R.id.tv_money_name, "field 'tv_money_name'");
        target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
        target.tv_mode_name = finder.castView(finder.findRequiredView(source, R.id.tv_mode_name, "field 'tv_mode_name'"), R.id.tv_mode_name, "field 'tv_mode_name'");
        target.tv_mode = finder.castView(finder.findRequiredView(source, R.id.tv_mode, "field 'tv_mode'"), R.id.tv_mode, "field 'tv_mode'");
        target.view_line_two = finder.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
        target.tv_detail_name = finder.castView(finder.findRequiredView(source, R.id.tv_detail_name, "field 'tv_detail_name'"), R.id.tv_detail_name, "field 'tv_detail_name'");
        target.tv_detail = finder.castView(finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'"), R.id.tv_detail, "field 'tv_detail'");
        target.tv_describe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
        // The view variable is reused for each clickable view; the unbinder field, not this local,
        // keeps the reference.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
        target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
        unbinder.recordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                target.onClick(view);
            }
        });
        // The caller keeps this object and must call unbind on it to release the views.
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own InnerUnbinder subclass with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CashOutFinishActivity> implements Unbinder {
        /**
         * These three views are set during bind and are the only ones whose listeners unbind
         * clears.
         */
        View serviceClickView;
        View submitClickView;
        View recordClickView;

        /**
         * Non-null only between bind and the first unbind; null marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call on the same object ends here instead of clearing the fields
            // again.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared while the target is still held, and only then is the reference
            // dropped.
            unbind(target);
            this.target = null;
        }

        /**
         * Overridable for subclasses; it clears the fields in the same order bind set them and
         * detaches each stored listener next to its field.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            target.ns_container = null;
            target.ll_container = null;
            target.failed_container = null;
            target.iv_failed = null;
            target.tv_failed = null;
            // Removing the listener stops a later click from reaching an activity whose fields are
            // already null.
            serviceClickView.setOnClickListener(null);
            target.tv_service = null;
            target.success_container = null;
            target.iv_success = null;
            target.tv_success = null;
            target.view_line_one = null;
            target.tv_money_name = null;
            target.tv_money = null;
            target.tv_mode_name = null;
            target.tv_mode = null;
            target.view_line_two = null;
            target.tv_detail_name = null;
            target.tv_detail = null;
            target.tv_describe = null;
            submitClickView.setOnClickListener(null);
            target.tv_submit = null;
            recordClickView.setOnClickListener(null);
            target.tv_record = null;
        }
    }
}
