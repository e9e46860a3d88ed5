/*
 * Binds the ten views of a VIPListHolder by finding each one by id in the source and assigning it
 * to the matching holder field. The Unbinder it returns clears all ten fields once. The views go
 * in layout order: flag, time, name, more icon, divider line and the three price and count texts.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class VIPListAdapter$VIPListHolder$$ViewBinder<T extends VIPListAdapter.VIPListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Creating the unbinder through createUnbinder lets a subclass supply an InnerUnbinder that
    // also clears fields it adds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error that quotes the description if the id is missing from the
    // layout. Plain View fields such as item_container, content_container and view_line are
    // assigned without a cast.
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    // castView converts the found View to the field's type, TextView here and ImageView for
    // iv_more, and reports the id and description if that fails.
    target.tv_flag = finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
    view = finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
    target.content_container = view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.tv_market_price, "field 'tv_market_price'");
    target.tv_market_price = finder.castView(view, R.id.tv_market_price, "field 'tv_market_price'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VIPListAdapter.VIPListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind again throws rather than
      // clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each of the ten fields bound above is reset to null here.
     */
    protected void unbind(T target) {
      target.item_container = null;
      target.tv_flag = null;
      target.content_container = null;
      target.tv_time = null;
      target.tv_name = null;
      target.iv_more = null;
      target.view_line = null;
      target.tv_market_price = null;
      target.tv_price = null;
      target.tv_total = null;
    }
  }
}
