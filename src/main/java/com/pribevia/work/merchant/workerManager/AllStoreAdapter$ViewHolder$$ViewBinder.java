/*
 * Binds the three views of one AllStoreAdapter row to its holder's fields by resource id, and
 * returns an unbinder that later nulls them. bind looks up each view in the source, casts it to
 * the field's type and stores it on the target. The returned InnerUnbinder holds that target until
 * unbind is called.
 */
package com.pribevia.work.merchant.workerManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class AllStoreAdapter$ViewHolder$$ViewBinder<T extends AllStoreAdapter.ViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with this field description when the id is absent, so a row
        // layout lacking any of the three ids cannot be bound.
        view = finder.findRequiredView(source, R.id.item_dialog_name_rl, "field 'rlName'");
        target.rlName = (LinearLayout) finder.castView(view, R.id.item_dialog_name_rl, "field 'rlName'");
        view = finder.findRequiredView(source, R.id.item_dialog_name_tv, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.item_dialog_name_tv, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.item_dialog_name_iv, "field 'ivName'");
        target.ivName = (ImageView) finder.castView(view, R.id.item_dialog_name_iv, "field 'ivName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AllStoreAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target is nulled after the first call, so a second call throws and each unbinder clears
         * the fields only once.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.rlName = null;
            target.tvName = null;
            target.ivName = null;
        }
    }
}
