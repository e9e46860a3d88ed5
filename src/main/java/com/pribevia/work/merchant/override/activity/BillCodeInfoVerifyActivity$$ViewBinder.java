/*
 * Wires the activity's views to its fields and returns an unbinder that undoes the wiring. bind
 * looks up each id in turn and casts it to its field's type. It also stores the two clickable
 * views on the unbinder, because unbind later detaches their listeners through them. A call to
 * unbind must come after bind, and it can succeed only once. After it, the activity's view fields
 * are null again.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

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
 * Binds every view field and the tips and submit click handlers to the activity; each view is
 * required, so a missing id fails at bind time.
 */
public class BillCodeInfoVerifyActivity$$ViewBinder<T extends BillCodeInfoVerifyActivity>
        implements ViewBinder<T> {
    /**
     * The unbinder is created before any lookup so that the tips and submit views can be stored on
     * it as they are found.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source,
                R.id.root_container, "field 'root_container'");
        // root_container is declared as a plain View, so it is assigned directly without castView.
        target.root_container = view;
        view = finder.findRequiredView(source,
                R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        // The tips view is kept here because unbind sets target.tv_tips to null and still needs a
        // reference to clear its listener.
        unbinder.tipsView = view;
        // DebouncingOnClickListener turns a rapid run of taps into a single doClick. Both
        // listeners call the same onClick, which picks its action from the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
        target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
        target.tv_describe = finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
        view = finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'");
        target.tv_success = finder.castView(view, R.id.tv_success, "field 'tv_success'");
        // tv_submit also gets a click listener, and its view is kept so unbind can detach it.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
        target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
        view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
        view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
        return unbinder;
    }

    /**
     * A protected factory, so a subclass can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity until unbind. A null target marks bindings that were already
     * cleared.
     */
    protected static class InnerUnbinder<T extends BillCodeInfoVerifyActivity> implements Unbinder {
        private T target;
        View tipsView;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Marked final so the guard against a second unbind always runs. A repeat call throws
         * IllegalStateException instead of touching the views again.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (null == target) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                // The target is cleared only after the fields are reset, so the null check above
                // catches any later call.
                this.target = null;
            }
        }

        /**
         * Listeners are removed through the stored views because the matching target fields are
         * set to null in the same pass.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            tipsView.setOnClickListener(null);
            target.tv_tips = null;
            target.tv_one = null;
            target.tv_status = null;
            target.tv_name = null;
            target.tv_describe = null;
            target.tv_success = null;
            submitView.setOnClickListener(null);
            target.tv_submit = null;
            target.tv_two = null;
            target.srl_container = null;
            target.rv_container = null;
        }
    }
}
