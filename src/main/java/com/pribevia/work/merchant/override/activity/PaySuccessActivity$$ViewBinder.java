/*
 * Looks up each required view of a PaySuccessActivity by id, casts it and assigns it to the
 * matching target field. A missing or mistyped view makes the lookup fail, and the description
 * string names the field it was meant for. No listeners are attached here, because the activity
 * sets its own click handlers, so the returned unbinder only nulls the fields, and can do so only
 * once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        // Field names and ids differ here: tvTime holds the tv_order_sn view and tvName holds the
        // tv_order_money view, so text the activity sets on these fields lands in those views.
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvTime'"), R.id.tv_order_sn, "field 'tvTime'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_money, "field 'tvName'"), R.id.tv_order_money, "field 'tvName'");
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvType'"), R.id.tv_pay_type, "field 'tvType'");
        target.tvBack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
        target.title_right_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name'"), R.id.title_right_name, "field 'title_right_name'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PaySuccessActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A cleared target marks the bindings as released; calling unbind again throws
            // IllegalStateException rather than repeating the work.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nothing else is held, so nulling the fields is all that unbinding does; the listeners
         * the activity set on tvBack and title_right_name stay attached to the views.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.tvTime = null;
            target.tvName = null;
            target.tvType = null;
            target.tvBack = null;
            target.title_right_name = null;
        }
    }
}
