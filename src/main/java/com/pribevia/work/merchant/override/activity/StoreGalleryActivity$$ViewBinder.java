/*
 * Binds the store gallery screen's views with butterknife. bind looks up each required view id in
 * source, casts it to the type of the matching field and stores it on the target. It also wires
 * the submit button to the target's onClick through a debouncing listener. The returned
 * InnerUnbinder undoes this, so unbind must be called once after bind and never twice.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class StoreGalleryActivity$$ViewBinder<T extends StoreGalleryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the submit view can be recorded on it during binding.
    // Subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.<MultipleTitleBar>castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.<SmartRefreshLayout>castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.<TextView>castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
    target.one_container = finder.<RecyclerView>castView(view, R.id.one_container, "field 'one_container'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.<TextView>castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
    target.two_container = finder.<RecyclerView>castView(view, R.id.two_container, "field 'two_container'");
    // The description names both the field and the click method, so if tv_submit is missing, the
    // lookup failure message covers both.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.<AppCompatTextView>castView(view, R.id.tv_submit, "field 'tv_submit'");
    // The view is kept here so unbind can detach its listener after target.tv_submit has been
    // cleared.
    unbinder.submitView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // activity's onClick, which starts the save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StoreGalleryActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call fails here instead of touching
      // a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.srl_container = null;
      target.tv_one = null;
      target.one_container = null;
      target.tv_two = null;
      target.two_container = null;

      // The listener is removed through the stored view, which still holds it even after the field
      // below is set to null.
      submitView.setOnClickListener(null);
      target.tv_submit = null;
    }
  }
}
