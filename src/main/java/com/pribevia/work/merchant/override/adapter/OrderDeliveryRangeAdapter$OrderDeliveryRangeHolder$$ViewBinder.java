/*
 * Binds the single text view of a delivery-range row holder and later clears it. bind looks up
 * tv_name in the given source and returns an InnerUnbinder that holds the target; calling unbind
 * on that object nulls the field once, and a second call throws.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.pribevia.work.merchant.R;

public class OrderDeliveryRangeAdapter$OrderDeliveryRangeHolder$$ViewBinder<T extends OrderDeliveryRangeAdapter.OrderDeliveryRangeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the field if the row layout has no tv_name, so
    // the layout and this id must stay in step.
    target.tv_name = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDeliveryRangeAdapter.OrderDeliveryRangeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_name = null;
    }
  }
}
