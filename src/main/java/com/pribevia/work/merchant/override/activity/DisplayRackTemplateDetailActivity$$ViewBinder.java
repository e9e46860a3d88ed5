/*
 * Binds the detail activity's layout views into its package-visible fields and routes clicks on
 * three of them to the activity's onClick, returning an Unbinder that reverses the work. Each id
 * is looked up with findRequiredView, so a view missing from the layout makes bind fail with the
 * quoted field description, and castView checks the view against the field's type. The three
 * clickable views are also kept on the InnerUnbinder, so unbind can detach their listeners and
 * then null the target's fields.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class DisplayRackTemplateDetailActivity$$ViewBinder<T extends DisplayRackTemplateDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.root_container = finder.castView(finder.findRequiredView(source, R.id.root_container, "field 'root_container'"), R.id.root_container, "field 'root_container'");
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    // image_container is declared as a plain View, so it needs no castView step.
    target.image_container = finder.findRequiredView(source, R.id.image_container, "field 'image_container'");
    target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.wv_container = finder.castView(finder.findRequiredView(source, R.id.wv_container, "field 'wv_container'"), R.id.wv_container, "field 'wv_container'");
    view = finder.findRequiredView(source, R.id.tips_container, "field 'tips_container' and method 'onClick'");
    target.tips_container = view;
    // The listener is later cleared through this unbinder reference, not through the target field,
    // which unbind nulls.
    unbinder.tipsContainerView = view;
    // All three listeners forward to the same target.onClick, which tells them apart by view id;
    // the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_error = finder.castView(finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'");
    target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.tv_uri, "field 'tv_uri' and method 'onClick'");
    target.tv_uri = finder.castView(view, R.id.tv_uri, "field 'tv_uri'");
    unbinder.tvUriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'onClick'");
    target.iv_copy = finder.castView(view, R.id.iv_copy, "field 'iv_copy'");
    unbinder.ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * The unbinder is built by this overridable factory, so a subclass can return its own
   * InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DisplayRackTemplateDetailActivity> implements Unbinder {
    /**
     * Set to null after the first unbind and then used as a marker that the bindings are gone.
     */
    private T target;

    View tipsContainerView;

    View tvUriView;

    View ivCopyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each click listener is detached just before the matching field is nulled; the three stored
     * View references are left as they are.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.srl_container = null;
      target.mtb_title = null;
      target.image_container = null;
      target.iv_image = null;
      target.wv_container = null;
      tipsContainerView.setOnClickListener(null);
      target.tips_container = null;
      target.tv_error = null;
      target.tv_tips = null;
      tvUriView.setOnClickListener(null);
      target.tv_uri = null;
      ivCopyView.setOnClickListener(null);
      target.iv_copy = null;
    }
  }
}
