/*
 * ButterKnife binder for RefundDialog that finds each required view in the dialog, assigns it to
 * the dialog's package-private fields and sends debounced clicks on the two buttons to
 * RefundDialog.onClick. bind returns an InnerUnbinder that keeps the two button views so it can
 * later remove their listeners and null out every field. unbind may run only once per bind.
 */
package com.pribevia.work.merchant.override.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class RefundDialog$$ViewBinder<T extends RefundDialog>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups so each button view can be recorded on it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so every listed id must exist in dialog_refund_layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'");
        target.tv_other = finder.castView(view, R.id.tv_other, "field 'tv_other'");
        view = finder.findRequiredView(source, R.id.et_other, "field 'et_other'");
        target.et_other = finder.castView(view, R.id.et_other, "field 'et_other'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
        view = finder.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClick'");
        target.btn_left = finder.castView(view, R.id.btn_left, "field 'btn_left'");
        unbinder.viewBtnLeft = view;
        // The debouncing listener drops clicks that arrive too close together, so a fast double
        // tap calls the dialog's onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClick'");
        target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
        unbinder.viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can return its own unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends RefundDialog>
            implements Unbinder {
        private T target;

        /**
         * Kept apart from the target fields so the listeners can still be removed after those
         * fields are set to null.
         */
        View viewBtnLeft;
        View viewBtnRight;
        protected InnerUnbinder(T
                                        target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of clearing
            // fields again.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.tv_title = null;
            target.tv_other = null;
            target.et_other = null;
            target.tv_number = null;
            // Listeners are removed before the fields are nulled, so the anonymous listeners no
            // longer hold a reference to the dialog.
            viewBtnLeft.setOnClickListener(null);
            target.btn_left = null;
            viewBtnRight.setOnClickListener(null);
            target.btn_right = null;
            target.rv_container = null;
        }
    }
}
