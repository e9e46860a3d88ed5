/*
 * Wires WorkerActivity's views and click handling through ButterKnife's Finder, and later undoes
 * that wiring. bind looks up each required id in source, casts it to the field's type and stores
 * it on the activity. Seven of those views also get a debounced listener that forwards to the
 * activity's onClick. The same seven views are kept on the returned InnerUnbinder, whose unbind
 * removes the listeners and nulls every bound field, and may be called only once.
 */
package com.pribevia.work.merchant.workerManager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * The activity fills its fields through bind, and the Unbinder that bind returns takes them back.
 */
public class WorkerActivity$$ViewBinder<T extends WorkerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView looks the id up in source, and Finder's error uses the description string
    // to name the field and handler when the id is absent, so a layout lacking any of these ids
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.worker_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.worker_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.search_content_et, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.search_content_et, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.worker_search_iv, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.worker_search_iv, "field 'ivSearch'");
    // This reference is what unbind later clears the listener from; the matching field on target
    // is nulled separately.
    unbinder.searchView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks. Every wired view forwards to the
    // one target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worker_store_ll, "field 'llStore' and method 'onClick'");
    target.llStore = finder.castView(view, R.id.worker_store_ll, "field 'llStore'");
    unbinder.storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worker_store_tv, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.worker_store_tv, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.worker_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.worker_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.head_all_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.head_all_back, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_all_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_all_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_all_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = finder.castView(view, R.id.head_all_message, "field 'tvMessage'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worker_add_tv, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.worker_add_tv, "field 'tvAdd'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worker_select_all, "field 'llAll' and method 'onClick'");
    target.llAll = finder.castView(view, R.id.worker_select_all, "field 'llAll'");
    unbinder.selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worker_select_iv, "field 'ivAll'");
    target.ivAll = finder.castView(view, R.id.worker_select_iv, "field 'ivAll'");
    view = finder.findRequiredView(source, R.id.worker_select_tv, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.worker_select_tv, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.worker_remove_tv, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = finder.castView(view, R.id.worker_remove_tv, "field 'tvRemove'");
    unbinder.removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three fields are declared as plain View, so the found view is assigned directly with
    // no castView.
    view = finder.findRequiredView(source, R.id.worker_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.worker_nodata, "field 'viewNodata'");
    target.viewNodata = view;
    view = finder.findRequiredView(source, R.id.worker_no_info, "field 'viewNoInfo'");
    target.viewNoInfo = view;
    return unbinder;
  }

  /**
   * Protected hook so that a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the seven views that were given click listeners.
   */
  protected static class InnerUnbinder<T extends WorkerActivity> implements Unbinder {
    private T target;

    View searchView;

    View storeView;

    View backView;

    View messageView;

    View addView;

    View selectAllView;

    View removeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so unbinding twice is an error rather
      // than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled only after unbind(target) has run, which is what makes the guard above reject any
      // later call.
      this.target = null;
    }

    /**
     * Removes each stored view's listener and nulls every field bind set, so the activity keeps no
     * view references. It assumes bind ran to completion, because each stored view is dereferenced
     * without a null check.
     */
    protected void unbind(T target) {
      target.llSearch = null;
      target.etSearch = null;
      searchView.setOnClickListener(null);
      target.ivSearch = null;
      storeView.setOnClickListener(null);
      target.llStore = null;
      target.tvStore = null;
      target.recyclerView = null;
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      messageView.setOnClickListener(null);
      target.tvMessage = null;
      addView.setOnClickListener(null);
      target.tvAdd = null;
      selectAllView.setOnClickListener(null);
      target.llAll = null;
      target.ivAll = null;
      target.tvAll = null;
      removeView.setOnClickListener(null);
      target.tvRemove = null;
      target.viewLoading = null;
      target.viewNodata = null;
      target.viewNoInfo = null;
    }
  }
}
