/*
 * Binds the four card-row text views of VerifyAdapter.CardHolder on top of the header views bound
 * by the parent binder, and clears them on unbind. The parent's bind gets its unbinder from this
 * class's createUnbinder, so the object it returns is this file's InnerUnbinder. That unbinder's
 * unbind clears the header fields first and then these four.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.pribevia.work.merchant.R;

public class VerifyAdapter$CardHolder$$ViewBinder<T extends VerifyAdapter.CardHolder>
    extends VerifyAdapter$Holder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because super.bind obtains its unbinder from the overridden createUnbinder
    // below, which returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each lookup throws if the layout has no view with that id, and castView throws if the view
    // is of the wrong type, so the card layout needs all four text views.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new VerifyAdapter$CardHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VerifyAdapter.CardHolder>
      extends VerifyAdapter$Holder$$ViewBinder.InnerUnbinder<T>{
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.tv_time = null;
      target.tv_name = null;
      target.tv_date = null;
      target.tv_total = null;
    }
  }
}
