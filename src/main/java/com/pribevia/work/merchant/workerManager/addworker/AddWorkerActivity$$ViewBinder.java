/*
 * Binds AddWorkerActivity's view fields from its layout and wires its clicks through ButterKnife.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. Six views also get a debouncing click listener that forwards to target.onClick, and
 * those views are recorded on an InnerUnbinder. The returned unbinder must later be unbound
 * exactly once, which detaches those listeners and nulls every field so the activity stops holding
 * the view tree.
 */
package com.pribevia.work.merchant.workerManager.addworker;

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

public class AddWorkerActivity$$ViewBinder<T extends AddWorkerActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from source, and the quoted description
   * names the field in that error; castView checks the found view against the field's declared
   * type, so renaming or retyping one of these ids in the layout makes binding fail here rather
   * than later.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is bound;
    // createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.add_worker_loading, "field 'viewLoading'");
    // Fields declared as plain View need no type check, so the found view is assigned directly
    // without castView.
    target.viewLoading = (View) view;
    view = finder.findRequiredView(source, R.id.add_worker_nodata, "field 'viewNodata'");
    target.viewNodata = (View) view;
    view = finder.findRequiredView(source, R.id.add_worker_show, "field 'rlShow'");
    target.rlShow = finder.castView(view, R.id.add_worker_show, "field 'rlShow'");
    view = finder.findRequiredView(source, R.id.add_worker_code_tv, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.add_worker_code_tv, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.add_worker_name_et, "field 'etName'");
    target.etName = finder.castView(view, R.id.add_worker_name_et, "field 'etName'");
    view = finder.findRequiredView(source, R.id.add_worker_phone_et, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.add_worker_phone_et, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.add_worker_pwd_tv, "field 'tvPwd'");
    target.tvPwd = finder.castView(view, R.id.add_worker_pwd_tv, "field 'tvPwd'");
    view = finder.findRequiredView(source, R.id.add_worker_pwd_tv_show, "field 'tvPwdShow'");
    target.tvPwdShow = finder.castView(view, R.id.add_worker_pwd_tv_show, "field 'tvPwdShow'");
    view = finder.findRequiredView(source, R.id.add_worker_pwd_iv, "field 'ivPwd'");
    target.ivPwd = finder.castView(view, R.id.add_worker_pwd_iv, "field 'ivPwd'");
    view = finder.findRequiredView(source, R.id.add_worker_pwd_ll, "field 'llPwd' and method 'onClick'");
    target.llPwd = finder.castView(view, R.id.add_worker_pwd_ll, "field 'llPwd'");
    // The view is also kept on the unbinder so unbind can detach its listener through this
    // reference rather than through the activity's field.
    unbinder.pwdLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not reach onClick twice; every clickable view routes to the same onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_worker_store_tv, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.add_worker_store_tv, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.add_worker_store_ll, "field 'llStore' and method 'onClick'");
    target.llStore = finder.castView(view, R.id.add_worker_store_ll, "field 'llStore'");
    unbinder.storeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_worker_store_iv, "field 'ivStore'");
    target.ivStore = finder.castView(view, R.id.add_worker_store_iv, "field 'ivStore'");
    view = finder.findRequiredView(source, R.id.add_bel_store, "field 'viewLevel'");
    target.viewLevel = (View) view;
    view = finder.findRequiredView(source, R.id.add_worker_level_ll, "field 'llLevelNo'");
    target.llLevelNo = finder.castView(view, R.id.add_worker_level_ll, "field 'llLevelNo'");
    view = finder.findRequiredView(source, R.id.add_worker_level_ll_show, "field 'llLevel' and method 'onClick'");
    target.llLevel = finder.castView(view, R.id.add_worker_level_ll_show, "field 'llLevel'");
    unbinder.levelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_worker_level_tv_show, "field 'tvLevelShow'");
    target.tvLevelShow = finder.castView(view, R.id.add_worker_level_tv_show, "field 'tvLevelShow'");
    view = finder.findRequiredView(source, R.id.add_worker_level_tv_hide, "field 'tvLevelHide'");
    target.tvLevelHide = finder.castView(view, R.id.add_worker_level_tv_hide, "field 'tvLevelHide'");
    view = finder.findRequiredView(source, R.id.add_worker_add_tv, "field 'tvAddWorker' and method 'onClick'");
    target.tvAddWorker = finder.castView(view, R.id.add_worker_add_tv, "field 'tvAddWorker'");
    unbinder.addWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_worker_confirm_tv, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.add_worker_confirm_tv, "field 'tvConfirm'");
    unbinder.confirmWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_worker_bottom_hide, "field 'llHide'");
    target.llHide = finder.castView(view, R.id.add_worker_bottom_hide, "field 'llHide'");
    view = finder.findRequiredView(source, R.id.add_worker_bottom_hide_tv, "field 'tvHide'");
    target.tvHide = finder.castView(view, R.id.add_worker_bottom_hide_tv, "field 'tvHide'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.head_title, "field 'tvTitle'");
    // The header action is one of the clickable views; in the activity its click hides the
    // keyboard and finishes the screen.
    view = finder.findRequiredView(source, R.id.head_reg, "field 'tvHeadReg' and method 'onClick'");
    target.tvHeadReg = finder.castView(view, R.id.head_reg, "field 'tvHeadReg'");
    unbinder.headRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlBack gets no listener here; the activity hides it in onCreate.
    view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable views so that all bindings and listeners can be
   * released in one call.
   */
  protected static class InnerUnbinder<T extends AddWorkerActivity> implements Unbinder {
    private T target;

    View pwdLayoutView;

    View storeLayoutView;

    View levelLayoutView;

    View addWorkerView;

    View confirmWorkerView;

    View headRegView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind fails fast
      // instead of touching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) finishes, which is what lets the check above catch
      // repeat calls.
      target = null;
    }

    /**
     * Walks the fields in the order bind set them, removing each stored click listener before
     * nulling the matching field; an override that skips this leaves the listeners attached to the
     * views.
     */
    protected void unbind(T target) {
      target.viewLoading = null;
      target.viewNodata = null;
      target.rlShow = null;
      target.tvCode = null;
      target.etName = null;
      target.tvPhone = null;
      target.tvPwd = null;
      target.tvPwdShow = null;
      target.ivPwd = null;
      pwdLayoutView.setOnClickListener(null);
      target.llPwd = null;
      target.tvStore = null;
      storeLayoutView.setOnClickListener(null);
      target.llStore = null;
      target.ivStore = null;
      target.viewLevel = null;
      target.llLevelNo = null;
      levelLayoutView.setOnClickListener(null);
      target.llLevel = null;
      target.tvLevelShow = null;
      target.tvLevelHide = null;
      addWorkerView.setOnClickListener(null);
      target.tvAddWorker = null;
      confirmWorkerView.setOnClickListener(null);
      target.tvConfirm = null;
      target.llHide = null;
      target.tvHide = null;
      target.tvTitle = null;
      headRegView.setOnClickListener(null);
      target.tvHeadReg = null;
      target.rlBack = null;
    }
  }
}
