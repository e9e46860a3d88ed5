/*
 * Binds the four views of the theme screen onto the activity's fields and wires the confirm button
 * to onViewClicked, returning an unbinder that later clears them. bind must run before the
 * activity reads those fields. unbind nulls the fields and detaches the click listener, and it may
 * be called only once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class ChooseThemeActivity$$ViewBinder<T extends ChooseThemeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the confirm button's view can be stored on it during
        // binding, because unbind needs that reference to remove the listener.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // findRequiredView throws if the id is missing from the layout, and its description names
        // both the field and the handler method.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        unbinder.btnConfirmView = view;
        // The debouncing listener drops taps that arrive close together, so a quick double tap
        // does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChooseThemeActivity> implements Unbinder {
        private T target;
        View btnConfirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                // Because target is set to null after the first unbind, a second call fails here
                // instead of writing nulls again.
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.recyclerView = null;
            btnConfirmView.setOnClickListener(null);
            target.btnConfirm = null;
        }
    }
}
