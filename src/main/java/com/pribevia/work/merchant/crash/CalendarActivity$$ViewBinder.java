/*
 * Connects a CalendarActivity's views to its fields and sends clicks on three of them, back, left
 * and right, to the activity's single onClick. bind finds, casts and assigns each view by resource
 * id, keeps each clickable view in the unbinder and gives it a listener. unbind removes those
 * three listeners and nulls every bound field. A second unbind throws.
 */
package com.pribevia.work.merchant.crash;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.othershe.calendarview.weiget.CalendarView;
import com.pribevia.work.merchant.R;

public class CalendarActivity$$ViewBinder<T extends CalendarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The local view is reused for each clickable view: it is cast for its field, kept in the
    // unbinder, then given a listener.
    view = (View) finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.headBackView = view;
    // Each clickable view gets its own listener, and all of them call the same onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle only shows text, so no listener or unbinder reference is needed.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.calendar_left, "field 'rlLeft' and method 'onClick'");
    target.rlLeft = (RelativeLayout) finder.castView(view, R.id.calendar_left, "field 'rlLeft'");
    unbinder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTime is written by the activity for the month label and the chosen date.
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.calendar_title, "field 'tvTime'"), R.id.calendar_title, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.calendar_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.calendar_right, "field 'rlRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // calendarView is assigned last; the activity configures it only after bind returns.
    target.calendarView = (CalendarView) finder.castView((View) finder.findRequiredView(source, R.id.calendar, "field 'calendarView'"), R.id.calendar, "field 'calendarView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the three views that have listeners, so unbind can detach them.
   */
  protected static class InnerUnbinder<T extends CalendarActivity> implements Unbinder {
    private T target;

    View headBackView;

    View leftView;

    View rightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Fails fast on a second unbind instead of touching fields that were already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener captures target, so removing them drops the views' references to the activity
     * before the fields are nulled.
     */
    protected void unbind(T target) {
      headBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      leftView.setOnClickListener(null);
      target.rlLeft = null;
      target.tvTime = null;
      rightView.setOnClickListener(null);
      target.rlRight = null;
      target.calendarView = null;
    }
  }
}
