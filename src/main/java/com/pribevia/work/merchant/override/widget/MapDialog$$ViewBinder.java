/*
 * Connects a MapDialog's view fields and button clicks to the views in its content, and later
 * disconnects them. bind fills the six fields by id and routes both buttons to the dialog's
 * onClick. The returned InnerUnbinder keeps the two button views so that unbind can remove their
 * listeners and null every field.
 */
package com.pribevia.work.merchant.override.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MapDialog$$ViewBinder<T extends MapDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id is not in the content, and castView throws if the view
        // has the wrong type, so the layout must hold all six ids with matching classes.
        target.wv_container = finder.castView(finder.findRequiredView(source, R.id.wv_container, "field 'wv_container'"), R.id.wv_container, "field 'wv_container'");
        target.other_container = finder.findRequiredView(source, R.id.other_container, "field 'other_container'");
        target.tv_left = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'"), R.id.tv_left, "field 'tv_left'");
        target.tv_right = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'"), R.id.tv_right, "field 'tv_right'");
        View view = finder.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClick'");
        target.btn_left = finder.castView(view, R.id.btn_left, "field 'btn_left'");
        unbinder.btnLeftView = view;
        // The debouncing listener ignores further clicks until the main thread has run again after
        // one is handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClick'");
        target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
        unbinder.btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MapDialog> implements Unbinder {
        private T target;
        View btnLeftView;
        View btnRightView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of clearing again, because target is null after the
            // first.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.wv_container = null;
            target.other_container = null;
            target.tv_left = null;
            target.tv_right = null;
            btnLeftView.setOnClickListener(null);
            target.btn_left = null;
            btnRightView.setOnClickListener(null);
            target.btn_right = null;
        }
    }
}
