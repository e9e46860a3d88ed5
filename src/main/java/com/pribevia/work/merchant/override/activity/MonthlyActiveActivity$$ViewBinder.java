/*
 * Wires the views of the monthly active users screen into MonthlyActiveActivity's fields for
 * Butter Knife and clears them again. bind looks up each view by id in the source, casts it to the
 * field's type and assigns it. The tips and date views also get debounced click listeners that
 * route to the activity's onClick. The returned InnerUnbinder keeps those two views so that unbind
 * can detach their listeners, and it can be used once only.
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

public class MonthlyActiveActivity$$ViewBinder<T extends MonthlyActiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that the clickable views can be recorded on it as they are found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, so every view listed here must
    // exist in the layout; the message string names the field in that error.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_left_name, "field 'title_left_name'");
    target.title_left_name = finder.castView(view, R.id.title_left_name, "field 'title_left_name'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // Held on the unbinder rather than read back from the target, so unbind can still reach the
    // view after tv_tips has been nulled.
    unbinder.tipsView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap starts a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
    target.top_container = view;
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Owns the target until unbind. The tipsView and dateView fields are filled during bind and used
   * only to remove their listeners.
   */
  protected static class InnerUnbinder<T extends MonthlyActiveActivity> implements Unbinder {
    private T target;

    View tipsView;

    View dateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Reading the target and then nulling it makes a second unbind throw instead of clearing the
      // fields twice.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable step that nulls every bound field and detaches both click listeners. It runs
     * while target is still set.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.title_left_name = null;
      tipsView.setOnClickListener(null);
      target.tv_tips = null;
      target.top_container = null;
      target.srl_container = null;
      dateView.setOnClickListener(null);
      target.tv_date = null;
      target.tv_number = null;
      target.rv_container = null;
    }
  }
}
