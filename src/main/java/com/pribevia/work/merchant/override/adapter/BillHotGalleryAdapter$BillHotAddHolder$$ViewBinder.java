/*
 * Looks up each view of one gallery item by resource id in source and stores it in the matching
 * field of the BillHotGalleryAdapter.BillHotAddHolder target. It then returns an Unbinder that
 * later nulls those same fields. bind must run before the holder touches its views, and the
 * returned unbinder may be used only once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BillHotGalleryAdapter$BillHotAddHolder$$ViewBinder<T extends BillHotGalleryAdapter.BillHotAddHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so a subclass that overrides createUnbinder can
    // supply its own while bind still fills every field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of the
    // seven ids stops binding at that view. Plain View fields are assigned directly; typed fields
    // go through castView.
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
    target.whl_container = view;
    view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
    target.fl_container = view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.view_mask, "field 'view_mask'");
    target.view_mask = finder.castView(view, R.id.view_mask, "field 'view_mask'");
    view = finder.findRequiredView(source, R.id.tv_master, "field 'tv_master'");
    target.tv_master = finder.castView(view, R.id.tv_master, "field 'tv_master'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind; clearing target marks the bindings as released.
   */
  protected static class InnerUnbinder<T extends BillHotGalleryAdapter.BillHotAddHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the same seven fields that bind filled; a subclass can override this to release more.
     */
    protected void unbind(T target) {
      target.item_container = null;
      target.whl_container = null;
      target.fl_container = null;
      target.iv_image = null;
      target.view_mask = null;
      target.tv_master = null;
      target.iv_delete = null;
    }
  }
}
