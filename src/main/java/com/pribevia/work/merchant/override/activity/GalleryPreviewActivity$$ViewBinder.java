/*
 * Binds a GalleryPreviewActivity to its layout: bind looks up each required view in source, stores
 * it on the matching field of the target, and routes clicks on the title right text, the three
 * bottom texts and the title left image to target.onClick. It returns an InnerUnbinder that holds
 * those five clickable views, so unbind can detach their listeners after the target's fields are
 * nulled. Each bind allows one unbind; a second call throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class GalleryPreviewActivity$$ViewBinder<T extends GalleryPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    GalleryPreviewActivity$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source and quotes the description string,
    // so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    // castView converts the view to the field's declared type and names the field in the error if
    // the cast fails.
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name' and method 'onClick'");
    target.title_right_name = finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
    // The view is also kept on the unbinder because the target field is nulled on unbind while its
    // listener still has to be removed.
    viewBinding.view2131298738 = view;
    // The debouncing listener passes one click and ignores more until its re-enable step runs on
    // the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.tl_container, "field 'tl_container'");
    target.tl_container = finder.castView(view, R.id.tl_container, "field 'tl_container'");
    view = finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
    target.bottom_container = view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    viewBinding.view2131298942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    viewBinding.view2131299102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onClick'");
    target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
    viewBinding.view2131299081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title left image has no field on the target, so only the unbinder holds it for clearing
    // its listener.
    view = finder.findRequiredView(source, R.id.title_left_image, "method 'onClick'");
    viewBinding.view2131298733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  protected GalleryPreviewActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new GalleryPreviewActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GalleryPreviewActivity> implements Unbinder {
    private T target;

    View view2131298738;

    View view2131298942;

    View view2131299102;

    View view2131299081;

    View view2131298733;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this binding, so a repeated call throws instead
      // of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears fields and listeners in the order bind set them; it is protected so that a subclass
     * unbinder can extend it.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      view2131298738.setOnClickListener(null);
      target.title_right_name = null;
      target.view_pager = null;
      target.tl_container = null;
      target.bottom_container = null;
      view2131298942.setOnClickListener(null);
      target.tv_one = null;
      view2131299102.setOnClickListener(null);
      target.tv_two = null;
      view2131299081.setOnClickListener(null);
      target.tv_three = null;
      view2131298733.setOnClickListener(null);
    }
  }
}
