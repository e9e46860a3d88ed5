/*
 * Binds the views of a multiple-item holder in the refund adapter by looking each one up by
 * resource id in a source object and storing it in a field of the holder, and clears those fields
 * again on unbind. bind first lets the parent binder set the fields the parent holder declares,
 * then fills the 30 fields added here, and returns an unbinder that undoes both levels. The nested
 * unbinder clears the parent's fields first through super.unbind and then these, so fields are
 * released in the same layered order they were set.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.merchant.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class RefundNewAdapter$MultipleHolder$$ViewBinder<T extends RefundNewAdapter.MultipleHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder<T> {
  /**
   * Takes the finder, the holder to fill and the source to search, such as an item's root view;
   * every lookup here is required, so a layout lacking any listed id makes the call throw instead
   * of leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Runs the parent binder first so the inherited fields are set and the unbinder exists; the
    // cast holds because createUnbinder below returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Each typed field is found by id, then castView casts it to the field's declared type; the
    // quoted field name only appears in the error raised when the view is missing or of the wrong
    // type.
    target.tv_order_name = finder.castView((View) finder.findRequiredView(source, R.id.item_order_num_name_tv, "field 'tv_order_name'"), R.id.item_order_num_name_tv, "field 'tv_order_name'");
    target.tv_order_number = finder.castView((View) finder.findRequiredView(source, R.id.item_order_num_tv, "field 'tv_order_number'"), R.id.item_order_num_tv, "field 'tv_order_number'");
    target.tv_order_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_type, "field 'tv_order_type'"), R.id.tv_order_type, "field 'tv_order_type'");
    target.tv_order_model = finder.castView((View) finder.findRequiredView(source, R.id.item_order_model_tv, "field 'tv_order_model'"), R.id.item_order_model_tv, "field 'tv_order_model'");
    // Fields declared as plain View need no castView, so the found view is assigned directly.
    target.view_order_container = (View) finder.findRequiredView(source, R.id.item_order_hide_ll, "field 'view_order_container'");
    target.rv_order_container = finder.castView((View) finder.findRequiredView(source, R.id.item_order_pro_ry, "field 'rv_order_container'"), R.id.item_order_pro_ry, "field 'rv_order_container'");
    target.view_order_container_line = (View) finder.findRequiredView(source, R.id.item_order_pro_ry_bel, "field 'view_order_container_line'");
    target.view_line_hide = (View) finder.findRequiredView(source, R.id.view_line_hide, "field 'view_line_hide'");
    target.tv_order_money_name = finder.castView((View) finder.findRequiredView(source, R.id.item_order_money_name_tv, "field 'tv_order_money_name'"), R.id.item_order_money_name_tv, "field 'tv_order_money_name'");
    target.tv_order_money_symbol = finder.castView((View) finder.findRequiredView(source, R.id.item_order_money_symbol_tv, "field 'tv_order_money_symbol'"), R.id.item_order_money_symbol_tv, "field 'tv_order_money_symbol'");
    target.tv_order_money = finder.castView((View) finder.findRequiredView(source, R.id.item_order_money_tv, "field 'tv_order_money'"), R.id.item_order_money_tv, "field 'tv_order_money'");
    target.iv_order_monet_note = finder.castView((View) finder.findRequiredView(source, R.id.item_order_monet_note_iv, "field 'iv_order_monet_note'"), R.id.item_order_monet_note_iv, "field 'iv_order_monet_note'");
    target.view_order_kai = (View) finder.findRequiredView(source, R.id.item_order_kai_rl, "field 'view_order_kai'");
    target.tv_order_kai = finder.castView((View) finder.findRequiredView(source, R.id.item_order_kai_tv, "field 'tv_order_kai'"), R.id.item_order_kai_tv, "field 'tv_order_kai'");
    target.tv_order_store_name = finder.castView((View) finder.findRequiredView(source, R.id.item_order_store_name_tv, "field 'tv_order_store_name'"), R.id.item_order_store_name_tv, "field 'tv_order_store_name'");
    target.tv_order_store = finder.castView((View) finder.findRequiredView(source, R.id.item_order_store_tv, "field 'tv_order_store'"), R.id.item_order_store_tv, "field 'tv_order_store'");
    target.tv_order_time_name = finder.castView((View) finder.findRequiredView(source, R.id.item_order_time_name_tv, "field 'tv_order_time_name'"), R.id.item_order_time_name_tv, "field 'tv_order_time_name'");
    target.tv_order_time = finder.castView((View) finder.findRequiredView(source, R.id.item_order_time_tv, "field 'tv_order_time'"), R.id.item_order_time_tv, "field 'tv_order_time'");
    target.llPhoneUser = finder.castView((View) finder.findRequiredView(source, R.id.ll_phone_user, "field 'llPhoneUser'"), R.id.ll_phone_user, "field 'llPhoneUser'");
    target.tvPhoneUser = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_user, "field 'tvPhoneUser'"), R.id.tv_phone_user, "field 'tvPhoneUser'");
    target.tvNameUser = finder.castView((View) finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'"), R.id.tv_name_user, "field 'tvNameUser'");
    target.rlPhoneUser = finder.castView((View) finder.findRequiredView(source, R.id.rl_phone_user, "field 'rlPhoneUser'"), R.id.rl_phone_user, "field 'rlPhoneUser'");
    target.llPhone = finder.castView((View) finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'"), R.id.ll_phone, "field 'llPhone'");
    target.tvVip = finder.castView((View) finder.findRequiredView(source, R.id.item_order_vip_tv, "field 'tvVip'"), R.id.item_order_vip_tv, "field 'tvVip'");
    target.rlPhone = finder.castView((View) finder.findRequiredView(source, R.id.item_order_phone_rl, "field 'rlPhone'"), R.id.item_order_phone_rl, "field 'rlPhone'");
    target.ivVip = finder.castView((View) finder.findRequiredView(source, R.id.item_order_vip_iv, "field 'ivVip'"), R.id.item_order_vip_iv, "field 'ivVip'");
    target.llPhonePeisong = finder.castView((View) finder.findRequiredView(source, R.id.ll_phone_peisong, "field 'llPhonePeisong'"), R.id.ll_phone_peisong, "field 'llPhonePeisong'");
    target.tvNamePeisong = finder.castView((View) finder.findRequiredView(source, R.id.tv_name_peisong, "field 'tvNamePeisong'"), R.id.tv_name_peisong, "field 'tvNamePeisong'");
    target.tvPhonePeisong = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_peisong, "field 'tvPhonePeisong'"), R.id.tv_phone_peisong, "field 'tvPhonePeisong'");
    target.rlPhonePeisong = finder.castView((View) finder.findRequiredView(source, R.id.rl_phone_peisong, "field 'rlPhonePeisong'"), R.id.rl_phone_peisong, "field 'rlPhonePeisong'");
    // The caller keeps this unbinder to release both this holder's views and the parent's views
    // later in one call.
    return unbinder;
  }

  /**
   * Returns this class's InnerUnbinder, so the unbind that runs is the one that also clears the
   * fields set in bind above.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Extends the parent's unbinder so a single unbind call releases views at both levels of the
   * holder hierarchy.
   */
  protected static class InnerUnbinder<T extends RefundNewAdapter.MultipleHolder> extends RefundNewAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Drops the holder's references to its views so they are no longer reachable through the
     * holder; the views themselves are left untouched.
     */
    @Override protected void unbind(T target) {
      // Parent fields are cleared first, mirroring bind, where the parent binds first.
      super.unbind(target);


      // Every field set in bind is cleared here; a field added to bind must also be added to this
      // list, or the holder keeps its view after unbinding.
      target.tv_order_name = null;
      target.tv_order_number = null;
      target.tv_order_type = null;
      target.tv_order_model = null;
      target.view_order_container = null;
      target.rv_order_container = null;
      target.view_order_container_line = null;
      target.view_line_hide = null;
      target.tv_order_money_name = null;
      target.tv_order_money_symbol = null;
      target.tv_order_money = null;
      target.iv_order_monet_note = null;
      target.view_order_kai = null;
      target.tv_order_kai = null;
      target.tv_order_store_name = null;
      target.tv_order_store = null;
      target.tv_order_time_name = null;
      target.tv_order_time = null;
      target.llPhoneUser = null;
      target.tvPhoneUser = null;
      target.tvNameUser = null;
      target.rlPhoneUser = null;
      target.llPhone = null;
      target.tvVip = null;
      target.rlPhone = null;
      target.ivVip = null;
      target.llPhonePeisong = null;
      target.tvNamePeisong = null;
      target.tvPhonePeisong = null;
      target.rlPhonePeisong = null;
    }
  }
}
