/*
 * Binds GalleryCropActivity's title bar and clip layout fields with ButterKnife and routes clicks
 * on title_right_name, tv_one, tv_two and tv_three to target.onClick. Each lookup throws if the
 * layout lacks the id. The click views are not stored on the activity, so the returned
 * InnerUnbinder keeps each one, and unbind removes their listeners after nulling the two fields.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.ClipImageLayout;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class GalleryCropActivity$$ViewBinder<T extends GalleryCropActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = (MultipleTitleBar)finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.cil_image, "field 'cil_image'");
    target.cil_image = (ClipImageLayout)finder.castView(view, R.id.cil_image, "field 'cil_image'");
    // Bound only for its click, so the description names the method and no activity field receives
    // this view.
    view = finder.findRequiredView(source, R.id.title_right_name, "method 'onClick'");
    unbinder.view2131298738 = view;
    // Debounced, so a quick double tap reaches onClick once; all four views share that handler,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one, "method 'onClick'");
    unbinder.view2131298942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "method 'onClick'");
    unbinder.view2131299102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "method 'onClick'");
    unbinder.view2131299081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GalleryCropActivity> implements Unbinder {
    private T target;

    View view2131298738;

    View view2131298942;

    View view2131299102;

    View view2131299081;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws rather than detaching the listeners again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mtb_title = null;
      target.cil_image = null;
      // The listeners are removed through the references stored here, the only place these views
      // are kept after binding.
      view2131298738.setOnClickListener(null);
      view2131298942.setOnClickListener(null);
      view2131299102.setOnClickListener(null);
      view2131299081.setOnClickListener(null);
    }
  }
}
