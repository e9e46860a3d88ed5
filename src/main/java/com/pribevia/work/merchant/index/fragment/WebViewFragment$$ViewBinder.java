/*
 * Binds WebViewFragment's refreshLayout and rootView fields to views found in the inflated layout,
 * and returns an Unbinder that clears those fields again.
 */
package com.pribevia.work.merchant.index.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class WebViewFragment$$ViewBinder<T extends com.pribevia.work.merchant.index.fragment.WebViewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target so it can null the same
    // fields later.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.fragment_content, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.fragment_content, "field 'rootView'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.index.fragment.WebViewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind clears target, so a second call throws instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that nulls every field bind assigned.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.rootView = null;
    }
  }
}
