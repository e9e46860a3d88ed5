/*
 * Binds the views of GroupActivity's layout into its package-private fields, routes the add
 * button's clicks to onViewClicked, and returns an unbinder that reverses this. bind looks up each
 * view by id with findRequiredView, which fails if the id is absent, and casts it to the field's
 * type. It also stores the button view in the unbinder so the listener can be removed later. The
 * unbinder works once: after nulling the fields it drops its target, and a second unbind throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class GroupActivity$$ViewBinder<T extends GroupActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.title_right_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name'"), R.id.title_right_name, "field 'title_right_name'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.tvNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
        // The button view is kept in a local so the same instance can be cast into btnAdd and also
        // remembered by the unbinder for detaching its listener.
        View view = (View) finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = (Button) finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
        unbinder.btnAddView = view;
        // DebouncingOnClickListener forwards to doClick, so the activity's onViewClicked receives
        // the clicked view and can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can supply its own InnerUnbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GroupActivity> implements Unbinder {
        private T target;

        View btnAddView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings are already cleared, so unbind cannot be repeated.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.title_right_name = null;
            target.recyclerView = null;
            target.tvNoData = null;
            // btnAddView is the same view as btnAdd. Its listener is cleared here because the
            // anonymous listener keeps a reference to the target.
            btnAddView.setOnClickListener(null);
            target.btnAdd = null;
            target.refreshLayout = null;
        }
    }
}
