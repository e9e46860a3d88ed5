/*
 * Binds the four view fields of a MessageFragment from a source view through the ButterKnife
 * Finder, and returns an unbinder that clears them again. bind looks up each required view by id,
 * casts the two typed ones, and assigns all four onto the target's package-visible fields. The
 * unbinder can be used once, after which it drops its target reference.
 */
package com.pribevia.work.merchant.index.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the string names the field in that
    // failure's message.
    view = finder.findRequiredView(source, R.id.message_refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.message_refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.message_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.message_recycle, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.message_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.message_nodata, "field 'viewNoData'");
    target.viewNoData = view;
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can supply its own unbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of passing silently, because the first call nulled
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields set in bind, so any field added there must be cleared here as
     * well.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.recyclerView = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
