/*
 * Binds MarPreviewActivity's header views by id and routes clicks on the back area, the message
 * area and the head_all_reg text to the activity's onClick. Each clickable view is also kept on
 * the unbinder so that unbind can remove its listener. Unbind then nulls every field and may run
 * only once.
 */
package com.pribevia.work.merchant.market;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MarPreviewActivity$$ViewBinder<T extends MarPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so a missing-view error reports every
    // binding that needed this id.
    view = finder.findRequiredView(source, R.id.head_all_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_all_back, "field 'rlBack'");
    ((InnerUnbinder) unbinder).backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_all_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_all_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_all_message, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.head_all_message, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.head_rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = finder.castView(view, R.id.head_rl_msg, "field 'rlMsg'");
    ((InnerUnbinder) unbinder).msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_all_reg, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.head_all_reg, "field 'tvBack'");
    ((InnerUnbinder) unbinder).regView = view;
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

  protected static class InnerUnbinder<T extends MarPreviewActivity> implements Unbinder {
    private T target;

    View backView;

    View msgView;

    View regView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared through the views saved during bind rather than through the target's
     * fields, which is why bind stored those views.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.tvMsg = null;
      msgView.setOnClickListener(null);
      target.rlMsg = null;
      regView.setOnClickListener(null);
      target.tvBack = null;
    }
  }
}
