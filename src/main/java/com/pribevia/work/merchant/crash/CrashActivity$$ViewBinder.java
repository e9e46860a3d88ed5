/*
 * Binds the views of CrashActivity's layout to its fields, wires five of them to its onClick, and
 * undoes all of this on request. bind looks up each id in the source, casts it to the field's type
 * and stores it on the target. For the clickable views it also keeps the view in the returned
 * InnerUnbinder, so unbind can later remove the listener and null every field. bind must run
 * before any bound field is read, and each returned unbinder can be used only once.
 */
package com.pribevia.work.merchant.crash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

/**
 * Generic over subclasses of CrashActivity, so the same binder fills the fields that a subclass
 * inherits.
 */
public class CrashActivity$$ViewBinder<T extends CrashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted description if the id is absent, so a
    // missing view fails at bind time instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.crash_head_ll, "field 'llHead'");
    target.llHead = (LinearLayout) finder.castView(view, R.id.crash_head_ll, "field 'llHead'");
    view = (View) finder.findRequiredView(source, R.id.money_back_iv, "field 'ivBack' and method 'onClick'");
    target.ivBack = (RelativeLayout) finder.castView(view, R.id.money_back_iv, "field 'ivBack'");
    // This reference is kept only so that unbind can clear this listener; the target's fields are
    // nulled without it.
    unbinder.view2131297888 = view;
    // A debouncing listener drops a click that arrives right after another one, so a double tap on
    // back or on the date button does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.money_date_iv, "field 'ivDate' and method 'onClick'");
    target.ivDate = (RelativeLayout) finder.castView(view, R.id.money_date_iv, "field 'ivDate'");
    unbinder.view2131297892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.money_cash_tv, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.money_cash_tv, "field 'tvMoney'");
    view = (View) finder.findRequiredView(source, R.id.money_all_ll, "field 'llAll'");
    target.llAll = (LinearLayout) finder.castView(view, R.id.money_all_ll, "field 'llAll'");
    view = (View) finder.findRequiredView(source, R.id.money_all_tv, "field 'tvAll'");
    target.tvAll = (TextView) finder.castView(view, R.id.money_all_tv, "field 'tvAll'");
    view = (View) finder.findRequiredView(source, R.id.money_ruzhnag_ll, "field 'llRuZhang' and method 'onClick'");
    target.llRuZhang = (LinearLayout) finder.castView(view, R.id.money_ruzhnag_ll, "field 'llRuZhang'");
    unbinder.view2131297896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.money_ruzhnag_tv, "field 'tvRuZhang'");
    target.tvRuZhang = (TextView) finder.castView(view, R.id.money_ruzhnag_tv, "field 'tvRuZhang'");
    view = (View) finder.findRequiredView(source, R.id.money_weizhnag_ll, "field 'llWeiZhang' and method 'onClick'");
    target.llWeiZhang = (LinearLayout) finder.castView(view, R.id.money_weizhnag_ll, "field 'llWeiZhang'");
    unbinder.view2131297899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.money_weizhnag_tv, "field 'tvWeiZhang'");
    target.tvWeiZhang = (TextView) finder.castView(view, R.id.money_weizhnag_tv, "field 'tvWeiZhang'");
    view = (View) finder.findRequiredView(source, R.id.money_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.money_confirm_tv, "field 'tvConfirm'");
    unbinder.view2131297890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.money_ry, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.money_ry, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.money_loading, "field 'viewLoading'");
    // The loading and no-data placeholders are typed as plain View, so they need no cast.
    target.viewLoading = view;
    view = (View) finder.findRequiredView(source, R.id.money_nodata, "field 'viewNoData'");
    target.viewNoData = view;
    return unbinder;
  }

  /**
   * This overridable hook lets a subclass return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CrashActivity> implements Unbinder {
    private T target;

    /**
     * Each of these five fields holds one clickable view recorded during bind and is read back
     * only to remove its listener.
     */
    View view2131297888;

    View view2131297890;

    View view2131297892;

    View view2131297896;

    View view2131297899;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so unbinding twice is rejected instead
      // of being repeated.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the reset is what makes the check above work, and it drops this
      // object's reference to the activity.
      target = null;
    }

    /**
     * Every field set in bind is nulled here, and each of the five stored views loses its click
     * listener.
     */
    protected void unbind(T target) {
      target.llHead = null;
      view2131297888.setOnClickListener(null);
      target.ivBack = null;
      view2131297892.setOnClickListener(null);
      target.ivDate = null;
      target.tvMoney = null;
      target.llAll = null;
      target.tvAll = null;
      view2131297896.setOnClickListener(null);
      target.llRuZhang = null;
      target.tvRuZhang = null;
      view2131297899.setOnClickListener(null);
      target.llWeiZhang = null;
      target.tvWeiZhang = null;
      view2131297890.setOnClickListener(null);
      target.tvConfirm = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
