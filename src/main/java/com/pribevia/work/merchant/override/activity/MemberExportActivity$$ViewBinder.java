/*
 * Connects MemberExportActivity's view fields to the views in its layout and sends clicks on six
 * of those views to the activity's onClick, following Butter Knife's ViewBinder contract. bind
 * looks up each id with findRequiredView, casts the view to the field's type and assigns it to the
 * target. For each clickable id it also stores the view on the returned InnerUnbinder and attaches
 * a DebouncingOnClickListener. The unbinder later undoes both steps, so bind must run on an
 * inflated layout first, and unbind may run only once for each bind.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

/**
 * Generic over T so that subclasses of MemberExportActivity reuse these bindings; the direct field
 * assignments need the target's fields to be non-private.
 */
public class MemberExportActivity$$ViewBinder<T extends MemberExportActivity>
        implements ViewBinder<T> {
    /**
     * findRequiredView throws on the first id missing from source, and its message uses the quoted
     * description; fields assigned before that point keep their views.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found; a subclass can override createUnbinder to supply its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.root_container = finder.<View>findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.<MultipleTitleBar>castView(finder.<View>findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"),
                R.id.mtb_title, "field 'mtb_title'");
        target.title_left_name = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.title_left_name,
                "field 'title_left_name'"), R.id.title_left_name, "field 'title_left_name'");
        // When an id is both a field and a click target, it is looked up once into the shared
        // local; that view is then reused for the cast, the unbinder slot and the listener.
        view = finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name' and method 'onClick'");
        target.title_right_name = finder.<TextView>castView(view, R.id.title_right_name, "field 'title_right_name'");
        unbinder.titleRightView = view;
        // DebouncingOnClickListener drops clicks that follow one another before the main thread
        // re-enables it, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_member = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_member, "field 'tv_member'"),
                R.id.tv_member, "field 'tv_member'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onClick'");
        target.tv_tips = finder.<TextView>castView(view, R.id.tv_tips, "field 'tv_tips'");
        unbinder.tvTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.srl_container = finder.<SmartRefreshLayout>castView(finder.<View>findRequiredView(source, R.id.srl_container, "field 'srl_container'"),
                R.id.srl_container, "field 'srl_container'");
        target.tv_range = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_range, "field 'tv_range'"),
                R.id.tv_range, "field 'tv_range'");
        target.tv_current = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_current, "field 'tv_current'"),
                R.id.tv_current, "field 'tv_current'");
        view = finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
        target.tv_reset = finder.<TextView>castView(view, R.id.tv_reset, "field 'tv_reset'");
        unbinder.tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_export_name = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_export_name, "field 'tv_export_name'"),
                R.id.tv_export_name, "field 'tv_export_name'");
        target.tv_export = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_export, "field 'tv_export'"),
                R.id.tv_export, "field 'tv_export'");
        target.tv_file = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_file, "field 'tv_file'"),
                R.id.tv_file, "field 'tv_file'");
        target.et_name = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_name, "field 'et_name'"),
                R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.<TextView>castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two time views have no field of their own here; they are kept on the unbinder only
        // so that their listeners can be removed later.
        view = finder.findRequiredView(source, R.id.tv_time_start, "method 'onClick'");
        unbinder.tvTimeStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time_end, "method 'onClick'");
        unbinder.tvTimeEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both time views are looked up again to fill tv_times, with start at index 0 and end at
        // index 1; the activity relies on this order to tell which picker was tapped.
        target.tv_times = Utils.listOf(finder.<TextView>findRequiredView(source,
                R.id.tv_time_start, "field 'tv_times'"), finder.<TextView>findRequiredView(source,
                R.id.tv_time_end, "field 'tv_times'"));
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the six click-bound views; the view slots are package-private so that
     * bind can fill them directly.
     */
    protected static class InnerUnbinder<T extends MemberExportActivity>
            implements Unbinder {
        private T target;
        View titleRightView;
        View tvTipsView;
        View tvResetView;
        View tvSubmitView;
        View tvTimeStartView;
        View tvTimeEndView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target also serves as the "bound" flag: nulling it after the reset makes a second call
         * throw IllegalStateException instead of clearing twice.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Listeners are removed through the stored views, which also covers the two time views
         * that have no single field; every field set in bind is nulled.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.title_left_name = null;
            this.titleRightView.setOnClickListener(null);
            target.title_right_name = null;
            target.tv_member = null;
            this.tvTipsView.setOnClickListener(null);
            target.tv_tips = null;
            target.srl_container = null;
            target.tv_range = null;
            target.tv_current = null;
            this.tvResetView.setOnClickListener(null);
            target.tv_reset = null;
            target.tv_export_name = null;
            target.tv_export = null;
            target.tv_file = null;
            target.et_name = null;
            this.tvSubmitView.setOnClickListener(null);
            target.tv_submit = null;
            this.tvTimeStartView.setOnClickListener(null);
            this.tvTimeEndView.setOnClickListener(null);
            target.tv_times = null;
        }
    }

}
