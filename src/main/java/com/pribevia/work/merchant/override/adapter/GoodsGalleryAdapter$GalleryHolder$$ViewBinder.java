/*
 * Looks up the six views of a gallery item by resource id, stores them in the matching
 * GalleryHolder fields, and returns an unbinder that clears the same fields. bind must run before
 * the holder touches any of these fields, and the returned unbinder can be used only once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class GoodsGalleryAdapter$GalleryHolder$$ViewBinder<T extends GoodsGalleryAdapter.GalleryHolder> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids makes bind throw
   * instead of leaving a null field. Fields assigned before the failing lookup stay set. castView
   * casts to the field's declared AppCompat type.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.item_container = (View)finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.whl_container = (View)finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
    target.iv_image = finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.view_mask = finder.castView((View) finder.findRequiredView(source, R.id.view_mask, "field 'view_mask'"), R.id.view_mask, "field 'view_mask'");
    target.tv_master = finder.castView((View) finder.findRequiredView(source, R.id.tv_master, "field 'tv_master'"), R.id.tv_master, "field 'tv_master'");
    target.view_status = (View)finder.findRequiredView(source, R.id.view_status, "field 'view_status'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsGalleryAdapter.GalleryHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.item_container = null;
      target.whl_container = null;
      target.iv_image = null;
      target.view_mask = null;
      target.tv_master = null;
      target.view_status = null;
    }
  }
}
