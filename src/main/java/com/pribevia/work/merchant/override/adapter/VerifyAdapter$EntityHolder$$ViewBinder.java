/*
 * Binds the entity row's image view and description text onto VerifyAdapter.EntityHolder, after
 * the parent binder has bound the header views. The overridden createUnbinder makes the parent
 * return this file's InnerUnbinder. Its unbind chains to the parent's before clearing the image
 * and description.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.pribevia.work.merchant.R;

public class VerifyAdapter$EntityHolder$$ViewBinder<T extends VerifyAdapter.EntityHolder>
    extends VerifyAdapter$Holder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Header views are bound inside super.bind, so a missing header view fails here before any
    // entity view is looked up.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
    target.tv_describe = finder.castView(view, R.id.tv_describe, "field 'tv_describe'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new VerifyAdapter$EntityHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VerifyAdapter.EntityHolder>
      extends VerifyAdapter$Holder$$ViewBinder.InnerUnbinder<T>{
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Parent fields are cleared first, then the two entity fields.
      super.unbind(target);
      target.iv_image = null;
      target.tv_describe = null;
    }
  }
}
