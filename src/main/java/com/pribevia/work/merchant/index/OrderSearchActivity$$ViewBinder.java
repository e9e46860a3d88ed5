/*
 * Binds OrderSearchActivity's search-screen views to its fields and routes clicks on the back,
 * delete and confirm views to the activity's onClick. Each required view is looked up by id in
 * source, cast to its field type and assigned. The three clickable views also get a
 * DebouncingOnClickListener and are kept on the unbinder. unbind sets those listeners back to null
 * and nulls every bound field, and it may only run once.
 */
package com.pribevia.work.merchant.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class OrderSearchActivity$$ViewBinder<T extends com.pribevia.work.merchant.index.OrderSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // This variable is reused for each clickable view, so the same object can be cast into the
    // field, stored on the unbinder and given its listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.search_back_iv, "field 'ivBack' and method 'onClick'");
    target.ivBack = (RelativeLayout) finder.castView(view, R.id.search_back_iv, "field 'ivBack'");
    unbinder.viewBack = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.search_icon_iv, "field 'ivIcon'"), R.id.search_icon_iv, "field 'ivIcon'");
    target.etContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_content_et, "field 'etContent'"), R.id.search_content_et, "field 'etContent'");
    view = (View) finder.findRequiredView(source, R.id.search_del_iv, "field 'ivDel' and method 'onClick'");
    target.ivDel = (ImageView) finder.castView(view, R.id.search_del_iv, "field 'ivDel'");
    unbinder.viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.search_confirm_tv, "field 'tvConfirm'");
    unbinder.viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.search_recycleview, "field 'recyclerView'"), R.id.search_recycleview, "field 'recyclerView'");
    // viewNoData is declared as a plain View, so it needs no cast.
    target.viewNoData = (View) finder.findRequiredView(source, R.id.search_nodata, "field 'viewNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.index.OrderSearchActivity> implements Unbinder {
    private T target;

    /**
     * The clickable views are kept here because unbind must still reach them to clear their
     * listeners after the activity's fields are nulled.
     */
    View viewBack;

    View viewDel;

    View viewConfirm;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind(){
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // The listeners are cleared so the views no longer hold the anonymous classes that reference
      // target.
      viewBack.setOnClickListener(null);
      target.ivBack = null;
      target.ivIcon = null;
      target.etContent = null;
      viewDel.setOnClickListener(null);
      target.ivDel = null;
      viewConfirm.setOnClickListener(null);
      target.tvConfirm = null;
      target.recyclerView = null;
      target.viewNoData = null;
    }
  }
}
