/*
 * Binds the four view fields of ExtendSonFragment from a source view and clears them again later.
 * bind looks up each required id, casts the tab strip and pager to their widget types, stores all
 * four on the target, and returns an InnerUnbinder that holds the target until unbind nulls those
 * same fields.
 */
package com.pribevia.work.merchant.override.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.pribevia.work.merchant.R;

public class ExtendSonFragment$$ViewBinder<T extends ExtendSonFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl_container, "field 'tl_container'");
    target.tl_container = (TabLayout) finder.castView(view, R.id.tl_container, "field 'tl_container'");
    view = finder.findRequiredView(source, R.id.vp_container, "field 'vp_container'");
    target.vp_container = (ViewPager) finder.castView(view, R.id.vp_container, "field 'vp_container'");
    view = finder.findRequiredView(source, R.id.loading_second, "field 'loading_second'");
    target.loading_second = view;
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = view;
    return unbinder;
  }

  /**
   * Being protected, a subclass can return its own InnerUnbinder that also clears extra fields in
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExtendSonFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the fields are cleared only once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tl_container = null;
      target.vp_container = null;
      target.loading_second = null;
      target.tips = null;
    }
  }
}
