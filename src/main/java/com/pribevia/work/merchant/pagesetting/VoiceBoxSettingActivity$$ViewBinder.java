/*
 * Wires VoiceBoxSettingActivity to its layout through Butter Knife. bind looks up six views by id,
 * casts them into the activity's fields and routes clicks on the confirm button and the scan area
 * to the activity's onClick. The returned unbinder keeps the two clickable views so it can later
 * detach their listeners and null the fields, and it can be used only once.
 */
package com.pribevia.work.merchant.pagesetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class VoiceBoxSettingActivity$$ViewBinder<T extends VoiceBoxSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error. rootContainer is a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.rootContainer, "field 'rootContainer'");
    target.rootContainer = view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.device_root, "field 'device_root'");
    target.device_root = finder.castView(view, R.id.device_root, "field 'device_root'");
    view = finder.findRequiredView(source, R.id.device_list_root, "field 'device_list_recyc'");
    target.device_list_recyc = finder.castView(view, R.id.device_list_root, "field 'device_list_recyc'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    unbinder.btnConfirm = view;
    // DebouncingOnClickListener ignores a click that comes right after an earlier one until the
    // main thread has run again, which guards both targets against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_container, "method 'onClick'");
    unbinder.scanContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple implementation of {@link Unbinder} that just implements the {@code unbind} method.
   */
  protected static class InnerUnbinder<T extends VoiceBoxSettingActivity> implements Unbinder {
    private T target;

    View btnConfirm;

    View scanContainer;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rootContainer = null;
      target.titleBar = null;
      target.etInput = null;
      target.imageView = null;
      target.device_root = null;
      target.device_list_recyc = null;

      // Listeners are removed through the views kept in this unbinder, because the activity's
      // fields were just set to null.
      btnConfirm.setOnClickListener(null);
      scanContainer.setOnClickListener(null);
    }
  }
}
