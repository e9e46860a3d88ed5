/*
 * Connects AmountFragment's layout views to its fields and routes their taps to its onClick, using
 * ButterKnife's Finder and ViewBinder contract. bind looks up each view by id, casts it to the
 * field's type, stores it on the target, and for clickable views keeps the View in an
 * InnerUnbinder and attaches a debouncing listener. The returned InnerUnbinder is the only handle
 * that can undo this. Its unbind clears the target's fields and detaches every listener, and it
 * may be called once.
 */
package com.pribevia.work.merchant.index.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;

/**
 * The bound type T must be AmountFragment or a subclass, because every assignment writes straight
 * into that fragment's package-visible fields.
 */
public class AmountFragment$$ViewBinder<T extends com.pribevia.work.merchant.index.fragment.AmountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found, ready for unbind to detach later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in that failure message. Views typed as plain View need no castView step.
    target.tvAdmin = (View) finder.findRequiredView(source, R.id.fragment_amount_admin, "field 'tvAdmin'");
    target.tvLevel = (View) finder.findRequiredView(source, R.id.fragment_amount_level, "field 'tvLevel'");
    // castView checks that the found view really is an ImageView. A layout that puts another
    // widget under this id fails here, naming the field, rather than failing later at the field
    // use.
    target.ivTopBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_top_bg, "field 'ivTopBg'"), R.id.iv_top_bg, "field 'ivTopBg'");
    // Views that take a click are kept on the unbinder as well as on the target, so unbind can
    // still reach them after the target's fields have been nulled.
    unbinder.ivSettingView = (View) finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = (ImageView) finder.castView(unbinder.ivSettingView, R.id.iv_setting, "field 'ivSetting'");
    // DebouncingOnClickListener drops a repeated tap that arrives before the previous one has been
    // handled, so one quick double tap does not start two screens.
    unbinder.ivSettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, which chooses its action by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    target.ivTop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'"), R.id.iv_top, "field 'ivTop'");
    target.ivPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
    unbinder.ivShareView = (View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = (ImageView) finder.castView(unbinder.ivShareView, R.id.iv_share, "field 'iv_share'");
    unbinder.ivShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    unbinder.tvRefreshView = (View) finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = (TextView) finder.castView(unbinder.tvRefreshView, R.id.tv_refresh, "field 'tvRefresh'");
    unbinder.tvRefreshView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNet = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_net, "field 'rlNet'"), R.id.rl_net, "field 'rlNet'");
    target.llContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.cardState = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card_state, "field 'cardState'"), R.id.card_state, "field 'cardState'");
    unbinder.tvStateView = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = (TextView) finder.castView(unbinder.tvStateView, R.id.tv_state, "field 'tvState'");
    unbinder.tvStateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.tvStateDetailView = (View) finder.findRequiredView(source, R.id.tv_state_detail, "field 'tvStateDetail' and method 'onClick'");
    target.tvStateDetail = (TextView) finder.castView(unbinder.tvStateDetailView, R.id.tv_state_detail, "field 'tvStateDetail'");
    unbinder.tvStateDetailView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These entries only receive clicks and have no field on the fragment, so only the unbinder
    // holds them.
    unbinder.mainMoneyView = (View) finder.findRequiredView(source, R.id.main_money, "method 'onClick'");
    unbinder.mainMoneyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.mainCountView = (View) finder.findRequiredView(source, R.id.main_count, "method 'onClick'");
    unbinder.mainCountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.mainWorkerView = (View) finder.findRequiredView(source, R.id.main_worker, "method 'onClick'");
    unbinder.mainWorkerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.mainStoreView = (View) finder.findRequiredView(source, R.id.main_store, "method 'onClick'");
    unbinder.mainStoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.mainFoodView = (View) finder.findRequiredView(source, R.id.main_food, "method 'onClick'");
    unbinder.mainFoodView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.mainMarView = (View) finder.findRequiredView(source, R.id.main_mar, "method 'onClick'");
    unbinder.mainMarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.mainVipLevelView = (View) finder.findRequiredView(source, R.id.main_vip_level, "method 'onClick'");
    unbinder.mainVipLevelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.mainCountLevelView = (View) finder.findRequiredView(source, R.id.main_count_level, "method 'onClick'");
    unbinder.mainCountLevelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.mainWorkerLevelView = (View) finder.findRequiredView(source, R.id.main_worker_level, "method 'onClick'");
    unbinder.mainWorkerLevelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.mainStoreLevelView = (View) finder.findRequiredView(source, R.id.main_store_level, "method 'onClick'");
    unbinder.mainStoreLevelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.mainFoodLevelView = (View) finder.findRequiredView(source, R.id.main_food_level, "method 'onClick'");
    unbinder.mainFoodLevelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this Unbinder and call unbind when the view is torn down, or the
    // fragment keeps its views and listeners.
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return its own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple unbinder that holds references to the views and clears them through the
   * {@link Unbinder#unbind()} method.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.index.fragment.AmountFragment> implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private T target;

    /**
     * These View fields exist only so unbind can remove their click listeners. They are
     * package-visible so bind can fill them directly.
     */
    View ivSettingView;

    View ivShareView;

    View tvRefreshView;

    View tvStateView;

    View tvStateDetailView;

    View mainMoneyView;

    View mainCountView;

    View mainWorkerView;

    View mainStoreView;

    View mainFoodView;

    View mainMarView;

    View mainVipLevelView;

    View mainCountLevelView;

    View mainWorkerLevelView;

    View mainStoreLevelView;

    View mainFoodLevelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check cannot be skipped by an override. A second call throws
     * IllegalStateException instead of touching views that are already released.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls each target field and sets each recorded view's listener to null, so a late tap cannot
     * reach a fragment whose view is gone.
     */
    protected void unbind(T target) {
      target.tvAdmin = null;
      target.tvLevel = null;
      target.ivTopBg = null;
      ivSettingView.setOnClickListener(null);
      target.ivSetting = null;
      target.ivTop = null;
      target.ivPic = null;
      ivShareView.setOnClickListener(null);
      target.iv_share = null;
      target.tvName = null;
      target.tvAddress = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      tvRefreshView.setOnClickListener(null);
      target.tvRefresh = null;
      target.rlNet = null;
      target.llContent = null;
      target.cardState = null;
      tvStateView.setOnClickListener(null);
      target.tvState = null;
      tvStateDetailView.setOnClickListener(null);
      target.tvStateDetail = null;
      mainMoneyView.setOnClickListener(null);
      mainCountView.setOnClickListener(null);
      mainWorkerView.setOnClickListener(null);
      mainStoreView.setOnClickListener(null);
      mainFoodView.setOnClickListener(null);
      mainMarView.setOnClickListener(null);
      mainVipLevelView.setOnClickListener(null);
      mainCountLevelView.setOnClickListener(null);
      mainWorkerLevelView.setOnClickListener(null);
      mainStoreLevelView.setOnClickListener(null);
      mainFoodLevelView.setOnClickListener(null);
    }
  }
}
