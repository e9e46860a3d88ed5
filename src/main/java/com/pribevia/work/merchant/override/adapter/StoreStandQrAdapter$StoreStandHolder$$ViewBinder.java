/*
 * Binds and releases the five views of a StoreStandQrAdapter holder. bind finds each view by id in
 * the source, casts it where the field is typed, and stores it on the holder. The returned
 * unbinder nulls the same five fields, and it may be called only once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class StoreStandQrAdapter$StoreStandHolder$$ViewBinder<T extends StoreStandQrAdapter.StoreStandHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // item_container is kept as a plain View, so unlike the four views that follow it is not cast.
    target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.tv_one = finder.castView(finder.<View>findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.tv_describe = finder.castView(finder.<View>findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
    target.tv_more = finder.castView(finder.<View>findRequiredView(source, R.id.tv_more, "field 'tv_more'"), R.id.tv_more, "field 'tv_more'");
    // Each typed field goes through findRequiredView and then castView, so a view whose type does
    // not match its field fails at bind time rather than later in update.
    target.iv_image = finder.castView(finder.<View>findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StoreStandQrAdapter.StoreStandHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once the target has been cleared, a repeated unbind throws here instead of nulling fields
      // on a holder that may have been rebound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set, so after unbinding the holder keeps no reference to any
     * view.
     */
    protected void unbind(T target) {
      target.item_container = null;
      target.tv_one = null;
      target.tv_describe = null;
      target.tv_more = null;
      target.iv_image = null;
    }
  }
}
