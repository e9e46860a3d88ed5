/*
 * Binds the views of ChooseAddressActivity's layout to its fields and wires its clicks through
 * ButterKnife's Finder and ViewBinder. bind looks up each id in the source, casts it to the
 * field's type and assigns it. The clear icon and the refresh text both get debouncing listeners
 * that forward to the activity's onViewClicked. The returned unbinder keeps those two views so
 * that unbind can detach their listeners and null every field, and it can be used once only.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the clickable views can be stored on it while they are
        // bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails, quoting the given description, when an id is absent, so every id
        // here must exist in the activity's layout; root_container is a plain View and needs no
        // cast.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword'");
        target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
        unbinder.ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        // tv_refresh has no field on the activity; it is kept only on the unbinder so that its
        // listener can be removed later.
        view = finder.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        unbinder.refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind, plus the two views whose click listeners it must clear.
     */
    protected static class InnerUnbinder<T extends ChooseAddressActivity> implements Unbinder {
        private T target;

        View ivClearView;

        View refreshView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that was already used, so a second call throws
            // instead of writing to released fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.etKeyword = null;
            // The listener is cleared through the stored view because ivClear is nulled on the
            // next line and tv_refresh has no field at all.
            ivClearView.setOnClickListener(null);
            target.ivClear = null;
            target.tvNoData = null;
            target.recyclerView = null;
            target.refreshLayout = null;
            refreshView.setOnClickListener(null);
        }
    }
}
