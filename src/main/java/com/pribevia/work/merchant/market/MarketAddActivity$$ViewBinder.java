/*
 * Connects MarketAddActivity's view fields and its single onClick handler to the inflated layout,
 * and later undoes that wiring. bind looks up each view by resource id in source, casts it to the
 * field's declared type and stores it on the target. For each clickable view it also keeps the
 * View in an InnerUnbinder and installs a debouncing listener that forwards to target.onClick. The
 * returned InnerUnbinder holds the target and those views, so its unbind can remove the listeners
 * and null every field bound here. bind must run before any field is read, and unbind at most
 * once.
 */
package com.pribevia.work.merchant.market;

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
 * The target's fields have no access modifier, so this binder has to live in the activity's
 * package to assign them; T lets a subclass of MarketAddActivity reuse these bindings.
 */
public class MarketAddActivity$$ViewBinder<T extends MarketAddActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws IllegalStateException when an id is absent from source, quoting the
   * description string, and castView throws when the view's class does not match the field. A
   * layout change that drops or retypes any of these ids therefore fails here, not later with a
   * null field.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-bearing view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Holder for views that need both a field and a click listener; each such lookup overwrites
    // it.
    View view;
    // The description names both the field and the method, so a missing-view error says which
    // binding failed.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    // Kept apart from the target field so unbind can remove the listener without going through the
    // activity.
    unbinder.headBackRlView = view;
    // A debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // so a double tap does not reach onClick twice in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener funnels into the same onClick, which tells the source apart by view id,
        // so the clicked view itself is passed on.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one expression and are not recorded on
    // the unbinder.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'"), R.id.head_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.add_name_tv, "field 'tvName' and method 'onClick'");
    target.tvName = finder.castView(view, R.id.add_name_tv, "field 'tvName'");
    unbinder.addNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llName = finder.castView(finder.findRequiredView(source, R.id.add_name_ll, "field 'llName'"), R.id.add_name_ll, "field 'llName'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.add_name_et, "field 'etName'"), R.id.add_name_et, "field 'etName'");
    view = finder.findRequiredView(source, R.id.add_name_del, "field 'ivName' and method 'onClick'");
    target.ivName = finder.castView(view, R.id.add_name_del, "field 'ivName'");
    unbinder.addNameDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both type rows get listeners, while their icons ivFree and ivMoney are plain fields that
    // onClick swaps.
    view = finder.findRequiredView(source, R.id.add_type_free_ll, "field 'llFree' and method 'onClick'");
    target.llFree = finder.castView(view, R.id.add_type_free_ll, "field 'llFree'");
    unbinder.addTypeFreeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFree = finder.castView(finder.findRequiredView(source, R.id.add_type_free_iv, "field 'ivFree'"), R.id.add_type_free_iv, "field 'ivFree'");
    view = finder.findRequiredView(source, R.id.add_type_money_ll, "field 'llMoney' and method 'onClick'");
    target.llMoney = finder.castView(view, R.id.add_type_money_ll, "field 'llMoney'");
    unbinder.addTypeMoneyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMoney = finder.castView(finder.findRequiredView(source, R.id.add_type_money_iv, "field 'ivMoney'"), R.id.add_type_money_iv, "field 'ivMoney'");
    // etMoney is cast to EditText although its id ends in _tv, so the view at that id must be an
    // EditText or castView throws.
    target.etMoney = finder.castView(finder.findRequiredView(source, R.id.add_quan_money_tv, "field 'etMoney'"), R.id.add_quan_money_tv, "field 'etMoney'");
    target.llMoneyHidd = finder.castView(finder.findRequiredView(source, R.id.add_hidd_money_ll, "field 'llMoneyHidd'"), R.id.add_hidd_money_ll, "field 'llMoneyHidd'");
    target.etSaleMoney = finder.castView(finder.findRequiredView(source, R.id.add_quan_sale_money_tv, "field 'etSaleMoney'"), R.id.add_quan_sale_money_tv, "field 'etSaleMoney'");
    target.tvHuiMoney = finder.castView(finder.findRequiredView(source, R.id.add_quan_hui_money_tv, "field 'tvHuiMoney'"), R.id.add_quan_hui_money_tv, "field 'tvHuiMoney'");
    target.etNum = finder.castView(finder.findRequiredView(source, R.id.add_quan_number_tv, "field 'etNum'"), R.id.add_quan_number_tv, "field 'etNum'");
    target.llQuan = finder.castView(finder.findRequiredView(source, R.id.add_quan_ll, "field 'llQuan'"), R.id.add_quan_ll, "field 'llQuan'");
    target.llKa = finder.castView(finder.findRequiredView(source, R.id.add_ka_ll, "field 'llKa'"), R.id.add_ka_ll, "field 'llKa'");
    target.etKaNum = finder.castView(finder.findRequiredView(source, R.id.add_ka_num, "field 'etKaNum'"), R.id.add_ka_num, "field 'etKaNum'");
    target.etKaSaleMon = finder.castView(finder.findRequiredView(source, R.id.add_ka_sale_money, "field 'etKaSaleMon'"), R.id.add_ka_sale_money, "field 'etKaSaleMon'");
    target.tvHuiMon = finder.castView(finder.findRequiredView(source, R.id.add_ka_hui_money_tv, "field 'tvHuiMon'"), R.id.add_ka_hui_money_tv, "field 'tvHuiMon'");
    target.etKaPrice = finder.castView(finder.findRequiredView(source, R.id.add_ka_price, "field 'etKaPrice'"), R.id.add_ka_price, "field 'etKaPrice'");
    view = finder.findRequiredView(source, R.id.add_get_time_ll, "field 'llGetTime' and method 'onClick'");
    target.llGetTime = finder.castView(view, R.id.add_get_time_ll, "field 'llGetTime'");
    unbinder.addGetTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGetTime = finder.castView(finder.findRequiredView(source, R.id.add_get_time_tv, "field 'tvGetTime'"), R.id.add_get_time_tv, "field 'tvGetTime'");
    view = finder.findRequiredView(source, R.id.add_use_time_ll, "field 'llUseTime' and method 'onClick'");
    target.llUseTime = finder.castView(view, R.id.add_use_time_ll, "field 'llUseTime'");
    unbinder.addUseTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUseTime = finder.castView(finder.findRequiredView(source, R.id.add_use_time_tv, "field 'tvUseTime'"), R.id.add_use_time_tv, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.add_note_free_ll, "field 'llNoteFree' and method 'onClick'");
    target.llNoteFree = finder.castView(view, R.id.add_note_free_ll, "field 'llNoteFree'");
    unbinder.addNoteFreeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNoteFree = finder.castView(finder.findRequiredView(source, R.id.add_note_free_iv, "field 'ivNoteFree'"), R.id.add_note_free_iv, "field 'ivNoteFree'");
    view = finder.findRequiredView(source, R.id.add_note_money_ll, "field 'llNoteMoney' and method 'onClick'");
    target.llNoteMoney = finder.castView(view, R.id.add_note_money_ll, "field 'llNoteMoney'");
    unbinder.addNoteMoneyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNoteMoney = finder.castView(finder.findRequiredView(source, R.id.add_note_money_iv, "field 'ivNoteMoney'"), R.id.add_note_money_iv, "field 'ivNoteMoney'");
    view = finder.findRequiredView(source, R.id.add_info_ll, "field 'llInfo' and method 'onClick'");
    target.llInfo = finder.castView(view, R.id.add_info_ll, "field 'llInfo'");
    unbinder.addInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = finder.castView(finder.findRequiredView(source, R.id.add_info_tv, "field 'tvInfo'"), R.id.add_info_tv, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.add_role_ll, "field 'llRole' and method 'onClick'");
    target.llRole = finder.castView(view, R.id.add_role_ll, "field 'llRole'");
    unbinder.addRoleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRole = finder.castView(finder.findRequiredView(source, R.id.add_role_tv, "field 'tvRole'"), R.id.add_role_tv, "field 'tvRole'");
    // The field is a TextView, so the view at market_add_next must be a TextView or a subclass of
    // it.
    view = finder.findRequiredView(source, R.id.market_add_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.market_add_next, "field 'tvNext'");
    unbinder.marketAddNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without listeners; the activity sets their layout managers and adapters.
    target.ryInfo = finder.castView(finder.findRequiredView(source, R.id.add_info_ry, "field 'ryInfo'"), R.id.add_info_ry, "field 'ryInfo'");
    target.ryRole = finder.castView(finder.findRequiredView(source, R.id.add_role_ry, "field 'ryRole'"), R.id.add_role_ry, "field 'ryRole'");
    // The caller must keep this to unbind later; without it the listeners stay attached to the
    // views.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass whose unbind(T)
   * clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the twelve views that received click listeners in bind.
   */
  protected static class InnerUnbinder<T extends MarketAddActivity> implements Unbinder {
    View headBackRlView;

    View addNameTvView;

    View addNameDelView;

    View addTypeFreeLlView;

    View addTypeMoneyLlView;

    View addGetTimeLlView;

    View addUseTimeLlView;

    View addNoteFreeLlView;

    View addNoteMoneyLlView;

    View addInfoLlView;

    View addRoleLlView;

    View marketAddNextView;

    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled so unbind(T) receives the live activity.
      unbind(target);
      // Dropping the reference releases the activity and arms the double-unbind check.
      target = null;
    }

    /**
     * Removes each stored listener and nulls every field that bind assigned, in the same order; a
     * field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      // Setting the listener to null releases the anonymous listener, which captures target.
      headBackRlView.setOnClickListener(null);
      target.rlBack = null;
      target.tvTitle = null;
      addNameTvView.setOnClickListener(null);
      target.tvName = null;
      target.llName = null;
      target.etName = null;
      addNameDelView.setOnClickListener(null);
      target.ivName = null;
      addTypeFreeLlView.setOnClickListener(null);
      target.llFree = null;
      target.ivFree = null;
      addTypeMoneyLlView.setOnClickListener(null);
      target.llMoney = null;
      target.ivMoney = null;
      target.etMoney = null;
      target.llMoneyHidd = null;
      target.etSaleMoney = null;
      target.tvHuiMoney = null;
      target.etNum = null;
      target.llQuan = null;
      target.llKa = null;
      target.etKaNum = null;
      target.etKaSaleMon = null;
      target.tvHuiMon = null;
      target.etKaPrice = null;
      addGetTimeLlView.setOnClickListener(null);
      target.llGetTime = null;
      target.tvGetTime = null;
      addUseTimeLlView.setOnClickListener(null);
      target.llUseTime = null;
      target.tvUseTime = null;
      addNoteFreeLlView.setOnClickListener(null);
      target.llNoteFree = null;
      target.ivNoteFree = null;
      addNoteMoneyLlView.setOnClickListener(null);
      target.llNoteMoney = null;
      target.ivNoteMoney = null;
      addInfoLlView.setOnClickListener(null);
      target.llInfo = null;
      target.tvInfo = null;
      addRoleLlView.setOnClickListener(null);
      target.llRole = null;
      target.tvRole = null;
      marketAddNextView.setOnClickListener(null);
      target.tvNext = null;
      target.ryInfo = null;
      target.ryRole = null;
    }
  }
}
