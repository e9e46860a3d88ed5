/*
 * Binds the views of OrderDeliverySettingActivity's layout into its fields and connects the add
 * and submit buttons to its onClick method. bind looks up each id through the Finder, casts it to
 * the field's type and assigns it. For the two buttons it also keeps the view on an InnerUnbinder.
 * Calling unbind on that object later clears every field and detaches the two click listeners.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class OrderDeliverySettingActivity$$ViewBinder<T extends OrderDeliverySettingActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup because the two clickable views are stored on
        // it as they are found, so unbind can detach their listeners later.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // root_container is a plain View field, so the result is assigned without castView. The
        // text argument names the field in the error Butterknife raises when the id is absent from
        // the layout.
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");

        target.mtb_title = finder.castView(
                finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"),
                R.id.mtb_title,
                "field 'mtb_title'"
        );/// 多功能标题栏

        target.tv_one = finder.castView(
                finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"),
                R.id.tv_one,
                "field 'tv_one'"
        );/// 起送配送标题

        target.et_start_name = finder.castView(
                finder.findRequiredView(source, R.id.et_start_name, "field 'et_start_name'"),
                R.id.et_start_name,
                "field 'et_start_name'"
        );/// 起送配送费输入框

        target.et_full_name = finder.castView(
                finder.findRequiredView(source, R.id.et_full_name, "field 'et_full_name'"),
                R.id.et_full_name,
                "field 'et_full_name'"
        );/// 满额配送费输入框

        target.tv_two = finder.castView(
                finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"),
                R.id.tv_two,
                "field 'tv_two'"
        );/// 列表标题

        /* 添加按钮 */
        unbinder.addView = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
        // The view already found for the listener is reused for the cast, so the field and the
        // listener refer to the same view.
        target.tv_add = finder.castView(unbinder.addView, R.id.tv_add, "field 'tv_add'");
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double
        // tap on the add button reaches onClick once.
        unbinder.addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_tips = finder.castView(
                finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"),
                R.id.tv_tips,
                "field 'tv_tips'"
        );/// 说明文案

        /* 提交按钮 */
        unbinder.submitView = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(unbinder.submitView, R.id.tv_submit, "field 'tv_submit'");
        // The submit button goes through the same onClick as the add button; the activity tells
        // them apart by view id.
        unbinder.submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.srl_container = finder.castView(
                finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"),
                R.id.srl_container,
                "field 'srl_container'"
        );/// 下拉刷新

        target.rv_container = finder.castView(
                finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"),
                R.id.rv_container,
                "field 'rv_container'"
        );/// 配送费列表

        target.ll_container = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");

        target.bottom_container = finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");

        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return its own InnerUnbinder subtype
     * with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target only until unbind, plus the two views whose listeners must be removed.
     */
    protected static class InnerUnbinder<T extends OrderDeliverySettingActivity> implements Unbinder {

        private T target;

        /* 添加按钮 */
        View addView;

        /* 提交按钮 */
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {

            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of clearing
            // twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // The overridable cleanup runs while the target is still set; only afterwards is the
            // reference dropped.
            unbind(target);

            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.tv_one = null;
            target.et_start_name = null;
            target.et_full_name = null;
            target.tv_two = null;

            // Removing the listener releases the anonymous listener, which captured the activity.
            addView.setOnClickListener(null);
            target.tv_add = null;

            target.tv_tips = null;

            submitView.setOnClickListener(null);
            target.tv_submit = null;

            target.srl_container = null;
            target.rv_container = null;
            target.ll_container = null;
            target.bottom_container = null;
        }
    }
}
