/*
 * Attaches VerifyActivity's views to its fields and its two clickable text views to its onClick
 * handler, then detaches them all on request. bind looks up each id in the given source, checks
 * the view's type and stores it on the activity. Submit and tips get debounced listeners that both
 * call the activity's single onClick, which tells them apart by view id. The returned unbinder
 * keeps those two views so it can remove their listeners later, and it can be used exactly once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

/**
 * Each lookup below must succeed, so the activity layout has to contain every id named here or
 * binding fails at that id.
 */
public class VerifyActivity$$ViewBinder<T extends VerifyActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup so the clickable views can be stored on it as
        // they are wired.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is absent from the source, and the quoted text names
        // the field in that error.
        target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        // castView adds a type check, so a layout view of the wrong class fails here instead of at
        // a later use of the field.
        target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.title_left_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_left_name, "field 'title_left_name'"), R.id.title_left_name, "field 'title_left_name'");
        target.title_middle_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_middle_name, "field 'title_middle_name'"), R.id.title_middle_name, "field 'title_middle_name'");
        target.content_container = (View) finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
        target.tv_number_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number_name, "field 'tv_number_name'"), R.id.tv_number_name, "field 'tv_number_name'");
        target.tv_number_flag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number_flag, "field 'tv_number_flag'"), R.id.tv_number_flag, "field 'tv_number_flag'");
        target.tv_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
        target.tv_phone_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_name, "field 'tv_phone_name'"), R.id.tv_phone_name, "field 'tv_phone_name'");
        target.tv_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
        target.iv_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_start_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'");
        target.tv_end_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'"), R.id.tv_end_time, "field 'tv_end_time'");
        target.tv_counter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_counter, "field 'tv_counter'"), R.id.tv_counter, "field 'tv_counter'");
        target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        target.tv_tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
        View view;
        // The description names both the field and the handler because this one view feeds both.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        // Kept on the unbinder because unbind removes the listener from this exact view rather
        // than reading it back from the activity.
        unbinder.submitView = view;
        // The debouncing listener drops a click that lands while an earlier debounced click is
        // still being handled, so one double tap does not send two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both listeners pass the clicked view on, and onClick chooses postData or
                // queryData from its id.
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        unbinder.tipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can return its own unbinder subtype, which bind then
     * fills.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the activity until unbind runs, plus the two views whose click listeners must be
     * removed.
     */
    protected static class InnerUnbinder<T extends VerifyActivity> implements Unbinder {
        private T target;
        View submitView;
        View tipsView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails loudly instead of
            // clearing twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            // Dropping the reference marks the bindings cleared and lets the unbinder stop holding
            // the activity.
            this.target = null;
        }

        /**
         * Nulls every field set in bind so the activity no longer holds its views after unbinding.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.title_left_name = null;
            target.title_middle_name = null;
            target.content_container = null;
            target.tv_number_name = null;
            target.tv_number_flag = null;
            target.tv_number = null;
            target.tv_phone_name = null;
            target.tv_phone = null;
            target.iv_image = null;
            target.tv_name = null;
            target.tv_start_time = null;
            target.tv_end_time = null;
            target.tv_counter = null;
            target.rv_container = null;
            target.tv_tip = null;
            // submitView and tipsView are always set by bind, so these calls rely on bind having
            // completed before unbind.
            this.submitView.setOnClickListener(null);
            target.tv_submit = null;
            this.tipsView.setOnClickListener(null);
            target.tv_tips = null;
        }
    }
}
