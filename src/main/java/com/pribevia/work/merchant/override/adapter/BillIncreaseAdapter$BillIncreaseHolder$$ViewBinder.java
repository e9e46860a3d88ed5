/*
 * Finds the seven views of one bill increase row by resource id in source, casts each to its
 * field's type and stores it in the BillIncreaseAdapter.BillIncreaseHolder target. The returned
 * Unbinder later sets those fields back to null. Binding must be finished before the holder's
 * constructor registers its click listener on iv_more.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BillIncreaseAdapter$BillIncreaseHolder$$ViewBinder<T extends BillIncreaseAdapter.BillIncreaseHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first through the overridable createUnbinder, so a subclass may return its own
    // unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws if the id is missing from source, and castView throws if the
    // view is not of the field's type, so binding stops at the first mismatch.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the holder only until unbind is called.
   */
  protected static class InnerUnbinder<T extends BillIncreaseAdapter.BillIncreaseHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws, since the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same seven fields bind assigned, in the same order; it is protected so a subclass
     * can release more.
     */
    protected void unbind(T target) {
      target.tv_status = null;
      target.iv_image = null;
      target.iv_more = null;
      target.tv_name = null;
      target.tv_price = null;
      target.tv_time = null;
      target.tv_number = null;
    }
  }
}
