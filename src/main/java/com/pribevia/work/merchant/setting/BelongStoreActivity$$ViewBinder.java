/*
 * Binds BelongStoreActivity's search field, search icon, list, loading view and no-data view from
 * the inflated layout. It routes clicks on the search icon and on the head_reg view to the
 * activity's onClick. The returned unbinder keeps both clickable views so it can detach their
 * listeners when it nulls the fields. bind must run before unbind, and unbind may run only once.
 */
package com.pribevia.work.merchant.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BelongStoreActivity$$ViewBinder<T extends BelongStoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_content_et, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.search_content_et, "field 'etSearch'");
    // The same view fills ivSearch and receives a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.be_store_search_iv, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.be_store_search_iv, "field 'ivSearch'");
    unbinder.searchView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved on, so a
    // rapid double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.be_store_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.be_store_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.be_store_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.be_store_nodata, "field 'viewNodata'");
    target.viewNodata = view;
    // head_reg has no field in the activity; only its click is bound.
    view = finder.findRequiredView(source, R.id.head_reg, "method 'onClick'");
    unbinder.headRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BelongStoreActivity> implements Unbinder {
    private T target;

    View searchView;

    View headRegView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, since target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etSearch = null;
      // Listeners are removed through the views kept at bind time, so those views no longer
      // reference the activity.
      searchView.setOnClickListener(null);
      target.ivSearch = null;
      target.recyclerView = null;
      target.viewLoading = null;
      target.viewNodata = null;
      headRegView.setOnClickListener(null);
    }
  }
}
