/*
 * Binds the views of the VIP card release screen into the activity's package-visible fields and
 * wires three click listeners, each of which forwards to the activity's onClick. bind looks up
 * each required view from the source and casts it where the field is narrower than View. It also
 * stores the three clickable views on an InnerUnbinder so their listeners can be removed later.
 * unbind on that object clears every field and listener once, and a second call throws. The
 * grouped lists tv_views, et_views and views keep the order given here, and the activity reads
 * them by index.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * Generic over the activity type, so the same binding code works for VIPReleaseActivity and any
 * subclass of it.
 */
public class VIPReleaseActivity$$ViewBinder<T extends VIPReleaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; createUnbinder is the hook a subclass binder can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting the description in its message, when the id is missing from
    // the inflated layout, so every id bound here must exist in activity_vip_release.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    // The description names both the field and onClick because this one view is bound both ways.
    view = finder.findRequiredView(source, R.id.title_left_image, "field 'title_left_image' and method 'onClick'");
    target.title_left_image = view;
    unbinder.titleLeftImage = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not open the discard dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.tv_use_total, "field 'tv_use_total'");
    target.tv_use_total = finder.castView(view, R.id.tv_use_total, "field 'tv_use_total'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // tv_add_rights has no field of its own; it is bound here only for clicks, and the same view
    // is looked up again below as entry 8 of tv_views.
    view = finder.findRequiredView(source, R.id.tv_add_rights, "method 'onClick'");
    unbinder.addRights = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.commission_container, "field 'views'");
    // views holds one element, the commission container, which the activity shows or hides through
    // index 0.
    target.views = Utils.listOf(view);
    // Order matters: index 5 is tv_commission and index 9 is tv_time_name, the positions the
    // activity uses for the commission label and the validity text.
    target.tv_views = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_product, "field 'tv_views'"),
        finder.<TextView>findRequiredView(source, R.id.tv_origin, "field 'tv_views'"),
        finder.<TextView>findRequiredView(source, R.id.tv_current, "field 'tv_views'"),
        finder.<TextView>findRequiredView(source, R.id.tv_use, "field 'tv_views'"),
        finder.<TextView>findRequiredView(source, R.id.tv_time, "field 'tv_views'"),
        finder.<TextView>findRequiredView(source, R.id.tv_commission, "field 'tv_views'"),
        finder.<TextView>findRequiredView(source, R.id.tv_commission_name, "field 'tv_views'"),
        finder.<TextView>findRequiredView(source, R.id.tv_rights, "field 'tv_views'"),
        finder.<TextView>findRequiredView(source, R.id.tv_add_rights, "field 'tv_views'"),
        finder.<TextView>findRequiredView(source, R.id.tv_time_name, "field 'tv_views'")
    );
    // Indexes 0 to 4 are name, original price, sale price, usage notes and commission;
    // updateToPage and verify read them by position, index 3 being the notes input with the
    // 50-character limit.
    target.et_views = Utils.listOf(
        finder.<EditText>findRequiredView(source, R.id.et_product_name, "field 'et_views'"),
        finder.<EditText>findRequiredView(source, R.id.et_origin_name, "field 'et_views'"),
        finder.<EditText>findRequiredView(source, R.id.et_current_name, "field 'et_views'"),
        finder.<EditText>findRequiredView(source, R.id.et_use_name, "field 'et_views'"),
        finder.<EditText>findRequiredView(source, R.id.et_commission_name, "field 'et_views'")
    );
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three views that got click listeners, so unbind can detach them
   * without another lookup.
   */
  protected static class InnerUnbinder<T extends VIPReleaseActivity> implements Unbinder {
    private T target;

    View titleLeftImage;

    View submit;

    View addRights;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already released, so a second unbind throws instead
      // of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after unbind(target) returns, so an exception there leaves the
      // guard unset.
      this.target = null;
    }

    /**
     * Listeners are removed before the fields are nulled; addRights has no field to clear, and the
     * three lists are dropped whole.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      this.titleLeftImage.setOnClickListener(null);
      target.title_left_image = null;
      target.srl_container = null;
      target.rv_container = null;
      target.tv_use_total = null;
      this.submit.setOnClickListener(null);
      target.tv_submit = null;
      this.addRights.setOnClickListener(null);
      target.views = null;
      target.tv_views = null;
      target.et_views = null;
    }
  }
}
