/*
 * Connects each view field of the add-hot-sale activity to its view in the layout and sends all
 * nine clickable views' clicks to the activity's single onViewClicked handler. bind looks up every
 * view by id in source, assigns it to the target's field, and sets a debounced click listener on
 * each clickable view. It also gathers eight hint TextViews into one list. The InnerUnbinder it
 * returns keeps its own reference to every clickable view, so unbind can clear those listeners and
 * null the target's fields exactly once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

/**
 * T is bounded by the activity so the package-private view fields and onViewClicked can be reached
 * directly; a subclass of the activity is handled by the same binder.
 */
public class BillHotBuyAddActivity$$ViewBinder<T extends BillHotBuyAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup because each clickable view is stored into it as
    // soon as it is found, and only a complete unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every clickable view, which must stay in a local so it can be both cast into a
    // field and given a listener.
    View view;
    // root_container is declared as a plain View, so no cast is needed; findRequiredView fails
    // with the quoted description if the id is absent from source.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    // castView checks the found view against the field's type and reports the same description if
    // the layout uses a different widget class.
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.title_left_image, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.title_left_image, "field 'ivBack'");
    // Storing the view in the unbinder lets unbind clear the listener later, even though the
    // target field itself is nulled there.
    unbinder.ivBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the previous
    // click has finished dispatching, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.iv_image_name, "field 'ivImageName' and method 'onViewClicked'");
    target.ivImageName = finder.castView(view, R.id.iv_image_name, "field 'ivImageName'");
    unbinder.ivImageNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNumber, like the edit fields that follow, is bound only as a field and gets no click
    // listener.
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.etSale = finder.castView(finder.findRequiredView(source, R.id.et_sale, "field 'etSale'"), R.id.et_sale, "field 'etSale'");
    target.etPrice = finder.castView(finder.findRequiredView(source, R.id.et_price, "field 'etPrice'"), R.id.et_price, "field 'etPrice'");
    target.etTotal = finder.castView(finder.findRequiredView(source, R.id.et_total, "field 'etTotal'"), R.id.et_total, "field 'etTotal'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    unbinder.ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type text and the iv_right arrow both route to onViewClicked, which treats the two ids
    // as the same action.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    unbinder.tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    unbinder.tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSend is bound only so the activity can show or hide the delivery-range row.
    target.rlSend = finder.castView(finder.findRequiredView(source, R.id.rl_send, "field 'rlSend'"), R.id.rl_send, "field 'rlSend'");
    view = finder.findRequiredView(source, R.id.tv_limit_no, "field 'tvLimitNo' and method 'onViewClicked'");
    target.tvLimitNo = finder.castView(view, R.id.tv_limit_no, "field 'tvLimitNo'");
    unbinder.tvLimitNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_limit_yes, "field 'tvLimitYes' and method 'onViewClicked'");
    target.tvLimitYes = finder.castView(view, R.id.tv_limit_yes, "field 'tvLimitYes'");
    unbinder.tvLimitYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectNo = finder.castView(finder.findRequiredView(source, R.id.iv_select_no, "field 'ivSelectNo'"), R.id.iv_select_no, "field 'ivSelectNo'");
    target.ivSelectYes = finder.castView(finder.findRequiredView(source, R.id.iv_select_yes, "field 'ivSelectYes'"), R.id.iv_select_yes, "field 'ivSelectYes'");
    target.etDesc = finder.castView(finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'"), R.id.et_desc, "field 'etDesc'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    unbinder.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_right_send has no field in the activity, so its view is kept only in the unbinder for
    // clearing the listener on unbind.
    view = finder.findRequiredView(source, R.id.iv_right_send, "method 'onViewClicked'");
    unbinder.ivRightSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list order matches the ids in the activity's BindViews annotation; any missing hint view
    // fails with the same shared description, which does not say which id was absent.
    target.mTextViewList = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_name_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_image_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_sale_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_price_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_total_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_type_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_send_type_hint, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_send_hint, "field 'mTextViewList'"));
    // The caller keeps this unbinder and calls unbind when the views should be released.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder subtype that also clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the nine clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends BillHotBuyAddActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated unbind is detected.
     */
    private T target;

    /**
     * These view fields are filled in by bind directly, not through the constructor.
     */
    View ivBackView;

    View ivImageNameView;

    View ivRightView;

    View tvTypeView;

    View tvSendView;

    View tvLimitNoView;

    View tvLimitYesView;

    View btnNextView;

    View ivRightSendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing, because the target reference is
      // gone after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while target is still referenced, and only then is the reference
      // dropped.
      unbind(target);
      target = null;
    }

    /**
     * Clears every listener that bind set and nulls every field it assigned, including the hint
     * list; it assumes bind completed, since any view field left unset here would throw.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.etName = null;
      ivImageNameView.setOnClickListener(null);
      target.ivImageName = null;
      target.tvNumber = null;
      target.etSale = null;
      target.etPrice = null;
      target.etTotal = null;
      ivRightView.setOnClickListener(null);
      target.ivRight = null;
      tvTypeView.setOnClickListener(null);
      target.tvType = null;
      tvSendView.setOnClickListener(null);
      target.tvSend = null;
      target.rlSend = null;
      tvLimitNoView.setOnClickListener(null);
      target.tvLimitNo = null;
      tvLimitYesView.setOnClickListener(null);
      target.tvLimitYes = null;
      target.ivSelectNo = null;
      target.ivSelectYes = null;
      target.etDesc = null;
      target.tvCount = null;
      btnNextView.setOnClickListener(null);
      target.btnNext = null;
      // This view has no matching activity field, so only its listener is cleared.
      ivRightSendView.setOnClickListener(null);
      target.mTextViewList = null;
    }
  }
}
