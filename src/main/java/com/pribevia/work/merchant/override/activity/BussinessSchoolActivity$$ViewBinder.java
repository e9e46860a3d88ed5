/*
 * Binds BussinessSchoolActivity's back button, tab layout and ViewPager to its fields by id, and
 * returns an unbinder that can null them exactly once.
 */
package com.pribevia.work.merchant.override.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;

public class BussinessSchoolActivity$$ViewBinder<T extends BussinessSchoolActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        // Each lookup throws if its id is absent, so a layout without any one of these three views
        // fails during binding.
        target.ivBack = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.mTabLayout = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'"), R.id.mTabLayout, "field 'mTabLayout'");
        target.viewPager = finder.castView(finder.<android.view.View>findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends BussinessSchoolActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call finds a null target and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.ivBack = null;
            target.mTabLayout = null;
            target.viewPager = null;
        }
    }
}
