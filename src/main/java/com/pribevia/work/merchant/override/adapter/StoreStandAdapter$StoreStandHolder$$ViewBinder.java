/*
 * Binds and releases the two views of a StoreStandHolder. bind looks each view up by id in the
 * source through the Finder, stores it on the holder, and returns an unbinder that later sets
 * those same fields to null. The unbinder keeps the holder only until its first unbind, so it can
 * be used once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class StoreStandAdapter$StoreStandHolder$$ViewBinder<T extends StoreStandAdapter.StoreStandHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.whl_container = finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
    // iv_image is looked up and then cast to the field's declared type. whl_container is stored as
    // a plain View, so it needs no cast.
    target.iv_image = finder.castView(finder.<View>findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StoreStandAdapter.StoreStandHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.whl_container = null;
      target.iv_image = null;
    }
  }
}
