/*
 * Connects the refund screen's layout to a RefundActivity: it looks up each required view by id,
 * stores it in the matching activity field, and routes clicks on three views to the activity's
 * onClick. bind must run once the layout is in place, since every lookup uses the source passed
 * in. bind returns an InnerUnbinder that holds the three clickable views. Calling its unbind
 * detaches those listeners and nulls every bound field. It works only once per binding, so the
 * activity drops its view references in a fixed order.
 */
package com.pribevia.work.merchant.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ViewBinder<T> {
  /**
   * Each field is filled with findRequiredView followed by castView, so a missing id or a view of
   * the wrong type stops binding with an error that quotes the description string, such as "field
   * 'tvTitle'". Views with a click handler are first held in the local view variable so the same
   * object can be cast, stored on the unbinder and given a listener.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be recorded on it as
    // they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // Keeping this view on the unbinder is what lets unbind remove its listener later, because the
    // activity field alone is nulled without touching the listener.
    unbinder.headBackView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on back, reason or confirm reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    target.llSource = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_source_ll, "field 'llSource'"), R.id.refund_source_ll, "field 'llSource'");
    target.tvSource = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_source_tv, "field 'tvSource'"), R.id.refund_source_tv, "field 'tvSource'");
    target.tvCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_code_tv, "field 'tvCode'"), R.id.refund_code_tv, "field 'tvCode'");
    target.tvModel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_model_tv, "field 'tvModel'"), R.id.refund_model_tv, "field 'tvModel'");
    target.llLocation = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_location_ll, "field 'llLocation'"), R.id.refund_location_ll, "field 'llLocation'");
    // viewBg, viewLoading and viewNodata are declared as plain View, so no castView step is needed
    // for them.
    target.viewBg = (View) finder.findRequiredView(source, R.id.refund_bg, "field 'viewBg'");
    target.tvLocationIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_location_tv_icon, "field 'tvLocationIcon'"), R.id.refund_location_tv_icon, "field 'tvLocationIcon'");
    target.tvLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_location_tv, "field 'tvLocation'"), R.id.refund_location_tv, "field 'tvLocation'");
    target.tvLocationFlag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_location_tv_flag, "field 'tvLocationFlag'"), R.id.refund_location_tv_flag, "field 'tvLocationFlag'");
    target.tvCustomer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_customer_tv, "field 'tvCustomer'"), R.id.refund_customer_tv, "field 'tvCustomer'");
    target.tvCustomerIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_customer_tv_icon, "field 'tvCustomerIcon'"), R.id.refund_customer_tv_icon, "field 'tvCustomerIcon'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.refund_ry, "field 'recyclerView'"), R.id.refund_ry, "field 'recyclerView'");
    target.tvStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_store_tv, "field 'tvStore'"), R.id.refund_store_tv, "field 'tvStore'");
    target.tvQty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_all_qty_tv, "field 'tvQty'"), R.id.refund_all_qty_tv, "field 'tvQty'");
    target.tvAmt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_all_amt_tv, "field 'tvAmt'"), R.id.refund_all_amt_tv, "field 'tvAmt'");
    target.tvBackMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_back_money_tv, "field 'tvBackMoney'"), R.id.refund_back_money_tv, "field 'tvBackMoney'");
    target.tvRefuse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_refuse_tv, "field 'tvRefuse'"), R.id.refund_refuse_tv, "field 'tvRefuse'");
    // The reason row is both a bound field and a click source; onClick opens the reason picker
    // when this id arrives.
    view = (View) finder.findRequiredView(source, R.id.refund_reason_ll, "field 'llRefuse' and method 'onClick'");
    target.llRefuse = (LinearLayout) finder.castView(view, R.id.refund_reason_ll, "field 'llRefuse'");
    unbinder.refuseReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRefuse = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_refuse_rl, "field 'rlRefuse'"), R.id.refund_refuse_rl, "field 'rlRefuse'");
    target.ivRefuse = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.refund_refuse_iv, "field 'ivRefuse'"), R.id.refund_refuse_iv, "field 'ivRefuse'");
    target.etNote = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.refund_note_et, "field 'etNote'"), R.id.refund_note_et, "field 'etNote'");
    // The confirm button starts the refund request through onClick, so it is also kept for
    // listener removal.
    view = (View) finder.findRequiredView(source, R.id.refund_bottom_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.refund_bottom_confirm_tv, "field 'tvConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHideConfirm = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_bottom_hide, "field 'llHideConfirm'"), R.id.refund_bottom_hide, "field 'llHideConfirm'");
    target.viewLoading = (View) finder.findRequiredView(source, R.id.refund_loading, "field 'viewLoading'");
    target.viewNodata = (View) finder.findRequiredView(source, R.id.refund_nodata, "field 'viewNodata'");
    target.viewSc = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.refund_scroll, "field 'viewSc'"), R.id.refund_scroll, "field 'viewSc'");
    // The caller must keep this unbinder to release the bindings; nothing else holds the three
    // listener views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the three views that received listeners; the target reference doubles as
   * a flag that the binding is still live.
   */
  protected static class InnerUnbinder<T extends RefundActivity> implements Unbinder {
    private T target;

    /**
     * Set only by bind, so unbind assumes bind completed and these three are non-null.
     */
    View headBackView;

    View refuseReasonView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException because target was set to null after the first,
     * which guards against clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views before or alongside nulling the matching fields.
     * A subclass overriding this should still clear all of them, or the activity keeps stale view
     * references.
     */
    protected void unbind(T target) {
      headBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.llSource = null;
      target.tvSource = null;
      target.tvCode = null;
      target.tvModel = null;
      target.llLocation = null;
      target.viewBg = null;
      target.tvLocationIcon = null;
      target.tvLocation = null;
      target.tvLocationFlag = null;
      target.tvCustomer = null;
      target.tvCustomerIcon = null;
      target.recyclerView = null;
      target.tvStore = null;
      target.tvQty = null;
      target.tvAmt = null;
      target.tvBackMoney = null;
      target.tvRefuse = null;
      refuseReasonView.setOnClickListener(null);
      target.llRefuse = null;
      target.rlRefuse = null;
      target.ivRefuse = null;
      target.etNote = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.llHideConfirm = null;
      target.viewLoading = null;
      target.viewNodata = null;
      target.viewSc = null;
    }
  }
}
