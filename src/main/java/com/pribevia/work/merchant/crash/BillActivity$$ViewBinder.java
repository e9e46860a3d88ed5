/*
 * Connects a BillActivity's views to its fields and sends back-button clicks to the activity's
 * onClick, then returns an unbinder that undoes both. bind finds each view by resource id through
 * the Finder, casts it to the field's type and assigns it. The description string passed with each
 * lookup names the field, so a failed lookup or cast can say which binding broke. Only the back
 * view gets a listener, so the unbinder keeps a reference to that one view. The unbinder can be
 * used once, and a second unbind throws.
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

public class BillActivity$$ViewBinder<T extends BillActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is an overridable hook, so a subclass of this binder can supply an unbinder
    // that clears more bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back view serves both the rlBack field and the click listener, so it is kept in a local
    // before the cast.
    view = (View) finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // Kept so unbind can detach the listener later; the other views get no listener and need no
    // reference here.
    unbinder.headBackView = view;
    // The anonymous listener captures target, so the view holds the activity until unbind clears
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    target.llTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bill_top, "field 'llTop'"), R.id.bill_top, "field 'llTop'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bill_time_tv, "field 'tvTime'"), R.id.bill_time_tv, "field 'tvTime'");
    target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bill_money_tv, "field 'tvMoney'"), R.id.bill_money_tv, "field 'tvMoney'");
    target.tvDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bill_detail_tv, "field 'tvDetail'"), R.id.bill_detail_tv, "field 'tvDetail'");
    target.tvModel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bill_model_tv, "field 'tvModel'"), R.id.bill_model_tv, "field 'tvModel'");
    target.llNote = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bill_note_ll, "field 'llNote'"), R.id.bill_note_ll, "field 'llNote'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.bill_ry, "field 'recyclerView'"), R.id.bill_ry, "field 'recyclerView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    // viewLoading and viewNoData are plain View fields, so no cast step is needed.
    target.viewLoading = (View) finder.findRequiredView(source, R.id.bill_loading, "field 'viewLoading'");
    target.viewNoData = (View) finder.findRequiredView(source, R.id.bill_nodata, "field 'viewNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends BillActivity> implements Unbinder {
    private T target;

    View headBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind fails fast here instead of touching fields that were already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled only after the fields are cleared, so a second call is caught by the guard above.
      this.target = null;
    }

    protected void unbind(T target) {
      // Removing the listener drops the view's reference to the activity captured by the anonymous
      // listener in bind.
      headBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.llTop = null;
      target.tvTime = null;
      target.tvMoney = null;
      target.tvDetail = null;
      target.tvModel = null;
      target.llNote = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.viewLoading = null;
      target.viewNoData = null;
    }
  }
}
