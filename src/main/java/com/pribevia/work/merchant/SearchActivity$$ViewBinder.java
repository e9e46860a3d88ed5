/*
 * Binds SearchActivity's views and click handlers for Butter Knife. bind looks up each required
 * view by id in source, casts it and stores it in the target's field. It also wires the three
 * clickable views to target.onClick through debouncing listeners. It returns an InnerUnbinder that
 * keeps those three views, so unbind can detach their listeners and null every bound field.
 */
package com.pribevia.work.merchant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout; the
    // description names both the field and the click method bound to this view.
    view = finder.findRequiredView(source, R.id.search_back_iv, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.search_back_iv, "field 'ivBack'");
    // Saved on the unbinder so its click listener can be cleared later; views without listeners
    // are not kept.
    unbinder.backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_icon_iv, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.search_icon_iv, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.search_content_et, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.search_content_et, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.search_del_iv, "field 'ivDel' and method 'onClick'");
    target.ivDel = finder.castView(view, R.id.search_del_iv, "field 'ivDel'");
    unbinder.delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.search_confirm_tv, "field 'tvConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.search_recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.search_nodata, "field 'viewNoData'");
    // viewNoData is declared as a plain View, so it is assigned without a cast.
    target.viewNoData = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    View backView;

    View delView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the three saved listeners and nulls all seven bound fields; it relies on bind having
     * filled backView, delView and confirmView.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.ivIcon = null;
      target.etContent = null;
      delView.setOnClickListener(null);
      target.ivDel = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.recyclerView = null;
      target.viewNoData = null;
    }
  }
}
