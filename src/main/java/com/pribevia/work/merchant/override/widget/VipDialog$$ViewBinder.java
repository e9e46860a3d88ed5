/*
 * Binds VipDialog's image, message and confirm button by id and casts each to its field type. It
 * attaches a debouncing click listener that forwards confirm clicks to VipDialog.onClick. The
 * returned unbinder keeps the confirm view so that unbind can detach that listener and null the
 * fields. A second unbind throws.
 */
package com.pribevia.work.merchant.override.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class VipDialog$$ViewBinder<T extends VipDialog>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // A required lookup: if the id is missing, ButterKnife fails with an error naming the
        // field given in the description string.
        target.iv_tips = (ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_tips, "field 'iv_tips'"), R.id.iv_tips, "field 'iv_tips'");
        target.tv_tips = (TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        View view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
        // Kept here because target.btn_confirm is set to null on unbind, and the listener still
        // has to be removed from this view.
        unbinder.btnConfirmView = view;
        // The debouncing listener filters out rapid repeated clicks before they reach
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onClick(clicked);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VipDialog> implements Unbinder {
        private T target;
        View btnConfirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so calling unbind a second time throws
            // instead of running again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.iv_tips = null;
            target.tv_tips = null;
            // Removing the listener drops the anonymous listener's reference to target.
            btnConfirmView.setOnClickListener(null);
            target.btn_confirm = null;
        }
    }
}
