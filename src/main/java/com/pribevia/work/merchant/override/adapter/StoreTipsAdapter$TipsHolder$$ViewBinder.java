/*
 * Binds the number and content text views of a StoreTipsAdapter.TipsHolder by id and casts each
 * one to its field type. The returned unbinder nulls both fields and throws if it is used a second
 * time.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class StoreTipsAdapter$TipsHolder$$ViewBinder<T extends StoreTipsAdapter.TipsHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // tv_number is bound first and then tv_content. Each one fails at bind time if its id is
    // missing or its view has the wrong type.
    target.tv_number = finder.castView(finder.<View>findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    target.tv_content = finder.castView(finder.<View>findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StoreTipsAdapter.TipsHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder has already run, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_number = null;
      target.tv_content = null;
    }
  }
}
