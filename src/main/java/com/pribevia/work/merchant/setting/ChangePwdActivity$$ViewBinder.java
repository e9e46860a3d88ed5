/*
 * Binds the views of ChangePwdActivity's layout to its fields, wires two click targets, and
 * returns an unbinder that undoes this. bind finds each required view in the source through the
 * Finder, casts it to the field's type and stores it on the target. The confirm button and the
 * head_reg view also get a debouncing listener that forwards to target.onClick. The unbinder keeps
 * those two views so unbind can drop their listeners and null every field, and it can be used once
 * only.
 */
package com.pribevia.work.merchant.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so the click-bound views can be recorded on it as they are
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails rather than returning null when the id is absent, and the
        // description string names the field in that error.
        view = finder.findRequiredView(source, R.id.change_pwd_old_ll, "field 'llPwd'");
        target.llPwd = (LinearLayout) finder.castView(view, R.id.change_pwd_old_ll, "field 'llPwd'");
        view = finder.findRequiredView(source, R.id.change_pwd_old, "field 'etOldPwd'");
        target.etOldPwd = (EditText) finder.castView(view, R.id.change_pwd_old, "field 'etOldPwd'");
        view = finder.findRequiredView(source, R.id.change_pwd_new, "field 'etNewPwd'");
        target.etNewPwd = (EditText) finder.castView(view, R.id.change_pwd_new, "field 'etNewPwd'");
        view = finder.findRequiredView(source, R.id.change_pwd_new_re, "field 'etNewPwdRe'");
        target.etNewPwdRe = (EditText) finder.castView(view, R.id.change_pwd_new_re, "field 'etNewPwdRe'");
        view = finder.findRequiredView(source, R.id.change_pwd_tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = (Button) finder.castView(view, R.id.change_pwd_tv_confirm, "field 'tvConfirm'");
        // Kept so unbind can detach the listener without looking the view up again.
        unbinder.confirmView = view;
        // The debouncing listener drops rapid repeat taps; the target's switch on the view id
        // tells the two bound views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.change_pwd_bottom_hide, "field 'llHide'");
        target.llHide = (LinearLayout) finder.castView(view, R.id.change_pwd_bottom_hide, "field 'llHide'");
        view = finder.findRequiredView(source, R.id.head_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.head_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.head_back_rl, "field 'rlBack'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.head_back_rl, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.head_reg, "field 'tvReg' and method 'onClick'");
        target.tvReg = (TextView) finder.castView(view, R.id.head_reg, "field 'tvReg'");
        unbinder.regView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ChangePwdActivity> implements Unbinder {
        /**
         * Set to null after the first unbind, which marks the bindings as cleared.
         */
        private T target;

        View confirmView;

        View regView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Fields are cleared while target is still set; nulling it first would pass null here.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.llPwd = null;
            target.etOldPwd = null;
            target.etNewPwd = null;
            target.etNewPwdRe = null;
            // The listener refers to the target, so removing it stops the view from holding on to
            // the activity.
            confirmView.setOnClickListener(null);
            target.tvConfirm = null;
            target.llHide = null;
            target.tvTitle = null;
            target.rlBack = null;
            regView.setOnClickListener(null);
            target.tvReg = null;
        }
    }
}
