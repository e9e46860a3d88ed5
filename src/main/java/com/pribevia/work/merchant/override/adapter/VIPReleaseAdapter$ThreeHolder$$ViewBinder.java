/*
 * Binds ThreeHolder's flag, date, view_three and tips on top of CommonHolder's bindings, which in
 * turn sit on the base Holder's. unbind walks the same chain from the base fields down before
 * nulling these four.
 */
package com.pribevia.work.merchant.override.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.pribevia.work.merchant.R;

public class VIPReleaseAdapter$ThreeHolder$$ViewBinder<T extends VIPReleaseAdapter.ThreeHolder>
        extends VIPReleaseAdapter$CommonHolder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        target.tv_flag = finder.castView(finder.findRequiredView(source, R.id. tv_flag, "field 'tv_flag'"), R.id. tv_flag, "field 'tv_flag'" );
        target.tv_date = finder.castView(finder.findRequiredView(source, R.id. tv_date, "field 'tv_date'"), R.id. tv_date, "field 'tv_date'" );
        // Kept as a plain View with no cast, since ThreeHolder only changes its visibility.
        target.view_three = finder.findRequiredView(source, R.id.view_three, "field 'view_three'");
        target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");

        return unbinder;
    }

    @Override protected InnerUnbinder<T> createUnbinder(T target) {return new InnerUnbinder<>(target);}

    /**
     * Extends CommonHolder's unbinder rather than the base one, so tv_one and tv_two are cleared
     * along with the shared fields.
     */
    protected static class InnerUnbinder<T extends VIPReleaseAdapter.ThreeHolder> extends VIPReleaseAdapter$CommonHolder$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {super(target);}

        @Override protected void unbind(T target) {
            super.unbind(target);

            target.tv_flag = null;
            target.tv_date = null;
            target.view_three = null;
            target.tv_tips = null;
        }
    }
}
