/*
 * Binds the view fields of a RefundNewAdapter.JustViewHolder from an inflated item view, and nulls
 * them on unbind, using the same Butterknife parent-then-child scheme as the AllViewHolder binder.
 * bind calls the parent binder, then resolves each id under source and assigns the cast view to
 * the holder. The nested InnerUnbinder, produced by createUnbinder, runs the parent's clearing and
 * then resets the 39 fields set here. Most ids carry the item_unrefund_ prefix, while the
 * order-type, phone, map, active list and contact-row ids are shared with the AllViewHolder
 * binder.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.merchant.R;

/**
 * T is bounded by JustViewHolder, so subclasses of that holder can reuse this binder. Fields that
 * belong to the parent holder are handled by RefundNewAdapter$ViewHolder$$ViewBinder.
 */
public class RefundNewAdapter$JustViewHolder$$ViewBinder<T extends RefundNewAdapter.JustViewHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder<T> {
  /**
   * Parent fields are bound first by super.bind. Then each required id here is looked up in turn,
   * and a missing or mistyped view aborts the bind at that field, leaving the later fields unset.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // This cast depends on the parent's bind returning the unbinder from createUnbinder, which is
    // overridden below to create this class's InnerUnbinder.
    InnerUnbinder<T> viewBinding = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // The lookup throws when source has no view with item_unrefund_sec_ll, and the description
    // string identifies llSec in the failure. For example, binding this holder to a layout built
    // with item_refund_ ids fails here on the first lookup.
    view = finder.findRequiredView(source, R.id.item_unrefund_sec_ll, "field 'llSec'");
    // The cast target comes from the declared type of llSec in JustViewHolder, so the layout
    // element must be of that type or the call throws.
    target.llSec = finder.castView(view, R.id.item_unrefund_sec_ll, "field 'llSec'");
    view = finder.findRequiredView(source, R.id.item_unrefund_sec_tv, "field 'tvSec'");
    target.tvSec = finder.castView(view, R.id.item_unrefund_sec_tv, "field 'tvSec'");
    view = finder.findRequiredView(source, R.id.item_unrefund_num_ll, "field 'llRefundNum'");
    target.llRefundNum = finder.castView(view, R.id.item_unrefund_num_ll, "field 'llRefundNum'");
    view = finder.findRequiredView(source, R.id.item_unrefund_num_tv, "field 'tvRefundNum'");
    target.tvRefundNum = finder.castView(view, R.id.item_unrefund_num_tv, "field 'tvRefundNum'");
    // tv_order_type and ll_phone are looked up without the item_unrefund_ prefix. These ids must
    // also exist in this item layout, exactly as the AllViewHolder binder requires in its own
    // layout.
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.item_unrefund_loc_ll, "field 'llLoc'");
    target.llLoc = finder.castView(view, R.id.item_unrefund_loc_ll, "field 'llLoc'");
    view = finder.findRequiredView(source, R.id.item_unrefund_loc_tv, "field 'tvLoc'");
    target.tvLoc = finder.castView(view, R.id.item_unrefund_loc_tv, "field 'tvLoc'");
    view = finder.findRequiredView(source, R.id.item_unrefund_cust_ll, "field 'llCust'");
    target.llCust = finder.castView(view, R.id.item_unrefund_cust_ll, "field 'llCust'");
    view = finder.findRequiredView(source, R.id.item_unrefund_cust_tv, "field 'tvCust'");
    target.tvCust = finder.castView(view, R.id.item_unrefund_cust_tv, "field 'tvCust'");
    view = finder.findRequiredView(source, R.id.item_unrefund_model_tv, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.item_unrefund_model_tv, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.item_unrefund_vip_iv, "field 'ivVip'");
    target.ivVip = finder.castView(view, R.id.item_unrefund_vip_iv, "field 'ivVip'");
    view = finder.findRequiredView(source, R.id.item_unrefund_vip_tv, "field 'tvVip'");
    target.tvVip = finder.castView(view, R.id.item_unrefund_vip_tv, "field 'tvVip'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.item_unrefund_phone_rl, "field 'rlPhone'");
    target.rlPhone = finder.castView(view, R.id.item_unrefund_phone_rl, "field 'rlPhone'");
    view = finder.findRequiredView(source, R.id.item_unrefund_phone_tv, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.item_unrefund_phone_tv, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.item_order_ps_ll, "field 'llPs'");
    target.llPs = finder.castView(view, R.id.item_order_ps_ll, "field 'llPs'");
    view = finder.findRequiredView(source, R.id.item_order_ps_tv, "field 'tvPs'");
    target.tvPs = finder.castView(view, R.id.item_order_ps_tv, "field 'tvPs'");
    view = finder.findRequiredView(source, R.id.item_order_map_tv, "field 'tvMap'");
    target.tvMap = finder.castView(view, R.id.item_order_map_tv, "field 'tvMap'");
    // tvAllMon, ivAllMon and tvAllKai exist only in this binder. They occupy the place where the
    // AllViewHolder binder reads its user-money and store-money fields, and this binder binds no
    // tvReason or tvOrderNumberName.
    view = finder.findRequiredView(source, R.id.item_unrefund_money_tv, "field 'tvAllMon'");
    target.tvAllMon = finder.castView(view, R.id.item_unrefund_money_tv, "field 'tvAllMon'");
    view = finder.findRequiredView(source, R.id.item_unrefund_money_note_iv, "field 'ivAllMon'");
    target.ivAllMon = finder.castView(view, R.id.item_unrefund_money_note_iv, "field 'ivAllMon'");
    view = finder.findRequiredView(source, R.id.item_unrefund_money_kai_tv, "field 'tvAllKai'");
    target.tvAllKai = finder.castView(view, R.id.item_unrefund_money_kai_tv, "field 'tvAllKai'");
    view = finder.findRequiredView(source, R.id.item_unrefund_kai_tv, "field 'tvKai'");
    target.tvKai = finder.castView(view, R.id.item_unrefund_kai_tv, "field 'tvKai'");
    view = finder.findRequiredView(source, R.id.item_unrefund_store_tv, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.item_unrefund_store_tv, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.item_unrefund_time_tv, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.item_unrefund_time_tv, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.item_unrefund_type_tv, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.item_unrefund_type_tv, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.item_unrefund_number_ll, "field 'llOrderNumber'");
    target.llOrderNumber = finder.castView(view, R.id.item_unrefund_number_ll, "field 'llOrderNumber'");
    view = finder.findRequiredView(source, R.id.item_unrefund_number_tv, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.item_unrefund_number_tv, "field 'tvOrderNumber'");
    // ryRefund is bound only by this binder. It sits between the order number and the hide row,
    // and unbind clears it in the same position.
    view = finder.findRequiredView(source, R.id.item_unrefund_ry, "field 'ryRefund'");
    target.ryRefund = finder.castView(view, R.id.item_unrefund_ry, "field 'ryRefund'");
    view = finder.findRequiredView(source, R.id.item_unrefund_hide_ll, "field 'llHide'");
    target.llHide = finder.castView(view, R.id.item_unrefund_hide_ll, "field 'llHide'");
    view = finder.findRequiredView(source, R.id.item_unrefund_pro_ry, "field 'ryPro'");
    target.ryPro = finder.castView(view, R.id.item_unrefund_pro_ry, "field 'ryPro'");
    // item_active_ry is the same id the AllViewHolder binder uses for ryActive, so both item
    // layouts must provide it.
    view = finder.findRequiredView(source, R.id.item_active_ry, "field 'ryActive'");
    target.ryActive = finder.castView(view, R.id.item_active_ry, "field 'ryActive'");
    view = finder.findRequiredView(source, R.id.ll_phone_user, "field 'llPhoneUser'");
    target.llPhoneUser = finder.castView(view, R.id.ll_phone_user, "field 'llPhoneUser'");
    view = finder.findRequiredView(source, R.id.tv_phone_user, "field 'tvPhoneUser'");
    target.tvPhoneUser = finder.castView(view, R.id.tv_phone_user, "field 'tvPhoneUser'");
    view = finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'");
    target.tvNameUser = finder.castView(view, R.id.tv_name_user, "field 'tvNameUser'");
    view = finder.findRequiredView(source, R.id.rl_phone_user, "field 'rlPhoneUser'");
    target.rlPhoneUser = finder.castView(view, R.id.rl_phone_user, "field 'rlPhoneUser'");
    view = finder.findRequiredView(source, R.id.ll_phone_peisong, "field 'llPhonePeisong'");
    target.llPhonePeisong = finder.castView(view, R.id.ll_phone_peisong, "field 'llPhonePeisong'");
    view = finder.findRequiredView(source, R.id.tv_name_peisong, "field 'tvNamePeisong'");
    target.tvNamePeisong = finder.castView(view, R.id.tv_name_peisong, "field 'tvNamePeisong'");
    view = finder.findRequiredView(source, R.id.tv_phone_peisong, "field 'tvPhonePeisong'");
    target.tvPhonePeisong = finder.castView(view, R.id.tv_phone_peisong, "field 'tvPhonePeisong'");
    view = finder.findRequiredView(source, R.id.rl_phone_peisong, "field 'rlPhonePeisong'");
    target.rlPhonePeisong = finder.castView(view, R.id.rl_phone_peisong, "field 'rlPhonePeisong'");
    // Returning the parent-created object ties one unbind call to the clearing of fields at both
    // holder levels.
    return viewBinding;
  }

  /**
   * This is the factory the parent's bind uses. Returning this subclass is what lets unbind reach
   * the field list below.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * This class extends the parent's InnerUnbinder and reuses its simple name, so the short name
   * inside this binder resolves to this nested class.
   */
  protected static class InnerUnbinder<T extends RefundNewAdapter.JustViewHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * super.unbind runs first, matching bind's parent-first order, and then this level's fields
     * are reset.
     */
    @Override
    protected void unbind(T target) {
      super.unbind(target);

      // The nulling follows the bind order one for one. A view added to bind without a line here
      // would stay referenced by the holder after unbind.
      target.llSec = null;
      target.tvSec = null;
      target.llRefundNum = null;
      target.tvRefundNum = null;
      target.tvOrderType = null;
      target.llLoc = null;
      target.tvLoc = null;
      target.llCust = null;
      target.tvCust = null;
      target.tvModel = null;
      target.ivVip = null;
      target.tvVip = null;
      target.llPhone = null;
      target.rlPhone = null;
      target.tvPhone = null;
      target.llPs = null;
      target.tvPs = null;
      target.tvMap = null;
      target.tvAllMon = null;
      target.ivAllMon = null;
      target.tvAllKai = null;
      target.tvKai = null;
      target.tvStore = null;
      target.tvTime = null;
      target.tvType = null;
      target.llOrderNumber = null;
      target.tvOrderNumber = null;
      target.ryRefund = null;
      target.llHide = null;
      target.ryPro = null;
      target.ryActive = null;
      target.llPhoneUser = null;
      target.tvPhoneUser = null;
      target.tvNameUser = null;
      target.rlPhoneUser = null;
      target.llPhonePeisong = null;
      target.tvNamePeisong = null;
      target.tvPhonePeisong = null;
      target.rlPhonePeisong = null;
    }
  }
}
