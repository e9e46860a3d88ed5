/*
 * Connects PrintActivity's view fields to the views in its layout and sends clicks on eight of
 * those views to the activity's onClick. bind looks up each id through the Finder, casts the view
 * to the field's type and assigns it. For each clickable view it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. Those eight views are kept in an
 * InnerUnbinder, whose unbind removes their listeners and nulls every bound field. unbind works
 * once; a second call throws.
 */
package com.pribevia.work.merchant.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import pl.droidsonroids.gif.GifImageView;

/**
 * 打印活动
 */
public class PrintActivity$$ViewBinder<T extends PrintActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click-wired view can be recorded in
    // it as binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws when the id is absent from source, so a layout missing any of
    // these ids fails here rather than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    // This view gets both a field and a click handler, and it is also stored in the unbinder so
    // its listener can be detached later.
    view = finder.findRequiredView(source, R.id.print_store_ll, "field 'llStore' and method 'onClick'");
    target.llStore = finder.castView(view, R.id.print_store_ll, "field 'llStore'");
    unbinder.storeView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them after
    // the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_store_tv, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.print_store_tv, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.print_store_iv, "field 'ivStore'");
    target.ivStore = finder.castView(view, R.id.print_store_iv, "field 'ivStore'");
    // The print_model_ll_top id is bound to a TextView field; castView checks the runtime type and
    // throws if the layout holds a different kind of view there.
    view = finder.findRequiredView(source, R.id.print_model_ll_top, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.print_model_ll_top, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.print_model_ll, "field 'llModel'");
    target.llModel = finder.castView(view, R.id.print_model_ll, "field 'llModel'");
    view = finder.findRequiredView(source, R.id.print_model_ll_info, "field 'llModelInfo'");
    target.llModelInfo = finder.castView(view, R.id.print_model_ll_info, "field 'llModelInfo'");
    // Like the store row, the two mode buttons, the order row, the copy row, the add row, the
    // switch and the search text are each kept in the unbinder as well as in the target.
    view = finder.findRequiredView(source, R.id.print_on_tv, "field 'tvPrintOn' and method 'onClick'");
    target.tvPrintOn = finder.castView(view, R.id.print_on_tv, "field 'tvPrintOn'");
    unbinder.onView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_off_tv, "field 'tvPrintOff' and method 'onClick'");
    target.tvPrintOff = finder.castView(view, R.id.print_off_tv, "field 'tvPrintOff'");
    unbinder.offView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_order_ll, "field 'llOrder' and method 'onClick'");
    target.llOrder = finder.castView(view, R.id.print_order_ll, "field 'llOrder'");
    unbinder.orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_no_ll, "field 'llNo' and method 'onClick'");
    target.llNo = finder.castView(view, R.id.print_no_ll, "field 'llNo'");
    unbinder.noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_order_tv, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.print_order_tv, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.print_no_tv, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.print_no_tv, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.print_setting_ll_info, "field 'llSettingInfo'");
    target.llSettingInfo = finder.castView(view, R.id.print_setting_ll_info, "field 'llSettingInfo'");
    view = finder.findRequiredView(source, R.id.print_add_ll, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.print_add_ll, "field 'llAdd'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_ll_show, "field 'llSwitch' and method 'onClick'");
    target.llSwitch = finder.castView(view, R.id.print_ll_show, "field 'llSwitch'");
    unbinder.switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.print_tv_show, "field 'tvShow'");
    target.tvShow = finder.castView(view, R.id.print_tv_show, "field 'tvShow'");
    view = finder.findRequiredView(source, R.id.print_tv_hide, "field 'tvHide'");
    target.tvHide = finder.castView(view, R.id.print_tv_hide, "field 'tvHide'");
    view = finder.findRequiredView(source, R.id.print_equip_ry, "field 'ryEquip'");
    target.ryEquip = finder.castView(view, R.id.print_equip_ry, "field 'ryEquip'");
    view = finder.findRequiredView(source, R.id.print_blue_ry, "field 'ryBlue'");
    target.ryBlue = finder.castView(view, R.id.print_blue_ry, "field 'ryBlue'");
    view = finder.findRequiredView(source, R.id.print_search_iv, "field 'ivGif'");
    target.ivGif = finder.castView(view, R.id.print_search_iv, "field 'ivGif'");
    view = finder.findRequiredView(source, R.id.print_search_tv, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.print_search_tv, "field 'tvSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder keeps a reference to the activity until unbind is called.
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own InnerUnbinder subtype with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the eight views that received listeners; the view fields are
   * package-private so that bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends PrintActivity> implements Unbinder {
    private T target;

    View storeView;

    View onView;

    View offView;

    View orderView;

    View noView;

    View addView;

    View switchView;

    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeated call fails here instead of
      // clearing the bindings twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and marks the bindings as cleared.
      target = null;
    }

    /**
     * Detaches each stored view's listener so that no click reaches the activity after unbinding,
     * then nulls every field bound above.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      storeView.setOnClickListener(null);
      target.llStore = null;
      target.tvStore = null;
      target.ivStore = null;
      target.tvModel = null;
      target.llModel = null;
      target.llModelInfo = null;
      onView.setOnClickListener(null);
      target.tvPrintOn = null;
      offView.setOnClickListener(null);
      target.tvPrintOff = null;
      orderView.setOnClickListener(null);
      target.llOrder = null;
      noView.setOnClickListener(null);
      target.llNo = null;
      target.tvOrder = null;
      target.tvNo = null;
      target.llSettingInfo = null;
      addView.setOnClickListener(null);
      target.llAdd = null;
      switchView.setOnClickListener(null);
      target.llSwitch = null;
      target.tvShow = null;
      target.tvHide = null;
      target.ryEquip = null;
      target.ryBlue = null;
      target.ivGif = null;
      searchView.setOnClickListener(null);
      target.tvSearch = null;
    }
  }
}
