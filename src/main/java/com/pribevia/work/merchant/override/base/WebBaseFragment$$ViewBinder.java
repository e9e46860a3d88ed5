/*
 * Binds the optional wv_container view into the fragment's wv_container field through
 * ButterKnife's Finder, and returns an unbinder that sets it back to null. A second unbind throws
 * IllegalStateException because the target is dropped after the first.
 */
package com.pribevia.work.merchant.override.base;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class WebBaseFragment$$ViewBinder<T extends WebBaseFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.wv_container, null);
    target.wv_container = finder.castView(view, R.id.wv_container, "field 'wv_container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * This unbinder is protected, not public; a subclass binder can override createUnbinder to
   * return one that also clears its own fields.
   */
  protected static class InnerUnbinder<T extends WebBaseFragment> implements Unbinder {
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
      target.wv_container = null;
    }
  }
}
