/*
 * Binds the header views shared by every VerifyAdapter row and supplies the base unbinder that the
 * row-specific binders extend. bind first gets an unbinder from createUnbinder, a hook those
 * binders override. It then looks up each view by id and stores it on the holder. The unbinder
 * keeps the holder until unbind() is called. That call runs the unbind(T) chain from subclass to
 * base and drops the reference.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class VerifyAdapter$Holder$$ViewBinder<T extends VerifyAdapter.Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, so the subclass override decides which unbinder type is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    // item_container is stored as a plain View, so no cast is needed.
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    target.tv_flag = finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'iv_state'");
    target.iv_state = finder.castView(view, R.id.iv_state, "field 'iv_state'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VerifyAdapter.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder clears its holder at
      // most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.item_container = null;
      target.tv_title = null;
      target.tv_flag = null;
      target.iv_state = null;
    }
  }
}
