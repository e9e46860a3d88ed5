/*
 * Binds the views of BillHotGalleryActivity into its package-visible fields and routes clicks on
 * four views to its single onClick, using ButterKnife's Finder to look up and cast each view by
 * id. bind fills the target's fields, attaches debouncing click listeners and records each clicked
 * view on an InnerUnbinder. Calling unbind on that object later nulls the fields and detaches the
 * listeners, and it may be called only once per bind.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class BillHotGalleryActivity$$ViewBinder<T extends BillHotGalleryActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each click-bound view can be recorded on it
        // as soon as it is found; createUnbinder is protected so a subclass can supply its own
        // unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the id is not found, so every
        // view bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
        view = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
        target.one_container = finder.castView(view, R.id.one_container, "field 'one_container'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
        target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        view = finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
        target.two_container = finder.castView(view, R.id.two_container, "field 'two_container'");
        // tv_submit is both a field and a click target. Its raw view is also kept on the unbinder
        // so unbind can still clear its listener.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.tvSubmitView = view;
        // DebouncingOnClickListener filters rapid repeated clicks; every listener here calls the
        // same target.onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // title_left_image, tv_one and tv_two are bound only for clicks and have no field on the
        // target.
        view = finder.findRequiredView(source, R.id.title_left_image, "method 'onClick'");
        unbinder.titleLeftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_one, "method 'onClick'");
        unbinder.firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_two, "method 'onClick'");
        unbinder.secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BillHotGalleryActivity> implements Unbinder {
        private T target;

        View tvSubmitView;

        View titleLeftImageView;

        View firstClickView;

        View secondClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is cleared after the first unbind, so a second call throws instead of
            // touching the activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            target.one_container = null;
            target.tv_tips = null;
            target.two_container = null;
            // Listeners are removed through the views saved during bind, because the target's
            // fields are nulled here and three of the views have no field at all.
            tvSubmitView.setOnClickListener(null);
            target.tv_submit = null;
            titleLeftImageView.setOnClickListener(null);
            firstClickView.setOnClickListener(null);
            secondClickView.setOnClickListener(null);
        }
    }
}
