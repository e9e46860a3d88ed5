/*
 * Wires VIPRecordActivity's view fields to the views of its layout through ButterKnife's
 * ViewBinder contract, and clears them again later. bind looks up each required id in source,
 * casts the typed views, routes the tips view's clicks to the activity's onClick, and returns an
 * InnerUnbinder. Calling unbind on that unbinder nulls every field and removes the click listener,
 * and it may be called only once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class VIPRecordActivity$$ViewBinder<T extends VIPRecordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an error naming the quoted field when the id is absent, so
        // the layout must contain every id bound here.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.view_one = finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
        View view;
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        // The unbinder keeps this view so it can remove the click listener after the activity's
        // own field has been cleared.
        unbinder.tvTipsView = view;
        // Rapid repeat taps are filtered out, and each accepted click goes to the activity's
        // onClick, where the tips id reloads page 1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.top_container = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
        target.view_two = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        target.tv_navigates = Utils.listOf(
                (TextView) finder.findRequiredView(source, R.id.tv1, "field 'tv_navigates'"),
                (TextView) finder.findRequiredView(source, R.id.tv2, "field 'tv_navigates'"),
                (TextView) finder.findRequiredView(source, R.id.tv3, "field 'tv_navigates'"),
                (TextView) finder.findRequiredView(source, R.id.tv4, "field 'tv_navigates'"));
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VIPRecordActivity> implements Unbinder {
        private T target;

        View tvTipsView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after the first unbind, so a second call is rejected here instead
            // of being ignored.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.view_one = null;
            // The listener is removed before the field is nulled so that the view no longer refers
            // back to the activity through the callback.
            tvTipsView.setOnClickListener(null);
            target.tv_tips = null;
            target.top_container = null;
            target.view_two = null;
            target.srl_container = null;
            target.rv_container = null;
            target.tv_navigates = null;
        }
    }
}
