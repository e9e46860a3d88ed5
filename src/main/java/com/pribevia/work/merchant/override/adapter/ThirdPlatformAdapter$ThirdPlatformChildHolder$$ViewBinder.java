/*
 * Wires the six views of a second-level third-platform row holder by resource id from the given
 * source. The row consists of two containers, two text views and two spacer views. bind fills the
 * fields, casting the text views to TextView, and returns an unbinder created by createUnbinder.
 * That InnerUnbinder keeps the target and, on its first unbind call, nulls the same six fields.
 * The holder's later code reads these fields, so they must be bound before update runs.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ThirdPlatformAdapter$ThirdPlatformChildHolder$$ViewBinder<T extends ThirdPlatformAdapter.ThirdPlatformChildHolder> implements ViewBinder<T> {

    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = this.createUnbinder(target);
        target.item_container = (View) finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
        target.content_container = (View) finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
        // castView checks that the found view is a TextView, so a layout that gives tv_one another
        // view type fails here.
        target.tv_one = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
        target.view_one = (View) finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
        target.view_two = (View) finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
        target.tv_two = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
        return unbinder;
    }

    protected ThirdPlatformAdapter$ThirdPlatformChildHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ThirdPlatformAdapter$ThirdPlatformChildHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ThirdPlatformAdapter.ThirdPlatformChildHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing the target after unbinding makes a repeated unbind call throw
         * IllegalStateException.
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
         * Nulls every field bind assigned, releasing the holder's references to its inflated
         * views.
         */
        protected void unbind(T target) {
            target.item_container = null;
            target.content_container = null;
            target.tv_one = null;
            target.view_one = null;
            target.view_two = null;
            target.tv_two = null;
        }
    }
}
