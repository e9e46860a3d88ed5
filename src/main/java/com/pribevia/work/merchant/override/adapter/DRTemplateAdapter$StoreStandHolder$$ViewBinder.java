/*
 * Binds the views of one StoreStandHolder row and later releases them. bind finds each required id
 * in the source through the Finder, casts image and text views to their AppCompat field types, and
 * assigns them to the holder. It returns an InnerUnbinder for that holder. unbind nulls the same
 * four fields and works only once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class DRTemplateAdapter$StoreStandHolder$$ViewBinder<T extends DRTemplateAdapter.StoreStandHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and wraps the same holder, so every field set below is one it
    // clears later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // whl_container is a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.whl_container, "field 'whl_container'");
    target.whl_container = view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    // findRequiredView fails on a missing id, and castView fails if the view is not an
    // AppCompatImageView. The quoted name only words that error.
    target.iv_image = finder.<AppCompatImageView>castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tv_apply'");
    target.tv_apply = finder.<AppCompatTextView>castView(view, R.id.tv_apply, "field 'tv_apply'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.<AppCompatTextView>castView(view, R.id.tv_name, "field 'tv_name'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass may return a different InnerUnbinder for the same
   * holder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DRTemplateAdapter.StoreStandHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a repeated call throws here rather than acting
      // on a released holder.
      if (target == null)  throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.whl_container = null;
      target.iv_image = null;
      target.tv_apply = null;
      target.tv_name = null;
    }
  }
}
