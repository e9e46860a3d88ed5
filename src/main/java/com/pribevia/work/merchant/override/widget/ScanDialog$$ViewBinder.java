/*
 * Connects a ScanDialog's view fields to the views in its content view and returns an unbinder
 * that later clears them. bind looks up each required view by resource id and casts it to the
 * field's type. It routes taps on iv_cancel through a debouncing listener to the dialog's onClick.
 * The unbinder keeps the cancel view so it can detach that listener.
 */
package com.pribevia.work.merchant.override.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ScanDialog$$ViewBinder<T extends ScanDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups so the cancel view can be stored in it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rl_container = finder.findRequiredView(source, R.id.rl_container, "field 'rl_container'");
        target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        // The description string names both the field and the method because this view also gets a
        // click listener. ButterKnife uses it in the error it raises when the id is missing.
        View iv_cancel = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onClick'");
        target.iv_cancel = finder.castView(iv_cancel, R.id.iv_cancel, "field 'iv_cancel'");
        unbinder.ivCancelView = iv_cancel;
        // doClick forwards to the dialog's onClick. Repeat taps that arrive while the library's
        // debounce is active never reach onClick.
        iv_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ScanDialog> implements Unbinder {
        private T target;
        View ivCancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so each unbinder works only
            // once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.rl_container = null;
            target.iv_image = null;
            target.tv_tips = null;
            // The listener is removed through the stored view, because the dialog's own field is
            // nulled on the next line.
            this.ivCancelView.setOnClickListener(null);
            target.iv_cancel = null;
        }
    }
}
