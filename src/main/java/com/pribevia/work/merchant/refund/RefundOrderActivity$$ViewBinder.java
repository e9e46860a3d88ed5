/*
 * Connects each view field of a RefundOrderActivity to its view in the given source, and later
 * clears those fields again. bind looks up every required id through the Finder, casts it to the
 * field's declared type and stores it on the target. The back header view also gets a click
 * listener that forwards to the target's onClick. bind returns an InnerUnbinder that keeps the
 * target and that back view; its unbind nulls every field, removes the listener and works only
 * once, so calls must run bind first and unbind after.
 */
package com.pribevia.work.merchant.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * The type parameter accepts RefundOrderActivity or any subclass, so one binder fills the fields
 * declared on that class for either.
 */
public class RefundOrderActivity$$ViewBinder<T extends com.pribevia.work.merchant.refund.RefundOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup because the back view found further down is stored
    // on it while binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each line follows the same pattern: findRequiredView fails with an error naming the quoted
    // field if the id is absent from source, and castView checks that the view has the field's
    // type before assigning. A layout that lacks any one of these ids therefore makes the whole
    // bind call fail.
    target.tvOrderId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_refund_id_tv, "field 'tvOrderId'"), R.id.refund_order_refund_id_tv, "field 'tvOrderId'");
    target.tvOrderIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_refund_icon_tv, "field 'tvOrderIcon'"), R.id.refund_order_refund_icon_tv, "field 'tvOrderIcon'");
    target.llLoc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_location_ll, "field 'llLoc'"), R.id.refund_order_location_ll, "field 'llLoc'");
    target.tvLoc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_location_tv, "field 'tvLoc'"), R.id.refund_order_location_tv, "field 'tvLoc'");
    target.tvLocIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_location_tv_icon, "field 'tvLocIcon'"), R.id.refund_order_location_tv_icon, "field 'tvLocIcon'");
    target.tvCustIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_customer_tv_icon, "field 'tvCustIcon'"), R.id.refund_order_customer_tv_icon, "field 'tvCustIcon'");
    target.tvCust = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_customer_tv, "field 'tvCust'"), R.id.refund_order_customer_tv, "field 'tvCust'");
    target.llStore = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_own_store_ll, "field 'llStore'"), R.id.refund_order_own_store_ll, "field 'llStore'");
    target.tvOwnStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_own_store_tv, "field 'tvOwnStore'"), R.id.refund_order_own_store_tv, "field 'tvOwnStore'");
    target.llOwnAddr = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_own_address_ll, "field 'llOwnAddr'"), R.id.refund_order_own_address_ll, "field 'llOwnAddr'");
    target.tvOwnAddr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_own_address_tv, "field 'tvOwnAddr'"), R.id.refund_order_own_address_tv, "field 'tvOwnAddr'");
    target.tvOwnAmt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_own_amt_tv, "field 'tvOwnAmt'"), R.id.refund_order_own_amt_tv, "field 'tvOwnAmt'");
    target.tvOwnMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_own_money_tv, "field 'tvOwnMoney'"), R.id.refund_order_own_money_tv, "field 'tvOwnMoney'");
    target.tvOwnStoreName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_store_name_tv, "field 'tvOwnStoreName'"), R.id.refund_order_store_name_tv, "field 'tvOwnStoreName'");
    target.tvOwnStoreMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_store_amount_money_tv, "field 'tvOwnStoreMoney'"), R.id.refund_order_store_amount_money_tv, "field 'tvOwnStoreMoney'");
    // These ids carry a different prefix but are looked up in the same source, so they must also
    // be present in the activity's content view.
    target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_iv, "field 'ivIcon'"), R.id.item_product_iv, "field 'ivIcon'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvName'"), R.id.item_product_name_tv, "field 'tvName'");
    target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_number_tv, "field 'tvNumber'"), R.id.item_product_number_tv, "field 'tvNumber'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_money_tv, "field 'tvPrice'"), R.id.item_product_money_tv, "field 'tvPrice'");
    target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvInfo'"), R.id.item_product_info_tv, "field 'tvInfo'");
    target.tvRes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_res_tv, "field 'tvRes'"), R.id.item_product_res_tv, "field 'tvRes'");
    target.tvOrderNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_number_tv, "field 'tvOrderNo'"), R.id.refund_order_number_tv, "field 'tvOrderNo'");
    target.tvAmt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_amt_tv, "field 'tvAmt'"), R.id.refund_order_amt_tv, "field 'tvAmt'");
    target.tvAllMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_all_money_tv, "field 'tvAllMoney'"), R.id.refund_order_all_money_tv, "field 'tvAllMoney'");
    target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_amount_tv, "field 'tvAmount'"), R.id.refund_order_amount_tv, "field 'tvAmount'");
    target.tvYue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_yue_tv, "field 'tvYue'"), R.id.refund_order_yue_tv, "field 'tvYue'");
    target.tvWeixin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_weixin_tv, "field 'tvWeixin'"), R.id.refund_order_weixin_tv, "field 'tvWeixin'");
    target.tvStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_store_tv, "field 'tvStore'"), R.id.refund_order_store_tv, "field 'tvStore'");
    target.tvStoreMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_store_money_tv, "field 'tvStoreMoney'"), R.id.refund_order_store_money_tv, "field 'tvStoreMoney'");
    target.tvUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_user_tv, "field 'tvUser'"), R.id.refund_order_user_tv, "field 'tvUser'");
    target.llPhone = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_phone_ll, "field 'llPhone'"), R.id.refund_order_phone_ll, "field 'llPhone'");
    target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_phone_tv, "field 'tvPhone'"), R.id.refund_order_phone_tv, "field 'tvPhone'");
    target.tvVipCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_vip_code_tv, "field 'tvVipCode'"), R.id.refund_order_vip_code_tv, "field 'tvVipCode'");
    target.tvVipLevel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_vip_level_tv, "field 'tvVipLevel'"), R.id.refund_order_vip_level_tv, "field 'tvVipLevel'");
    target.tvPayTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_pay_time_tv, "field 'tvPayTime'"), R.id.refund_order_pay_time_tv, "field 'tvPayTime'");
    target.tvPayCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_pay_code_tv, "field 'tvPayCode'"), R.id.refund_order_pay_code_tv, "field 'tvPayCode'");
    target.tvAmountYue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_amount_yue_tv, "field 'tvAmountYue'"), R.id.refund_order_amount_yue_tv, "field 'tvAmountYue'");
    target.tvAmountWeixin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_amount_weixin_tv, "field 'tvAmountWeixin'"), R.id.refund_order_amount_weixin_tv, "field 'tvAmountWeixin'");
    target.tvRefuse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_amount_refuse_tv, "field 'tvRefuse'"), R.id.refund_order_amount_refuse_tv, "field 'tvRefuse'");
    target.tvAmountNote = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_amount_note_tv, "field 'tvAmountNote'"), R.id.refund_order_amount_note_tv, "field 'tvAmountNote'");
    target.tvMakeTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_make_time_tv, "field 'tvMakeTime'"), R.id.refund_order_make_time_tv, "field 'tvMakeTime'");
    target.tvMakeUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_make_user_tv, "field 'tvMakeUser'"), R.id.refund_order_make_user_tv, "field 'tvMakeUser'");
    target.tvMakeNote = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.refund_order_make_note_tv, "field 'tvMakeNote'"), R.id.refund_order_make_note_tv, "field 'tvMakeNote'");
    // The back view is fetched once into a local because it is needed three times: cast into
    // rlBack, kept on the unbinder, and given a listener. The description names both the field and
    // the method so a lookup failure reports both uses.
    view = (View) finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // Kept on the unbinder so unbind can still reach the view to detach its listener after
    // target.rlBack has been set to null.
    unbinder.viewBack = view;
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap on back calls
    // the target's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so the view keeps a reference to the activity
        // until unbind clears the listener.
        target.onClick(v);
      }
    });
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    // Fields declared as plain View skip castView, since findRequiredView already returns a View
    // and no narrower type has to be checked.
    target.viewSc = (View) finder.findRequiredView(source, R.id.refund_order_sc, "field 'viewSc'");
    target.viewLoading = (View) finder.findRequiredView(source, R.id.refund_order_loading, "field 'viewLoading'");
    target.viewNodata = (View) finder.findRequiredView(source, R.id.refund_order_nodata, "field 'viewNodata'");
    target.viewBg = (View) finder.findRequiredView(source, R.id.refund_order_bg, "field 'viewBg'");
    // The caller must keep this object to release the bindings later; dropping it leaves the
    // fields and the back listener in place.
    return unbinder;
  }

  /** Creates the unbinder to use by default. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Protected so a subclass binder can return its own InnerUnbinder subtype that clears extra
    // fields; by default it wraps the target directly.
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what must be undone for one bound activity: the target whose fields are cleared and the
   * back view whose listener is removed.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.refund.RefundOrderActivity> implements Unbinder {
    /**
     * Package-private and written directly by bind; it is read only inside unbind(T).
     */
    View viewBack;

    /**
     * A null target marks the bindings as already cleared; it is non-null from construction until
     * the first unbind.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbinding one-shot: a second call throws instead of clearing fields on a target that
      // was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) runs while target is still set, and the reference is dropped
      // only after that, so the unbinder no longer keeps the activity.
      unbind(target);
      target = null;
    }

    /**
     * Resets the fields in the same order bind assigned them, so each one set in bind becomes null
     * here; an override should call this to keep that.
     */
    protected void unbind(T target) {
      target.tvOrderId = null;
      target.tvOrderIcon = null;
      target.llLoc = null;
      target.tvLoc = null;
      target.tvLocIcon = null;
      target.tvCustIcon = null;
      target.tvCust = null;
      target.llStore = null;
      target.tvOwnStore = null;
      target.llOwnAddr = null;
      target.tvOwnAddr = null;
      target.tvOwnAmt = null;
      target.tvOwnMoney = null;
      target.tvOwnStoreName = null;
      target.tvOwnStoreMoney = null;
      target.ivIcon = null;
      target.tvName = null;
      target.tvNumber = null;
      target.tvPrice = null;
      target.tvInfo = null;
      target.tvRes = null;
      target.tvOrderNo = null;
      target.tvAmt = null;
      target.tvAllMoney = null;
      target.tvAmount = null;
      target.tvYue = null;
      target.tvWeixin = null;
      target.tvStore = null;
      target.tvStoreMoney = null;
      target.tvUser = null;
      target.llPhone = null;
      target.tvPhone = null;
      target.tvVipCode = null;
      target.tvVipLevel = null;
      target.tvPayTime = null;
      target.tvPayCode = null;
      target.tvAmountYue = null;
      target.tvAmountWeixin = null;
      target.tvRefuse = null;
      target.tvAmountNote = null;
      target.tvMakeTime = null;
      target.tvMakeUser = null;
      target.tvMakeNote = null;
      // The listener is removed through viewBack, not rlBack, because rlBack is nulled on the next
      // line and the listener is what holds the activity.
      viewBack.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.viewSc = null;
      target.viewLoading = null;
      target.viewNodata = null;
      target.viewBg = null;
    }
  }
}
