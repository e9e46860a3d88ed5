/*
 * Binds the activity's layout views into its package-private fields and clears them again. bind
 * looks up each id in the given source and casts the typed widgets. It returns an InnerUnbinder
 * holding the target, and calling unbind on that object nulls every bound field and may run only
 * once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

/**
 * HUICardNewActivity 的 ButterKnife 视图绑定类
 */
public class HUICardNewActivity$$ViewBinder<T extends HUICardNewActivity> implements ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
     * with an exception naming the field, instead of leaving that field null. The unbinder is
     * created first and returned after all twelve assignments.
     */
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // root_container and viewBlank are declared as plain View, so they skip castView; each of
        // the other fields goes through castView to match its declared widget type.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.tv_rule = finder.castView(finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'"), R.id.tv_rule, "field 'tv_rule'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_describe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
        target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
        target.tv_takeout_name = finder.castView(finder.findRequiredView(source, R.id.tv_takeout_name, "field 'tv_takeout_name'"), R.id.tv_takeout_name, "field 'tv_takeout_name'");
        target.tv_takeout_open = finder.castView(finder.findRequiredView(source, R.id.tv_takeout_open, "field 'tv_takeout_open'"), R.id.tv_takeout_open, "field 'tv_takeout_open'");
        target.switchCard = finder.castView(finder.findRequiredView(source, R.id.switch_card, "field 'switchCard'"), R.id.switch_card, "field 'switchCard'");
        target.switchBill = finder.castView(finder.findRequiredView(source, R.id.switch_bill, "field 'switchBill'"), R.id.switch_bill, "field 'switchBill'");
        target.viewBlank = finder.findRequiredView(source, R.id.view_blank, "field 'viewBlank'");
        return unbinder;
    }

    /**
     * Overridable factory so a subclass binder can supply an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target until unbind; a null target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends HUICardNewActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the one-shot guard cannot be bypassed: a second call throws
         * IllegalStateException because the first call nulled target.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must null exactly the fields that bind sets; a field added to bind but not here stays
         * referenced after unbinding.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.recyclerView = null;
            target.tv_rule = null;
            target.tv_title = null;
            target.tv_describe = null;
            target.tv_type = null;
            target.tv_takeout_name = null;
            target.tv_takeout_open = null;
            target.switchCard = null;
            target.switchBill = null;
            target.viewBlank = null;
        }
    }
}
