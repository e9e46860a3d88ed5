/*
 * Connects the views of a BillCodeInfoActivity layout to the activity's fields and sends clicks
 * from most of them into the activity's single onClick method, through ButterKnife's Finder and
 * ViewBinder interfaces. bind looks up each view in the source by resource id and stores it on the
 * target, using castView for the single-view fields. For each view that also takes a click, bind
 * records it in an InnerUnbinder and installs a DebouncingOnClickListener that forwards to
 * target.onClick(v). The InnerUnbinder keeps the target plus one View per clickable id, so that
 * unbind can later detach those listeners and null the activity's fields. bind must run before
 * unbind, and each unbinder can be unbound once; a second call throws IllegalStateException.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * Typed on any T that extends BillCodeInfoActivity, so a subclass of the activity is bound through
 * the same code and its inherited fields are filled the same way.
 */
public class BillCodeInfoActivity$$ViewBinder<T extends BillCodeInfoActivity> implements ViewBinder<T> {
  /**
   * Lookups run in a fixed order and write straight into target as they go. If findRequiredView
   * fails for some id partway through, the exception escapes bind. Fields assigned before that id
   * stay set, and no unbinder is returned to clear them. The quoted strings only describe the
   * field or method in the error for that id.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it at
    // the moment it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A scratch holder reused for every view that needs both a field and a listener, so the single
    // lookup result can go to the field, the unbinder and setOnClickListener.
    View view;
    // Container fields like this one take the findRequiredView result directly, without the
    // castView step used for the typed widgets below.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.info_container = finder.findRequiredView(source, R.id.info_container, "field 'info_container'");
    target.tv_info = finder.castView(finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'"), R.id.tv_info, "field 'tv_info'");
    // The description names both the field and onClick because this one view serves both. It is
    // copied into unbinder.ivInfoView so that its listener can still be removed after
    // target.iv_info has been nulled.
    view = finder.findRequiredView(source, R.id.iv_info, "field 'iv_info' and method 'onClick'");
    target.iv_info = finder.castView(view, R.id.iv_info, "field 'iv_info'");
    unbinder.ivInfoView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, then re-enables clicks on a callback posted to the view. A fast double tap
    // therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in bind forwards to this same target.onClick and passes the clicked view,
        // so onClick must tell the sources apart from v itself.
        target.onClick(v);
      }
    });
    // Bound as a field only; no listener is set, so unbind just nulls it.
    target.header_container = finder.findRequiredView(source, R.id.header_container, "field 'header_container'");
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tv_address_name' and method 'onClick'");
    target.tv_address_name = finder.castView(view, R.id.tv_address_name, "field 'tv_address_name'");
    unbinder.tvAddressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_start_date_name, "field 'tv_code_start_date_name' and method 'onClick'");
    target.tv_code_start_date_name = finder.castView(view, R.id.tv_code_start_date_name, "field 'tv_code_start_date_name'");
    unbinder.tvCodeStartDateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_date_name, "field 'tv_code_date_name' and method 'onClick'");
    target.tv_code_date_name = finder.castView(view, R.id.tv_code_date_name, "field 'tv_code_date_name'");
    unbinder.tvCodeDateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image_name, "field 'iv_image_name' and method 'onClick'");
    target.iv_image_name = finder.castView(view, R.id.iv_image_name, "field 'iv_image_name'");
    unbinder.ivImageNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_face_name, "field 'iv_face_name' and method 'onClick'");
    target.iv_face_name = finder.castView(view, R.id.iv_face_name, "field 'iv_face_name'");
    unbinder.ivFaceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_code_image_name, "field 'iv_code_image_name' and method 'onClick'");
    target.iv_code_image_name = finder.castView(view, R.id.iv_code_image_name, "field 'iv_code_image_name'");
    unbinder.ivCodeImageNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bank_image_name, "field 'iv_bank_image_name' and method 'onClick'");
    target.iv_bank_image_name = finder.castView(view, R.id.iv_bank_image_name, "field 'iv_bank_image_name'");
    unbinder.ivBankImageNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The left and right arrows follow the same field-plus-listener pattern; their clicks reach
    // onClick like every other listener here.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
    target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
    unbinder.ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    unbinder.ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The six mask views, the four delete icons and the three spinners below each get a field, an
    // unbinder slot and the shared forwarding listener, in the same three steps.
    view = finder.findRequiredView(source, R.id.view_mask_image, "field 'view_mask_image' and method 'onClick'");
    target.view_mask_image = finder.castView(view, R.id.view_mask_image, "field 'view_mask_image'");
    unbinder.viewMaskImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask_face, "field 'view_mask_face' and method 'onClick'");
    target.view_mask_face = finder.castView(view, R.id.view_mask_face, "field 'view_mask_face'");
    unbinder.viewMaskFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask_code_image, "field 'view_mask_code_image' and method 'onClick'");
    target.view_mask_code_image = finder.castView(view, R.id.view_mask_code_image, "field 'view_mask_code_image'");
    unbinder.viewMaskCodeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask_bank, "field 'view_mask_bank' and method 'onClick'");
    target.view_mask_bank = finder.castView(view, R.id.view_mask_bank, "field 'view_mask_bank'");
    unbinder.viewMaskBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask_left, "field 'view_mask_left' and method 'onClick'");
    target.view_mask_left = finder.castView(view, R.id.view_mask_left, "field 'view_mask_left'");
    unbinder.viewMaskLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_mask_right, "field 'view_mask_right' and method 'onClick'");
    target.view_mask_right = finder.castView(view, R.id.view_mask_right, "field 'view_mask_right'");
    unbinder.viewMaskRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_image, "field 'iv_delete_image' and method 'onClick'");
    target.iv_delete_image = finder.castView(view, R.id.iv_delete_image, "field 'iv_delete_image'");
    unbinder.ivDeleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_face, "field 'iv_delete_face' and method 'onClick'");
    target.iv_delete_face = finder.castView(view, R.id.iv_delete_face, "field 'iv_delete_face'");
    unbinder.ivDeleteFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_code_image, "field 'iv_delete_code_image' and method 'onClick'");
    target.iv_delete_code_image = finder.castView(view, R.id.iv_delete_code_image, "field 'iv_delete_code_image'");
    unbinder.ivDeleteCodeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_bank, "field 'iv_delete_bank' and method 'onClick'");
    target.iv_delete_bank = finder.castView(view, R.id.iv_delete_bank, "field 'iv_delete_bank'");
    unbinder.ivDeleteBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_one, "field 'spinner_one' and method 'onClick'");
    target.spinner_one = finder.castView(view, R.id.spinner_one, "field 'spinner_one'");
    unbinder.spinnerOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_two, "field 'spinner_two' and method 'onClick'");
    target.spinner_two = finder.castView(view, R.id.spinner_two, "field 'spinner_two'");
    unbinder.spinnerTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_three, "field 'spinner_three' and method 'onClick'");
    target.spinner_three = finder.castView(view, R.id.spinner_three, "field 'spinner_three'");
    unbinder.spinnerThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_rate_value is display-only here: it is bound and cast, but it gets no listener and no
    // unbinder slot.
    target.tv_rate_value = finder.castView(finder.findRequiredView(source, R.id.tv_rate_value, "field 'tv_rate_value'"), R.id.tv_rate_value, "field 'tv_rate_value'");
    // The submit view is the last clickable field-backed view; after it come two plain containers
    // and three views bound for clicks only.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mask_container = finder.findRequiredView(source, R.id.mask_container, "field 'mask_container'");
    target.bottom_container = finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
    // et_bank_name gets a listener but no field of its own in this step. The same id is looked up
    // again for et_views, where it sits at index 2, so the activity reaches it through that list.
    view = finder.findRequiredView(source, R.id.et_bank_name, "method 'onClick'");
    unbinder.etBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // et_wechat is likewise click-only here and reappears as the last element, index 8, of
    // et_views.
    view = finder.findRequiredView(source, R.id.et_wechat, "method 'onClick'");
    unbinder.etWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_tip is click-only and appears in neither list, so after bind the activity can reach it
    // only as the v passed to onClick.
    view = finder.findRequiredView(source, R.id.iv_tip, "method 'onClick'");
    unbinder.ivTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Builds the list from 18 lookups in argument order, so positions are fixed by this call. For
    // example, tv_company is index 0, tv_code is index 8, and tv_wechat is index 17. All share the
    // description "field 'tv_views'", so a lookup error does not name which id was missing.
    target.tv_views = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_company, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_address, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_label_one, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_face, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_bank, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_phone, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_account, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_user, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_code, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_code_start_date, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_code_date, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_code_image, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_bank_image, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_self, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_number, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_label_three, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_rate, "field 'tv_views'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_wechat, "field 'tv_views'"));
    // Nine views in fixed order, indices 0 to 8, from et_company_name to et_wechat. Each is typed
    // as TextView. Two of them, et_bank_name and et_wechat, are the same views that got click
    // listeners above.
    target.et_views = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.et_company_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_address_detail_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_bank_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_phone_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_account_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_user_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_code_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_number_name, "field 'et_views'"), 
        finder.<TextView>findRequiredView(source, R.id.et_wechat, "field 'et_views'"));
    // The unbinder is returned only after every lookup has succeeded, so the caller holds one only
    // for a complete binding.
    return unbinder;
  }

  /**
   * A protected hook called once at the start of bind; a subclass binder can override it to return
   * its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds what is needed to reverse bind: the target plus a reference to each view that received a
   * listener. Three of these views, et_bank_name, et_wechat and iv_tip, have no single-view field
   * on the target.
   */
  protected static class InnerUnbinder<T extends BillCodeInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; setting it to null afterwards is what marks the
     * bindings as cleared.
     */
    private T target;

