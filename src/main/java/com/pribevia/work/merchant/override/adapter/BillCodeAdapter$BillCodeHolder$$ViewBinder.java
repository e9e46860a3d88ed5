/*
 * Fills the image and two label fields of a BillCodeHolder from a row's views by id, and returns
 * an Unbinder that clears the same three fields when it is called once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BillCodeAdapter$BillCodeHolder$$ViewBinder<T extends BillCodeAdapter.BillCodeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each required lookup throws, naming the field, if the inflated row has no view with that id.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_left = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'"), R.id.tv_left, "field 'tv_left'");
    target.tv_right = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'"), R.id.tv_right, "field 'tv_right'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the holder only until unbind runs, and then drops it.
   */
  protected static class InnerUnbinder<T extends BillCodeAdapter.BillCodeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind again throws, because target was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable hook that nulls the fields; the final unbind() guards it and resets target
     * afterwards.
     */
    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_left = null;
      target.tv_right = null;
    }
  }
}
