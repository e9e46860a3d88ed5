/*
 * Binds the exchange-release activity's layout views to its fields through ButterKnife's Finder
 * and returns an Unbinder that undoes the binding. bind looks up each required view, casts it
 * where the field has a specific type, and routes clicks on five views to the activity's single
 * onClick. Each view that gets a listener is also stored on the InnerUnbinder so its listener can
 * be cleared later. The two list fields are filled in a fixed order, and the activity reads them
 * by position.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import org.angmarch.views.NiceSpinner;

public class BillHotReleaseExchangeActivity$$ViewBinder<T extends BillHotReleaseExchangeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each view given a click listener can
        // be recorded on it as soon as it is bound.
        InnerUnbinder<T> inner = createUnbinder(target);

        View view;
        // findRequiredView fails when the id is absent from the source; the quoted text is the
        // description used in that failure message.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;

        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");

        view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");

        view = finder.findRequiredView(source, R.id.spinner_one, "field 'spinner_one' and method 'onClick'");
        target.spinner_one = finder.castView(view, R.id.spinner_one, "field 'spinner_one'");
        inner.spinnerOneView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
        // the spinner does not start two refreshes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_time_name, "field 'tv_time_name'");
        target.tv_time_name = finder.castView(view, R.id.tv_time_name, "field 'tv_time_name'");

        view = finder.findRequiredView(source, R.id.tv_start_time_name, "field 'tv_start_time_name'");
        target.tv_start_time_name = finder.castView(view, R.id.tv_start_time_name, "field 'tv_start_time_name'");

        // 获取控件
        View view_title_left_image = finder.findRequiredView(source, R.id.title_left_image, "method 'onClick'");
        // These four views have no field on the activity; the unbinder holds the only reference,
        // which it needs to clear their listeners.
        inner.titleLeftImageView = view_title_left_image;
        view_title_left_image.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view_time_start_container = finder.findRequiredView(source, R.id.time_start_container, "method 'onClick'");
        inner.timeStartContainerView = view_time_start_container;
        view_time_start_container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view_time_container = finder.findRequiredView(source, R.id.time_container, "method 'onClick'");
        inner.timeContainerView = view_time_container;
        view_time_container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view_next = finder.findRequiredView(source, R.id.next, "method 'onClick'");
        inner.nextView = view_next;
        view_next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Order sets the indices the activity relies on: the last entry (tv_time) is the
        // closing-date label and the second-to-last (tv_start_time) is the validity-range label,
        // read as size()-1 and size()-2.
        target.tv_views = Utils.listOf(
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_need_name, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_origin_name, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_condition, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_rule_name, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_limit, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_start_time, "field 'tv_views'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tv_time, "field 'tv_views'"));

        // Order must match the value list in updateToPage (title, orgPrice, offerNum, limitNum,
        // summary), which is applied to these views by index.
        target.et_views = Utils.listOf(
                finder.<AppCompatEditText>findRequiredView(source, R.id.et_product_name, "field 'et_views'"),
                finder.<AppCompatEditText>findRequiredView(source, R.id.et_origin_name, "field 'et_views'"),
                finder.<AppCompatEditText>findRequiredView(source, R.id.et_total_name, "field 'et_views'"),
                finder.<AppCompatEditText>findRequiredView(source, R.id.et_limit_name, "field 'et_views'"),
                finder.<AppCompatEditText>findRequiredView(source, R.id.et_rule_describe, "field 'et_views'"));

        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target until unbind and each view that was given a click listener, so listeners
     * can be removed without looking views up again.
     */
    protected static class InnerUnbinder<T extends BillHotReleaseExchangeActivity> implements Unbinder {
        private T target;
        View spinnerOneView;
        View titleLeftImageView;
        View timeStartContainerView;
        View timeContainerView;
        View nextView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call reaches this check and
            // throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(target);
            target = null;
        }

        /**
         * Nulls each bound field and clears each stored listener; the views themselves stay in the
         * layout.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            spinnerOneView.setOnClickListener(null);
            target.spinner_one = null;
            target.tv_time_name = null;
            target.tv_start_time_name = null;
            titleLeftImageView.setOnClickListener(null);
            timeStartContainerView.setOnClickListener(null);
            timeContainerView.setOnClickListener(null);
            nextView.setOnClickListener(null);
            target.tv_views = null;
            target.et_views = null;
        }
    }
}
