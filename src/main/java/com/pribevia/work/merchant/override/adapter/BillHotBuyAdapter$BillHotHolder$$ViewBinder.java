/*
 * Finds each view that a BillHotHolder needs inside a source view and assigns it to the matching
 * field. It returns an unbinder that later nulls those same ten fields. findRequiredView throws
 * when an id is missing, and castView converts the view to the field's type. view_status is a
 * plain View, so it takes the found view directly. The unbinder keeps the target only until its
 * first unbind, so a second unbind throws.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BillHotBuyAdapter$BillHotHolder$$ViewBinder<T extends BillHotBuyAdapter.BillHotHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups but is returned only when every required view was
    // found; a failed lookup throws instead.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view_status, "field 'view_status'");
    // view_status is declared as a plain View, so no cast step is needed.
    target.view_status = view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_effect, "field 'tv_effect'");
    target.tv_effect = finder.castView(view, R.id.tv_effect, "field 'tv_effect'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'");
    target.tv_select = finder.castView(view, R.id.tv_select, "field 'tv_select'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    // rl_bg is cast to RelativeLayout, so a different view type under R.id.rl_bg makes castView
    // fail with the "field 'rl_bg'" description.
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillHotBuyAdapter.BillHotHolder>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind again throws rather than
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same ten fields that bind assigned.
     */
    protected void unbind(T target) {
      target.view_status = null;
      target.tv_status = null;
      target.iv_image = null;
      target.iv_more = null;
      target.tv_name = null;
      target.tv_effect = null;
      target.tv_price = null;
      target.tv_number = null;
      target.tv_select = null;
      target.rl_bg = null;
    }
  }
}
