/*
 * Binds ServerNoteActivity's note input, note label, header views and confirm button, and routes
 * taps on the header "reg" view and the confirm view to the activity's onClick(View). Those two
 * clickable views are kept on the unbinder so unbind can clear their listeners, and every field
 * assigned here is set back to null there. A second unbind throws IllegalStateException because
 * target is cleared after the first one.
 */
package com.pribevia.work.merchant.storeMananger;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ServerNoteActivity$$ViewBinder<T extends com.pribevia.work.merchant.storeMananger.ServerNoteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ServerNoteActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.etNote = finder.castView(finder.findRequiredView(source, R.id.server_note_et, "field 'etNote'"), R.id.server_note_et, "field 'etNote'");
    target.tvNote = finder.castView(finder.findRequiredView(source, R.id.server_note_title, "field 'tvNote'"), R.id.server_note_title, "field 'tvNote'");
    // This view is both the tvReg field and a click target, so unbind must remove its listener as
    // well as null the field.
    view = finder.findRequiredView(source, R.id.head_reg, "field 'tvReg' and method 'onClick'");
    target.tvReg = finder.castView(view, R.id.head_reg, "field 'tvReg'");
    unbinder.headRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    // rlBack is bound as a field only; no listener is attached to it.
    target.rlBack = finder.castView(finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'"), R.id.head_back_rl, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.server_note_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.server_note_confirm_tv, "field 'tvConfirm'");
    unbinder.confirmView = view;
    // Both listeners forward the clicked view, so onClick tells the header view and the confirm
    // view apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Simplest unbinder that removes all the listeners on the views.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.storeMananger.ServerNoteActivity> implements Unbinder {
    private T target;

    View headRegView;

    View confirmView;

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
     * Clears the two listeners held on this unbinder and nulls every field that bind set on the
     * activity.
     */
    protected void unbind(T target) {
      target.etNote = null;
      target.tvNote = null;
      headRegView.setOnClickListener(null);
      target.tvReg = null;
      target.tvTitle = null;
      target.rlBack = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
