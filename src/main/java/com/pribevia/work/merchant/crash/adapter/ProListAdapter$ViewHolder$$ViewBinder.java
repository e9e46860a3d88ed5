/*
 * Binds a ProListAdapter.ViewHolder's title text and nested list to views found by id in the given
 * source, and returns an unbinder that later clears those two fields.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ProListAdapter$ViewHolder$$ViewBinder<T extends ProListAdapter.ViewHolder>
        implements ViewBinder<T> {

    /**
     * Looks up each view by id in the source, casts it to the field's type and stores it on the
     * target, with the quoted text naming the field being bound.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.item_order_add_foot_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.item_order_add_foot_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.item_order_add_foot_recyc, "field 'recyc'");
        target.recyc = (RecyclerView) finder.castView(view, R.id.item_order_add_foot_recyc, "field 'recyc'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target only until the first unbind, so a second call fails rather than clearing an
     * already released holder.
     */
    protected static class InnerUnbinder<T extends ProListAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Nulls both view fields so the holder stops referring to the inflated views.
         */
        protected void unbind(T target) {
            target.tvTitle = null;
            target.recyc = null;
        }
    }
}
