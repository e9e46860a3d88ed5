/*
 * Binds a store row's six views into a BeStoreAdapter.ViewHolder. It looks up each id in the
 * source view, casts it to the field's type, and returns an unbinder that later nulls those same
 * fields. bind must run first, which the holder's constructor does through ButterKnife, and unbind
 * may then run once.
 */
package com.pribevia.work.merchant.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BeStoreAdapter$ViewHolder$$ViewBinder<T extends BeStoreAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // row layout, so every id below must exist in it.
    view = finder.findRequiredView(source, R.id.item_be_store_iv_hide, "field 'ivhide'");
    target.ivhide = finder.castView(view, R.id.item_be_store_iv_hide, "field 'ivhide'");
    view = finder.findRequiredView(source, R.id.item_be_store_phone_iv, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.item_be_store_phone_iv, "field 'ivPhone'");
    view = finder.findRequiredView(source, R.id.item_be_store_name_tv, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.item_be_store_name_tv, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.item_be_store_type_tv, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.item_be_store_type_tv, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.item_be_store_phone_tv, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.item_be_store_phone_tv, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.item_be_store_address_tv, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.item_be_store_address_tv, "field 'tvAddress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BeStoreAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulls exactly the fields that bind assigned, so the holder no longer references the row
      // views.
      target.ivhide = null;
      target.ivPhone = null;
      target.tvStore = null;
      target.tvType = null;
      target.tvPhone = null;
      target.tvAddress = null;
    }
  }
}
