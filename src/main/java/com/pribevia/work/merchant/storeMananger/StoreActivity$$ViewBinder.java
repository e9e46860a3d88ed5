/*
 * Looks up each view the store screen uses in the given source, casts it into the matching
 * StoreActivity field, and sends clicks on eight of those views to the activity's onClick. bind
 * fills the fields and returns an InnerUnbinder that keeps the clickable views, so that unbind can
 * detach their listeners and null every field bound here. createUnbinder chooses which unbinder is
 * used, so a subclass can supply its own InnerUnbinder subtype. The calls must come in order: bind
 * once, then unbind once, because a second unbind throws.
 */
package com.pribevia.work.merchant.storeMananger;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * T is limited to StoreActivity so the bound fields can be assigned directly, which works because
 * this class is in the same package as those package-private fields.
 */
public class StoreActivity$$ViewBinder<T extends com.pribevia.work.merchant.storeMananger.StoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout missing any id stops binding there and leaves the fields bound before it already set.
    view = finder.findRequiredView(source, R.id.store_search, "field 'llSearch'");
    // castView checks the view against the field's type and raises an error naming the field if
    // they differ.
    target.llSearch = (LinearLayout) finder.castView(view, R.id.store_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.search_content_et, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.search_content_et, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.store_search_iv, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = (ImageView) finder.castView(view, R.id.store_search_iv, "field 'ivSearch'");
    // The view is also kept in the unbinder so its listener can still be removed after the
    // activity field has been set to null.
    unbinder.searchIvView = view;
    // The debouncing listener suppresses rapid repeat clicks, and all eight listeners forward to
    // the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_type_ll, "field 'llStore' and method 'onClick'");
    target.llStore = (LinearLayout) finder.castView(view, R.id.store_type_ll, "field 'llStore'");
    unbinder.typeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_type_tv, "field 'tvStore'");
    target.tvStore = (TextView) finder.castView(view, R.id.store_type_tv, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.store_recycler, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.store_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.head_all_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (RelativeLayout) finder.castView(view, R.id.head_all_back, "field 'ivBack'");
    unbinder.headAllBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_all_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.head_all_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head_all_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = (TextView) finder.castView(view, R.id.head_all_message, "field 'tvMessage'");
    unbinder.headAllMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_add_tv, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = (TextView) finder.castView(view, R.id.store_add_tv, "field 'tvAdd'");
    unbinder.storeAddTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_manager_tv, "field 'tvManger' and method 'onClick'");
    target.tvManger = (TextView) finder.castView(view, R.id.store_manager_tv, "field 'tvManger'");
    unbinder.storeManagerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_manager_ll, "field 'llManager'");
    target.llManager = (LinearLayout) finder.castView(view, R.id.store_manager_ll, "field 'llManager'");
    view = finder.findRequiredView(source, R.id.store_select_all, "field 'llAll' and method 'onClick'");
    target.llAll = (LinearLayout) finder.castView(view, R.id.store_select_all, "field 'llAll'");
    unbinder.storeSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_select_iv, "field 'ivAll'");
    target.ivAll = (ImageView) finder.castView(view, R.id.store_select_iv, "field 'ivAll'");
    view = finder.findRequiredView(source, R.id.store_select_tv, "field 'tvAll'");
    target.tvAll = (TextView) finder.castView(view, R.id.store_select_tv, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.store_remove_tv, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = (TextView) finder.castView(view, R.id.store_remove_tv, "field 'tvRemove'");
    unbinder.storeRemoveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three state views are stored as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.store_loading, "field 'viewLoading'");
    target.viewLoading = view;
    view = finder.findRequiredView(source, R.id.store_nodata, "field 'viewNodata'");
    target.viewNodata = view;
    view = finder.findRequiredView(source, R.id.store_no_info, "field 'viewNoInfo'");
    target.viewNoInfo = view;
    // The caller keeps this unbinder and must call unbind on it to release the references.
    return unbinder;
  }

  /**
   * Overriding this lets a subclass return an InnerUnbinder subtype whose unbind(T) clears more
   * state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simple unbinder that holds references to the views so subclasses can de-register listeners.
   */
  protected static class InnerUnbinder<T extends com.pribevia.work.merchant.storeMananger.StoreActivity> implements Unbinder {
    /**
     * Set to null once unbinding is done, so this field doubles as the flag for whether bindings
     * were already cleared.
     */
    private T target;

    /**
     * These eight views are filled directly by bind and are used only to remove click listeners.
     */
    View searchIvView;

    View typeLlView;

    View headAllBackView;

    View headAllMessageView;

    View storeAddTvView;

    View storeManagerTvView;

    View storeSelectAllView;

    View storeRemoveTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind fails here, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the protected unbind finishes means an override always receives a
      // non-null activity.
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the activity fields, because
     * those fields are being set to null in this same pass.
     */
    protected void unbind(T target) {
      target.llSearch = null;
      target.etSearch = null;
      searchIvView.setOnClickListener(null);
      target.ivSearch = null;
      typeLlView.setOnClickListener(null);
      target.llStore = null;
      target.tvStore = null;
      target.recyclerView = null;
      headAllBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      headAllMessageView.setOnClickListener(null);
      target.tvMessage = null;
      storeAddTvView.setOnClickListener(null);
      target.tvAdd = null;
      storeManagerTvView.setOnClickListener(null);
      target.tvManger = null;
      target.llManager = null;
      storeSelectAllView.setOnClickListener(null);
      target.llAll = null;
      target.ivAll = null;
      target.tvAll = null;
      storeRemoveTvView.setOnClickListener(null);
      target.tvRemove = null;
      target.viewLoading = null;
      target.viewNodata = null;
      target.viewNoInfo = null;
    }
  }
}
