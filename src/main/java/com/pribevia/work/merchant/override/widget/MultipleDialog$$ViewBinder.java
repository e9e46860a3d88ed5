/*
 * Connects a MultipleDialog's seven view fields and its three buttons' clicks to the views in its
 * content, and disconnects them later. bind looks up each id and routes left, right and middle
 * taps to the dialog's onClick. It returns an InnerUnbinder holding the button views; unbind
 * removes their listeners and nulls every field, and may run only once.
 */
package com.pribevia.work.merchant.override.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MultipleDialog$$ViewBinder<T extends MultipleDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each required lookup throws when the id is absent, and castView throws on a type
        // mismatch, so the dialog layout must define all seven ids.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        View view = finder.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClick'");
        target.btn_left = finder.castView(view, R.id.btn_left, "field 'btn_left'");
        unbinder.btnLeftView = view;
        // The debouncing listener ignores clicks until the main thread has run again after one is
        // handled, so a double tap reaches onClick once.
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
        // The middle button goes to the same onClick as the others; the dialog tells them apart by
        // id.
        view = finder.findRequiredView(source, R.id.btn_middle, "field 'btn_middle' and method 'onClick'");
        target.btn_middle = finder.castView(view, R.id.btn_middle, "field 'btn_middle'");
        unbinder.btnMiddleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewLine and view_two_line have no click handling, so the unbinder keeps no reference to
        // them and only nulls the fields.
        target.viewLine = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.view_two_line = finder.findRequiredView(source, R.id.view_two_line, "field 'view_two_line'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MultipleDialog> implements Unbinder {
        private T target;
        View btnLeftView;
        View btnRightView;
        View btnMiddleView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a cleared binding, so a second unbind throws.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.tv_title = null;
            target.tv_tips = null;
            btnLeftView.setOnClickListener(null);
            target.btn_left = null;
            btnRightView.setOnClickListener(null);
            target.btn_right = null;
            btnMiddleView.setOnClickListener(null);
            target.btn_middle = null;
            target.viewLine = null;
            target.view_two_line = null;
        }
    }
}
