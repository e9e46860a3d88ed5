/*
 * Binds the views of a MediaPreviewActivity layout to its fields and routes clicks on the save
 * text view to the activity's onClick. bind looks up each required view by id, casts it into its
 * target field, and returns an InnerUnbinder holding the target and the save view. Calling unbind
 * later clears those fields and removes the click listener; it may run only once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class MediaPreviewActivity$$ViewBinder<T extends MediaPreviewActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'"), R.id.root_container, "field 'root_container'");
    target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.iv_image = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    // The save view is kept in a local so the same instance can be cast into the field, stored on
    // the unbinder for later detaching, and given the click listener.
    View view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = (AppCompatTextView) finder.castView(view, R.id.tv_save, "field 'tv_save'");
    unbinder.tv_save = view;
    // The listener's doClick forwards the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the save view until unbind; subclasses can override unbind(T) to clear
   * more bindings.
   */
  protected static class InnerUnbinder<T extends MediaPreviewActivity> implements Unbinder {
    private T target;

    View tv_save;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.srl_container = null;
      target.mtb_title = null;
      target.iv_image = null;
      tv_save.setOnClickListener(null);
      target.tv_save = null;
    }
  }
}
