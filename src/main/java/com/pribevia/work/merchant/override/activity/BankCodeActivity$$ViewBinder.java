/*
 * Wires the bank-code activity's layout to its view fields and click handlers, then returns an
 * object that can undo that wiring. bind looks up each required view by id in the source, casts it
 * to the field's type and stores it on the target. Views whose clicks go to the target's onClick
 * also get a debouncing listener and are recorded on the unbinder. InnerUnbinder later nulls every
 * field and removes those listeners. It works once, after bind; a second unbind call throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class BankCodeActivity$$ViewBinder<T extends BankCodeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is bound. createUnbinder is protected so a subclass can supply its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required, so a missing id makes bind throw, and the description string
        // names the field in the error. root_container is kept as a plain View, so it needs no
        // cast.
        view = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = (View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = (MultipleTitleBar) finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = (TextView) finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        // Keeping the raw view lets unbind clear its listener even though target.tv_tips is nulled
        // in the same pass.
        unbinder.tipsView = view;
        // DebouncingOnClickListener drops clicks that follow too closely on one it has already
        // passed on, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same target.onClick, which tells them apart by
                // view id.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = (SmartRefreshLayout) finder.castView(view, R.id.srl_container, "field 'srl_container'");
        view = (View) finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name' and method 'onClick'");
        target.tv_type_name = (TextView) finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
        unbinder.typeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_province_name, "field 'tv_province_name' and method 'onClick'");
        target.tv_province_name = (TextView) finder.castView(view, R.id.tv_province_name, "field 'tv_province_name'");
        unbinder.provinceNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_city_name, "field 'tv_city_name' and method 'onClick'");
        target.tv_city_name = (TextView) finder.castView(view, R.id.tv_city_name, "field 'tv_city_name'");
        unbinder.cityNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_county_name, "field 'tv_county_name' and method 'onClick'");
        target.tv_county_name = (TextView) finder.castView(view, R.id.tv_county_name, "field 'tv_county_name'");
        unbinder.countyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
        target.content_container = view;
        view = (View) finder.findRequiredView(source, R.id.et_keywords, "field 'et_keywords'");
        target.et_keywords = (TextView) finder.castView(view, R.id.et_keywords, "field 'et_keywords'");
        view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
        target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = (RecyclerView) finder.castView(view, R.id.rv_container, "field 'rv_container'");
        // The four label views are gathered into one list in the order type, province, city,
        // county, and the activity walks that list to restyle their text.
        target.tv_views = Utils.listOf(
                (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tv_views'"),
                (TextView) finder.findRequiredView(source, R.id.tv_province, "field 'tv_views'"),
                (TextView) finder.findRequiredView(source, R.id.tv_city, "field 'tv_views'"),
                (TextView) finder.findRequiredView(source, R.id.tv_county, "field 'tv_views'")
        );
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind runs; a null target marks this unbinder as already used.
     */
    protected static class InnerUnbinder<T extends BankCodeActivity> implements Unbinder {
        private T target;

        /**
         * Views whose click listeners must be removed on unbind, saved separately from the
         * target's fields.
         */
        View tipsView;
        View typeNameView;
        View provinceNameView;
        View cityNameView;
        View countyNameView;
        View searchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (null == target) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared before the target reference is dropped. A later unbind() then
            // finds null and throws instead of clearing twice.
            unbind(target);
            this.target = null;
        }

        /**
         * Listeners are removed through the saved views rather than the target fields, because
         * each field is set to null right after its listener is cleared.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            tipsView.setOnClickListener(null);
            target.tv_tips = null;
            target.srl_container = null;
            typeNameView.setOnClickListener(null);
            target.tv_type_name = null;
            provinceNameView.setOnClickListener(null);
            target.tv_province_name = null;
            cityNameView.setOnClickListener(null);
            target.tv_city_name = null;
            countyNameView.setOnClickListener(null);
            target.tv_county_name = null;
            target.content_container = null;
            target.et_keywords = null;
            searchView.setOnClickListener(null);
            target.btn_search = null;
            target.rv_container = null;
            target.tv_views = null;
        }
    }
}
