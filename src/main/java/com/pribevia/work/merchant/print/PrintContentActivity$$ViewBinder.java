/*
 * Binds the print-content activity's views and click handlers, and later releases them, in the
 * Butter Knife view-binder pattern. bind looks up each required view by id and stores it in a
 * field of the activity. Seven views also get a debouncing click listener that forwards to the
 * activity's single onClick. Four groups of option-row views are gathered into ordered lists. The
 * returned unbinder keeps the clickable views so that unbind can detach their listeners and null
 * the activity's fields, and it allows only one unbind per bind.
 */
package com.pribevia.work.merchant.print;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * The type parameter is bounded by PrintContentActivity, so the binder can also bind a subclass
 * that has the same fields and onClick.
 */
public class PrintContentActivity$$ViewBinder<T extends PrintContentActivity> implements ViewBinder<T> {
  @SuppressWarnings("ConstantConditions")
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // wired; unbind later needs these references.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // The view is kept on the unbinder as well as in rlBack, because unbind nulls the activity
    // field and still has to reach this view to clear its listener.
    unbinder.headBackView = view;
    // Each listener captures the final target, and all of them call the same target.onClick, which
    // tells the views apart by id. The debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_content_switch, "field 'llSwtich' and method 'onClick'");
    target.llSwtich = (LinearLayout) finder.castView(view, R.id.print_content_switch, "field 'llSwtich'");
    unbinder.switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_content_switch_hide, "field 'tvHide'");
    target.tvHide = (TextView) finder.castView(view, R.id.print_content_switch_hide, "field 'tvHide'");
    view = finder.findRequiredView(source, R.id.print_content_switch_show, "field 'tvShow'");
    target.tvShow = (TextView) finder.castView(view, R.id.print_content_switch_show, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.print_content_title_et, "field 'etTitle'");
    target.etTitle = (EditText) finder.castView(view, R.id.print_content_title_et, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.print_content_body_et, "field 'etBody'");
    target.etBody = (EditText) finder.castView(view, R.id.print_content_body_et, "field 'etBody'");
    view = finder.findRequiredView(source, R.id.print_content_add_tv, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = (Button) finder.castView(view, R.id.print_content_add_tv, "field 'tvAdd'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_print_go_hide, "field 'llHide'");
    target.llHide = (LinearLayout) finder.castView(view, R.id.login_tv_print_go_hide, "field 'llHide'");
    // The name row has no field of its own on the activity, only a click handler, so the
    // unbinder's nameView is its sole direct reference; the same id is looked up again for llTag
    // below.
    view = finder.findRequiredView(source, R.id.print_content_ll_name, "method 'onClick'");
    unbinder.nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_content_ll_phone, "method 'onClick'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_content_ll_time, "method 'onClick'");
    unbinder.timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_content_ll_all, "method 'onClick'");
    unbinder.allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order name, phone, time, all is fixed: the activity uses indexes 0 to 3 of llTag, tvTag,
    // ivTag and vTag for option codes 1 to 4, so reordering these entries would mismatch rows and
    // codes.
    target.llTag = Utils.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.print_content_ll_name, "field 'llTag'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.print_content_ll_phone, "field 'llTag'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.print_content_ll_time, "field 'llTag'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.print_content_ll_all, "field 'llTag'"));
    target.tvTag = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.print_content_tv_name, "field 'tvTag'"), 
        finder.<TextView>findRequiredView(source, R.id.print_content_tv_phone, "field 'tvTag'"), 
        finder.<TextView>findRequiredView(source, R.id.print_content_tv_time, "field 'tvTag'"), 
        finder.<TextView>findRequiredView(source, R.id.print_content_tv_all, "field 'tvTag'"));
    target.ivTag = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.print_content_iv_name, "field 'ivTag'"), 
        finder.<ImageView>findRequiredView(source, R.id.print_content_iv_phone, "field 'ivTag'"), 
        finder.<ImageView>findRequiredView(source, R.id.print_content_iv_time, "field 'ivTag'"), 
        finder.<ImageView>findRequiredView(source, R.id.print_content_iv_all, "field 'ivTag'"));
    target.vTag = Utils.listOf(
        finder.<View>findRequiredView(source, R.id.print_content_v_name, "field 'vTag'"), 
        finder.<View>findRequiredView(source, R.id.print_content_v_phone, "field 'vTag'"), 
        finder.<View>findRequiredView(source, R.id.print_content_v_time, "field 'vTag'"), 
        finder.<View>findRequiredView(source, R.id.print_content_v_all, "field 'vTag'"));
    // The caller keeps this unbinder and calls unbind once the views are no longer in use.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the seven views that received click listeners.
   */
  protected static class InnerUnbinder<T extends PrintContentActivity> implements Unbinder {
    private T target;

    View headBackView;

    View switchView;

    View addView;

    View nameView;

    View phoneView;

    View timeView;

    View allView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after the first call, so a second unbind throws IllegalStateException
     * instead of running again.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared before the fields are nulled so the views stop holding listeners that
     * capture the target; a subclass that overrides this should keep doing that.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      headBackView.setOnClickListener(null);
      target.rlBack = null;
      switchView.setOnClickListener(null);
      target.llSwtich = null;
      target.tvHide = null;
      target.tvShow = null;
      target.etTitle = null;
      target.etBody = null;
      addView.setOnClickListener(null);
      target.tvAdd = null;
      target.llHide = null;
      nameView.setOnClickListener(null);
      phoneView.setOnClickListener(null);
      timeView.setOnClickListener(null);
      allView.setOnClickListener(null);
      target.llTag = null;
      target.tvTag = null;
      target.ivTag = null;
      target.vTag = null;
    }
  }
}
