/*
 * Wires a CardActivity's views from its layout into its fields and routes taps on the add button
 * to onViewClicked. It then returns an unbinder that undoes all of it. bind looks up every view as
 * required and casts it where the field type needs that. The unbinder keeps the add-button view so
 * its listener can be removed later, and it can be used only once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.R;

public class CardActivity$$ViewBinder<T extends CardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the add-button view can be stored in it during
    // binding. Subclasses can supply their own unbinder through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.title_right_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name'"), R.id.title_right_name, "field 'title_right_name'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tvNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    // One lookup feeds both the field and the click handler, so its description names both for the
    // error raised when the view is absent.
    View view = (View) finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = (Button) finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    // Kept so that unbind can detach the click listener from this exact view even after the
    // activity field has been nulled.
    unbinder.btnAddView = view;
    // ButterKnife's debouncing listener guards against rapid repeated taps, then forwards each
    // accepted tap to the activity with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CardActivity> implements Unbinder {
    private T target;

    View btnAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of touching the fields again. target is cleared only after
      // the fields are reset, so an exception inside unbind(T) leaves it set.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.title_right_name = null;
      target.recyclerView = null;
      target.tvNoData = null;
      // The listener is removed from the stored view, not from the field, so the click closure no
      // longer holds on to the activity.
      btnAddView.setOnClickListener(null);
      target.btnAdd = null;
      target.refreshLayout = null;
    }
  }
}
