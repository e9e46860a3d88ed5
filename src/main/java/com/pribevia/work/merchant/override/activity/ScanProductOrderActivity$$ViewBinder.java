/*
 * Wires ScanProductOrderActivity's views to its fields and hooks the submit button's click to the
 * activity's onClick. bind must run after the activity's layout exists, because it looks up every
 * view by id in the given source. It hands back an unbinder that later clears those fields and
 * detaches the click listener. Every lookup is required, so a layout that lacks any of these ids
 * fails at bind time rather than leaving a null field.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class ScanProductOrderActivity$$ViewBinder<T extends ScanProductOrderActivity> implements ViewBinder<T> {
    /**
     * Each lookup passes a description string, which Butterknife uses to name the field in the
     * error it raises when the id is missing. Lookups for fields typed as plain View skip
     * castView, because no narrower type has to be checked.
     */
    public Unbinder bind(Finder finder, T activity, Object source) {
        // The unbinder is created first so that the submit view can be recorded on it while
        // binding.
        InnerUnbinder<T> unbinder = createUnbinder(activity);
        activity.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        activity.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        activity.nsv_container = (View) finder.findRequiredView(source, R.id.nsv_container, "field 'nsv_container'");
        activity.one_container = (View) finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
        activity.tv_order = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'"), R.id.tv_order, "field 'tv_order'");
        activity.tv_state = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'"), R.id.tv_state, "field 'tv_state'");
        activity.two_container = (View) finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
        activity.tv_info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'"), R.id.tv_info, "field 'tv_info'");
        activity.tv_info1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info1, "field 'tv_info1'"), R.id.tv_info1, "field 'tv_info1'");
        activity.three_container = (View) finder.findRequiredView(source, R.id.three_container, "field 'three_container'");
        activity.tv_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        activity.tv_time1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'"), R.id.tv_time1, "field 'tv_time1'");
        activity.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        activity.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        activity.bottom_container = (View) finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
        // The description mentions both the field and the method because this single view serves
        // the tv_submit field and the onClick handler.
        View view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        activity.tv_submit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        // The view is kept on the unbinder so that unbind can remove the listener later, even
        // after the activity's field has been set to null.
        unbinder.submitView = view;
        // Butterknife's debouncing listener drops rapid repeat taps before they reach onClick.
        // This gives some protection against double submission, alongside the mState check in the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
        activity.tv_note = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'"), R.id.tv_note, "field 'tv_note'");
        activity.tips_container = (View) finder.findRequiredView(source, R.id.tips_container, "field 'tips_container'");
        activity.tv_tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        return unbinder;
    }

    /**
     * Factory for the unbinder, kept as a separate method so that a subclass can supply its own
     * InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound activity and the submit view until unbind is called. Its target is set to
     * null afterwards, which marks the bindings as cleared.
     */
    protected static class InnerUnbinder<T extends ScanProductOrderActivity> implements Unbinder {
        private T target;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unbinding can happen only once: a second call finds target null and throws
         * IllegalStateException instead of touching the fields again.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Cleared after the fields are nulled, so that an exception thrown while clearing
                // them leaves the unbinder still usable for another attempt.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.nsv_container = null;
            target.one_container = null;
            target.tv_order = null;
            target.tv_state = null;
            target.two_container = null;
            target.tv_info = null;
            target.tv_info1 = null;
            target.three_container = null;
            target.tv_time = null;
            target.tv_time1 = null;
            target.tv_title = null;
            target.rv_container = null;
            target.bottom_container = null;
            // The anonymous listener holds a reference to the activity, so it is detached here.
            // Without this, the view would keep the activity reachable after unbinding.
            this.submitView.setOnClickListener((View.OnClickListener) null);
            target.tv_submit = null;
            target.tv_note = null;
            target.tips_container = null;
            target.tv_tips = null;
        }
    }
}
