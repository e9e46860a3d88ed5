/*
 * Binds a TypeChooseSmaAdapter.ViewHolder to its name text and select icon by id and clears them
 * again. bind finds each required view, casts it into the holder field and returns an
 * InnerUnbinder that keeps the holder until unbind.
 */
package com.pribevia.work.merchant.storeMananger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class TypeChooseSmaAdapter$ViewHolder$$ViewBinder<T extends TypeChooseSmaAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // A missing view makes findRequiredView throw before any unbinder is returned.
        TypeChooseSmaAdapter$ViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.item_choose_type_sma_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.item_choose_type_sma_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.item_choose_type_sma_select, "field 'ivSelect'");
        target.ivSelect = finder.castView(view, R.id.item_choose_type_sma_select, "field 'ivSelect'");
        return unbinder;
    }

    protected TypeChooseSmaAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new TypeChooseSmaAdapter$ViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends TypeChooseSmaAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * One call only: after nulling the two fields it drops target, and a second call throws.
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
         * Clears the same two fields that bind set.
         */
        protected void unbind(T target) {
            target.tvName = null;
            target.ivSelect = null;
        }
    }
}
