/*
 * Binds the five views of a delivery-fee row holder: the title and delete text views and three
 * edit fields. bind assigns all five fields from the source and then returns an InnerUnbinder tied
 * to the target. That unbinder's unbind nulls the same five fields, and a repeat unbind throws
 * IllegalStateException because the target reference is cleared after the first call.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class OrderDeliverySettingAdapter$OrderDeliverySettingHolder$$ViewBinder<T extends OrderDeliverySettingAdapter.OrderDeliverySettingHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only once every required view has
    // been found; a missing id aborts bind with an error naming the field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_name = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_delete = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'"), R.id.tv_delete, "field 'tv_delete'");
    target.et_one_name = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_one_name, "field 'et_one_name'"), R.id.et_one_name, "field 'et_one_name'");
    target.et_two_name = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_two_name, "field 'et_two_name'"), R.id.et_two_name, "field 'et_two_name'");
    target.et_three_name = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_three_name, "field 'et_three_name'"), R.id.et_three_name, "field 'et_three_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDeliverySettingAdapter.OrderDeliverySettingHolder> implements Unbinder {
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

    /**
     * The fields cleared here must match those assigned in bind, or a view would stay referenced
     * after unbinding.
     */
    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_delete = null;
      target.et_one_name = null;
      target.et_two_name = null;
      target.et_three_name = null;
    }
  }
}
