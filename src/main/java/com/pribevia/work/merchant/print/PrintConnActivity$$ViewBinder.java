/*
 * Connects PrintConnActivity's views to its fields by resource id and sends clicks on five of them
 * to the activity's single onClick method. Each of those five clickable views is also stored on
 * the InnerUnbinder returned by bind, so unbind can later detach their listeners after the
 * activity's fields have been cleared. bind must run once the content view is set, and unbind
 * works only once: a second call throws.
 */
package com.pribevia.work.merchant.print;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class PrintConnActivity$$ViewBinder<T extends PrintConnActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it at the
        // moment it is bound.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // only serves to name the field or method in that error.
        view = finder.findRequiredView(source, R.id.print_conn_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.print_conn_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.print_conn_model, "field 'tvModel'");
        target.tvModel = finder.castView(view, R.id.print_conn_model, "field 'tvModel'");
        view = finder.findRequiredView(source, R.id.print_conn_set_ll, "field 'llConn'");
        target.llConn = finder.castView(view, R.id.print_conn_set_ll, "field 'llConn'");
        view = finder.findRequiredView(source, R.id.print_conn_title_ll, "field 'llTitle' and method 'onClick'");
        target.llTitle = finder.castView(view, R.id.print_conn_title_ll, "field 'llTitle'");
        // The view is kept on the unbinder because unbind nulls target.llTitle and would otherwise
        // lose the reference it needs to clear the listener.
        unbinder.titleView = view;
        // The debouncing listener ignores rapid repeat taps, so one tap cannot open two screens or
        // two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.print_conn_content_ll, "field 'llContent' and method 'onClick'");
        target.llContent = finder.castView(view, R.id.print_conn_content_ll, "field 'llContent'");
        unbinder.contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.print_conn_name_ll, "field 'llName' and method 'onClick'");
        target.llName = finder.castView(view, R.id.print_conn_name_ll, "field 'llName'");
        unbinder.nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.print_conn_discon_ll, "field 'lldiacon' and method 'onClick'");
        target.lldiacon = finder.castView(view, R.id.print_conn_discon_ll, "field 'lldiacon'");
        unbinder.disconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back header is bound only for its click and has no field on the target, so the
        // unbinder holds the only reference to it.
        view = finder.findRequiredView(source, R.id.head_back_rl, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Kept separate and protected so a binder for a subclass can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target and the five click views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends PrintConnActivity> implements Unbinder {
        private T target;

        View titleView;

        View contentView;

        View nameView;

        View disconView;

        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that were already cleared, so calling unbind twice
            // fails loudly instead of touching released views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * For each clickable view the listener is removed before the matching field is nulled; the
         * plain text and layout fields only need nulling.
         */
        protected void unbind(T target) {
            target.tvName = null;
            target.tvModel = null;
            target.llConn = null;
            titleView.setOnClickListener(null);
            target.llTitle = null;
            contentView.setOnClickListener(null);
            target.llContent = null;
            nameView.setOnClickListener(null);
            target.llName = null;
            disconView.setOnClickListener(null);
            target.lldiacon = null;
            backView.setOnClickListener(null);
        }
    }
}
