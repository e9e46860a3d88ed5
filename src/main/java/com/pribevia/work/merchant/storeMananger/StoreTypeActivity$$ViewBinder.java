/*
 * Connects StoreTypeActivity to the views of its layout and routes clicks on three of them to the
 * activity's onClick. Each required view is found by id, cast to its field's type and stored on
 * the activity; llType, tvType and rlBack also get a debouncing click listener, and those three
 * views are kept on the unbinder. unbind later removes the three listeners from the kept views and
 * nulls every field it set.
 */
package com.pribevia.work.merchant.storeMananger;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class StoreTypeActivity$$ViewBinder<T extends StoreTypeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the onClick method so a missing view reports every
    // use of it.
    view = finder.findRequiredView(source, R.id.store_type_ll, "field 'llType' and method 'onClick'");
    target.llType = finder.castView(view, R.id.store_type_ll, "field 'llType'");
    unbinder.llTypeView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick forwards the
    // clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etType = finder.castView((View) finder.findRequiredView(source, R.id.store_type_et, "field 'etType'"), R.id.store_type_et, "field 'etType'");
    view = finder.findRequiredView(source, R.id.store_type_tv_add, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.store_type_tv_add, "field 'tvType'");
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.store_type_recycler, "field 'recyclerView'"), R.id.store_type_recycler, "field 'recyclerView'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two fields are declared as plain View, so no cast is needed.
    target.viewLoading = (View) finder.findRequiredView(source, R.id.store_type_loading, "field 'viewLoading'");
    target.viewNodata = (View) finder.findRequiredView(source, R.id.store_type_nodata, "field 'viewNodata'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StoreTypeActivity> implements Unbinder {
    private T target;

    /**
     * The three views that received click listeners; unbind uses them to detach those listeners.
     */
    View llTypeView;
    View tvAddView;
    View rlBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because the first set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The click listeners capture the activity, so detaching them stops the views from keeping
      // it reachable after unbind.
      llTypeView.setOnClickListener(null);
      target.llType = null;
      target.etType = null;
      tvAddView.setOnClickListener(null);
      target.tvType = null;
      target.recyclerView = null;
      target.tvTitle = null;
      rlBackView.setOnClickListener(null);
      target.rlBack = null;
      target.viewLoading = null;
      target.viewNodata = null;
    }
  }
}
