/*
 * Attaches VideoPlayActivity's six views to its fields by id and clears them again on unbind. Each
 * lookup must find a view of the expected type or binding fails at that field. No listeners are
 * installed here; the back button is wired by the activity itself.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MyJzvdStd;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first and returned last, so the caller gets an unbinder only when all six
        // lookups succeeded.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The layout id and field name differ here, and the quoted text names the field in any
        // lookup error.
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.llPro = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pro, "field 'llPro'"), R.id.ll_pro, "field 'llPro'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        target.videoplayer = (MyJzvdStd) finder.castView((View) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'"), R.id.videoplayer, "field 'videoplayer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends VideoPlayActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means bindings were already cleared, so a second unbind throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            this.target = null;
        }

        /**
         * Only fields are nulled, because bind installed no listeners that would need removing.
         */
        protected void unbind(T target) {
            target.ivBack = null;
            target.llPro = null;
            target.tvName = null;
            target.tvTitle = null;
            target.tvDescribe = null;
            target.videoplayer = null;
        }
    }
}
