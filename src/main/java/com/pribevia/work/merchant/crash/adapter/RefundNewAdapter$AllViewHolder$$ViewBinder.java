/*
 * Fills the view fields of a RefundNewAdapter.AllViewHolder from an inflated item view, and clears
 * them again on unbind, in the Butterknife binder style. bind first lets the parent binder handle
 * the fields it owns. It then looks up each id in the source view and stores the cast result in
 * the matching holder field. createUnbinder supplies the nested InnerUnbinder, whose unbind runs
 * the parent's clearing first and then sets each of the 42 fields assigned here back to null, so
 * the lists in bind and unbind must stay in step.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.merchant.R;

/**
 * The bound T extends AllViewHolder, so this binder also serves any subclass of that holder.
 * Fields declared on the parent holder are left to the inherited
 * RefundNewAdapter$ViewHolder$$ViewBinder.
 */
public class RefundNewAdapter$AllViewHolder$$ViewBinder<T extends RefundNewAdapter.AllViewHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder<T> {
  /**
   * Binds this level's fields only after super.bind has returned. A holder therefore has its
   * parent-level fields set before any AllViewHolder field is touched, and a failure on any
   * required id stops binding at that field.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only if the parent's bind returns the object made by createUnbinder, which
    // this class overrides below to build its own InnerUnbinder. If that override is removed, this
    // cast can fail at run time.
    InnerUnbinder<T> viewBinding = (InnerUnbinder<T>) super.bind(finder, target, source);
    // One local is reused for every lookup, because each found view is needed only until castView
    // stores it in its field.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // quoted text names the field in that error. For example, a layout without item_refund_sec_ll
    // makes bind fail here, before llSec or any later field is set.
    view = finder.findRequiredView(source, R.id.item_refund_sec_ll, "field 'llSec'");
    // castView converts the found view to the declared type of llSec, so a layout element of
    // another type fails at this step rather than later in the adapter.
    target.llSec = finder.castView(view, R.id.item_refund_sec_ll, "field 'llSec'");
    view = finder.findRequiredView(source, R.id.item_refund_sec_tv, "field 'tvSec'");
    target.tvSec = finder.castView(view, R.id.item_refund_sec_tv, "field 'tvSec'");
    view = finder.findRequiredView(source, R.id.item_refund_num_ll, "field 'llRefundNum'");
    target.llRefundNum = finder.castView(view, R.id.item_refund_num_ll, "field 'llRefundNum'");
    view = finder.findRequiredView(source, R.id.item_refund_num_tv, "field 'tvRefundNum'");
    target.tvRefundNum = finder.castView(view, R.id.item_refund_num_tv, "field 'tvRefundNum'");
    // tv_order_type, ll_phone, the item_order_ ids and the _user and _peisong ids lack the
    // item_refund_ prefix. The JustViewHolder binder looks up the same ids, so any layout bound by
    // either binder must contain all of them.
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.item_refund_loc_ll, "field 'llLoc'");
    target.llLoc = finder.castView(view, R.id.item_refund_loc_ll, "field 'llLoc'");
    view = finder.findRequiredView(source, R.id.item_refund_loc_tv, "field 'tvLoc'");
    target.tvLoc = finder.castView(view, R.id.item_refund_loc_tv, "field 'tvLoc'");
    view = finder.findRequiredView(source, R.id.item_refund_cust_ll, "field 'llCust'");
    target.llCust = finder.castView(view, R.id.item_refund_cust_ll, "field 'llCust'");
    view = finder.findRequiredView(source, R.id.item_refund_cust_tv, "field 'tvCust'");
    target.tvCust = finder.castView(view, R.id.item_refund_cust_tv, "field 'tvCust'");
    view = finder.findRequiredView(source, R.id.item_refund_model_tv, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.item_refund_model_tv, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.item_refund_vip_iv, "field 'ivVip'");
    target.ivVip = finder.castView(view, R.id.item_refund_vip_iv, "field 'ivVip'");
    view = finder.findRequiredView(source, R.id.item_refund_vip_tv, "field 'tvVip'");
    target.tvVip = finder.castView(view, R.id.item_refund_vip_tv, "field 'tvVip'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.item_refund_phone_rl, "field 'rlPhone'");
    target.rlPhone = finder.castView(view, R.id.item_refund_phone_rl, "field 'rlPhone'");
    view = finder.findRequiredView(source, R.id.item_refund_phone_tv, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.item_refund_phone_tv, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.item_order_ps_ll, "field 'llPs'");
    target.llPs = finder.castView(view, R.id.item_order_ps_ll, "field 'llPs'");
    view = finder.findRequiredView(source, R.id.item_order_ps_tv, "field 'tvPs'");
    target.tvPs = finder.castView(view, R.id.item_order_ps_tv, "field 'tvPs'");
    view = finder.findRequiredView(source, R.id.item_order_map_tv, "field 'tvMap'");
    target.tvMap = finder.castView(view, R.id.item_order_map_tv, "field 'tvMap'");
    // The money fields (tvUseMon, ivUseNote, tvStoreMon, llBRefund, ivStoreNote) and tvReason and
    // tvOrderNumberName are bound only by this binder. The JustViewHolder binder uses tvAllMon,
    // ivAllMon and tvAllKai in their place.
    view = finder.findRequiredView(source, R.id.item_refund_user_money_tv, "field 'tvUseMon'");
    target.tvUseMon = finder.castView(view, R.id.item_refund_user_money_tv, "field 'tvUseMon'");
    view = finder.findRequiredView(source, R.id.item_refund_user_money_note_iv, "field 'ivUseNote'");
    target.ivUseNote = finder.castView(view, R.id.item_refund_user_money_note_iv, "field 'ivUseNote'");
    view = finder.findRequiredView(source, R.id.item_refund_store_money_tv, "field 'tvStoreMon'");
    target.tvStoreMon = finder.castView(view, R.id.item_refund_store_money_tv, "field 'tvStoreMon'");
    view = finder.findRequiredView(source, R.id.ll_b_refund, "field 'llBRefund'");
    target.llBRefund = finder.castView(view, R.id.ll_b_refund, "field 'llBRefund'");
    view = finder.findRequiredView(source, R.id.item_refund_store_money_note_iv, "field 'ivStoreNote'");
    target.ivStoreNote = finder.castView(view, R.id.item_refund_store_money_note_iv, "field 'ivStoreNote'");
    view = finder.findRequiredView(source, R.id.item_refund_kai_tv, "field 'tvKai'");
    target.tvKai = finder.castView(view, R.id.item_refund_kai_tv, "field 'tvKai'");
    view = finder.findRequiredView(source, R.id.item_refund_store_tv, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.item_refund_store_tv, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.item_refund_reason_tv, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.item_refund_reason_tv, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.item_refund_time_tv, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.item_refund_time_tv, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.item_refund_type_tv, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.item_refund_type_tv, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.item_refund_number_ll, "field 'llOrderNumber'");
    target.llOrderNumber = finder.castView(view, R.id.item_refund_number_ll, "field 'llOrderNumber'");
    view = finder.findRequiredView(source, R.id.item_refund_number_name_tv, "field 'tvOrderNumberName'");
    target.tvOrderNumberName = finder.castView(view, R.id.item_refund_number_name_tv, "field 'tvOrderNumberName'");
    view = finder.findRequiredView(source, R.id.item_refund_number_tv, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.item_refund_number_tv, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.item_refund_hide_ll, "field 'llHide'");
    target.llHide = finder.castView(view, R.id.item_refund_hide_ll, "field 'llHide'");
    // ryPro and ryActive get whatever type the holder declares for them. item_active_ry is shared
    // with the other binder while item_refund_pro_ry is not.
    view = finder.findRequiredView(source, R.id.item_refund_pro_ry, "field 'ryPro'");
    target.ryPro = finder.castView(view, R.id.item_refund_pro_ry, "field 'ryPro'");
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
    // The returned object is the one the parent created, so calling unbind on it clears both the
    // parent's fields and those set above.
    return viewBinding;
  }

  /**
   * The parent's bind obtains its unbinder through this hook. Overriding it lets the subclass
   * unbinder, with its extra nulling, be the one handed back to the caller.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The nested type keeps the parent's name, InnerUnbinder, and extends it. Inside this binder the
   * short name refers to this subclass, which is what makes the cast in bind refer to it.
   */
  protected static class InnerUnbinder<T extends RefundNewAdapter.AllViewHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Calls super.unbind first, so the parent's fields are cleared before this level's, the
     * reverse of nothing but matching the parent-first order of bind.
     */
    @Override
    protected void unbind(T target) {
      super.unbind(target);

      // Each field set in bind is nulled here in the same order. A field added to bind but not
      // here would keep its view reachable from the holder after unbind.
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
      target.tvUseMon = null;
      target.ivUseNote = null;
      target.tvStoreMon = null;
      target.llBRefund = null;
      target.ivStoreNote = null;
      target.tvKai = null;
      target.tvStore = null;
      target.tvReason = null;
      target.tvTime = null;
      target.tvType = null;
      target.llOrderNumber = null;
      target.tvOrderNumberName = null;
      target.tvOrderNumber = null;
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
