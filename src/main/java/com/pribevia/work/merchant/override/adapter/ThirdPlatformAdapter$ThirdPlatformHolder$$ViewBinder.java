/*
 * Wires the thirteen views of a top-level third-platform row holder by resource id from the given
 * source. The row consists of an icon, name, switch, description, rule and power texts, arrow
 * images, two spacers, a nested RecyclerView and a mask view. bind assigns each field, passing
 * typed views through castView so a wrong view type in the layout fails immediately. Plain View
 * fields are assigned without a cast. It returns the InnerUnbinder from createUnbinder, which
 * holds the target until unbind. The holder's constructor uses several of these fields right after
 * super(itemView), so binding has to be complete by then.
 */
package com.pribevia.work.merchant.override.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.suke.widget.SwitchButton;
import com.pribevia.work.merchant.R;

public class ThirdPlatformAdapter$ThirdPlatformHolder$$ViewBinder<T extends ThirdPlatformAdapter.ThirdPlatformHolder> implements ViewBinder<T> {

    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = this.createUnbinder(target);
        target.iv_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        // The switch must be the SwitchButton widget type, because the holder attaches both a
        // touch listener and a checked-change listener to it.
        target.sb_switch = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_switch, "field 'sb_switch'"), R.id.sb_switch, "field 'sb_switch'");
        target.tv_describe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
        target.tv_rule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'"), R.id.tv_rule, "field 'tv_rule'");
        target.iv_doubt = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_doubt, "field 'iv_doubt'"), R.id.iv_doubt, "field 'iv_doubt'");
        target.tv_power = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_power, "field 'tv_power'"), R.id.tv_power, "field 'tv_power'");
        target.iv_up = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_up, "field 'iv_up'"), R.id.iv_up, "field 'iv_up'");
        target.iv_down = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_down, "field 'iv_down'"), R.id.iv_down, "field 'iv_down'");
        target.view_one = (View) finder.findRequiredView(source, R.id.view_one, "field 'view_one'");
        target.view_two = (View) finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
        // This nested RecyclerView hosts the second-level list of the row, and castView ensures it
        // really is a RecyclerView.
        target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        // The mask is a plain View with no cast, and the holder shows it to cover a disabled row.
        target.view_mask = (View) finder.findRequiredView(source, R.id.view_mask, "field 'view_mask'");
        return unbinder;
    }

    protected ThirdPlatformAdapter$ThirdPlatformHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ThirdPlatformAdapter$ThirdPlatformHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ThirdPlatformAdapter.ThirdPlatformHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * unbind can run only once per binding, and a second call throws because the target has
         * been set to null.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Releases all thirteen view references set in bind so the holder no longer keeps the
         * inflated layout alive.
         */
        protected void unbind(T target) {
            target.iv_image = null;
            target.tv_name = null;
            target.sb_switch = null;
            target.tv_describe = null;
            target.tv_rule = null;
            target.iv_doubt = null;
            target.tv_power = null;
            target.iv_up = null;
            target.iv_down = null;
            target.view_one = null;
            target.view_two = null;
            target.rv_container = null;
            target.view_mask = null;
        }
    }
}
