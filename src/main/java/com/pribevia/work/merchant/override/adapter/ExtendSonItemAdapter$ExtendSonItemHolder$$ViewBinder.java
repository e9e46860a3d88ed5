/*
 * Binds the eight views of one ExtendSonItemHolder row and later releases them. bind finds each
 * required id through the Finder, casts it to its field type, and stores it on the holder. The
 * nested list comes from the recyclerView id, not an id matching its field name. The returned
 * InnerUnbinder nulls the same eight fields and can run only once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ExtendSonItemAdapter$ExtendSonItemHolder$$ViewBinder<T extends ExtendSonItemAdapter.ExtendSonItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and refers to the same holder these lookups fill, so it clears
    // exactly these fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // image_container is a plain View and is stored without a cast.
    view = finder.findRequiredView(source, R.id.image_container, "field 'image_container'");
    target.image_container = view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    // findRequiredView fails on a missing id, and castView fails on a view of the wrong type. The
    // quoted field name is used only in that error.
    target.iv_image = finder.<ImageView>castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.<TextView>castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_used, "field 'tv_used'");
    target.tv_used = finder.<TextView>castView(view, R.id.tv_used, "field 'tv_used'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.<TextView>castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.<TextView>castView(view, R.id.tv_num, "field 'tv_num'");
    // The view with id recyclerView fills the rv_container field. The quoted text names the field,
    // so an error reports rv_container.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'rv_container'");
    target.rv_container = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.tv_create, "field 'tv_create'");
    target.tv_create = finder.<TextView>castView(view, R.id.tv_create, "field 'tv_create'");
    return unbinder;
  }

  /**
   * This is a protected hook that lets a subclass return its own InnerUnbinder for the holder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExtendSonItemAdapter.ExtendSonItemHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here instead of
      // reaching a released holder.
      if (target == null)  throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.image_container = null;
      target.iv_image = null;
      target.tv_type = null;
      target.tv_used = null;
      target.tv_name = null;
      target.tv_num = null;
      target.rv_container = null;
      target.tv_create = null;
    }
  }
}
