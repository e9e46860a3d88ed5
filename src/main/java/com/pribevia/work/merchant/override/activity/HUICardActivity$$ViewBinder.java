/*
 * Binds the six view fields of the card screen to views found in its layout by resource id, and
 * hands back an unbinder that clears them again. bind looks up each view through the Finder and
 * stores it on the target, and createUnbinder lets a subclass supply its own InnerUnbinder.
 * Unbinding works only once: the first call nulls every field and forgets the target, and any
 * later call throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class HUICardActivity$$ViewBinder<T extends HUICardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // root_container is stored as a plain View, so it needs no cast; the other five go through
    // castView to match their declared field types.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    return unbinder;
  }

  /**
   * Override point for subclasses that need to clear extra fields; the unbinder returned here is
   * what bind returns to the caller.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HUICardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null the same fields bind assigns, or views would stay referenced from the
     * activity after unbinding.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.recyclerView = null;
      target.tvName = null;
      target.tvCount = null;
      target.ivBg = null;
    }
  }
}
