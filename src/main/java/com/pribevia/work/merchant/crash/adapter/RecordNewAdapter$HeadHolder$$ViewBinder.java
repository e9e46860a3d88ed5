/*
 * Looks up HeadHolder's six header views by id in the source and assigns them to the holder's
 * fields. It returns an unbinder that later sets those same fields back to null. bind fills the
 * target and hands back an InnerUnbinder tied to it. That unbinder may be called only once per
 * bind, because a second call throws.
 */
package com.pribevia.work.merchant.crash.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class RecordNewAdapter$HeadHolder$$ViewBinder<T extends RecordNewAdapter.HeadHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made for the same target whose fields are filled below, so it later
        // clears exactly this holder.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each pair finds a view by id and casts it to the field's type. The quoted text names the
        // field, so an error about a missing or mistyped view can point to it.
        view = finder.findRequiredView(source, R.id.recorded_back_iv, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.recorded_back_iv, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.recorded_money_tv, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.recorded_money_tv, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.recorded_use_ll, "field 'llUse'");
        target.llUse = finder.castView(view, R.id.recorded_use_ll, "field 'llUse'");
        view = finder.findRequiredView(source, R.id.recorded_use_tv, "field 'tvUse'");
        target.tvUse = finder.castView(view, R.id.recorded_use_tv, "field 'tvUse'");
        view = finder.findRequiredView(source, R.id.recorded_crash_ll, "field 'llCrash'");
        target.llCrash = finder.castView(view, R.id.recorded_crash_ll, "field 'llCrash'");
        view = finder.findRequiredView(source, R.id.recorded_crash_tv, "field 'tvCrash'");
        target.tvCrash = finder.castView(view, R.id.recorded_crash_tv, "field 'tvCrash'");

        return unbinder;
    }

    // A subclass can override this to return an InnerUnbinder subclass whose unbind(T) clears more
    // fields.
    protected RecordNewAdapter$HeadHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new RecordNewAdapter$HeadHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RecordNewAdapter.HeadHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target reference also records whether the bindings are live. Setting it to null
         * after clearing makes a second unbind throw instead of clearing twice.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls the six fields that bind assigned, so the holder no longer holds references to
         * those views.
         */
        protected void unbind(T target) {
            target.ivBack = null;
            target.tvMoney = null;
            target.llUse = null;
            target.tvUse = null;
            target.llCrash = null;
            target.tvCrash = null;
        }
    }
}
