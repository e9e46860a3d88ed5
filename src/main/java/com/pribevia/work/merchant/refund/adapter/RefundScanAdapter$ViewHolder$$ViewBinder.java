/*
 * Binds the sixteen views of a RefundScanAdapter.ViewHolder and clears them on unbind. bind makes
 * its InnerUnbinder first. For each field it then looks up the required view by id in the source,
 * casts it to the field's type and stores it in the holder. The layout must therefore hold all
 * sixteen ids: the refund-scan views, the note rows and the product views. The returned
 * InnerUnbinder keeps the holder until unbind is called once, nulls every field, and then drops
 * its reference.
 */
package com.pribevia.work.merchant.refund.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class RefundScanAdapter$ViewHolder$$ViewBinder<T extends RefundScanAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made before the lookups; it only stores the target and touches no view until unbind.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id and casts it to the target field's type. The quoted text
    // names that field for the Finder.
    view = finder.findRequiredView(source, R.id.item_refund_scan_code_tv, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.item_refund_scan_code_tv, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.item_refund_scan_amt_tv, "field 'tvAmt'");
    target.tvAmt = finder.castView(view, R.id.item_refund_scan_amt_tv, "field 'tvAmt'");
    view = finder.findRequiredView(source, R.id.item_refund_scan_all_money_tv, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.item_refund_scan_all_money_tv, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.item_refund_scan_amount_tv, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.item_refund_scan_amount_tv, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.item_refund_scan_vip_money_tv, "field 'tvVipMoney'");
    target.tvVipMoney = finder.castView(view, R.id.item_refund_scan_vip_money_tv, "field 'tvVipMoney'");
    view = finder.findRequiredView(source, R.id.item_refund_scan_weixin_tv, "field 'tvWeixin'");
    target.tvWeixin = finder.castView(view, R.id.item_refund_scan_weixin_tv, "field 'tvWeixin'");
    view = finder.findRequiredView(source, R.id.item_refund_scan_refuse_tv, "field 'tvRefuse'");
    target.tvRefuse = finder.castView(view, R.id.item_refund_scan_refuse_tv, "field 'tvRefuse'");
    view = finder.findRequiredView(source, R.id.item_refund_scan_note_tv, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.item_refund_scan_note_tv, "field 'tvNote'");
    // These ids are the item_product_* ones, the same names the product count row uses, so this
    // row layout must contain the product views as well.
    view = finder.findRequiredView(source, R.id.item_product_iv, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.item_product_iv, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_product_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_product_number_tv, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.item_product_number_tv, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.item_product_money_tv, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.item_product_money_tv, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.item_product_info_tv, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.item_product_res_tv, "field 'tvRes'");
    target.tvRes = finder.castView(view, R.id.item_product_res_tv, "field 'tvRes'");
    // The two note rows are cast to LinearLayout, so views with these ids must be LinearLayouts.
    view = finder.findRequiredView(source, R.id.item_refund_scan_note_ll, "field 'llNote'");
    target.llNote = finder.castView(view, R.id.item_refund_scan_note_ll, "field 'llNote'");
    view = finder.findRequiredView(source, R.id.item_refund_scan_note_del_ll, "field 'llNoteDel'");
    target.llNoteDel = finder.castView(view, R.id.item_refund_scan_note_del_ll, "field 'llNoteDel'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply an InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RefundScanAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all sixteen fields so the holder no longer refers to the row's views.
     */
    protected void unbind(T target) {
      target.tvCode = null;
      target.tvAmt = null;
      target.tvMoney = null;
      target.tvAmount = null;
      target.tvVipMoney = null;
      target.tvWeixin = null;
      target.tvRefuse = null;
      target.tvNote = null;
      target.ivIcon = null;
      target.tvName = null;
      target.tvNumber = null;
      target.tvPrice = null;
      target.tvInfo = null;
      target.tvRes = null;
      target.llNote = null;
      target.llNoteDel = null;
    }
  }
}
