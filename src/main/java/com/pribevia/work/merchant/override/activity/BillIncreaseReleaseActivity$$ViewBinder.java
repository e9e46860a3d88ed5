/*
 * Binds the activity's layout views into its fields and routes the clickable ones to the
 * activity's single onClick handler, using the Butter Knife runtime. bind finds each required view
 * by id, type-checks it and stores it on the target, and also records every view that gets a click
 * listener on the returned InnerUnbinder. That unbinder later detaches those listeners and nulls
 * the target's fields. It can run only once: a second call throws because its target reference is
 * already cleared.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class BillIncreaseReleaseActivity$$ViewBinder<T extends BillIncreaseReleaseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is found, which lets unbind remove exactly those listeners later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string names the field in the error raised when the layout has no view
        // with this id, so a missing id fails here during bind rather than later in the activity.
        target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        // castView checks the found view against the field's type, so a layout element of the
        // wrong class also fails during binding.
        target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");

        // The description names both the field and the click method because this one view serves
        // as both.
        View ivImageNameView = (View) finder.findRequiredView(source, R.id.iv_image_name, "field 'iv_image_name' and method 'onClick'");
        target.iv_image_name = (AppCompatImageView) finder.castView(ivImageNameView, R.id.iv_image_name, "field 'iv_image_name'");
        // Kept on the unbinder so unbind can clear this listener, independently of whether the
        // target field has already been nulled.
        unbinder.ivImageNameView = ivImageNameView;
        // Each debounced listener drops repeat clicks that arrive in quick succession, then
        // forwards to the activity's onClick, which decides what to do by switching on the view
        // id.
        ivImageNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View viewMaskView = (View) finder.findRequiredView(source, R.id.view_mask, "field 'view_mask' and method 'onClick'");
        target.view_mask = (AppCompatTextView) finder.castView(viewMaskView, R.id.view_mask, "field 'view_mask'");
        unbinder.viewMaskView = viewMaskView;
        viewMaskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvMethodNameView = (View) finder.findRequiredView(source, R.id.tv_method_name, "field 'tv_method_name' and method 'onClick'");
        target.tv_method_name = (AppCompatTextView) finder.castView(tvMethodNameView, R.id.tv_method_name, "field 'tv_method_name'");
        unbinder.tvMethodNameView = tvMethodNameView;
        tvMethodNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvTimeView = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = (AppCompatTextView) finder.castView(tvTimeView, R.id.tv_time, "field 'tv_time'");
        unbinder.tvTimeView = tvTimeView;
        tvTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button has no field on the activity, so the unbinder's reference is the only
        // place it is kept.
        unbinder.buttonView = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        unbinder.buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // tv_time is bound here a second time as the same view as the tv_time field, so the
        // activity's later restyling of every list item also covers the date label.
        target.tv_views = Utils.listOf(new AppCompatTextView[]{
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_label_one, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_product, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_label_two, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_current, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_condition, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_total, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_number, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_method, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_time, "field 'tv_views'")
        });

        // These six ids are exactly the cases the activity's TextWatcher switches on to copy input
        // into its request object.
        target.et_views = Utils.listOf(new AppCompatEditText[]{
                (AppCompatEditText) finder.findRequiredView(source, R.id.et_product_name, "field 'et_views'"),
                (AppCompatEditText) finder.findRequiredView(source, R.id.et_origin_name, "field 'et_views'"),
                (AppCompatEditText) finder.findRequiredView(source, R.id.et_current_name, "field 'et_views'"),
                (AppCompatEditText) finder.findRequiredView(source, R.id.et_condition_name, "field 'et_views'"),
                (AppCompatEditText) finder.findRequiredView(source, R.id.et_total_name, "field 'et_views'"),
                (AppCompatEditText) finder.findRequiredView(source, R.id.et_number_name, "field 'et_views'")
        });

        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return its own unbinder subclass without
     * rewriting bind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BillIncreaseReleaseActivity> implements Unbinder {
        /**
         * Non-null from construction until the first unbind; null then marks the bindings as
         * cleared.
         */
        private T target;

        View ivImageNameView;
        View viewMaskView;
        View tvMethodNameView;
        View tvTimeView;
        View buttonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The final template method checks the guard, delegates to unbind(T), and only then drops
         * the target, so a second call throws instead of touching the activity again.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(target);

            this.target = null;
        }

        /**
         * Listeners are removed before the matching fields are nulled, because the views are
         * reached through the unbinder's own references, not through the target.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;

            ivImageNameView.setOnClickListener(null);
            target.iv_image_name = null;
            viewMaskView.setOnClickListener(null);
            target.view_mask = null;
            tvMethodNameView.setOnClickListener(null);
            target.tv_method_name = null;
            tvTimeView.setOnClickListener(null);
            target.tv_time = null;
            // The submit view has no target field, so clearing its listener is all that is needed
            // for it.
            buttonView.setOnClickListener(null);

            target.tv_views = null;
            target.et_views = null;
        }
    }
}
