/*
 * Finds each view of a to-pay order card, stores it in the matching field of a
 * ToPayAdapter.ViewHolder, and can later clear those fields. bind looks up every id in source
 * through the Finder, casts it to the field's type and assigns it. It then returns an
 * InnerUnbinder that holds the holder. Calling unbind on that object nulls the same eighteen
 * fields and drops its reference. bind must finish before any holder field is read, and unbind may
 * be called only once.
 */
package com.pribevia.work.merchant.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ToPayAdapter$ViewHolder$$ViewBinder<T extends ToPayAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  @CallSuper
  @UiThread
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and through an overridable method, so a subclass can return
    // its own InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when source has no view with this id; the quoted field description
    // only serves to name the field in that error.
    view = finder.findRequiredView(source, R.id.item_topay_store, "field 'tvStore'");
    // castView converts the found view to the declared field type, so a layout view of another
    // class fails here instead of at first use.
    target.tvStore = finder.castView(view, R.id.item_topay_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.item_topay_code_tv, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.item_topay_code_tv, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.item_topay_time_tv, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.item_topay_time_tv, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.item_topay_location_tv, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.item_topay_location_tv, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.item_topay_customer_tv, "field 'tvCustomer'");
    target.tvCustomer = finder.castView(view, R.id.item_topay_customer_tv, "field 'tvCustomer'");
    // Unlike its neighbours, this field is a RecyclerView, so the cast targets that type.
    view = finder.findRequiredView(source, R.id.item_topay_ry, "field 'ry'");
    target.ry = finder.castView(view, R.id.item_topay_ry, "field 'ry'");
    view = finder.findRequiredView(source, R.id.item_topay_query_all_tv, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.item_topay_query_all_tv, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.item_topay_all_money_tv, "field 'tvAmt'");
    target.tvAmt = finder.castView(view, R.id.item_topay_all_money_tv, "field 'tvAmt'");
    view = finder.findRequiredView(source, R.id.item_topay_res_tv, "field 'tvRes'");
    target.tvRes = finder.castView(view, R.id.item_topay_res_tv, "field 'tvRes'");
    view = finder.findRequiredView(source, R.id.item_topay_pay_tv, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.item_topay_pay_tv, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.item_topay_vip_money_tv, "field 'tvVipMoney'");
    target.tvVipMoney = finder.castView(view, R.id.item_topay_vip_money_tv, "field 'tvVipMoney'");
    view = finder.findRequiredView(source, R.id.item_topay_reg_tv, "field 'tvReg'");
    target.tvReg = finder.castView(view, R.id.item_topay_reg_tv, "field 'tvReg'");
    view = finder.findRequiredView(source, R.id.item_topay_sub_tv, "field 'tvSub'");
    target.tvSub = finder.castView(view, R.id.item_topay_sub_tv, "field 'tvSub'");
    view = finder.findRequiredView(source, R.id.item_topay_address_tv, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.item_topay_address_tv, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.item_topay_store_go_tv, "field 'tvStoreGo'");
    target.tvStoreGo = finder.castView(view, R.id.item_topay_store_go_tv, "field 'tvStoreGo'");
    // The last three lookups are LinearLayout containers, which the adapter hides or shows as
    // whole rows.
    view = finder.findRequiredView(source, R.id.item_topay_address_ll, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.item_topay_address_ll, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.item_topay_store_go_ll, "field 'llStoreGo'");
    target.llStoreGo = finder.castView(view, R.id.item_topay_store_go_ll, "field 'llStoreGo'");
    view = finder.findRequiredView(source, R.id.item_topay_location_ll, "field 'llLocation'");
    target.llLocation = finder.castView(view, R.id.item_topay_location_ll, "field 'llLocation'");
    // The returned object is the only handle that can later clear the bindings.
    return unbinder;
  }

  /**
   * A hook for subclasses; by default it wraps the target without doing anything else.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound holder until unbind, and uses null as the marker that clearing has already
   * happened.
   */
  protected static class InnerUnbinder<T extends ToPayAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    @CallSuper
    public final void unbind() {
      // Since target is nulled after the first call, a second call always throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, so an override of unbind(T) still
      // receives the live holder.
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields that bind assigned; a field added to bind needs a matching line here
     * or its view stays referenced.
     */
    protected void unbind(T target) {
      target.tvStore = null;
      target.tvCode = null;
      target.tvTime = null;
      target.tvLocation = null;
      target.tvCustomer = null;
      target.ry = null;
      target.tvAll = null;
      target.tvAmt = null;
      target.tvRes = null;
      target.tvPay = null;
      target.tvVipMoney = null;
      target.tvReg = null;
      target.tvSub = null;
      target.tvAddress = null;
      target.tvStoreGo = null;
      target.llAddress = null;
      target.llStoreGo = null;
      target.llLocation = null;
    }
  }
}
