/*
 * Wires the layout views of a StoreStandActivity into its package-visible fields, attaches click
 * handling, and returns an Unbinder that later releases them. bind looks up each view by id in the
 * given source, casts it to the field's type and stores it. The two clickable views, tv_uri and
 * iv_copy, are also kept in the InnerUnbinder so their listeners can be removed. The fields are
 * usable only after bind returns, and unbind may run once, since a second call throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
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

@SuppressWarnings({ "unchecked", "rawtypes" })
public class StoreStandActivity$$ViewBinder<T extends StoreStandActivity> implements
    ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view
    // listed here must exist in the loaded layout.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = finder.castView(view, R.id.root_container, "field 'root_container'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.tv_uri, "field 'tv_uri' and method 'onClick'");
    target.tv_uri = finder.castView(view, R.id.tv_uri, "field 'tv_uri'");
    unbinder.tvUriView = view;
    // Both clickable views forward to the same target.onClick; the debouncing listener drops a
    // repeat tap that arrives before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'onClick'");
    target.iv_copy = finder.castView(view, R.id.iv_copy, "field 'iv_copy'");
    unbinder.ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  // Holds the target and the two click-bound views, so unbind can detach the listeners without
  // going through the target's fields.
  protected static class InnerUnbinder<T extends StoreStandActivity> implements Unbinder {
    private T target;

    View tvUriView;

    View ivCopyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind the target is nulled, so any later call ends here with an exception
      // rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.srl_container = null;
      target.mtb_title = null;
      target.iv_image = null;
      target.tv_tips = null;
      // Detaching the listener first drops the view's reference back to the target before the
      // fields are cleared.
      tvUriView.setOnClickListener(null);
      target.tv_uri = null;
      ivCopyView.setOnClickListener(null);
      target.iv_copy = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
}
