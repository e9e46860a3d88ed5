/*
 * Binds the views of a GalleryActivity layout to its fields and sends clicks on five of them to
 * the activity's onClick. bind finds each view by id through the Finder and casts it to its
 * field's type. For each clickable view it keeps a reference on the InnerUnbinder and sets a
 * debouncing listener. The returned Unbinder reverses this: unbind clears the fields and detaches
 * the five listeners, and it can run only once after bind.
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

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // soon as it is found. createUnbinder is the hook a subclass can override to supply its
        // own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView reports an error that quotes the given description when the id is not
        // in the layout, so every id bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = (MultipleTitleBar) finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        unbinder.tipsView = view;
        // ButterKnife's DebouncingOnClickListener suppresses repeated clicks that arrive in quick
        // succession. All five listeners call the same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = (SmartRefreshLayout) finder.castView(view, R.id.srl_container, "field 'srl_container'");
        view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = (RecyclerView) finder.castView(view, R.id.rv_container, "field 'rv_container'");
        view = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
        target.one_container = view;
        view = finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
        target.two_container = view;
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onClick'");
        target.tv_three = (TextView) finder.castView(view, R.id.tv_three, "field 'tv_three'");
        unbinder.threeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tv_preview and tv_origin have no field on the activity, so the unbinder's reference is
        // the only way their listeners can be removed later.
        unbinder.previewView = view = finder.findRequiredView(source, R.id.tv_preview, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        unbinder.originView = view = finder.findRequiredView(source, R.id.tv_origin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GalleryActivity> implements Unbinder {
        /**
         * unbind sets this to null, which is how a second unbind is detected.
         */
        private T target;

        /**
         * These views are kept so that unbind can detach click listeners without looking the views
         * up again.
         */
        View tipsView;
        View submitView;
        View threeView;
        View previewView;
        View originView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second call finds target null and throws instead of touching the already-cleared
            // activity.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // The reference is dropped only after unbind(T) returns, so if that method throws,
            // target is still set.
            this.target = null;
        }

        /**
         * Clears every field that bind assigned and removes the five click listeners. The stored
         * views are non-null because bind sets all of them before it returns.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            tipsView.setOnClickListener(null);
            target.tv_tips = null;
            target.srl_container = null;
            target.rv_container = null;
            target.one_container = null;
            target.two_container = null;
            submitView.setOnClickListener(null);
            target.tv_submit = null;
            threeView.setOnClickListener(null);
            target.tv_three = null;
            previewView.setOnClickListener(null);
            originView.setOnClickListener(null);
        }
    }
}
