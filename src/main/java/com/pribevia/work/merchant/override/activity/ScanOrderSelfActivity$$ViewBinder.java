/*
 * Wires the views of ScanOrderSelfActivity from its layout: bind looks up each required view by
 * id, casts it to the field's type and stores it on the activity, and gives the confirm button a
 * debounced click listener that calls onViewClicked. The returned InnerUnbinder keeps the button
 * view, so unbind can detach that listener and then null every bound field. After that, the same
 * unbinder refuses a second unbind.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class ScanOrderSelfActivity$$ViewBinder<T extends ScanOrderSelfActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup so that the button view can be recorded on it
        // during binding; createUnbinder lets a subclass supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView reports the quoted description when source has no view with this id, so
        // binding stops at the first id missing from the layout.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.<MultipleTitleBar>castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = finder.<TextView>castView(view, R.id.tv_order_id, "field 'tvOrderId'");
        view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
        target.tvOrderState = finder.<TextView>castView(view, R.id.tv_order_state, "field 'tvOrderState'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.<TextView>castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.iv_detail, "field 'ivDetail'");
        target.ivDetail = finder.<ImageView>castView(view, R.id.iv_detail, "field 'ivDetail'");
        view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
        target.tvSale = finder.<TextView>castView(view, R.id.tv_sale, "field 'tvSale'");
        view = finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'");
        target.tvRed = finder.<TextView>castView(view, R.id.tv_red, "field 'tvRed'");
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
        target.tvPay = finder.<TextView>castView(view, R.id.tv_pay, "field 'tvPay'");
        view = finder.findRequiredView(source, R.id.rl_red, "field 'rlRed'");
        target.rlRed = finder.<RelativeLayout>castView(view, R.id.rl_red, "field 'rlRed'");
        view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay'");
        target.rlPay = finder.<RelativeLayout>castView(view, R.id.rl_pay, "field 'rlPay'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.<TextView>castView(view, R.id.tv_tip, "field 'tvTip'");
        // This one view is both a bound field and a click source, so its description names both,
        // and the same object is stored on the unbinder for later listener removal.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.<Button>castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        unbinder.btnConfirmView = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables itself
        // on the main thread, which limits double taps to one confirm request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ScanOrderSelfActivity> implements Unbinder {
        /**
         * Set to null by unbind, which is what makes a second unbind call throw.
         */
        private T target;

        View btnConfirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Callers may unbind at most once; the second call finds target already cleared and
            // fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.tvOrderId = null;
            target.tvOrderState = null;
            target.tvNum = null;
            target.ivDetail = null;
            target.tvSale = null;
            target.tvRed = null;
            target.tvPay = null;
            target.rlRed = null;
            target.rlPay = null;
            target.recyclerView = null;
            target.tvTip = null;
            // Clearing the listener also drops the anonymous listener's hold on the activity
            // through the button, beyond nulling the field itself.
            btnConfirmView.setOnClickListener(null);
            target.btnConfirm = null;
        }
    }
}
