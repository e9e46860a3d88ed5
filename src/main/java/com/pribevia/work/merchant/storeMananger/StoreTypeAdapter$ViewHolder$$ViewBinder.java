/*
 * Binds a StoreTypeAdapter.ViewHolder to its row views and clears those bindings again. bind looks
 * up three required views by id in the source row and casts each one into the matching holder
 * field. The InnerUnbinder it returns keeps the holder so that a later unbind can null the same
 * fields.
 */
package com.pribevia.work.merchant.storeMananger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class StoreTypeAdapter$ViewHolder$$ViewBinder<T extends StoreTypeAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first and returned once every field is filled; if a required view
        // is missing, findRequiredView throws and bind stops before that return.
        StoreTypeAdapter$ViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.item_dialog_name_rl, "field 'rlName'");
        target.rlName = finder.castView(view, R.id.item_dialog_name_rl, "field 'rlName'");
        view = finder.findRequiredView(source, R.id.item_dialog_name_tv, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.item_dialog_name_tv, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.item_dialog_name_iv, "field 'ivName'");
        target.ivName = finder.castView(view, R.id.item_dialog_name_iv, "field 'ivName'");
        return unbinder;
    }

    protected StoreTypeAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new StoreTypeAdapter$ViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends StoreTypeAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works only once: the first call nulls the holder's fields and drops the target, so a
         * second call finds target null and throws.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.rlName = null;
            target.tvName = null;
            target.ivName = null;
        }
    }
}
