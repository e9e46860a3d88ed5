/*
 * Binds the five views of a ProductNumNewAdapter.ViewHolder and clears them again. bind makes its
 * InnerUnbinder first. It then looks up each required view by id in the source, casts it and
 * stores it in the holder's matching field. Calling unbind on the returned object nulls all five
 * fields once.
 */
package com.pribevia.work.merchant.refund.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ProductNumNewAdapter$ViewHolder$$ViewBinder<T extends ProductNumNewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup. It only holds the target, so nothing is cleared if a
    // later lookup throws.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_product_name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_product_name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_product_info_tv, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.item_product_info_tv, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.item_product_number_show_tv, "field 'tvShowNum'");
    target.tvShowNum = finder.castView(view, R.id.item_product_number_show_tv, "field 'tvShowNum'");
    view = finder.findRequiredView(source, R.id.item_product_add_iv, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.item_product_add_iv, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.item_product_reduce_iv, "field 'ivReduce'");
    target.ivReduce = finder.castView(view, R.id.item_product_reduce_iv, "field 'ivReduce'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProductNumNewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing makes unbind one-shot and stops the unbinder keeping
      // the holder alive.
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.tvInfo = null;
      target.tvShowNum = null;
      target.ivAdd = null;
      target.ivReduce = null;
    }
  }
}
