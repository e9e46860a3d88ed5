/*
 * Binds ShopSpecialActivity's views to their layout ids and routes clicks on the confirm button to
 * onViewClicked, returning an InnerUnbinder that later clears those links. bind looks up each
 * required view in source, casts it where a typed field needs it, and stores it on the target. The
 * button is kept on the unbinder so its listener can be removed later. unbind works once per bind,
 * and a second call throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class ShopSpecialActivity$$ViewBinder<T extends ShopSpecialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.switchShare = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_share, "field 'switchShare'"), R.id.switch_share, "field 'switchShare'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    // The button goes on the unbinder, not the activity, because the activity has no field for it
    // but unbind still needs it to detach the listener.
    unbinder.btnConfirm = (View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    unbinder.btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopSpecialActivity> implements Unbinder {
    private T target;

    View btnConfirm;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the four view fields are cleared. The button is reached through the unbinder's own
     * reference, and its click listener is removed so it no longer calls the activity.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.switchShare = null;
      target.recyclerView = null;

      btnConfirm.setOnClickListener(null);
    }
  }
}
