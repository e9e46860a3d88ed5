/*
 * Connects MarketCountActivity's view fields to its inflated layout, and later disconnects them.
 * bind looks up each required view in source by resource id, casts it to the field's type and
 * assigns it to the target. It then returns an InnerUnbinder that holds that target. The first
 * unbind call on that object nulls all sixteen fields, and any later call throws. bind has to run
 * after the layout exists, because every lookup here is required.
 */
package com.pribevia.work.merchant.market;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.market.view.PieChartView;

/**
 * Bound to MarketCountActivity or a subclass, so it can write the activity's package-private
 * fields directly from the same package.
 */
public class MarketCountActivity$$ViewBinder<T extends com.pribevia.work.merchant.market.MarketCountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup through the overridable createUnbinder, so a subclass
    // can supply an InnerUnbinder that also clears fields it adds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each line finds the view by id and fails if it is absent, then casts it; the quoted text
    // names the field in the error when either step fails.
    target.rlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'"), R.id.head_back_rl, "field 'rlBack'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    target.tvAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.count_all_tv, "field 'tvAll'"), R.id.count_all_tv, "field 'tvAll'");
    target.tvAllPro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.count_pro_tv, "field 'tvAllPro'"), R.id.count_pro_tv, "field 'tvAllPro'");
    target.tvGet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.count_get_tv, "field 'tvGet'"), R.id.count_get_tv, "field 'tvGet'");
    target.tvGetPro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.count_get_pro_tv, "field 'tvGetPro'"), R.id.count_get_pro_tv, "field 'tvGetPro'");
    target.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mar_num, "field 'tvNum'"), R.id.mar_num, "field 'tvNum'");
    target.tvGetNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mar_get_num, "field 'tvGetNum'"), R.id.mar_get_num, "field 'tvGetNum'");
    target.tvStop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mar_stop, "field 'tvStop'"), R.id.mar_stop, "field 'tvStop'");
    target.tvPeople = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mar_people, "field 'tvPeople'"), R.id.mar_people, "field 'tvPeople'");
    target.tvShare = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mar_share, "field 'tvShare'"), R.id.mar_share, "field 'tvShare'");
    target.tvRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mar_rate, "field 'tvRate'"), R.id.mar_rate, "field 'tvRate'");
    // Both charts must be PieChartView in the layout; a view with these ids of another type makes
    // the cast fail when bind runs, not later.
    target.pieGet = (PieChartView) finder.castView((View) finder.findRequiredView(source, R.id.count_get_iv, "field 'pieGet'"), R.id.count_get_iv, "field 'pieGet'");
    target.tvPieGetNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pro_get_num, "field 'tvPieGetNum'"), R.id.pro_get_num, "field 'tvPieGetNum'");
    target.pieAll = (PieChartView) finder.castView((View) finder.findRequiredView(source, R.id.count_all_iv, "field 'pieAll'"), R.id.count_all_iv, "field 'pieAll'");
    target.tvPieAllNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pro_all_num, "field 'tvPieAllNum'"), R.id.pro_all_num, "field 'tvPieAllNum'");
    // The caller keeps this object to release the views when they are no longer needed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target so the views can be released exactly once; target is its only state and
   * also marks whether unbind has run.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.market.MarketCountActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also stops this unbinder from keeping the activity reachable.
      target = null;
    }

    /**
     * Overridable step that does the clearing, so a subclass can extend it to clear more fields.
     */
    protected void unbind(T target) {
      target.rlBack = null;
      target.tvTitle = null;
      target.tvAll = null;
      target.tvAllPro = null;
      target.tvGet = null;
      target.tvGetPro = null;
      target.tvNum = null;
      target.tvGetNum = null;
      target.tvStop = null;
      target.tvPeople = null;
      target.tvShare = null;
      target.tvRate = null;
      target.pieGet = null;
      target.tvPieGetNum = null;
      target.pieAll = null;
      target.tvPieAllNum = null;
    }
  }
}
