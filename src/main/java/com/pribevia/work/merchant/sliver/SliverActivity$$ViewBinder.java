/*
 * Connects a SliverActivity instance to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching activity field and assigns it. For the
 * clickable views it also installs a debouncing listener that forwards to the activity's single
 * onClick(View). Each view that gets a listener is also recorded on an InnerUnbinder, which bind
 * returns. The first unbind call on that object removes those listeners and nulls every field bind
 * set, and a second call throws. bind only succeeds once the layout is in place, and the returned
 * unbinder is the one handle for undoing it.
 */
package com.pribevia.work.merchant.sliver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * Writes the target's fields directly, so they must be visible from this package, as they are in
 * SliverActivity; the type parameter lets a subclass of SliverActivity use the same binder.
 */
public class SliverActivity$$ViewBinder<T extends SliverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is bound;
    // createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable view, so the field, the unbinder's reference and the listener all
    // point at the same looked-up view.
    View view;
    // The description names both the field and the click method, so a failed lookup tells which
    // binding needs the id.
    view = finder.findRequiredView(source, R.id.key_money, "field 'tvMoney' and method 'onClick'");
    // castView checks the view against the field's declared type, a TextView here; a layout
    // element of another type throws instead of being assigned.
    target.tvMoney = finder.castView(view, R.id.key_money, "field 'tvMoney'");
    // Kept on the unbinder so unbind can remove the listener through its own reference,
    // independent of the activity field it nulls.
    unbinder.keyMoneyView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it re-enables
    // itself on the next main-thread post, so a fast double tap gives one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method funnels into the same onClick(View), which tells keys
        // apart by the view's id.
        target.onClick(p0);
      }
    });
    // key_alipay, key_weixin and key_card repeat the pattern above for the remaining
    // payment-method keys.
    view = finder.findRequiredView(source, R.id.key_alipay, "field 'tvApay' and method 'onClick'");
    target.tvApay = finder.castView(view, R.id.key_alipay, "field 'tvApay'");
    unbinder.keyAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_weixin, "field 'tvWeixin' and method 'onClick'");
    target.tvWeixin = finder.castView(view, R.id.key_weixin, "field 'tvWeixin'");
    unbinder.keyWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_card, "field 'tvCard' and method 'onClick'");
    target.tvCard = finder.castView(view, R.id.key_card, "field 'tvCard'");
    unbinder.keyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSubmit is declared as a LinearLayout, so the element with this id must be a LinearLayout
    // despite the field's name.
    view = finder.findRequiredView(source, R.id.key_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.key_submit, "field 'tvSubmit'");
    unbinder.keySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlKeyBack is a RelativeLayout; the activity treats clicks on it as the keypad's delete key.
    view = finder.findRequiredView(source, R.id.key_back_rl, "field 'rlKeyBack' and method 'onClick'");
    target.rlKeyBack = finder.castView(view, R.id.key_back_rl, "field 'rlKeyBack'");
    unbinder.keyBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Digit keys one through nine, then dot, zero and double zero, are each bound with a listener
    // in the same way.
    view = finder.findRequiredView(source, R.id.key_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = finder.castView(view, R.id.key_one, "field 'tvOne'");
    unbinder.keyOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = finder.castView(view, R.id.key_two, "field 'tvTwo'");
    unbinder.keyTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_three, "field 'tvThree' and method 'onClick'");
    target.tvThree = finder.castView(view, R.id.key_three, "field 'tvThree'");
    unbinder.keyThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_four, "field 'tvFour' and method 'onClick'");
    target.tvFour = finder.castView(view, R.id.key_four, "field 'tvFour'");
    unbinder.keyFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_five, "field 'tvFive' and method 'onClick'");
    target.tvFive = finder.castView(view, R.id.key_five, "field 'tvFive'");
    unbinder.keyFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_six, "field 'tvSix' and method 'onClick'");
    target.tvSix = finder.castView(view, R.id.key_six, "field 'tvSix'");
    unbinder.keySixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_seven, "field 'tvSeven' and method 'onClick'");
    target.tvSeven = finder.castView(view, R.id.key_seven, "field 'tvSeven'");
    unbinder.keySevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_eight, "field 'tvEight' and method 'onClick'");
    target.tvEight = finder.castView(view, R.id.key_eight, "field 'tvEight'");
    unbinder.keyEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_nine, "field 'tvNine' and method 'onClick'");
    target.tvNine = finder.castView(view, R.id.key_nine, "field 'tvNine'");
    unbinder.keyNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_dot, "field 'tvDot' and method 'onClick'");
    target.tvDot = finder.castView(view, R.id.key_dot, "field 'tvDot'");
    unbinder.keyDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_zero, "field 'tvZero' and method 'onClick'");
    target.tvZero = finder.castView(view, R.id.key_zero, "field 'tvZero'");
    unbinder.keyZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_zero_two, "field 'tvZeroTwo' and method 'onClick'");
    target.tvZeroTwo = finder.castView(view, R.id.key_zero_two, "field 'tvZeroTwo'");
    unbinder.keyZeroTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here on that get only a field and no listener are not stored on the unbinder;
    // unbind just nulls their fields.
    target.tvPrintTrue = finder.castView(finder.findRequiredView(source, R.id.sliver_print_true, "field 'tvPrintTrue'"), R.id.sliver_print_true, "field 'tvPrintTrue'");
    target.tvPrintFalse = finder.castView(finder.findRequiredView(source, R.id.sliver_print_false, "field 'tvPrintFalse'"), R.id.sliver_print_false, "field 'tvPrintFalse'");
    target.tvRes = finder.castView(finder.findRequiredView(source, R.id.sliver_res_tv, "field 'tvRes'"), R.id.sliver_res_tv, "field 'tvRes'");
    target.tvAll = finder.castView(finder.findRequiredView(source, R.id.sliver_all_tv, "field 'tvAll'"), R.id.sliver_all_tv, "field 'tvAll'");
    // The activity later adds its own text and focus listeners to etCode; unbind does not remove
    // those.
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.sliver_vip_code, "field 'etCode'"), R.id.sliver_vip_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.sliver_vip_tv_submit, "field 'tvVipSubmit' and method 'onClick'");
    target.tvVipSubmit = finder.castView(view, R.id.sliver_vip_tv_submit, "field 'tvVipSubmit'");
    unbinder.vipSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sliver_vip_iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.sliver_vip_iv_scan, "field 'ivScan'");
    unbinder.vipScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etAmt gets no click listener; the activity writes its text from the keypad input.
    target.etAmt = finder.castView(finder.findRequiredView(source, R.id.sliver_money_et, "field 'etAmt'"), R.id.sliver_money_et, "field 'etAmt'");
    view = finder.findRequiredView(source, R.id.sliver_print_ll, "field 'llPrint' and method 'onClick'");
    target.llPrint = finder.castView(view, R.id.sliver_print_ll, "field 'llPrint'");
    unbinder.printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    unbinder.headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    target.llVip = finder.castView(finder.findRequiredView(source, R.id.sliver_vip, "field 'llVip'"), R.id.sliver_vip, "field 'llVip'");
    target.llVipShow = finder.castView(finder.findRequiredView(source, R.id.sliver_show_vip, "field 'llVipShow'"), R.id.sliver_show_vip, "field 'llVipShow'");
    target.llResMoneyShow = finder.castView(finder.findRequiredView(source, R.id.sliver_res_money, "field 'llResMoneyShow'"), R.id.sliver_res_money, "field 'llResMoneyShow'");
    // viewVip, viewBg and viewNoRes skip castView because their fields are plain View, so any view
    // type with the id is accepted.
    target.viewVip = finder.findRequiredView(source, R.id.sliver_vip_bg, "field 'viewVip'");
    target.viewBg = finder.findRequiredView(source, R.id.sliver_view_bg5, "field 'viewBg'");
    target.ivHead = finder.castView(finder.findRequiredView(source, R.id.sliver_vip_iv_head, "field 'ivHead'"), R.id.sliver_vip_iv_head, "field 'ivHead'");
    target.tvVipName = finder.castView(finder.findRequiredView(source, R.id.sliver_vip_tv_name, "field 'tvVipName'"), R.id.sliver_vip_tv_name, "field 'tvVipName'");
    target.tvVipCode = finder.castView(finder.findRequiredView(source, R.id.sliver_vip_tv_code, "field 'tvVipCode'"), R.id.sliver_vip_tv_code, "field 'tvVipCode'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.sliver_vip_tv_phone, "field 'tvPhone'"), R.id.sliver_vip_tv_phone, "field 'tvPhone'");
    target.tvLevel = finder.castView(finder.findRequiredView(source, R.id.sliver_vip_tv_level, "field 'tvLevel'"), R.id.sliver_vip_tv_level, "field 'tvLevel'");
    target.llNoResMoney = finder.castView(finder.findRequiredView(source, R.id.sliver_no_res_money, "field 'llNoResMoney'"), R.id.sliver_no_res_money, "field 'llNoResMoney'");
    target.tvNoResMoney = finder.castView(finder.findRequiredView(source, R.id.sliver_no_res_money_tv, "field 'tvNoResMoney'"), R.id.sliver_no_res_money_tv, "field 'tvNoResMoney'");
    target.viewNoRes = finder.findRequiredView(source, R.id.sliver_view_bg3, "field 'viewNoRes'");
    target.tvResMoney = finder.castView(finder.findRequiredView(source, R.id.sliver_res_money_tv, "field 'tvResMoney'"), R.id.sliver_res_money_tv, "field 'tvResMoney'");
    target.tvResMoneyShow = finder.castView(finder.findRequiredView(source, R.id.sliver_res_money_tv_show, "field 'tvResMoneyShow'"), R.id.sliver_res_money_tv_show, "field 'tvResMoneyShow'");
    // The last clickable view bound; the activity uses it as the balance switch.
    view = finder.findRequiredView(source, R.id.sliver_res_money_ll, "field 'llResMoney' and method 'onClick'");
    target.llResMoney = finder.castView(view, R.id.sliver_res_money_ll, "field 'llResMoney'");
    unbinder.resMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivResMoneyOff = finder.castView(finder.findRequiredView(source, R.id.sliver_res_money_iv_off, "field 'ivResMoneyOff'"), R.id.sliver_res_money_iv_off, "field 'ivResMoneyOff'");
    target.ivResMoneyOn = finder.castView(finder.findRequiredView(source, R.id.sliver_res_money_iv_on, "field 'ivResMoneyOn'"), R.id.sliver_res_money_iv_on, "field 'ivResMoneyOn'");
    // Returned only after every lookup succeeded; the caller must keep it to call unbind.
    return unbinder;
  }

  /**
   * Separate factory so a subclass binder can supply an InnerUnbinder subclass that overrides
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until the first unbind, plus the 23 views that received a click listener in
   * bind.
   */
  protected static class InnerUnbinder<T extends SliverActivity> implements Unbinder {
    /**
     * Null after the first unbind; the public unbind uses it as the already-cleared marker.
     */
    private T target;

    /**
     * Each of these view fields is set in bind and read in unbind(T) to remove the listener.
     */
    View keyMoneyView;

    View keyAlipayView;

    View keyWeixinView;

    View keyCardView;

    View keySubmitView;

    View keyBackRlView;

    View keyOneView;

    View keyTwoView;

    View keyThreeView;

    View keyFourView;

    View keyFiveView;

    View keySixView;

    View keySevenView;

    View keyEightView;

    View keyNineView;

    View keyDotView;

    View keyZeroView;

    View keyZeroTwoView;

    /**
     * The clickable views outside the keypad: member submit, scan, print toggle, header back and
     * balance switch.
     */
    View vipSubmitView;

    View vipScanView;

    View printView;

    View headBackView;

    View resMoneyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use check cannot be skipped; subclasses extend the protected unbind(T)
     * instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws IllegalStateException instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Passes the still-set target so the protected method can null its fields before the
      // reference is dropped.
      unbind(target);
      // Dropping the reference lets the activity be collected even while the unbinder is still
      // held, and marks this unbinder as used.
      target = null;
    }

    /**
     * Relies on bind having completed, since every stored view is dereferenced; for each clickable
     * view the listener is removed before its field is nulled, in bind's order.
     */
    protected void unbind(final T target) {
      keyMoneyView.setOnClickListener(null);
      target.tvMoney = null;
      keyAlipayView.setOnClickListener(null);
      target.tvApay = null;
      keyWeixinView.setOnClickListener(null);
      target.tvWeixin = null;
      keyCardView.setOnClickListener(null);
      target.tvCard = null;
      keySubmitView.setOnClickListener(null);
      target.tvSubmit = null;
      keyBackRlView.setOnClickListener(null);
      target.rlKeyBack = null;
      keyOneView.setOnClickListener(null);
      target.tvOne = null;
      keyTwoView.setOnClickListener(null);
      target.tvTwo = null;
      keyThreeView.setOnClickListener(null);
      target.tvThree = null;
      keyFourView.setOnClickListener(null);
      target.tvFour = null;
      keyFiveView.setOnClickListener(null);
      target.tvFive = null;
      keySixView.setOnClickListener(null);
      target.tvSix = null;
      keySevenView.setOnClickListener(null);
      target.tvSeven = null;
      keyEightView.setOnClickListener(null);
      target.tvEight = null;
      keyNineView.setOnClickListener(null);
      target.tvNine = null;
      keyDotView.setOnClickListener(null);
      target.tvDot = null;
      keyZeroView.setOnClickListener(null);
      target.tvZero = null;
      keyZeroTwoView.setOnClickListener(null);
      target.tvZeroTwo = null;
      // Views without a listener only have their field nulled.
      target.tvPrintTrue = null;
      target.tvPrintFalse = null;
      target.tvRes = null;
      target.tvAll = null;
      target.etCode = null;
      vipSubmitView.setOnClickListener(null);
      target.tvVipSubmit = null;
      vipScanView.setOnClickListener(null);
      target.ivScan = null;
      target.etAmt = null;
      printView.setOnClickListener(null);
      target.llPrint = null;
      headBackView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      target.llVip = null;
      target.llVipShow = null;
      target.llResMoneyShow = null;
      target.viewVip = null;
      target.viewBg = null;
      target.ivHead = null;
      target.tvVipName = null;
      target.tvVipCode = null;
      target.tvPhone = null;
      target.tvLevel = null;
      target.llNoResMoney = null;
      target.tvNoResMoney = null;
      target.viewNoRes = null;
      target.tvResMoney = null;
      target.tvResMoneyShow = null;
      // After this line no click listener set by bind remains on any view.
      resMoneyView.setOnClickListener(null);
      target.llResMoney = null;
      target.ivResMoneyOff = null;
      target.ivResMoneyOn = null;
    }
  }
}
