/*
 * Binds the seven views of a SupportOneAdapter holder. bind finds each one by id in the source
 * through the Finder and stores it on the holder. Typed views are cast to their field types, while
 * view_line stays a plain View. The returned unbinder nulls the same seven fields on its single
 * allowed call and throws on any later one.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class SupportOneAdapter$SupportOneHolder$$ViewBinder<T extends SupportOneAdapter.SupportOneHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The image and the five text views each go through findRequiredView and castView, so a
    // missing id or a view of the wrong type fails during bind rather than in update.
    target.iv_image = finder.castView(finder.<View>findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_time = finder.castView(finder.<View>findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_name = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_content = finder.castView(finder.<View>findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.tv_left = finder.castView(finder.<View>findRequiredView(source, R.id.tv_left, "field 'tv_left'"), R.id.tv_left, "field 'tv_left'");
    target.tv_right = finder.castView(finder.<View>findRequiredView(source, R.id.tv_right, "field 'tv_right'"), R.id.tv_right, "field 'tv_right'");
    // view_line is stored uncast because its field is declared as View.
    target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SupportOneAdapter.SupportOneHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target shows this unbinder has already been used, so calling it again is an
      // error rather than a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order, so the holder keeps no references to
     * views.
     */
    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_time = null;
      target.tv_name = null;
      target.tv_content = null;
      target.tv_left = null;
      target.tv_right = null;
      target.view_line = null;
    }
  }
}
