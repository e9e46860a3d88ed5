/*
 * Looks up each required view of an OrderManageActivity by id, casts it and stores it in the
 * matching target field, then returns an InnerUnbinder that reverses the work. A missing or
 * mistyped view makes the lookup fail, and the description string names the field it was meant
 * for. Only tv_submit gets a click listener, a DebouncingOnClickListener that forwards to
 * target.onClick, so the activity's onClick only ever receives that view. The unbinder keeps its
 * own reference to the submit view so that unbind can detach the listener.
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

public class OrderManageActivity$$ViewBinder<T extends OrderManageActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup so that the submit view can be recorded on it as soon as it is
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.tv_tips = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        View view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = (AppCompatTextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        // Kept on the unbinder rather than read back from target.tv_submit, so detaching the
        // listener later does not depend on the activity's field.
        unbinder.view2131299068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind runs; createUnbinder is protected so a subclass binder can
     * return its own unbinder subclass.
     */
    protected static class InnerUnbinder<T extends OrderManageActivity> implements Unbinder {
        private T target;
        View view2131299068;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already released, so a second unbind throws
            // instead of repeating the work.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.tv_tips = null;
            // The click listener is cleared through the stored view before the fields are nulled,
            // so the view no longer calls back into the activity.
            this.view2131299068.setOnClickListener(null);
            target.tv_submit = null;
            target.srl_container = null;
            target.rv_container = null;
        }
    }
}
