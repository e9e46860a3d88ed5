/*
 * Connects MarketFlagActivity's fields to its layout and sends clicks on three of those views to
 * the activity's onClick. For the back area, the head message view and the add row, bind keeps the
 * view in the unbinder as well as in the field. It also attaches a DebouncingOnClickListener to
 * each, which forwards the clicked view. InnerUnbinder.unbind removes those three listeners, nulls
 * every field, and throws if called again.
 */
package com.pribevia.work.merchant.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class MarketFlagActivity$$ViewBinder<T extends com.pribevia.work.merchant.market.MarketFlagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable lookup so one found view can be cast into the field, stored in the
    // unbinder and given a listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.head_all_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.head_all_back, "field 'rlBack'");
    // Kept so unbind can detach this listener later, independent of the target's fields.
    unbinder.headAllBackView = view;
    // The debouncing listener ignores a rapid second tap while the first is still being handled,
    // so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onClick can tell the three sources apart by id.
        target.onClick(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_all_title, "field 'tvTitle'"), R.id.head_all_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.head_all_message, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = (TextView) finder.castView(view, R.id.head_all_message, "field 'tvMsg'");
    unbinder.headAllMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.flag_title, "field 'tvTop'"), R.id.flag_title, "field 'tvTop'");
    target.ryTop = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.flag_ry_title, "field 'ryTop'"), R.id.flag_ry_title, "field 'ryTop'");
    view = (View) finder.findRequiredView(source, R.id.flag_add_ll, "field 'llAdd' and method 'onClick'");
    target.llAdd = (LinearLayout) finder.castView(view, R.id.flag_add_ll, "field 'llAdd'");
    unbinder.flagAddLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.flag_add_tv, "field 'tvAdd'"), R.id.flag_add_tv, "field 'tvAdd'");
    target.ryContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.flag_ry_content, "field 'ryContent'"), R.id.flag_ry_content, "field 'ryContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.market.MarketFlagActivity> implements Unbinder {
    private T target;

    /**
     * The three clickable views are held here because their listeners capture the target and must
     * be detached on unbind.
     */
    View headAllBackView;

    View headAllMessageView;

    View flagAddLlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is nulled, so the view stops calling into the
      // released activity.
      headAllBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      headAllMessageView.setOnClickListener(null);
      target.tvMsg = null;
      target.tvTop = null;
      target.ryTop = null;
      flagAddLlView.setOnClickListener(null);
      target.llAdd = null;
      target.tvAdd = null;
      target.ryContent = null;
    }
  }
}
