/*
 * Connects a HUICardMaidanExtendActivity to its layout. bind finds each required view in the
 * source, casts it, and stores it in the matching activity field. It then gives the day row and
 * the save button click listeners that forward to onViewClicked. It returns an InnerUnbinder that
 * keeps those two clickable views, so a later unbind can null every bound field and detach both
 * listeners. Each unbinder works once: a second unbind throws.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

public class HUICardMaidanExtendActivity$$ViewBinder<T extends HUICardMaidanExtendActivity>
    implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that the clickable views found below can be stored in
        // it for later listener removal.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.switchOpen = finder.castView(finder.findRequiredView(source, R.id.switch_open, "field 'switchOpen'"), R.id.switch_open, "field 'switchOpen'");
        target.etFirst = finder.castView(finder.findRequiredView(source, R.id.et_first, "field 'etFirst'"), R.id.et_first, "field 'etFirst'");
        target.tvDay = finder.castView(finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'"), R.id.tv_day, "field 'tvDay'");
        target.etDay = finder.castView(finder.findRequiredView(source, R.id.et_day, "field 'etDay'"), R.id.et_day, "field 'etDay'");
        target.etNormal = finder.castView(finder.findRequiredView(source, R.id.et_normal, "field 'etNormal'"), R.id.et_normal, "field 'etNormal'");
        target.switchSame = finder.castView(finder.findRequiredView(source, R.id.switch_same, "field 'switchSame'"), R.id.switch_same, "field 'switchSame'");
        target.ivDay = finder.castView(finder.findRequiredView(source, R.id.iv_day, "field 'ivDay'"), R.id.iv_day, "field 'ivDay'");
        // The day row and the save button are held only by the unbinder, not by the activity. The
        // description string names the handler method in the error raised when the view is
        // missing.
        unbinder.rlDay = finder.findRequiredView(source, R.id.rl_day, "method 'onViewClicked'");
        // A debouncing listener drops clicks that arrive too close together, so a fast double tap
        // does not open two popups or send two saves.
        unbinder.rlDay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        unbinder.btnSave = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        unbinder.btnSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends HUICardMaidanExtendActivity> implements Unbinder {
        private T target;

        View rlDay;

        View btnSave;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after a successful unbind, and that null is what makes a
            // repeated call throw instead of clearing twice.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.switchOpen = null;
            target.etFirst = null;
            target.tvDay = null;
            target.etDay = null;
            target.etNormal = null;
            target.switchSame = null;
            target.ivDay = null;
            // Detaching the listeners stops the views from keeping the activity reachable through
            // the anonymous click handlers.
            this.rlDay.setOnClickListener(null);
            this.btnSave.setOnClickListener(null);
        }
    }
}
