/*
 * Connects GroupAddActivity's annotated fields to the views of its inflated layout and routes
 * clicks on six views to the activity's onViewClicked. bind looks up each required view in source,
 * casts it to the field's declared type and stores it on the target. For each clickable view it
 * also records the view in an InnerUnbinder and attaches a debouncing listener. The returned
 * InnerUnbinder later reverses this by removing those listeners and clearing the fields, and it
 * can be used only once.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class GroupAddActivity$$ViewBinder<T extends GroupAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as
        // that view is bound; createUnbinder decides its concrete type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws, naming the quoted field in its message, when the id is absent
        // from source, so the layout must contain every id used here; castView likewise throws if
        // the view is not of the field's type.
        Object view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = (View) view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView((View) view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.iv_extend, "field 'ivExtend'");
        target.ivExtend = finder.castView((View) view, R.id.iv_extend, "field 'ivExtend'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView((View) view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
        target.rlName = finder.castView((View) view, R.id.rl_name, "field 'rlName'");
        // Kept on the unbinder so unbind can remove the listener through its own reference,
        // independent of the target's field, which it sets to null.
        unbinder.rlNameView = (View) view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.et_price_before, "field 'etPriceBefore'");
        target.etPriceBefore = finder.castView((View) view, R.id.et_price_before, "field 'etPriceBefore'");
        view = finder.findRequiredView(source, R.id.rl_price_before, "field 'rlPriceBefore'");
        target.rlPriceBefore = finder.castView((View) view, R.id.rl_price_before, "field 'rlPriceBefore'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = finder.castView((View) view, R.id.et_price, "field 'etPrice'");
        view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople' and method 'onViewClicked'");
        target.tvPeople = finder.castView((View) view, R.id.tv_people, "field 'tvPeople'");
        unbinder.tvPeopleView = (View) view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_people, "field 'ivPeople'");
        target.ivPeople = finder.castView((View) view, R.id.iv_people, "field 'ivPeople'");
        view = finder.findRequiredView(source, R.id.tv_level_one, "field 'tvLevelOne' and method 'onViewClicked'");
        target.tvLevelOne = finder.castView((View) view, R.id.tv_level_one, "field 'tvLevelOne'");
        unbinder.tvLevelOneView = (View) view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_level_two, "field 'tvLevelTwo' and method 'onViewClicked'");
        target.tvLevelTwo = finder.castView((View) view, R.id.tv_level_two, "field 'tvLevelTwo'");
        unbinder.tvLevelTwoView = (View) view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_level_thr, "field 'tvLevelThr' and method 'onViewClicked'");
        target.tvLevelThr = finder.castView((View) view, R.id.tv_level_thr, "field 'tvLevelThr'");
        unbinder.tvLevelThrView = (View) view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.rv_time, "field 'rvTime'");
        target.rvTime = finder.castView((View) view, R.id.rv_time, "field 'rvTime'");
        // The commit button has no field on the activity; it is looked up only to attach the click
        // listener, and the unbinder's reference is the only handle kept for it.
        unbinder.btnCommitView = (View) (view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'"));
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The five hint labels are collected into one list in the order title, original price,
        // price, people, time, and the activity walks that list to recolour each label's first
        // character.
        view = Utils.listOf(
                finder.<TextView>findRequiredView(source, R.id.tv_title_hint, "field 'mTextViewList'"),
                finder.<TextView>findRequiredView(source, R.id.tv_price_before_hint, "field 'mTextViewList'"),
                finder.<TextView>findRequiredView(source, R.id.tv_price_hint, "field 'mTextViewList'"),
                finder.<TextView>findRequiredView(source, R.id.tv_people_hint, "field 'mTextViewList'"),
                finder.<TextView>findRequiredView(source, R.id.tv_time_hint, "field 'mTextViewList'")
        );
        // view holds the list built just above; the cast only restores its element type.
        target.mTextViewList = (java.util.List<TextView>) view;
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass of this binder can return an InnerUnbinder subclass that
     * clears extra state.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }


    /**
     * Holds the target and the clickable views so the bindings made in bind can be undone a single
     * time.
     */
    protected static class InnerUnbinder<T extends com.pribevia.work.merchant.override.activity.GroupAddActivity> implements Unbinder {
        private T target;
        View rlNameView;
        View tvPeopleView;
        View tvLevelOneView;
        View tvLevelTwoView;
        View tvLevelThrView;
        View btnCommitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the unbound flag: after the first call it is null, so a second
            // call throws instead of touching fields that were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are detached through the views stored at bind time and every bound field on
         * the activity is set to null, so the views stop calling into the activity and the
         * activity stops referencing them.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.ivExtend = null;
            target.tvName = null;
            rlNameView.setOnClickListener(null);
            target.rlName = null;
            target.etPriceBefore = null;
            target.rlPriceBefore = null;
            target.etPrice = null;
            tvPeopleView.setOnClickListener(null);
            target.tvPeople = null;
            target.ivPeople = null;
            tvLevelOneView.setOnClickListener(null);
            target.tvLevelOne = null;
            tvLevelTwoView.setOnClickListener(null);
            target.tvLevelTwo = null;
            tvLevelThrView.setOnClickListener(null);
            target.tvLevelThr = null;
            target.rvTime = null;
            btnCommitView.setOnClickListener(null);
            target.mTextViewList = null;
        }
    }
}
