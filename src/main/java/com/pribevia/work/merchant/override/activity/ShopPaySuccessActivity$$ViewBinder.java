/*
 * Wires ShopPaySuccessActivity's eight views to its fields by id and returns an unbinder that sets
 * them back to null. Every lookup is required, so a layout that lacks any id fails during binding.
 * No click listeners are attached here; the activity sets up its own.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class ShopPaySuccessActivity$$ViewBinder<T extends ShopPaySuccessActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T activity, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(activity);
        activity.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        activity.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        // The description names the Java field (tvTime) rather than the id (tv_time), so an error
        // message points at the field.
        activity.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        activity.tvPayMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'"), R.id.tv_pay_money, "field 'tvPayMoney'");
        activity.tvCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
        activity.tv_other = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'"), R.id.tv_other, "field 'tv_other'");
        activity.title_right_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name'"), R.id.title_right_name, "field 'title_right_name'");
        activity.rlCopy = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_copy, "field 'rlCopy'"), R.id.rl_copy, "field 'rlCopy'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps the activity only until unbind, and uses the null target to mark the bindings as
     * already cleared.
     */
    protected static class InnerUnbinder<T extends ShopPaySuccessActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws IllegalStateException, because target is set to null after the
         * first call clears the fields.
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
         * Only the fields are cleared. Listeners the activity set on these views are left in
         * place, since this binder never attached them.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.tvTime = null;
            target.tvPayMoney = null;
            target.tvCode = null;
            target.tv_other = null;
            target.title_right_name = null;
            target.rlCopy = null;
        }
    }
}
