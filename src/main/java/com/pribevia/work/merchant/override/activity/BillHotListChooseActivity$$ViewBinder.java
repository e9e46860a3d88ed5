/*
 * Binds the views of BillHotListChooseActivity's layout into its fields and sends clicks on the
 * title's right text and the add label to the activity's onClick. bind looks up each required view
 * by id and casts it where the field's type needs it. It records each clickable view in an
 * InnerUnbinder so that unbind can later remove those listeners and null the fields. unbind may
 * run only once.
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

public class BillHotListChooseActivity$$ViewBinder<T extends com.pribevia.work.merchant.override.activity.BillHotListChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is not in source, so a missing
    // view stops binding at that point; root_container needs no cast because its field is a plain
    // View.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name' and method 'onClick'");
    target.title_right_name = finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
    // Keeping this view lets unbind detach its listener; the debouncing listener drops taps that
    // come in quick succession before forwarding to target.onClick.
    unbinder.view2131298738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
    // tv_add_label is only wired for clicks and is not stored in a field.
    view = finder.findRequiredView(source, R.id.tv_add_label, "method 'onClick'");
    unbinder.view2131299091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the two clickable views, so that unbind can undo every assignment and
   * listener that bind made.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.override.activity.BillHotListChooseActivity> implements Unbinder {
    private T target;

    View view2131298738;

    View view2131299091;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after resetting the fields is what makes a repeated unbind fail fast.
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      view2131298738.setOnClickListener(null);
      target.title_right_name = null;
      target.srl_container = null;
      target.rv_container = null;
      view2131299091.setOnClickListener(null);
    }
  }
}
