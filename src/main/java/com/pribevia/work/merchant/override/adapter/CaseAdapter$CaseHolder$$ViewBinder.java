/*
 * Binds the views of one CaseHolder row and later releases them. bind looks up each required view
 * id in the source through the Finder, casts it to its field type, and stores it on the holder. It
 * returns an InnerUnbinder that holds the same holder. unbind nulls those same four fields and can
 * run only once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class CaseAdapter$CaseHolder$$ViewBinder<T extends CaseAdapter.CaseHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and wraps the same holder, so every field filled
    // below is one it later clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no such id, and castView fails when the view is
    // not the declared type. The quoted field name is only used to word that error.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.<ImageView>castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.<TextView>castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.<TextView>castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // view_line is declared as a plain View, so the found view is stored without a cast.
    target.view_line = view;
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own InnerUnbinder for the same holder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CaseAdapter.CaseHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call reaches this throw instead of
      // touching a released holder.
      if (target == null)  throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_name = null;
      target.tv_content = null;
      target.view_line = null;
    }
  }
}
