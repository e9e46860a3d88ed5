/*
 * Binds the five views of a product row into the fields of MultipleAdapter.MultipleHolder and
 * returns an unbinder that nulls them again. Each view is looked up by id as a required view and
 * cast to its field's type. A missing id or wrong class fails during binding. The unbinder accepts
 * only one unbind call.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MultipleAdapter$MultipleHolder$$ViewBinder<T extends MultipleAdapter.MultipleHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first through an overridable factory, so subclasses can supply an unbinder that
    // clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_pay_price = finder.castView(finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'"), R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MultipleAdapter.MultipleHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a repeated call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Keep this list in step with bind: every field assigned there must be nulled here.
     */
    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_title = null;
      target.tv_pay_price = null;
      target.tv_price = null;
      target.tv_number = null;
    }
  }
}
