/*
 * Binds SupportThreeFragment's views after the RefreshFragment binder has bound the base ones, and
 * sends clicks on tips_container and tv_service to the fragment's onClick through debounced
 * listeners. bind() works on the unbinder that super.bind creates through the overridden
 * createUnbinder, and stores both clickable views on it so unbind can remove their listeners
 * later.
 */
package com.pribevia.work.merchant.override.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.RefreshFragment$$ViewBinder;

public class SupportThreeFragment$$ViewBinder<T extends SupportThreeFragment>
  extends RefreshFragment$$ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // super.bind obtains its unbinder from createUnbinder, which is overridden below, so the
    // object returned is this class's InnerUnbinder and the cast holds.
    SupportThreeFragment$$ViewBinder.InnerUnbinder unbinder = (SupportThreeFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    // findRequiredView throws when the layout lacks the id; the description string only names the
    // binding in that error.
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
    target.tvPhone = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    // tv_service is not stored on the fragment; only the unbinder keeps it, so its listener can
    // still be cleared on unbind.
    View serviceView = finder.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    unbinder.view2131297587 = serviceView;
    serviceView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }
  
  @Override
  protected SupportThreeFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T fragment)
  {
    return new SupportThreeFragment$$ViewBinder.InnerUnbinder<>(fragment);
  }
  
  /**
   * Holds the two clickable views so unbind can reach them even after the fragment fields have
   * been nulled.
   */
  protected static class InnerUnbinder<T extends SupportThreeFragment>
    extends RefreshFragment$$ViewBinder.InnerUnbinder<T>
  {
    View view2131297587;
    View view2131298726;
    
    protected InnerUnbinder(T fragment)
    {
      super(fragment);
    }
    
    /**
     * Runs the base unbind first, then clears both listeners and the fragment's view fields, so
     * after this the fragment's view fields are null and its onClick can no longer be reached
     * through these views.
     */
    @Override
    protected void unbind(T fragment)
    {
      super.unbind(fragment);
      this.view2131298726.setOnClickListener(null);
      fragment.tips_container = null;
      fragment.tv_tips = null;
      fragment.tvPhone = null;
      fragment.tvTime = null;
      this.view2131297587.setOnClickListener(null);
    }
  }
}
