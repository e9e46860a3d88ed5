/*
 * Connects the eleven view fields of an UpdateDialog to views in its content view and returns an
 * unbinder that clears them. Each view is looked up by resource id and cast to its field's type.
 * btn_open, tv_progress and iv_cancel also get debouncing click listeners, all forwarding to the
 * dialog's single onClick, which branches on the view id. The unbinder keeps those three views so
 * it can detach their listeners after the dialog's fields are nulled. Like every ButterKnife
 * unbinder, it can be used once.
 */
package com.pribevia.work.merchant.override.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it right after
        // lookup.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView raises an error when the id is absent, and the description string names
        // the field in that error. Any missing view in the layout therefore fails the whole bind.
        target.rl_container = finder.findRequiredView(source, R.id.rl_container, "field 'rl_container'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_version = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'"), R.id.tv_version, "field 'tv_version'");
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        // The description mentions both the field and onClick because this view is also wired for
        // clicks.
        View btn_open = finder.findRequiredView(source, R.id.btn_open, "field 'btn_open' and method 'onClick'");
        target.btn_open = finder.castView(btn_open, R.id.btn_open, "field 'btn_open'");
        unbinder.btnOpenView = btn_open;
        // Taps on btn_open start the permission check in the dialog's onClick. The debounce drops
        // rapid repeats before they post more events.
        btn_open.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.upgrade_container = finder.findRequiredView(source, R.id.upgrade_container, "field 'upgrade_container'");
        target.progressbar = finder.castView(finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'"), R.id.progressbar, "field 'progressbar'");
        // tv_progress is clickable as well; the dialog reports its taps to the callback with
        // Config.FLAG_HTML.
        View tv_progress = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress' and method 'onClick'");
        target.tv_progress = finder.castView(tv_progress, R.id.tv_progress, "field 'tv_progress'");
        unbinder.tvProgressView = tv_progress;
        // This listener forwards to the same onClick; the dialog tells the three views apart by
        // getId().
        tv_progress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        View iv_cancel = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onClick'");
        target.iv_cancel = finder.castView(iv_cancel, R.id.iv_cancel, "field 'iv_cancel'");
        unbinder.ivCancelView = iv_cancel;
        // Cancel taps reach onClick, which reports BUTTON_NEGATIVE when a callback is set.
        iv_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * This is an overridable factory: a subclass binder can return an InnerUnbinder subclass that
     * clears extra fields in its own unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends UpdateDialog> implements Unbinder {
        private T target;
        /**
         * Kept separately from the dialog's fields so listeners can still be removed once those
         * fields are nulled.
         */
        View btnOpenView;
        View tvProgressView;
        View ivCancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws IllegalStateException.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                // Clearing target after the field reset is what makes the next call fail the null
                // check.
                this.target = null;
            }
        }

        /**
         * Each listener is removed from the stored view before the matching field on the dialog is
         * set to null.
         */
        protected void unbind(T target) {
            target.rl_container = null;
            target.tv_title = null;
            target.tv_version = null;
            target.tv_name = null;
            target.tv_content = null;
            this.btnOpenView.setOnClickListener(null);
            target.btn_open = null;
            target.upgrade_container = null;
            target.progressbar = null;
            this.tvProgressView.setOnClickListener(null);
            target.tv_progress = null;
            target.tv_tips = null;
            this.ivCancelView.setOnClickListener(null);
            target.iv_cancel = null;
        }
    }
}
