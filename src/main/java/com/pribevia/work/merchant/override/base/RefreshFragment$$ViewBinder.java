/*
 * Binds the optional srl_container view into the fragment's srl_container field through
 * ButterKnife's Finder, and returns an unbinder that sets that field back to null. The unbinder
 * drops its target after the first unbind, so a second call throws IllegalStateException.
 */
package com.pribevia.work.merchant.override.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class RefreshFragment$$ViewBinder<T extends RefreshFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Because findOptionalView is used, a layout without srl_container leaves the field null
    // instead of throwing, and RefreshFragment checks for that null.
    view = finder.findOptionalView(source, R.id.srl_container, null);
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  public static class InnerUnbinder<T extends RefreshFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.srl_container = null;
    }
  }
}
