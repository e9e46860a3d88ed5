/*
 * Binds and releases the twelve view fields of a buy-order row holder. bind looks up each view by
 * id in the source, casts it to the field's type and assigns it to the target. It then returns an
 * InnerUnbinder holding that target. Calling unbind on the returned object sets the same fields
 * back to null and drops the target, so a holder can be released once.
 */
package com.pribevia.work.merchant.refund.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class RefundAdapter$BuyViewHolder$$ViewBinder<T extends RefundAdapter.BuyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, but the caller only receives it once all twelve
    // lookups below succeed. If an id is missing or the view has the wrong type, bind ends with an
    // exception, and the quoted field description is the text that names the field in that error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The layout passed as source must contain every item_buy_ id used here, including views the
    // adapter later hides, because each lookup is required rather than optional.
    target.tvStore = finder.castView(finder.findRequiredView(source, R.id.item_buy_store_tv, "field 'tvStore'"), R.id.item_buy_store_tv, "field 'tvStore'");
    target.tvModel = finder.castView(finder.findRequiredView(source, R.id.item_buy_model_tv, "field 'tvModel'"), R.id.item_buy_model_tv, "field 'tvModel'");
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.item_buy_code_tv, "field 'tvCode'"), R.id.item_buy_code_tv, "field 'tvCode'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.item_buy_time_tv, "field 'tvTime'"), R.id.item_buy_time_tv, "field 'tvTime'");
    target.tvVip = finder.castView(finder.findRequiredView(source, R.id.item_buy_vip_tv, "field 'tvVip'"), R.id.item_buy_vip_tv, "field 'tvVip'");
    target.ivVip = finder.castView(finder.findRequiredView(source, R.id.item_buy_vip_iv, "field 'ivVip'"), R.id.item_buy_vip_iv, "field 'ivVip'");
    target.rlPhone = finder.castView(finder.findRequiredView(source, R.id.item_buy_phone_rl, "field 'rlPhone'"), R.id.item_buy_phone_rl, "field 'rlPhone'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.item_buy_phone_tv, "field 'tvPhone'"), R.id.item_buy_phone_tv, "field 'tvPhone'");
    target.tvAllMoney = finder.castView(finder.findRequiredView(source, R.id.item_buy_all_money_tv, "field 'tvAllMoney'"), R.id.item_buy_all_money_tv, "field 'tvAllMoney'");
    target.tvRes = finder.castView(finder.findRequiredView(source, R.id.item_buy_res_tv, "field 'tvRes'"), R.id.item_buy_res_tv, "field 'tvRes'");
    target.tvPay = finder.castView(finder.findRequiredView(source, R.id.item_buy_pay_tv, "field 'tvPay'"), R.id.item_buy_pay_tv, "field 'tvPay'");
    target.tvReg = finder.castView(finder.findRequiredView(source, R.id.item_buy_reg_tv, "field 'tvReg'"), R.id.item_buy_reg_tv, "field 'tvReg'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass can return its own InnerUnbinder subclass whose unbind(T) also
   * clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RefundAdapter.BuyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each unbinder can release its
      // holder only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while the reference is still held, and the reference is dropped
      // afterwards; reversing these two steps would pass null into unbind(T).
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvStore = null;
      target.tvModel = null;
      target.tvCode = null;
      target.tvTime = null;
      target.tvVip = null;
      target.ivVip = null;
      target.rlPhone = null;
      target.tvPhone = null;
      target.tvAllMoney = null;
      target.tvRes = null;
      target.tvPay = null;
      target.tvReg = null;
    }
  }
}
