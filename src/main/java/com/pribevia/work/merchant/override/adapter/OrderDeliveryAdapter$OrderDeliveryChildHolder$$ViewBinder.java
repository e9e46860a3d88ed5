/*
 * Wires the two views of OrderDeliveryAdapter.OrderDeliveryChildHolder, an image and a text view,
 * into its fields. bind assigns the fields with type checks and returns an unbinder, and unbind
 * later nulls them once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.pribevia.work.merchant.R;

public class OrderDeliveryAdapter$OrderDeliveryChildHolder$$ViewBinder<T extends OrderDeliveryAdapter.OrderDeliveryChildHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with a message naming the field, so
    // item_order_delivery_child must contain both ids.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.<AppCompatImageView>castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.<AppCompatTextView>castView(view, R.id.tv_submit, "field 'tv_submit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDeliveryAdapter.OrderDeliveryChildHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_submit = null;
    }
  }
}
