/*
 * Binds the coupon row's name, money, date and number text views onto VerifyAdapter.CouponHolder
 * after the shared header views have been bound by the parent binder. Control goes parent first.
 * The parent's bind calls the createUnbinder override here, so the unbinder it hands back already
 * knows how to clear these coupon fields as well as the header ones.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.pribevia.work.merchant.R;

public class VerifyAdapter$CouponHolder$$ViewBinder<T extends VerifyAdapter.CouponHolder>
    extends VerifyAdapter$Holder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast is safe only because createUnbinder is overridden below; without that override the
    // parent would return its own InnerUnbinder and this cast would fail.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // A layout lacking any of these ids makes findRequiredView throw, so the coupon layout must
    // contain every field listed here.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new VerifyAdapter$CouponHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VerifyAdapter.CouponHolder>
      extends VerifyAdapter$Holder$$ViewBinder.InnerUnbinder<T>{
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The header fields are nulled first through the parent, then the coupon-specific ones.
      super.unbind(target);
      target.tv_name = null;
      target.tv_money = null;
      target.tv_date = null;
      target.tv_number = null;
    }
  }
}
