/*
 * Binds the five views of a RefundNumAdapter.ViewHolder from a row and returns an unbinder that
 * clears them again. bind looks up each view by resource id through the Finder, casts it, and
 * stores it on the holder's package-private fields. InnerUnbinder keeps the holder until unbind
 * nulls those same five fields.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class RefundNumAdapter$ViewHolder$$ViewBinder<T extends RefundNumAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and it is returned only after all five fields are
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView is given a field description so that a missing id can be reported against
    // tvName; each id below must exist in the bound row view.
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvName'"), R.id.item_product_name_tv, "field 'tvName'");
    target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvInfo'"), R.id.item_product_info_tv, "field 'tvInfo'");
    target.tvShowNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_number_show_tv, "field 'tvShowNum'"), R.id.item_product_number_show_tv, "field 'tvShowNum'");
    target.ivAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_add_iv, "field 'ivAdd'"), R.id.item_product_add_iv, "field 'ivAdd'");
    target.ivReduce = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_product_reduce_iv, "field 'ivReduce'"), R.id.item_product_reduce_iv, "field 'ivReduce'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass can return its own InnerUnbinder subclass that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RefundNumAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second unbind on the same unbinder throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.tvInfo = null;
      target.tvShowNum = null;
      target.ivAdd = null;
      target.ivReduce = null;
    }
  }
}
