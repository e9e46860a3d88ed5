/*
 * Binds the delivery-area screen's views to the activity's fields and routes taps on five of them
 * to the activity's onClick. bind looks up each id through the Finder, casts the view where the
 * field has a specific type, and for each clickable view records it in the unbinder and attaches a
 * debouncing listener. The returned unbinder holds the target and those clickable views so unbind
 * can detach the listeners and null the fields. Fields stay null until bind runs, and unbind may
 * be called only once; a second call throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

/**
 * 商品配送区域
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class GoodsDeliveryAreaActivity$$ViewBinder<T extends GoodsDeliveryAreaActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it as soon as it
        // is found.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is missing from the layout instead of returning
        // null, and the description string is used in that error message.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        // root_container is a plain View field, so it is assigned without a cast.
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.<MultipleTitleBar>castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.<AppCompatTextView>castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'");
        target.tv_describe = finder.<AppCompatTextView>castView(view, R.id.tv_describe, "field 'tv_describe'");
        // The description names both the field and the method because this one view feeds a field
        // and a click handler.
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onClick'");
        target.tv_one = finder.<AppCompatTextView>castView(view, R.id.tv_one, "field 'tv_one'");
        // Keeping the view here lets unbind remove its listener even after the activity's field
        // has been cleared.
        unbinder.tvOne = view;
        // The debouncing listener drops taps that arrive before the previous tap has been fully
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onClick'");
        target.tv_two = finder.<AppCompatTextView>castView(view, R.id.tv_two, "field 'tv_two'");
        unbinder.tvTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.<AppCompatEditText>castView(view, R.id.tv_number, "field 'tv_number'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
        target.tv_unit = finder.<AppCompatTextView>castView(view, R.id.tv_unit, "field 'tv_unit'");
        view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = finder.<SmartRefreshLayout>castView(view, R.id.srl_container, "field 'srl_container'");
        view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = finder.<RecyclerView>castView(view, R.id.rv_container, "field 'rv_container'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
        target.ll_container = view;
        view = finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
        target.bottom_container = view;
        // iv_reduce has no field on the activity, so the unbinder holds the only reference used to
        // detach its listener.
        view = finder.findRequiredView(source, R.id.iv_reduce, "method 'onClick'");
        unbinder.ivReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        unbinder.ivAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
        unbinder.confirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    // Kept protected so a subclass binder can supply its own unbinder type.
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GoodsDeliveryAreaActivity> implements Unbinder {
        private T target;
        View tvOne;
        View tvTwo;
        View ivReduce;
        View ivAdd;
        View confirm;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is set to null, so this guard turns a repeated
            // unbind into an IllegalStateException.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * The listeners are anonymous classes that capture the target, so clearing them matters as
         * much as nulling the fields. Views that were bound only as fields are just nulled.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.tv_name = null;
            target.tv_describe = null;
            tvOne.setOnClickListener(null);
            target.tv_one = null;
            tvTwo.setOnClickListener(null);
            target.tv_two = null;
            target.tv_number = null;
            target.tv_unit = null;
            target.srl_container = null;
            target.rv_container = null;
            target.ll_container = null;
            target.bottom_container = null;
            ivReduce.setOnClickListener(null);
            ivAdd.setOnClickListener(null);
            confirm.setOnClickListener(null);
        }
    }
}