    /**
     * These slots have package visibility so bind can fill them directly. unbind calls
     * setOnClickListener on each without a null check, so it relies on bind having filled every
     * one.
     */
    View ivInfoView;

    View tvAddressNameView;

    View tvCodeStartDateNameView;

    View tvCodeDateNameView;

    View ivImageNameView;

    View ivFaceNameView;

    View ivCodeImageNameView;

    View ivBankImageNameView;

    View ivLeftView;

    View ivRightView;

    View viewMaskImageView;

    View viewMaskFaceView;

    View viewMaskCodeImageView;

    View viewMaskBankView;

    View viewMaskLeftView;

    View viewMaskRightView;

    View ivDeleteImageView;

    View ivDeleteFaceView;

    View ivDeleteCodeImageView;

    View ivDeleteBankView;

    View spinnerOneView;

    View spinnerTwoView;

    View spinnerThreeView;

    View tvSubmitView;

    View etBankNameView;

    View etWechatView;

    View ivTipView;

    /**
     * Only stores the target; the view slots are filled afterwards by bind.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be skipped by a subclass. A subclass adds cleanup by
     * overriding unbind(T) instead.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs while target is still set; it is nulled only afterwards, so a second call
      // reaches the guard and throws.
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed through the unbinder's own reference and
     * then the target field is nulled. That way the listener and its captured target are detached
     * even for the three click-only views that have no field. A subclass override should call this
     * so that these steps still run.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.srl_container = null;
      target.info_container = null;
      target.tv_info = null;
      // For example, removing this listener drops the anonymous DebouncingOnClickListener and the
      // target it captured from iv_info.
      ivInfoView.setOnClickListener(null);
      target.iv_info = null;
      target.header_container = null;
      tvAddressNameView.setOnClickListener(null);
      target.tv_address_name = null;
      tvCodeStartDateNameView.setOnClickListener(null);
      target.tv_code_start_date_name = null;
      tvCodeDateNameView.setOnClickListener(null);
      target.tv_code_date_name = null;
      ivImageNameView.setOnClickListener(null);
      target.iv_image_name = null;
      ivFaceNameView.setOnClickListener(null);
      target.iv_face_name = null;
      ivCodeImageNameView.setOnClickListener(null);
      target.iv_code_image_name = null;
      ivBankImageNameView.setOnClickListener(null);
      target.iv_bank_image_name = null;
      ivLeftView.setOnClickListener(null);
      target.iv_left = null;
      ivRightView.setOnClickListener(null);
      target.iv_right = null;
      viewMaskImageView.setOnClickListener(null);
      target.view_mask_image = null;
      viewMaskFaceView.setOnClickListener(null);
      target.view_mask_face = null;
      viewMaskCodeImageView.setOnClickListener(null);
      target.view_mask_code_image = null;
      viewMaskBankView.setOnClickListener(null);
      target.view_mask_bank = null;
      viewMaskLeftView.setOnClickListener(null);
      target.view_mask_left = null;
      viewMaskRightView.setOnClickListener(null);
      target.view_mask_right = null;
      ivDeleteImageView.setOnClickListener(null);
      target.iv_delete_image = null;
      ivDeleteFaceView.setOnClickListener(null);
      target.iv_delete_face = null;
      ivDeleteCodeImageView.setOnClickListener(null);
      target.iv_delete_code_image = null;
      ivDeleteBankView.setOnClickListener(null);
      target.iv_delete_bank = null;
      spinnerOneView.setOnClickListener(null);
      target.spinner_one = null;
      spinnerTwoView.setOnClickListener(null);
      target.spinner_two = null;
      spinnerThreeView.setOnClickListener(null);
      target.spinner_three = null;
      // tv_rate_value had no listener, so only its field is cleared.
      target.tv_rate_value = null;
      tvSubmitView.setOnClickListener(null);
      target.tv_submit = null;
      target.mask_container = null;
      target.bottom_container = null;
      // These three have only listeners to clear here; the et_bank_name and et_wechat views stay
      // reachable through et_views until the lists are nulled just below.
      etBankNameView.setOnClickListener(null);
      etWechatView.setOnClickListener(null);
      ivTipView.setOnClickListener(null);
      // Dropping both lists last releases the grouped label and input views, including the two
      // click-only inputs whose listeners were just cleared.
      target.tv_views = null;
      target.et_views = null;
    }
  }
}
