/*
 * Binds the register screen's layout views into the activity's fields and sends every clickable
 * view's taps to the activity's single onClick(View) handler. bind() looks up each id through the
 * Finder, which throws for a missing required view. It casts the view to the field's type and
 * stores it on the target. For clickable views it also keeps the plain View on an InnerUnbinder so
 * the listener can be removed later. The returned unbinder holds the target until unbind() runs
 * once; that call nulls the fields and detaches the listeners, so bind must come before any field
 * access and unbind may run only once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

/**
 * The type parameter lets a subclass of RegisterActivity reuse these bindings, since every field
 * is set through T.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, final Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found; unbind later uses only these references.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // root_container is declared as a plain View, so no cast is needed. findRequiredView fails
        // with the quoted description if the id is absent from the layout.
        View tmp_root_container = (View)finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = tmp_root_container;
        // castView checks the found view against the field's type and reports a mismatch using the
        // same description, rather than a bare ClassCastException.
        MultipleTitleBar tmp_mtb_title = (MultipleTitleBar)finder.castView((View)finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = tmp_mtb_title;
        SmartRefreshLayout tmp_srl_container = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.srl_container = tmp_srl_container;
        AppCompatEditText tmp_et_store_name = (AppCompatEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_store_name, "field 'et_store_name'"), R.id.et_store_name, "field 'et_store_name'");
        target.et_store_name = tmp_et_store_name;
        // For clickable views the uncast View is kept for the listener and the unbinder, while the
        // cast copy goes into the typed field. The description names both the field and onClick,
        // so a lookup failure points at both uses.
        View tmp_et_city_name = (View)finder.findRequiredView(source, R.id.et_city_name, "field 'et_city_name' and method 'onClick'");
        AppCompatTextView tmp_et_city_name2 =  finder.castView(tmp_et_city_name, R.id.et_city_name, "field 'et_city_name'");
        target.et_city_name = tmp_et_city_name2;
        unbinder.cityNameView = tmp_et_city_name;
        // Every listener forwards to the same target.onClick, which dispatches on the view id, so
        // the order of the bindings has no effect on behaviour.
        tmp_et_city_name.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        View tmp_et_type_name = (View)finder.findRequiredView(source, R.id.et_type_name, "field 'et_type_name' and method 'onClick'");
        AppCompatTextView tmp_et_type_name2 =  finder.castView(tmp_et_type_name, R.id.et_type_name, "field 'et_type_name'");
        target.et_type_name = tmp_et_type_name2;
        unbinder.typeNameView = tmp_et_type_name;
        tmp_et_type_name.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        View tmp_tv_code_name = (View)finder.findRequiredView(source, R.id.tv_code_name, "field 'tv_code_name' and method 'onClick'");
        AppCompatTextView tmp_tv_code_name2 =  finder.castView(tmp_tv_code_name, R.id.tv_code_name, "field 'tv_code_name'");
        target.tv_code_name = tmp_tv_code_name2;
        unbinder.codeNameView = tmp_tv_code_name;
        tmp_tv_code_name.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        AppCompatEditText tmp_et_phone_name = (AppCompatEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_phone_name, "field 'et_phone_name'"), R.id.et_phone_name, "field 'et_phone_name'");
        target.et_phone_name = tmp_et_phone_name;
        AppCompatEditText tmp_et_code_name = (AppCompatEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_code_name, "field 'et_code_name'"), R.id.et_code_name, "field 'et_code_name'");
        target.et_code_name = tmp_et_code_name;
        AppCompatEditText tmp_et_password_name = (AppCompatEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_password_name, "field 'et_password_name'"), R.id.et_password_name, "field 'et_password_name'");
        target.et_password_name = tmp_et_password_name;
        View tmp_iv_password_name = (View)finder.findRequiredView(source, R.id.iv_password_name, "field 'iv_password_name' and method 'onClick'");
        ImageView tmp_iv_password_name2 =  finder.castView(tmp_iv_password_name, R.id.iv_password_name, "field 'iv_password_name'");
        target.iv_password_name = tmp_iv_password_name2;
        unbinder.passwordIconView = tmp_iv_password_name;
        tmp_iv_password_name.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        AppCompatEditText tmp_et_passwd_name = (AppCompatEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_passwd_name, "field 'et_passwd_name'"), R.id.et_passwd_name, "field 'et_passwd_name'");
        target.et_passwd_name = tmp_et_passwd_name;
        View tmp_iv_passwd_name = (View)finder.findRequiredView(source, R.id.iv_passwd_name, "field 'iv_passwd_name' and method 'onClick'");
        ImageView tmp_iv_passwd_name2 =  finder.castView(tmp_iv_passwd_name, R.id.iv_passwd_name, "field 'iv_passwd_name'");
        target.iv_passwd_name = tmp_iv_passwd_name2;
        unbinder.passwdIconView = tmp_iv_passwd_name;
        tmp_iv_passwd_name.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        View tmp_mask_container = (View)finder.findRequiredView(source, R.id.mask_container, "field 'mask_container'");
        target.mask_container = tmp_mask_container;
        // tv_success is a plain View field on the activity, so it is stored without a cast, unlike
        // the other clickable views.
        View tmp_tv_success = (View)finder.findRequiredView(source, R.id.tv_success, "field 'tv_success' and method 'onClick'");
        target.tv_success = tmp_tv_success;
        unbinder.successView = tmp_tv_success;
        tmp_tv_success.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        CheckBox tmp_cb_state = (CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.cb_state, "field 'cb_state'"), R.id.cb_state, "field 'cb_state'");
        target.cb_state = tmp_cb_state;
        View tmp_tv_tip = (View)finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip' and method 'onClick'");
        AppCompatTextView tmp_tv_tip2 =  finder.castView(tmp_tv_tip, R.id.tv_tip, "field 'tv_tip'");
        target.tv_tip = tmp_tv_tip2;
        unbinder.tipView = tmp_tv_tip;
        tmp_tv_tip.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        ImageView tmp_mLogo = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_image, "field 'mLogo'"), R.id.iv_image, "field 'mLogo'");
        target.mLogo = tmp_mLogo;
        // title_left_image, tv_city_name, tv_type_name and confirm have no field on the activity.
        // They are looked up only to attach the click listener, and their only references live in
        // the unbinder.
        View tmp_title_left_image = (View)finder.findRequiredView(source, R.id.title_left_image, "method 'onClick'");
        unbinder.titleLeftImageView = tmp_title_left_image;
        tmp_title_left_image.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        View tmp_tv_city_name = (View)finder.findRequiredView(source, R.id.tv_city_name, "method 'onClick'");
        unbinder.tvCityNameView = tmp_tv_city_name;
        tmp_tv_city_name.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        View tmp_tv_type_name = (View)finder.findRequiredView(source, R.id.tv_type_name, "method 'onClick'");
        unbinder.tvTypeNameView = tmp_tv_type_name;
        tmp_tv_type_name.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        View tmp_confirm = (View)finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
        unbinder.confirmView = tmp_confirm;
        tmp_confirm.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View view) {
                target.onClick(view);
            }
        });
        // The returned unbinder is the only handle that can later detach these listeners and clear
        // the fields.
        return unbinder;
    }

    /**
     * This is an overridable factory, so a subclass binder can supply its own InnerUnbinder
     * subtype with extra cleanup in unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and every view that received a listener. The fields are package-private so
     * bind() can fill them directly.
     */
    protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
        /**
         * Set to null after a successful unbind, and that null is what marks the bindings as
         * already cleared.
         */
        private T target;

        /**
         * Clickable views are kept here apart from the target's fields because four of them have
         * no field, and the typed fields are nulled during unbind.
         */
        View cityNameView;

        View typeNameView;

        View codeNameView;

        View passwordIconView;

        View passwdIconView;

        View successView;

        View tipView;

        View titleLeftImageView;

        View tvCityNameView;

        View tvTypeNameView;

        View confirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws instead of doing nothing, because target has already been set
            // to null by the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The target is cleared only after unbind(T) returns. If that overridable step throws,
            // the target stays set and a later call can retry.
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls every bound field and removes every click listener, so the views stop holding the
         * activity through the listener closures. Views without listeners only have their field
         * nulled.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            target.et_store_name = null;
            cityNameView.setOnClickListener(null);
            target.et_city_name = null;
            typeNameView.setOnClickListener(null);
            target.et_type_name = null;
            codeNameView.setOnClickListener(null);
            target.tv_code_name = null;
            target.et_phone_name = null;
            target.et_code_name = null;
            target.et_password_name = null;
            passwordIconView.setOnClickListener(null);
            target.iv_password_name = null;
            target.et_passwd_name = null;
            passwdIconView.setOnClickListener(null);
            target.iv_passwd_name = null;
            target.mask_container = null;
            successView.setOnClickListener(null);
            target.tv_success = null;
            target.cb_state = null;
            tipView.setOnClickListener(null);
            target.tv_tip = null;
            target.mLogo = null;
            // These four views have no target field, so removing the listener is the only cleanup
            // they need.
            titleLeftImageView.setOnClickListener(null);
            tvCityNameView.setOnClickListener(null);
            tvTypeNameView.setOnClickListener(null);
            confirmView.setOnClickListener(null);
        }
    }
}
