/*
 * Looks up the activity's views by resource id, casts them into its fields, and wires five views
 * so that debounced clicks reach the activity's onClick. The returned InnerUnbinder keeps
 * references to those five clickable views. A later unbind can then remove their listeners and
 * null every bound field on the activity. findRequiredView throws when an id is absent from the
 * layout, so bind stops at the first missing view instead of leaving a field null.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BillHotReleaseFreeActivity$$ViewBinder<T extends BillHotReleaseFreeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup because each clickable view is stored in it
        // right after its listener is set.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // A scratch reference reused for every clickable view, so the raw view can get a listener
        // after the field cast.
        View view;
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"),
                R.id.mtb_title, "field 'mtb_title'");
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"),
                R.id.srl_container,"field 'srl_container'");
        // The assignment inside the call keeps the raw view, so it can receive the click listener
        // after being cast into the spinner field.
        target.spinner_one = finder.castView(view = finder.findRequiredView(source, R.id.spinner_one, "field 'spinner_one' and method 'onClick'"),
                R.id.spinner_one, "field 'spinner_one'");
        unbinder.spinnerOneView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together. All five
        // listeners forward to the same target.onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onClick(view); }
        });
        target.tv_time_name = finder.castView(finder.findRequiredView(source, R.id.tv_time_name, "field 'tv_time_name'"),
                R.id.tv_time_name, "field 'tv_time_name'");
        target.tv_start_time_name = finder.castView(finder.findRequiredView(source, R.id.tv_start_time_name, "field 'tv_start_time_name'"),
                R.id.tv_start_time_name, "field 'tv_start_time_name'");

        // These views have no field on the activity; the unbinder field is the only reference kept
        // to them.
        view = finder.findRequiredView(source, R.id.title_left_image, "method 'onClick'");
        unbinder.titleLeftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onClick(view); }
        });

        view = finder.findRequiredView(source, R.id.time_start_container, "method 'onClick'");
        unbinder.timeStartContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onClick(view); }
        });

        view = finder.findRequiredView(source, R.id.time_container, "method 'onClick'");
        unbinder.timeContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onClick(view); }
        });

        view = finder.findRequiredView(source, R.id.next, "method 'onClick'");
        unbinder.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) { target.onClick(view); }
        });

        // Order matters. The activity reaches the start-time row as the second-to-last entry and
        // the deadline row as the last, so any new row must go before tv_start_time.
        target.tv_views = Utils.listOf((AppCompatTextView) finder.findRequiredView(source, R.id.tv_top_name, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_origin, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_condition, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_number, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_limit, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_views'"),
                (AppCompatTextView) finder.findRequiredView(source, R.id.tv_deadline, "field 'tv_views'"));

        // This order matches updateToPage, which fills the fields by position from title, original
        // price, offer count, limit count and summary.
        target.et_views = Utils.listOf((AppCompatEditText) finder.findRequiredView(source, R.id.et_product_name, "field 'et_views'"),
                (AppCompatEditText) finder.findRequiredView(source, R.id.et_origin_name, "field 'et_views'"),
                (AppCompatEditText) finder.findRequiredView(source, R.id.et_total_name, "field 'et_views'"),
                (AppCompatEditText) finder.findRequiredView(source, R.id.et_limit_name, "field 'et_views'"),
                (AppCompatEditText) finder.findRequiredView(source, R.id.et_rule_describe, "field 'et_views'"));

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) { return new InnerUnbinder<>(target); }

    /**
     * Holds the target until unbind, plus the clickable views whose listeners must be cleared.
     */
    protected static class InnerUnbinder<T extends BillHotReleaseFreeActivity> implements Unbinder {
        private T target;
        View titleLeftImageView;
        View spinnerOneView;
        View timeStartContainerView;
        View timeContainerView;
        View nextView;

        protected InnerUnbinder(T target) { this.target = target; }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of touching
            // the fields again.
            if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
            unbind(target);
            // Cleared only after the per-field work, so the guard above catches repeat calls.
            this.target = null;
        }

        /**
         * Listeners are removed from the stored views before the fields are nulled, so those views
         * stop calling back into the activity.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            spinnerOneView.setOnClickListener(null);
            target.spinner_one = null;
            target.tv_time_name = null;
            target.tv_start_time_name = null;
            titleLeftImageView.setOnClickListener(null);
            timeStartContainerView.setOnClickListener(null);
            timeContainerView.setOnClickListener(null);
            nextView.setOnClickListener(null);
            target.tv_views = null;
            target.et_views = null;
        }
    }
}
