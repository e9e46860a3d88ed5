/*
 * Binds and releases the fourteen view fields of a car-order row holder. bind finds each view by
 * id in the source, casts it to the field's declared type, assigns it to the target and returns an
 * InnerUnbinder tied to that target. The first ten ids belong to the item_car_ family. The last
 * four come from the item_product_ family, so the car row layout has to contain both sets of ids.
 * unbind on the returned object nulls the same fourteen fields and then forgets the target.
 */
package com.pribevia.work.merchant.refund.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class RefundAdapter$CarViewHolder$$ViewBinder<T extends RefundAdapter.CarViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // Every lookup below is required: an absent id or a view of the wrong type stops bind with an
    // exception naming the quoted field, and the unbinder is then never handed out.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvStore = finder.castView(finder.findRequiredView(source, R.id.item_car_store_tv, "field 'tvStore'"), R.id.item_car_store_tv, "field 'tvStore'");
    target.tvModel = finder.castView(finder.findRequiredView(source, R.id.item_car_model_tv, "field 'tvModel'"), R.id.item_car_model_tv, "field 'tvModel'");
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.item_car_code_tv, "field 'tvCode'"), R.id.item_car_code_tv, "field 'tvCode'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.item_car_time_tv, "field 'tvTime'"), R.id.item_car_time_tv, "field 'tvTime'");
    target.tvVip = finder.castView(finder.findRequiredView(source, R.id.item_car_vip_tv, "field 'tvVip'"), R.id.item_car_vip_tv, "field 'tvVip'");
    target.ivVip = finder.castView(finder.findRequiredView(source, R.id.item_car_vip_iv, "field 'ivVip'"), R.id.item_car_vip_iv, "field 'ivVip'");
    target.rlPhone = finder.castView(finder.findRequiredView(source, R.id.item_car_phone_rl, "field 'rlPhone'"), R.id.item_car_phone_rl, "field 'rlPhone'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.item_car_phone_tv, "field 'tvPhone'"), R.id.item_car_phone_tv, "field 'tvPhone'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.item_car_money_tv, "field 'tvMoney'"), R.id.item_car_money_tv, "field 'tvMoney'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.item_car_count_tv, "field 'tvCount'"), R.id.item_car_count_tv, "field 'tvCount'");
    // The product picture, name, count and info views are looked up by item_product_ ids even
    // though they sit in the car layout; renaming those ids in the layout breaks this binding, not
    // only the product list.
    target.ivCarIcon = finder.castView(finder.findRequiredView(source, R.id.item_product_iv, "field 'ivCarIcon'"), R.id.item_product_iv, "field 'ivCarIcon'");
    target.tvCarName = finder.castView(finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvCarName'"), R.id.item_product_name_tv, "field 'tvCarName'");
    target.tvCarCount = finder.castView(finder.findRequiredView(source, R.id.item_product_count_tv, "field 'tvCarCount'"), R.id.item_product_count_tv, "field 'tvCarCount'");
    target.tvCarInfo = finder.castView(finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvCarInfo'"), R.id.item_product_info_tv, "field 'tvCarInfo'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that also clears the fields
   * it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RefundAdapter.CarViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first successful call target is null, so calling unbind again throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Delegates the field clearing to the protected overload first and only then drops the
      // reference, so subclasses that override unbind(T) still receive a live target.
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
      target.tvMoney = null;
      target.tvCount = null;
      target.ivCarIcon = null;
      target.tvCarName = null;
      target.tvCarCount = null;
      target.tvCarInfo = null;
    }
  }
}
