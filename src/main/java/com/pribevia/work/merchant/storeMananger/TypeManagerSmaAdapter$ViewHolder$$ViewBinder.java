/*
 * Binds the name text and the remove control of a TypeManagerSmaAdapter row holder by resource id,
 * and returns an Unbinder that nulls both fields again. Each view is required, so a row layout
 * missing either id fails at bind time. The unbinder works once; a second unbind throws because
 * the target was already cleared.
 */
package com.pribevia.work.merchant.storeMananger;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class TypeManagerSmaAdapter$ViewHolder$$ViewBinder<T extends TypeManagerSmaAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_type_sma_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_type_sma_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_type_sma_remove, "field 'ivRemove'");
    // The view is cast to the field's declared type, a RelativeLayout, so the layout view under
    // this id must be of that type or the cast fails.
    target.ivRemove = finder.castView(view, R.id.item_type_sma_remove, "field 'ivRemove'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TypeManagerSmaAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.ivRemove = null;
    }
  }
}
