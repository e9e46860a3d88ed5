/*
 * Binds the layout's views to BillHotAddActivity for ButterKnife. bind looks up each required view
 * by id and casts it into the activity's package-visible field. It attaches debounced click
 * listeners that all call the activity's single onClick method. The returned InnerUnbinder keeps
 * the four clickable views so that unbind can detach their listeners and null the activity's
 * fields. An unbinder works once; a second unbind throws.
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

public class BillHotAddActivity$$ViewBinder<T extends BillHotAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder subtype
    // that clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the bound
    // layout, so every id used here has to exist there.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // The unbinder keeps its own reference to each clicked view, because title_left_image and
    // tv_add have no activity field and their listeners can only be cleared through these stored
    // views.
    unbinder.tvTips = view;
    // DebouncingOnClickListener ignores clicks that follow a previous one too closely, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click; the activity holds no field for it.
    view = finder.findRequiredView(source, R.id.title_left_image, "method 'onClick'");
    unbinder.titleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    unbinder.tvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Unbinder that keeps the views with click listeners so they can be released.
   */
  protected static class InnerUnbinder<T extends BillHotAddActivity> implements Unbinder {
    private T target;

    View tvTips;

    View tvSubmit;

    View titleLeftImage;

    View tvAdd;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so this guard makes a repeated call fail instead
      // of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This is an override point for subclasses; it runs while target is still set, before the
     * final unbind nulls it.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      tvTips.setOnClickListener(null);
      target.tv_tips = null;
      target.srl_container = null;
      target.rv_container = null;
      tvSubmit.setOnClickListener(null);
      target.tv_submit = null;
      titleLeftImage.setOnClickListener(null);
      tvAdd.setOnClickListener(null);
    }
  }
}
