/*
 * Binds the views of the sale-time settings screen into an OrderDeliverySaleTimeActivity with
 * Butterknife. bind looks up each view by id in source, casts it to its field's type and stores it
 * on the activity, hooks a debounced click on the submit view to onViewClicked, and gathers the
 * two hint labels into mTextViewList. It returns an InnerUnbinder that keeps the target and the
 * submit view, so that unbind can later detach the listener and null every bound field. unbind may
 * run only once per bind.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * 商家-店铺设置-配送设置-营业时间设置
 */

public class OrderDeliverySaleTimeActivity$$ViewBinder<T extends com.pribevia.work.merchant.override.activity.OrderDeliverySaleTimeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the submit view can be stored on it while
        // the listener is attached.
        InnerUnbinder<T> viewBinder = createUnbinder(target);
        // A required lookup fails at once with the quoted field description if the layout lacks
        // the id, instead of leaving the field null.
        target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        // castView checks the found view against the field's declared type and uses the same
        // description in its error.
        target.mtb_title = finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.rvTime = finder.castView((View) finder.findRequiredView(source, R.id.rv_time, "field 'rvTime'"), R.id.rv_time, "field 'rvTime'");
        target.rvDay = finder.castView((View) finder.findRequiredView(source, R.id.rv_day, "field 'rvDay'"), R.id.rv_day, "field 'rvDay'");
        target.llContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
        target.llSelf = finder.castView((View) finder.findRequiredView(source, R.id.ll_self, "field 'llSelf'"), R.id.ll_self, "field 'llSelf'");
        target.rdoGroupTop = finder.castView((View) finder.findRequiredView(source, R.id.rdo_group_top, "field 'rdoGroupTop'"), R.id.rdo_group_top, "field 'rdoGroupTop'");
        target.rdoAuto = finder.castView((View) finder.findRequiredView(source, R.id.rdo_auto, "field 'rdoAuto'"), R.id.rdo_auto, "field 'rdoAuto'");
        target.rdoHand = finder.castView((View) finder.findRequiredView(source, R.id.rdo_hand, "field 'rdoHand'"), R.id.rdo_hand, "field 'rdoHand'");
        target.rdoGroup = finder.castView((View) finder.findRequiredView(source, R.id.rdo_group, "field 'rdoGroup'"), R.id.rdo_group, "field 'rdoGroup'");
        target.rdoAll = finder.castView((View) finder.findRequiredView(source, R.id.rdo_all, "field 'rdoAll'"), R.id.rdo_all, "field 'rdoAll'");
        target.rdoSelf = finder.castView((View) finder.findRequiredView(source, R.id.rdo_self, "field 'rdoSelf'"), R.id.rdo_self, "field 'rdoSelf'");
        target.tvDescribe = finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        View view2131299068;
        // The submit view is held in a local because it is needed three times: for the field, for
        // the unbinder and for the listener.
        view2131299068 = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view2131299068, R.id.tv_submit, "field 'tvSubmit'");
        // Stored on the unbinder so unbind can detach the listener from this exact view even after
        // the target's fields are nulled.
        viewBinder.view2131299068 = view2131299068;
        // The debouncing listener drops a repeat click that arrives before the previous one was
        // handled, so a quick double tap reaches onViewClicked once.
        view2131299068.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Order matters: the day hint comes first, then the time hint; initData passes this list
        // to setFirstRed.
        target.mTextViewList = Utils.listOf(
                (TextView) finder.findRequiredView(source, R.id.tv_day_hint, "field 'mTextViewList'"),
                (TextView) finder.findRequiredView(source, R.id.tv_time_hint, "field 'mTextViewList'"));
        return viewBinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder type.
     */
    protected OrderDeliverySaleTimeActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target only until unbind, after which the field is null and a second call fails.
     */
    protected static class InnerUnbinder<T extends com.pribevia.work.merchant.override.activity.OrderDeliverySaleTimeActivity> implements Unbinder {
        private T target;

        /**
         * The submit view that received the click listener.
         */
        View view2131299068;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind on the same instance throws instead of running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * The listener is removed through the stored view, so this step does not depend on
         * target.tvSubmit, which is nulled right after.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.rvTime = null;
            target.rvDay = null;
            target.llContainer = null;
            target.llSelf = null;
            target.rdoGroupTop = null;
            target.rdoAuto = null;
            target.rdoHand = null;
            target.rdoGroup = null;
            target.rdoAll = null;
            target.rdoSelf = null;
            target.tvDescribe = null;
            view2131299068.setOnClickListener(null);
            target.tvSubmit = null;
            target.mTextViewList = null;
        }
    }
}
