/*
 * Binds the shared row-holder fields from a layout source and returns an unbinder that sets them
 * back to null. The first four lookups are optional, so those fields can stay null. The rest are
 * required and make bind fail if they are missing. Subclasses extend both the binder and the
 * unbinder, and the createUnbinder hook lets them supply their own unbinder type.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class RefundNewAdapter$ViewHolder$$ViewBinder<T extends RefundNewAdapter.ViewHolder> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created through the overridable hook before any view is bound. A
        // subclass binder calling super.bind therefore gets its own unbinder type back.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findOptionalView yields null when the id is absent. castView lets that null through
        // unchanged, so these four fields are null for layouts that lack them.
        target.item_order_people = (View) finder.findOptionalView(source, R.id.item_order_people, null);
        target.item_order_people_iv = (ImageView) finder.castView((View) finder.findOptionalView(source, R.id.item_order_people_iv, null), R.id.item_order_people_iv, "field 'item_order_people_iv'");
        target.item_order_people_tv = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.item_order_people_tv, null), R.id.item_order_people_tv, "field 'item_order_people_tv'");
        target.kv_container = (RecyclerView) finder.castView((View) finder.findOptionalView(source, R.id.kv_container, null), R.id.kv_container, "field 'kv_container'");
        // From here on, every view is required, and an absent id stops the bind with the quoted
        // field description.
        target.ll_button_container = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_button_container, "field 'll_button_container'"), R.id.ll_button_container, "field 'll_button_container'");
        target.item_refund_but_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_refund_but_rl, "field 'item_refund_but_rl'"), R.id.item_refund_but_rl, "field 'item_refund_but_rl'");
        // The field name and the id differ here: item_order_info_ll is bound to
        // R.id.ll_order_container. A layout change to that id must be matched on this line.
        target.item_order_info_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_order_container, "field 'item_order_info_ll'"), R.id.ll_order_container, "field 'item_order_info_ll'");
        target.order_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_title, "field 'order_title'"), R.id.order_title, "field 'order_title'");
        target.order_title_line = (View) finder.findRequiredView(source, R.id.order_title_line, "field 'order_title_line'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RefundNewAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * This method is one-shot. The first call clears the fields and drops the stored target,
         * and a second call throws IllegalStateException because the target is then null.
         */
        public final void unbind() {
            if (this.target != null) {
                unbind(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * This is the overridable clearing step. Subclasses call it first and then null their own
         * fields.
         */
        protected void unbind(T holder) {
            holder.item_order_people = null;
            holder.item_order_people_iv = null;
            holder.item_order_people_tv = null;
            holder.kv_container = null;
            holder.ll_button_container = null;
            holder.item_refund_but_rl = null;
            holder.item_order_info_ll = null;
            holder.order_title = null;
            holder.order_title_line = null;
        }
    }
}
