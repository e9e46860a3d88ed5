/*
 * Binds MarketActivity's header, add button, two tab areas and their labels and icons by id, and
 * sends clicks on the back area, the add button and both tab areas to the activity's onClick. The
 * clickable views are saved on the unbinder so that unbind can detach their listeners before
 * nulling the fields. Unbind may run once; a second call throws.
 */
package com.pribevia.work.merchant.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MarketActivity$$ViewBinder<T extends MarketActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // This id differs from the head_all_back used by the preview and put screens, so
    // activity_market must contain head_back_rl or binding fails.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    ((InnerUnbinder) unbinder).backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.market_add_tv, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.market_add_tv, "field 'tvAdd'");
    ((InnerUnbinder) unbinder).addView = view;
    // All four listeners call the same onClick, which tells the sources apart by view id, so the
    // ids here must match the cases there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.market_quan_rl, "field 'rlQuan' and method 'onClick'");
    target.rlQuan = finder.castView(view, R.id.market_quan_rl, "field 'rlQuan'");
    ((InnerUnbinder) unbinder).quanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.market_ka_rl, "field 'rlKa' and method 'onClick'");
    target.rlKa = finder.castView(view, R.id.market_ka_rl, "field 'rlKa'");
    ((InnerUnbinder) unbinder).kaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab labels and icons are only bound, not made clickable; taps on the tabs are handled
    // only through the rlQuan and rlKa areas bound above.
    view = finder.findRequiredView(source, R.id.market_quan_tv, "field 'tvQuan'");
    target.tvQuan = finder.castView(view, R.id.market_quan_tv, "field 'tvQuan'");
    view = finder.findRequiredView(source, R.id.market_ka_tv, "field 'tvKa'");
    target.tvKa = finder.castView(view, R.id.market_ka_tv, "field 'tvKa'");
    view = finder.findRequiredView(source, R.id.market_quan_iv, "field 'ivQuan'");
    target.ivQuan = finder.castView(view, R.id.market_quan_iv, "field 'ivQuan'");
    view = finder.findRequiredView(source, R.id.market_ka_iv, "field 'ivKa'");
    target.ivKa = finder.castView(view, R.id.market_ka_iv, "field 'ivKa'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MarketActivity> implements Unbinder {
    private T target;

    View backView;

    View addView;

    View quanView;

    View kaView;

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
     * Each listener is removed before its field is nulled, so the view stops calling onClick on an
     * activity whose fields are already cleared.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      addView.setOnClickListener(null);
      target.tvAdd = null;
      quanView.setOnClickListener(null);
      target.rlQuan = null;
      kaView.setOnClickListener(null);
      target.rlKa = null;
      target.tvQuan = null;
      target.tvKa = null;
      target.ivQuan = null;
      target.ivKa = null;
    }
  }
}
