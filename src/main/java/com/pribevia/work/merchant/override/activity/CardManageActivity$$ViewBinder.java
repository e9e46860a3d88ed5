/*
 * Binds the activity's view fields and click handlers through a Finder, and returns an unbinder
 * that undoes them. bind looks up each required view by id, casts it where the field type needs
 * it, and stores it on the target. Three views also get a debounced click listener that forwards
 * to target.onClick: the tips text, the search text and the title bar's right text. InnerUnbinder
 * keeps those three views so it can clear their listeners later, because the right-text view has
 * no field on the target.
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

public class CardManageActivity$$ViewBinder<T extends CardManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each view with a click listener can be recorded on it
    // while it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = (MultipleTitleBar) view;
    view = finder.castView(finder.findRequiredView(source, R.id.title_left_name, "field 'title_left_name'"), R.id.title_left_name, "field 'title_left_name'");
    target.title_left_name = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.title_middle_name, "field 'title_middle_name'"), R.id.title_middle_name, "field 'title_middle_name'");
    target.title_middle_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
    target.top_container = view;
    // The view is looked up once and used for both the field and the listener, so the description
    // names both uses in case the view is missing.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    view = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = (TextView) view;
    unbinder.tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.srl_container = (SmartRefreshLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
    target.et_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    view = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    target.tv_search = (TextView) view;
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    target.rv_container = (RecyclerView) view;
    // title_right_name is bound only for its click handler, so it is kept on the unbinder alone
    // and no target field is set.
    view = finder.findRequiredView(source, R.id.title_right_name, "method 'onClick'");
    unbinder.exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CardManageActivity> implements Unbinder {
    private T target;

    View exportView;

    View tvTipsView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears every field set in bind and removes the three click listeners, so the views no longer
     * refer to the target through this binding.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.title_left_name = null;
      target.title_middle_name = null;
      target.top_container = null;
      tvTipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.srl_container = null;
      target.et_name = null;
      tvSearchView.setOnClickListener(null);
      target.tv_search = null;
      target.rv_container = null;
      exportView.setOnClickListener(null);
    }
  }
}
