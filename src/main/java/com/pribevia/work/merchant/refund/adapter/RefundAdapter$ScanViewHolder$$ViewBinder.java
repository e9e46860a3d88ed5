/*
 * Binds and releases the thirty-five view fields of a scan-order row holder, the largest row kind
 * in the refund list. bind resolves each field by its item_scan_ id in the source, casts it to the
 * field's declared type and stores it on the target. It then returns an InnerUnbinder holding that
 * target. That unbinder's unbind sets every field back to null and then forgets the target. The
 * adapter shows or hides many of these views depending on its mode, but all of them are looked up
 * here unconditionally.
 */
package com.pribevia.work.merchant.refund.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class RefundAdapter$ScanViewHolder$$ViewBinder<T extends RefundAdapter.ScanViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created first but only reaches the caller after every lookup succeeds; one
    // missing or mistyped view aborts the whole bind with an exception whose message carries the
    // quoted field description.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The first eight views form the header shared with the other row kinds: store, status, order
    // id, time, customer name, member icon and the phone row with its number.
    target.tvStore = finder.castView(finder.findRequiredView(source, R.id.item_scan_store_tv, "field 'tvStore'"), R.id.item_scan_store_tv, "field 'tvStore'");
    target.tvModel = finder.castView(finder.findRequiredView(source, R.id.item_scan_model_tv, "field 'tvModel'"), R.id.item_scan_model_tv, "field 'tvModel'");
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.item_scan_code_tv, "field 'tvCode'"), R.id.item_scan_code_tv, "field 'tvCode'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.item_scan_time_tv, "field 'tvTime'"), R.id.item_scan_time_tv, "field 'tvTime'");
    target.tvVip = finder.castView(finder.findRequiredView(source, R.id.item_scan_vip_tv, "field 'tvVip'"), R.id.item_scan_vip_tv, "field 'tvVip'");
    target.ivVip = finder.castView(finder.findRequiredView(source, R.id.item_scan_vip_iv, "field 'ivVip'"), R.id.item_scan_vip_iv, "field 'ivVip'");
    target.rlPhone = finder.castView(finder.findRequiredView(source, R.id.item_scan_phone_rl, "field 'rlPhone'"), R.id.item_scan_phone_rl, "field 'rlPhone'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.item_scan_phone_tv, "field 'tvPhone'"), R.id.item_scan_phone_tv, "field 'tvPhone'");
    // Pay label and pay amount are separate views because the adapter swaps the label text per
    // mode while the amount stays in tvPay.
    target.tvPayName = finder.castView(finder.findRequiredView(source, R.id.item_scan_pay_tv_name, "field 'tvPayName'"), R.id.item_scan_pay_tv_name, "field 'tvPayName'");
    target.tvPay = finder.castView(finder.findRequiredView(source, R.id.item_scan_pay_tv, "field 'tvPay'"), R.id.item_scan_pay_tv, "field 'tvPay'");
    // rlDetail is the tap target of the expand toggle; tvDetail and ivDetail show its label and
    // arrow, and llHide is the section the toggle shows or hides.
    target.rlDetail = finder.castView(finder.findRequiredView(source, R.id.item_scan_detail_rl, "field 'rlDetail'"), R.id.item_scan_detail_rl, "field 'rlDetail'");
    target.tvDetail = finder.castView(finder.findRequiredView(source, R.id.item_scan_detail_tv, "field 'tvDetail'"), R.id.item_scan_detail_tv, "field 'tvDetail'");
    target.ivDetail = finder.castView(finder.findRequiredView(source, R.id.item_scan_detail_iv, "field 'ivDetail'"), R.id.item_scan_detail_iv, "field 'ivDetail'");
    // llLoc and llProLoc are different containers with different ids, item_scan_location_ll and
    // item_scan_loc_ll; mixing them up would bind the wrong row.
    target.llHide = finder.castView(finder.findRequiredView(source, R.id.item_scan_hide_ll, "field 'llHide'"), R.id.item_scan_hide_ll, "field 'llHide'");
    target.llLoc = finder.castView(finder.findRequiredView(source, R.id.item_scan_location_ll, "field 'llLoc'"), R.id.item_scan_location_ll, "field 'llLoc'");
    target.llLocSma = finder.castView(finder.findRequiredView(source, R.id.item_scan_location_ll_sma, "field 'llLocSma'"), R.id.item_scan_location_ll_sma, "field 'llLocSma'");
    target.tvLocation = finder.castView(finder.findRequiredView(source, R.id.item_scan_location_tv, "field 'tvLocation'"), R.id.item_scan_location_tv, "field 'tvLocation'");
    target.llCustomer = finder.castView(finder.findRequiredView(source, R.id.item_scan_customer_ll, "field 'llCustomer'"), R.id.item_scan_customer_ll, "field 'llCustomer'");
    target.tvCustomer = finder.castView(finder.findRequiredView(source, R.id.item_scan_customer_tv, "field 'tvCustomer'"), R.id.item_scan_customer_tv, "field 'tvCustomer'");
    // The nested list receives its own layout manager and product adapter from RefundAdapter on
    // each bind; here it is only located.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.item_scan_ry, "field 'recyclerView'"), R.id.item_scan_ry, "field 'recyclerView'");
    target.tvAllMoney = finder.castView(finder.findRequiredView(source, R.id.item_scan_all_money_tv, "field 'tvAllMoney'"), R.id.item_scan_all_money_tv, "field 'tvAllMoney'");
    target.llRes = finder.castView(finder.findRequiredView(source, R.id.item_scan_res_ll, "field 'llRes'"), R.id.item_scan_res_ll, "field 'llRes'");
    target.tvRes = finder.castView(finder.findRequiredView(source, R.id.item_scan_res_tv, "field 'tvRes'"), R.id.item_scan_res_tv, "field 'tvRes'");
    // The member-balance row has a name view and a value view; each needs its own id in the layout
    // because both are required lookups.
    target.llVipMoney = finder.castView(finder.findRequiredView(source, R.id.item_scan_vip_money_ll, "field 'llVipMoney'"), R.id.item_scan_vip_money_ll, "field 'llVipMoney'");
    target.tvVipMoneyName = finder.castView(finder.findRequiredView(source, R.id.item_scan_vip_money_name_tv, "field 'tvVipMoneyName'"), R.id.item_scan_vip_money_name_tv, "field 'tvVipMoneyName'");
    target.tvVipMoney = finder.castView(finder.findRequiredView(source, R.id.item_scan_vip_money_tv, "field 'tvVipMoney'"), R.id.item_scan_vip_money_tv, "field 'tvVipMoney'");
    // These two rows are only filled in one mode by the adapter, yet they are looked up for every
    // scan row, so every scan layout must keep them.
    target.llFinMon = finder.castView(finder.findRequiredView(source, R.id.item_scan_finish_money_ll, "field 'llFinMon'"), R.id.item_scan_finish_money_ll, "field 'llFinMon'");
    target.tvFinMon = finder.castView(finder.findRequiredView(source, R.id.item_scan_finish_money_tv, "field 'tvFinMon'"), R.id.item_scan_finish_money_tv, "field 'tvFinMon'");
    target.llNeedMon = finder.castView(finder.findRequiredView(source, R.id.item_scan_need_money_ll, "field 'llNeedMon'"), R.id.item_scan_need_money_ll, "field 'llNeedMon'");
    target.tvNeedMon = finder.castView(finder.findRequiredView(source, R.id.item_scan_need_money_tv, "field 'tvNeedMon'"), R.id.item_scan_need_money_tv, "field 'tvNeedMon'");
    // The three action views tvReg, tvSub and tvPrint carry the row's buttons; the adapter changes
    // their labels and visibility per mode and sets their click handlers.
    target.tvReg = finder.castView(finder.findRequiredView(source, R.id.item_scan_reg_tv, "field 'tvReg'"), R.id.item_scan_reg_tv, "field 'tvReg'");
    target.tvSub = finder.castView(finder.findRequiredView(source, R.id.item_scan_sub_tv, "field 'tvSub'"), R.id.item_scan_sub_tv, "field 'tvSub'");
    target.tvPrint = finder.castView(finder.findRequiredView(source, R.id.item_scan_print_tv, "field 'tvPrint'"), R.id.item_scan_print_tv, "field 'tvPrint'");
    target.llProLoc = finder.castView(finder.findRequiredView(source, R.id.item_scan_loc_ll, "field 'llProLoc'"), R.id.item_scan_loc_ll, "field 'llProLoc'");
    target.tvProLoc = finder.castView(finder.findRequiredView(source, R.id.item_scan_loc_tv, "field 'tvProLoc'"), R.id.item_scan_loc_tv, "field 'tvProLoc'");
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can supply an unbinder that clears extra fields as
   * well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RefundAdapter.ScanViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The null check turns a repeated unbind into an IllegalStateException, which makes a double
      // release visible instead of ignoring it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overload runs while target is still held; only after it returns is the reference
      // cleared, which is what makes the null check above meaningful.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the same thirty-five fields that bind assigned, so the holder stops referring to the
     * row's views.
     */
    protected void unbind(T target) {
      target.tvStore = null;
      target.tvModel = null;
      target.tvCode = null;
      target.tvTime = null;
      target.tvVip = null;
      target.ivVip = null;
      target.rlPhone = null;
      target.tvPhone = null;
      target.tvPayName = null;
      target.tvPay = null;
      target.rlDetail = null;
      target.tvDetail = null;
      target.ivDetail = null;
      target.llHide = null;
      target.llLoc = null;
      target.llLocSma = null;
      target.tvLocation = null;
      target.llCustomer = null;
      target.tvCustomer = null;
      target.recyclerView = null;
      target.tvAllMoney = null;
      target.llRes = null;
      target.tvRes = null;
      target.llVipMoney = null;
      target.tvVipMoneyName = null;
      target.tvVipMoney = null;
      target.llFinMon = null;
      target.tvFinMon = null;
      target.llNeedMon = null;
      target.tvNeedMon = null;
      target.tvReg = null;
      target.tvSub = null;
      target.tvPrint = null;
      target.llProLoc = null;
      target.tvProLoc = null;
    }
  }
}
