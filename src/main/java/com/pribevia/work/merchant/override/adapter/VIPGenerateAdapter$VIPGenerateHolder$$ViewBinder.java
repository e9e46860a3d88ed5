/*
 * Binds the three views of a VIPGenerateHolder by looking each one up by id in the given source
 * and assigning it to the holder's field, and returns an Unbinder that later clears those fields.
 * bind must come first; the returned Unbinder may be used only once.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class VIPGenerateAdapter$VIPGenerateHolder$$ViewBinder<T extends VIPGenerateAdapter.VIPGenerateHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made through the overridable createUnbinder, so a subclass can return its
    // own InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and the description string names the field in
    // that error; item_container stays a plain View, so it gets no cast.
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    // castView turns the found View into the field's declared type, here TextView, using the same
    // id and description if that conversion fails.
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VIPGenerateAdapter.VIPGenerateHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing, because target is set to null on
      // the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling each bound field drops the holder's references to the views.
     */
    protected void unbind(T target) {
      target.item_container = null;
      target.tv_name = null;
      target.et_name = null;
    }
  }
}
