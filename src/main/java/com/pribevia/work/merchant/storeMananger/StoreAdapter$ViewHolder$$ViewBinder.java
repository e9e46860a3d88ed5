/*
 * Connects a StoreAdapter row holder to its row views and later releases them. bind looks up each
 * of the seven ids through the Finder, casts the found view to the type of the matching field and
 * stores it on the holder; a missing view fails with a message naming that field. The returned
 * unbinder keeps the holder so that its unbind can null the same seven fields.
 */
package com.pribevia.work.merchant.storeMananger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class StoreAdapter$ViewHolder$$ViewBinder<T extends StoreAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and returned at the end, so it refers to the same
    // holder that receives the fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivGo = finder.castView((View) finder.findRequiredView(source, R.id.item_store_go_iv, "field 'ivGo'"), R.id.item_store_go_iv, "field 'ivGo'");
    target.ivStore = finder.castView((View) finder.findRequiredView(source, R.id.item_store_iv, "field 'ivStore'"), R.id.item_store_iv, "field 'ivStore'");
    target.ivhide = finder.castView((View) finder.findRequiredView(source, R.id.item_store_iv_hide, "field 'ivhide'"), R.id.item_store_iv_hide, "field 'ivhide'");
    target.tvStore = finder.castView((View) finder.findRequiredView(source, R.id.item_store_name_tv, "field 'tvStore'"), R.id.item_store_name_tv, "field 'tvStore'");
    target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.item_store_type_tv, "field 'tvType'"), R.id.item_store_type_tv, "field 'tvType'");
    target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.item_store_phone_tv, "field 'tvPhone'"), R.id.item_store_phone_tv, "field 'tvPhone'");
    target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.item_store_address_tv, "field 'tvAddress'"), R.id.item_store_address_tv, "field 'tvAddress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StoreAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works once: after the first call target is null, so a second call throws rather
      // than clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivGo = null;
      target.ivStore = null;
      target.ivhide = null;
      target.tvStore = null;
      target.tvType = null;
      target.tvPhone = null;
      target.tvAddress = null;
    }
  }
}
