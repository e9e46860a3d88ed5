/*
 * Binds and releases the twenty-seven view fields of a group-buy order row holder. bind looks up
 * each field by its item_team_ id in the source, casts it to the field's declared type and assigns
 * it to the target. It then returns an InnerUnbinder holding that target. The unbinder's unbind
 * nulls the same fields and drops the target, and a second call throws. All lookups are required,
 * so the layout must provide every id whatever the adapter later hides.
 */
package com.pribevia.work.merchant.refund.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class RefundAdapter$TeamViewHolder$$ViewBinder<T extends RefundAdapter.TeamViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder exists before the lookups but is returned only if all of them succeed; any
    // failed lookup or cast throws with the quoted field description in its message.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // llSource is bound first and is the view whose background the adapter replaces in one of its
    // modes.
    target.llSource = finder.castView(finder.findRequiredView(source, R.id.item_team_source_ll, "field 'llSource'"), R.id.item_team_source_ll, "field 'llSource'");
    target.tvStore = finder.castView(finder.findRequiredView(source, R.id.item_team_store_tv, "field 'tvStore'"), R.id.item_team_store_tv, "field 'tvStore'");
    target.tvModel = finder.castView(finder.findRequiredView(source, R.id.item_team_model_tv, "field 'tvModel'"), R.id.item_team_model_tv, "field 'tvModel'");
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.item_team_code_tv, "field 'tvCode'"), R.id.item_team_code_tv, "field 'tvCode'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.item_team_time_tv, "field 'tvTime'"), R.id.item_team_time_tv, "field 'tvTime'");
    target.tvVip = finder.castView(finder.findRequiredView(source, R.id.item_team_vip_tv, "field 'tvVip'"), R.id.item_team_vip_tv, "field 'tvVip'");
    target.ivVip = finder.castView(finder.findRequiredView(source, R.id.item_team_vip_iv, "field 'ivVip'"), R.id.item_team_vip_iv, "field 'ivVip'");
    target.rlPhone = finder.castView(finder.findRequiredView(source, R.id.item_team_phone_rl, "field 'rlPhone'"), R.id.item_team_phone_rl, "field 'rlPhone'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.item_team_phone_tv, "field 'tvPhone'"), R.id.item_team_phone_tv, "field 'tvPhone'");
    target.tvPayName = finder.castView(finder.findRequiredView(source, R.id.item_team_pay_tv_name, "field 'tvPayName'"), R.id.item_team_pay_tv_name, "field 'tvPayName'");
    target.tvPay = finder.castView(finder.findRequiredView(source, R.id.item_team_pay_tv, "field 'tvPay'"), R.id.item_team_pay_tv, "field 'tvPay'");
    // ivDetail is looked up before tvDetail here, unlike the scan binder; the order of lookups has
    // no effect because each one writes a different field.
    target.rlDetail = finder.castView(finder.findRequiredView(source, R.id.item_team_detail_rl, "field 'rlDetail'"), R.id.item_team_detail_rl, "field 'rlDetail'");
    target.ivDetail = finder.castView(finder.findRequiredView(source, R.id.item_team_detail_iv, "field 'ivDetail'"), R.id.item_team_detail_iv, "field 'ivDetail'");
    target.tvDetail = finder.castView(finder.findRequiredView(source, R.id.item_team_detail_tv, "field 'tvDetail'"), R.id.item_team_detail_tv, "field 'tvDetail'");
    target.llHide = finder.castView(finder.findRequiredView(source, R.id.item_team_hide_ll, "field 'llHide'"), R.id.item_team_hide_ll, "field 'llHide'");
    // The store and address rows each have a container and a value view; the adapter toggles the
    // container and writes the value view.
    target.llStore = finder.castView(finder.findRequiredView(source, R.id.item_team_store_ll, "field 'llStore'"), R.id.item_team_store_ll, "field 'llStore'");
    target.tvOwnStore = finder.castView(finder.findRequiredView(source, R.id.item_team_own_store_tv, "field 'tvOwnStore'"), R.id.item_team_own_store_tv, "field 'tvOwnStore'");
    target.llAddress = finder.castView(finder.findRequiredView(source, R.id.item_team_address_ll, "field 'llAddress'"), R.id.item_team_address_ll, "field 'llAddress'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.item_team_address_tv, "field 'tvAddress'"), R.id.item_team_address_tv, "field 'tvAddress'");
    // Only locates the nested product list; its layout manager and adapter are set by
    // RefundAdapter on every bind.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.item_team_ry, "field 'recyclerView'"), R.id.item_team_ry, "field 'recyclerView'");
    target.tvAllMoney = finder.castView(finder.findRequiredView(source, R.id.item_team_all_money_tv, "field 'tvAllMoney'"), R.id.item_team_all_money_tv, "field 'tvAllMoney'");
    target.tvRes = finder.castView(finder.findRequiredView(source, R.id.item_team_res_tv, "field 'tvRes'"), R.id.item_team_res_tv, "field 'tvRes'");
    // The finish-money and need-money rows are bound for every group-buy row, even though the
    // adapter shows them in only one mode.
    target.llFinMon = finder.castView(finder.findRequiredView(source, R.id.item_team_finish_money_ll, "field 'llFinMon'"), R.id.item_team_finish_money_ll, "field 'llFinMon'");
    target.tvFinMon = finder.castView(finder.findRequiredView(source, R.id.item_team_finish_money_tv, "field 'tvFinMon'"), R.id.item_team_finish_money_tv, "field 'tvFinMon'");
    target.llNeedMon = finder.castView(finder.findRequiredView(source, R.id.item_team_need_money_ll, "field 'llNeedMon'"), R.id.item_team_need_money_ll, "field 'llNeedMon'");
    target.tvNeedMon = finder.castView(finder.findRequiredView(source, R.id.item_team_need_money_tv, "field 'tvNeedMon'"), R.id.item_team_need_money_tv, "field 'tvNeedMon'");
    target.tvReg = finder.castView(finder.findRequiredView(source, R.id.item_team_reg_tv, "field 'tvReg'"), R.id.item_team_reg_tv, "field 'tvReg'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RefundAdapter.TeamViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Once target has been cleared, any later unbind call throws, so each unbinder releases its
      // holder at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs the clearing overload before forgetting the target, so unbind(T) always receives a
      // non-null holder.
      unbind(target);
      this.target = null;
    }

    /**
     * Sets back to null each of the twenty-seven fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.llSource = null;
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
      target.ivDetail = null;
      target.tvDetail = null;
      target.llHide = null;
      target.llStore = null;
      target.tvOwnStore = null;
      target.llAddress = null;
      target.tvAddress = null;
      target.recyclerView = null;
      target.tvAllMoney = null;
      target.tvRes = null;
      target.llFinMon = null;
      target.tvFinMon = null;
      target.llNeedMon = null;
      target.tvNeedMon = null;
      target.tvReg = null;
    }
  }
}
