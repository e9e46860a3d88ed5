/*
 * Binds ChooseStoreTypeActivity's recycler, title, back row, loading view and no-data view from
 * the given source, and wires the back row to the activity's onClick(View). The back row view is
 * kept on the unbinder so unbind can remove its listener and null each field set here. Unbinding a
 * second time throws IllegalStateException.
 */
package com.pribevia.work.merchant.storeMananger;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ChooseStoreTypeActivity$$ViewBinder<T extends com.pribevia.work.merchant.storeMananger.ChooseStoreTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ChooseStoreTypeActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView converts the found view to the field's type; a missing id or a wrong type fails
    // here, with the field named in the message.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.choose_store_type_recycler, "field 'recyclerView'"), R.id.choose_store_type_recycler, "field 'recyclerView'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    // The same view serves as both the rlBack field and the click target, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.viewLoading = finder.findRequiredView(source, R.id.choose_store_type_loading, "field 'viewLoading'");
    target.viewNodata = finder.findRequiredView(source, R.id.choose_store_type_nodata, "field 'viewNodata'");
    return unbinder;
  }

  /**
   * Simplest unbinder that removes all the listeners on the views.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.storeMananger.ChooseStoreTypeActivity> implements Unbinder {
    private T target;

    View headBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields stops the activity from holding the views once bindings are cleared; the
     * back row is the only view with a listener to remove.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.tvTitle = null;
      headBackView.setOnClickListener(null);
      target.rlBack = null;
      target.viewLoading = null;
      target.viewNodata = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
