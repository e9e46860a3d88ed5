/*
 * Binds SupportTwoFragment's WebView, tips_container and tv_tips after the RefreshFragment binder
 * has run, and routes debounced clicks on tips_container to the fragment's onClick. The unbinder
 * from super.bind is this class's InnerUnbinder because createUnbinder is overridden, and it keeps
 * tips_container so unbind can remove the listener.
 */
package com.pribevia.work.merchant.override.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.RefreshFragment$$ViewBinder;

public class SupportTwoFragment$$ViewBinder<T extends SupportTwoFragment>
  extends RefreshFragment$$ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    SupportTwoFragment$$ViewBinder.InnerUnbinder unbinder = (SupportTwoFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    // castView casts the found view to WebView, so a layout whose wv_container is another view
    // type fails here at bind time.
    target.wv_container = (WebView) finder.castView(finder.findRequiredView(source, R.id.wv_container, "field 'wv_container'"), R.id.wv_container, "field 'wv_container'");
    View view = finder.findRequiredView(source, R.id.tips_container, "field 'tips_container' and method 'onClick'");
    target.tips_container = view;
    unbinder.view2131298726 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.tv_tips = (AppCompatTextView) finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
    return unbinder;
  }
  
  @Override
  protected SupportTwoFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T fragment)
  {
    return new SupportTwoFragment$$ViewBinder.InnerUnbinder<>(fragment);
  }
  
  /**
   * Keeps tips_container separately from the fragment field, because unbind nulls the fragment
   * fields as well.
   */
  protected static class InnerUnbinder<T extends SupportTwoFragment>
    extends RefreshFragment$$ViewBinder.InnerUnbinder<T>
  {
    View view2131298726;
    
    protected InnerUnbinder(T fragment)
    {
      super(fragment);
    }
    
    @Override
    protected void unbind(T fragment)
    {
      // After this, wv_container, tips_container and tv_tips are null on the fragment; the
      // fragment's null checks on wv_container and tips_container cover callbacks that arrive
      // later.
      super.unbind(fragment);
      fragment.wv_container = null;
      this.view2131298726.setOnClickListener(null);
      fragment.tips_container = null;
      fragment.tv_tips = null;
    }
  }
}
