/*
 * Binds a TypeChooseAdapter.ViewHolder to its row views and later clears them. bind finds the name
 * text, the check icon and the nested RecyclerView by id and casts each into the holder field of
 * that type. The InnerUnbinder it returns keeps the holder so that unbind can null those three
 * fields.
 */
package com.pribevia.work.merchant.storeMananger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class TypeChooseAdapter$ViewHolder$$ViewBinder<T extends TypeChooseAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // If any required view is missing, findRequiredView throws and no unbinder is returned.
        TypeChooseAdapter$ViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.item_choose_type_big_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.item_choose_type_big_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.item_choose_type_show, "field 'ivshow'");
        target.ivshow = finder.castView(view, R.id.item_choose_type_show, "field 'ivshow'");
        view = finder.findRequiredView(source, R.id.item_choose_type_ry_sma, "field 'rySma'");
        target.rySma = finder.castView(view, R.id.item_choose_type_ry_sma, "field 'rySma'");
        return unbinder;
    }

    protected TypeChooseAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new TypeChooseAdapter$ViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends TypeChooseAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works once: it nulls the fields and then the target, so a repeat call throws.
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
         * Nulls exactly the fields that bind set, releasing the views from the holder.
         */
        protected void unbind(T target) {
            target.tvName = null;
            target.ivshow = null;
            target.rySma = null;
        }
    }
}
