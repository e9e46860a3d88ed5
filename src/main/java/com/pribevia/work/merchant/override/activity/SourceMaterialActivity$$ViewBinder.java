/*
 * Wires SourceMaterialActivity's view fields to the views in its layout with Butter Knife, and
 * returns an unbinder that undoes the wiring. bind looks up each required view by id in source,
 * casts it and stores it on the target. For the title-right text, the image and the more text, it
 * also records the view in the unbinder and installs a click listener that forwards to
 * target.onClick. unbind may run only once: it removes those three listeners and sets all eleven
 * bound fields back to null.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

/**
 * T is bounded by SourceMaterialActivity so bind can assign that activity's package-visible view
 * fields directly.
 */
public class SourceMaterialActivity$$ViewBinder<T extends SourceMaterialActivity>
		implements ViewBinder<T> {

	@Override 
	public Unbinder bind(Finder finder, T target, Object source) {
		// The unbinder is created first so that each clickable view can be recorded in it while it
		// is bound. findRequiredView fails with a message naming the field if the layout lacks
		// that id.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
		target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
		View view;
		// One local view serves as both the field value and the listener owner. It is reused for
		// the next two clickable views only after being stored in the unbinder.
		view = (View) finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name' and method 'onClick'");
		target.title_right_name = (AppCompatTextView) finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
		unbinder.viewTitleRight = view;
		// DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
		// onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override 
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
		target.tv_one = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
		target.tv_describe = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
		view = (View) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
		target.iv_image = (AppCompatImageView) finder.castView(view, R.id.iv_image, "field 'iv_image'");
		unbinder.viewIvImage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override 
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
		target.tv_more = (AppCompatTextView) finder.castView(view, R.id.tv_more, "field 'tv_more'");
		unbinder.viewTvMore = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override 
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_two = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
		target.tv_tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
		target.store_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.store_container, "field 'store_container'"), R.id.store_container, "field 'store_container'");
		return unbinder;
	}

	/**
	 * This protected hook lets a subclass binder return its own InnerUnbinder subclass with extra
	 * cleanup.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}
	
	protected static class InnerUnbinder<T extends SourceMaterialActivity> implements Unbinder {
		private T target;

		/**
		 * These three views are kept only so unbind can detach their click listeners. The target's
		 * fields are cleared separately.
		 */
		View viewTitleRight;
		View viewIvImage;
		View viewTvMore;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// target doubles as the already-unbound flag. It is nulled after the first call, so a
			// second unbind throws instead of touching the activity again.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.root_container = null;
			target.mtb_title = null;
			// The listener is removed before the field is nulled, so the view stops holding the
			// anonymous listener that references the activity.
			viewTitleRight.setOnClickListener(null);
			target.title_right_name = null;
			target.srl_container = null;
			target.tv_one = null;
			target.tv_describe = null;
			viewIvImage.setOnClickListener(null);
			target.iv_image = null;
			viewTvMore.setOnClickListener(null);
			target.tv_more = null;
			target.tv_two = null;
			target.tv_tips = null;
			target.store_container = null;
		}
	}
}
