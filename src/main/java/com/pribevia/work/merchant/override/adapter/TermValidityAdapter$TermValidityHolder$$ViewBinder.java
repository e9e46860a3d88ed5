/*
 * Wires the four views of a term-validity row holder by looking each one up by resource id in the
 * given source. It returns an unbinder that later clears the same fields. bind fills
 * item_container and whl_container directly, and routes tv_time and tv_flag through castView as
 * text views. createUnbinder supplies an InnerUnbinder that keeps the target until unbind is first
 * called.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class TermValidityAdapter$TermValidityHolder$$ViewBinder<T extends TermValidityAdapter.TermValidityHolder> implements ViewBinder<T> {

    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = this.createUnbinder(target);
        // findRequiredView fails at bind time rather than leaving the field null if the layout
        // lacks this id, so the layout must contain every id bound here.
        target.item_container = (View) finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
        target.whl_container = (View) finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
        target.tv_time = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
        target.tv_flag = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'"), R.id.tv_flag, "field 'tv_flag'");
        return unbinder;
    }

    protected TermValidityAdapter$TermValidityHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new TermValidityAdapter$TermValidityHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends TermValidityAdapter.TermValidityHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is nulled after the first call, so a second unbind throws instead of silently
         * doing nothing.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Sets exactly the fields filled by bind back to null, so the holder no longer references
         * the views.
         */
        protected void unbind(T target) {
            target.item_container = null;
            target.whl_container = null;
            target.tv_time = null;
            target.tv_flag = null;
        }
    }
}
