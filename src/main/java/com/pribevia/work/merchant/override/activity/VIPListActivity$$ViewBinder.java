/*
 * Binds VIPListActivity's layout views into its package-private fields and sends clicks on three
 * of those views to the activity's onClick. bind looks up each view by resource id through the
 * Finder, casting it where the field has a narrower type. It returns an InnerUnbinder that keeps
 * the three clickable views so their listeners can be cleared later. Calling unbind nulls the same
 * fields that bind filled, and it may run only once per bind.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class VIPListActivity$$ViewBinder<T extends VIPListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded in it as soon as its listener is
    // attached.
    VIPListActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    // The description names both the field and the method, so the error the Finder raises for a
    // missing id says which binding needed it.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    unbinder.view2131299091 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    target.submit_container = finder.findRequiredView(source, R.id.submit_container, "field 'submit_container'");
    target.wrap_container = finder.findRequiredView(source, R.id.wrap_container, "field 'wrap_container'");
    target.tv_tip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.view2131299068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_right_name has no field in the activity. It is looked up only so its click can be
    // routed to onClick.
    view = finder.findRequiredView(source, R.id.title_right_name, "method 'onClick'");
    unbinder.view2131298738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A factory method so that a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target and the three views whose click listeners bind set, so unbind can
   * detach them.
   */
  protected static class InnerUnbinder<T extends VIPListActivity> implements Unbinder {
    private T target;

    View view2131299091;

    View view2131299068;

    View view2131298738;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so a second call fails here instead of touching
      // views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears every field that bind assigned and detaches the three click listeners, so the views
     * stop holding references to the activity.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      view2131299091.setOnClickListener(null);
      target.tv_tips = null;
      target.srl_container = null;
      target.rv_container = null;
      target.submit_container = null;
      target.wrap_container = null;
      target.tv_tip = null;
      view2131299068.setOnClickListener(null);
      target.tv_submit = null;
      view2131298738.setOnClickListener(null);
    }
  }
}
