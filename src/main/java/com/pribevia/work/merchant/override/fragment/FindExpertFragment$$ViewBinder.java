/*
 * Binds seven text and input views of FindExpertFragment by id. It also attaches debounced click
 * listeners to the commit button and the history row, and both listeners call the fragment's
 * onViewClicked with the clicked view. The returned unbinder nulls the seven fields and removes
 * both listeners. The two clickable views are kept on the unbinder, not on the fragment, because
 * the fragment has no fields for them.
 */
package com.pribevia.work.merchant.override.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class FindExpertFragment$$ViewBinder<T extends FindExpertFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // findRequiredView throws when an id is missing from the bound view tree, so every view
        // listed here must be present.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.etType = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_type, "field 'etType'"), R.id.et_type, "field 'etType'");
        target.etPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        target.etDesc = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'"), R.id.et_desc, "field 'etDesc'");
        target.tvMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
        unbinder.viewBtnCommit = (View) finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not submit the question twice.
        unbinder.viewBtnCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        unbinder.viewRlHistory = (View) finder.findRequiredView(source, R.id.rl_history, "method 'onViewClicked'");
        unbinder.viewRlHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FindExpertFragment> implements Unbinder {
        View viewBtnCommit;
        View viewRlHistory;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is cleared after the first call, so a second unbind throws instead of
            // touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvTitle = null;
            target.tvDesc = null;
            target.etType = null;
            target.etPhone = null;
            target.tvCount = null;
            target.etDesc = null;
            target.tvMessage = null;
            // The listeners are removed through the unbinder's own view references, since the
            // fragment does not hold these two views.
            viewBtnCommit.setOnClickListener(null);
            viewRlHistory.setOnClickListener(null);
        }
    }
}
