/*
 * Looks up each required view of an ExtendFragment layout by id, casts it where the field has a
 * narrower type, and stores it in the matching fragment field. The message container is also wired
 * to the fragment's OnClick through a debouncing listener. The returned InnerUnbinder later nulls
 * those fields and detaches that listener, and may be used for only one unbind per bind.
 */
package com.pribevia.work.merchant.override.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.pribevia.work.merchant.R;

public class ExtendFragment$$ViewBinder<T extends ExtendFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description string when the id is absent, and castView does
    // the same when the view has the wrong type, so a layout change breaks binding at once instead
    // of leaving a null field.
    target.tl_container = (TabLayout) finder.castView(view = finder.findRequiredView(source, R.id.tl_container, "field 'tl_container'"), R.id.tl_container, "field 'tl_container'");
    target.vp_container = (ViewPager) finder.castView(view = finder.findRequiredView(source, R.id.vp_container, "field 'vp_container'"), R.id.vp_container, "field 'vp_container'");
    // The view is also kept on the unbinder, because unbind removes the click listener through
    // this reference rather than through the fragment field.
    unbinder.msgContainerView = view = finder.findRequiredView(source, R.id.msg_container, "field 'msg_container' and method 'OnClick'");
    target.msg_container = view;
    // ButterKnife's DebouncingOnClickListener forwards to doClick and drops clicks that arrive too
    // soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_image = (ImageView) finder.castView(view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_msg = (TextView) finder.castView(view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'"), R.id.tv_msg, "field 'tv_msg'");
    target.loading_first = finder.findRequiredView(source, R.id.loading_first, "field 'loading_first'");
    target.tips = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExtendFragment> implements Unbinder {
    private T target;

    View msgContainerView;

    protected InnerUnbinder(T target) {

      this.target = target;
    }

    @Override
    public final void unbind() {
      // Reading target into a local and nulling the field afterwards makes a second unbind throw
      // instead of touching fields that are already cleared.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {

      target.tl_container = null;
      target.vp_container = null;
      // Removing the listener drops the anonymous class that captures target, so the view no
      // longer references the fragment.
      msgContainerView.setOnClickListener(null);
      target.msg_container = null;
      target.iv_image = null;
      target.tv_msg = null;
      target.loading_first = null;
      target.tips = null;
    }
  }
}
