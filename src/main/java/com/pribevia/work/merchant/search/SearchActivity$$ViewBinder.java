/*
 * Binds SearchActivity's views for ButterKnife: each view is found by id and cast into its field,
 * and the back, delete and confirm views also get click listeners that call the activity's
 * onClick. The InnerUnbinder keeps those three clickable views so unbind can remove their
 * listeners while nulling every bound field. Lookups are required, so binding fails if the layout
 * lacks any of these ids.
 */
package com.pribevia.work.merchant.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Clickable views go through the shared local view so one reference can be cast, saved on the
    // unbinder and given a listener.
    view = (View) finder.findRequiredView(source, R.id.search_back_iv, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.search_back_iv, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = finder.castView((View) finder.findRequiredView(source, R.id.search_icon_iv, "field 'ivIcon'"), R.id.search_icon_iv, "field 'ivIcon'");
    target.etContent = finder.castView((View) finder.findRequiredView(source, R.id.search_content_et, "field 'etContent'"), R.id.search_content_et, "field 'etContent'");
    view = (View) finder.findRequiredView(source, R.id.search_del_iv, "field 'ivDel' and method 'onClick'");
    target.ivDel = finder.castView(view, R.id.search_del_iv, "field 'ivDel'");
    unbinder.ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.search_confirm_tv, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.search_recycleview, "field 'recyclerView'"), R.id.search_recycleview, "field 'recyclerView'");
    // viewNoData is a plain View field, so it is assigned without castView.
    target.viewNoData = (View) finder.findRequiredView(source, R.id.search_nodata, "field 'viewNoData'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivDelView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners come off through the saved views, which stay reachable after the target's fields
      // are nulled.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.ivIcon = null;
      target.etContent = null;
      ivDelView.setOnClickListener(null);
      target.ivDel = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.recyclerView = null;
      target.viewNoData = null;
    }
  }
}
