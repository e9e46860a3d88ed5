/*
 * Looks up every view the login screen needs by resource id in source, casts each into the
 * matching LoginActivity field, and attaches listeners. The click listeners forward to
 * target.onClick, and one long press forwards to target.onLongClick. For each view that gets a
 * listener, bind also stores the view in an InnerUnbinder. Calling unbind on the returned object
 * later detaches those listeners and nulls the fields, and it may be called only once.
 */
package com.pribevia.work.merchant.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

/**
 * Writes package-private fields such as cb_state and tv_tip directly, so it must stay in the same
 * package as LoginActivity; T lets a subclass of LoginActivity reuse these bindings.
 */
public class LoginActivity$$ViewBinder<T extends com.pribevia.work.merchant.login.LoginActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so each listener view can be recorded as soon as it is found;
        // createUnbinder is the hook a subclass can override.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Shared reference for the views that need both a field and a listener.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source,
        // and castView fails when the view is not the field's type, so a layout that drops or
        // retypes a view breaks bind at once instead of leaving a null field.
        target.tvAdmin = finder.castView(finder.findRequiredView(source, R.id.login_admin_tv, "field 'tvAdmin'"), R.id.login_admin_tv, "field 'tvAdmin'");
        target.mLogo = finder.castView(finder.findRequiredView(source, R.id.login_logo, "field 'mLogo'"), R.id.login_logo, "field 'mLogo'");
        // The description names both the field and the onClick method so a missing id reports
        // every binding that depends on it.
        view = finder.findRequiredView(source, R.id.login_worker_tv, "field 'tvWorker' and method 'onClick'");
        target.tvWorker = finder.castView(view, R.id.login_worker_tv, "field 'tvWorker'");
        // Kept on the unbinder because unbind must clear this listener even after the activity
        // field has been nulled.
        unbinder.workerView = view;
        // The debouncing wrapper drops rapid repeat clicks before calling onClick, which then
        // branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_admin_tv_gone, "field 'tvAdminGone' and method 'onClick'");
        target.tvAdminGone = finder.castView(view, R.id.login_admin_tv_gone, "field 'tvAdminGone'");
        unbinder.adminGoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWorkerGone = finder.castView(finder.findRequiredView(source, R.id.login_worker_tv_gone, "field 'tvWorkerGone'"), R.id.login_worker_tv_gone, "field 'tvWorkerGone'");
        target.etSaleCode = finder.castView(finder.findRequiredView(source, R.id.login_et_sale_code, "field 'etSaleCode'"), R.id.login_et_sale_code, "field 'etSaleCode'");
        target.etUserCode = finder.castView(finder.findRequiredView(source, R.id.login_et_user_code, "field 'etUserCode'"), R.id.login_et_user_code, "field 'etUserCode'");
        target.etPwd = finder.castView(finder.findRequiredView(source, R.id.login_et_pwd, "field 'etPwd'"), R.id.login_et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.login_tv_repwd, "field 'tvRePwd' and method 'onClick'");
        target.tvRePwd = finder.castView(view, R.id.login_tv_repwd, "field 'tvRePwd'");
        unbinder.rePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivUserList = finder.castView(finder.findRequiredView(source, R.id.login_iv_user_list, "field 'ivUserList'"), R.id.login_iv_user_list, "field 'ivUserList'");
        target.ivShowPwd = finder.castView(finder.findRequiredView(source, R.id.login_iv_show_pwd, "field 'ivShowPwd'"), R.id.login_iv_show_pwd, "field 'ivShowPwd'");
        view = finder.findRequiredView(source, R.id.login_rl_show_pwd, "field 'rlShowPwd' and method 'onClick'");
        target.rlShowPwd = finder.castView(view, R.id.login_rl_show_pwd, "field 'rlShowPwd'");
        unbinder.showPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_tv_regist, "field 'tvRegist' and method 'onClick'");
        target.tvRegist = finder.castView(view, R.id.login_tv_regist, "field 'tvRegist'");
        unbinder.registView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_iv_note, "field 'ivNote' and method 'onClick'");
        target.ivNote = finder.castView(view, R.id.login_iv_note, "field 'ivNote'");
        unbinder.noteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llWorker = finder.castView(finder.findRequiredView(source, R.id.login_ll_worker, "field 'llWorker'"), R.id.login_ll_worker, "field 'llWorker'");
        // The three debug containers are kept as plain View, so no cast is needed.
        target.debug_container = finder.findRequiredView(source, R.id.debug_container, "field 'debug_container'");
        target.debug_one_container = finder.findRequiredView(source, R.id.debug_one_container, "field 'debug_one_container'");
        target.debug_two_container = finder.findRequiredView(source, R.id.debug_two_container, "field 'debug_two_container'");
        target.et_password = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cb_state = finder.castView(finder.findRequiredView(source, R.id.cb_state, "field 'cb_state'"), R.id.cb_state, "field 'cb_state'");
        target.tv_tip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
        // tv_register, btn_login, tv_debug, tv_alpha, tv_release and tv_reg have no field of their
        // own; the unbinder reference is the only handle later used to remove their listeners.
        unbinder.registerView = view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.btnLoginView = view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.debugView = view = finder.findRequiredView(source, R.id.tv_debug, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.alphaView = view = finder.findRequiredView(source, R.id.tv_alpha, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.releaseView = view = finder.findRequiredView(source, R.id.tv_release, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The long press result comes straight from target.onLongClick, which always returns true,
        // so the press is consumed.
        unbinder.regView = view = finder.findRequiredView(source, R.id.tv_reg, "method 'onLongClick'");
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        // The same three views already bound for clicks are collected again in the order debug,
        // alpha, release; LoginActivity.initDebug pairs list positions with Environment constants,
        // so this order is significant.
        target.tvConfigs = Utils.listOf(
                finder.<TextView>findRequiredView(source, R.id.tv_debug, "field 'tvConfigs'"),
                finder.<TextView>findRequiredView(source, R.id.tv_alpha, "field 'tvConfigs'"),
                finder.<TextView>findRequiredView(source, R.id.tv_release, "field 'tvConfigs'"));
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus every view that received a listener, so listeners can still be removed
     * after the activity's fields are nulled.
     */
    protected static class InnerUnbinder<T extends com.pribevia.work.merchant.login.LoginActivity> implements Unbinder {
        /**
         * Non-null until unbind runs; null afterwards marks the bindings as cleared.
         */
        private T target;

        View workerView;

        View adminGoneView;

        View rePwdView;

        View showPwdView;

        View registView;

        View noteView;

        View submitView;

        View registerView;

        View btnLoginView;

        View debugView;

        View alphaView;

        View releaseView;

        View regView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call fails here instead of running the reset again on a cleared
            // binding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after the reset hook returns, so the check above guards every later
            // call.
            this.target = null;
        }

        /**
         * Listeners are removed through the stored views rather than the target's fields, which
         * covers the field-less views too; an override that skips super leaves these listeners
         * attached and the fields set.
         */
        protected void unbind(T target) {
            target.tvAdmin = null;
            target.mLogo = null;
            this.workerView.setOnClickListener(null);
            target.tvWorker = null;
            this.adminGoneView.setOnClickListener(null);
            target.tvAdminGone = null;
            target.tvWorkerGone = null;
            target.etSaleCode = null;
            target.etUserCode = null;
            target.etPwd = null;
            this.rePwdView.setOnClickListener(null);
            target.tvRePwd = null;
            target.ivUserList = null;
            target.ivShowPwd = null;
            this.showPwdView.setOnClickListener(null);
            target.rlShowPwd = null;
            this.registView.setOnClickListener(null);
            target.tvRegist = null;
            this.noteView.setOnClickListener(null);
            target.ivNote = null;
            target.llWorker = null;
            target.debug_container = null;
            target.debug_one_container = null;
            target.debug_two_container = null;
            target.et_password = null;
            this.submitView.setOnClickListener(null);
            target.tv_submit = null;
            target.cb_state = null;
            target.tv_tip = null;
            this.registerView.setOnClickListener(null);
            this.btnLoginView.setOnClickListener(null);
            this.debugView.setOnClickListener(null);
            this.alphaView.setOnClickListener(null);
            this.releaseView.setOnClickListener(null);
            // tv_reg carries a long-click listener, so it is cleared through the long-click
            // setter.
            this.regView.setOnLongClickListener(null);
            // Only the list is dropped here; its three views already lost their click listeners
            // through debugView, alphaView and releaseView.
            target.tvConfigs = null;
        }
    }
}
