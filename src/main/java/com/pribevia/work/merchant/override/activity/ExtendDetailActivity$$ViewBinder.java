/*
 * Binds the activity's layout views to its fields when the screen opens and undoes that binding
 * when the screen closes. bind looks up each required view by its resource id and casts it to the
 * field's type. Four of those views also get a click listener that forwards to the activity's
 * onClick, and each is kept in an InnerUnbinder. Later, unbind uses those saved views to remove
 * the listeners and clears every field it set, so the activity no longer holds its views.
 */
package com.pribevia.work.merchant.override.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.widget.ScrollView;

public class ExtendDetailActivity$$ViewBinder<T extends ExtendDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks the id, and the quoted text names the field in
    // that error message; fields typed as plain View skip the castView step.
    view = finder.findRequiredView(source, R.id.iv_top, "field 'iv_top'");
    target.iv_top = finder.castView(view, R.id.iv_top, "field 'iv_top'");
    target.rl_top = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.view_bg = finder.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    // The description here also names onClick, because this lookup serves both the field and the
    // click binding.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The unbinder keeps this View so it can clear the listener later, even after the target's
    // iv_back field has been set to null.
    unbinder.backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the target's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.rv_feature, "field 'rv_feature'");
    target.rv_feature = finder.castView(view, R.id.rv_feature, "field 'rv_feature'");
    target.ll_way = finder.findRequiredView(source, R.id.ll_way, "field 'll_way'");
    view = finder.findRequiredView(source, R.id.tv_way, "field 'tv_way'");
    target.tv_way = finder.castView(view, R.id.tv_way, "field 'tv_way'");
    view = finder.findRequiredView(source, R.id.rv_way, "field 'rv_way'");
    target.rv_way = finder.castView(view, R.id.rv_way, "field 'rv_way'");
    target.ll_case = finder.findRequiredView(source, R.id.ll_case, "field 'll_case'");
    view = finder.findRequiredView(source, R.id.tv_case, "field 'tv_case'");
    target.tv_case = finder.castView(view, R.id.tv_case, "field 'tv_case'");
    view = finder.findRequiredView(source, R.id.rv_case, "field 'rv_case'");
    target.rv_case = finder.castView(view, R.id.rv_case, "field 'rv_case'");
    // The field is ll_pic but the layout id is ll_preview, so renaming either one means editing
    // this lookup.
    target.ll_pic = finder.findRequiredView(source, R.id.ll_preview, "field 'll_pic'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tv_preview'");
    target.tv_preview = finder.castView(view, R.id.tv_preview, "field 'tv_preview'");
    view = finder.findRequiredView(source, R.id.wv_container, "field 'wv_container'");
    target.wv_container = finder.castView(view, R.id.wv_container, "field 'wv_container'");
    target.rl_bottom = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    unbinder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'iv_tip' and method 'onClick'");
    target.iv_tip = finder.castView(view, R.id.iv_tip, "field 'iv_tip'");
    unbinder.tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tips = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    // The caller must keep this Unbinder and call unbind once when the screen closes.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subtype that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target plus the four clickable views whose listeners must be removed when the
   * binding is undone.
   */
  protected static class InnerUnbinder<T extends ExtendDetailActivity> implements Unbinder {
    private T target;

    /**
     * Set only in bind, which assigns all four click views; unbind dereferences them without a
     * null check.
     */
    View backView;

    View leftView;

    View rightView;

    View tipView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks that unbind already ran, so a second call fails loudly instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the field reset succeeds, so an exception inside
      // unbind(T) leaves the target set.
      target = null;
    }

    protected void unbind(T target) {
      target.iv_top = null;
      target.rl_top = null;
      target.view_bg = null;
      // Each listener is removed before its field is nulled, because the anonymous listener
      // captures the target and would otherwise keep the activity reachable from the view.
      backView.setOnClickListener(null);
      target.iv_back = null;
      target.tv_title = null;
      target.scroll_view = null;
      target.tv_name = null;
      target.tv_content = null;
      target.tv_tip = null;
      target.rv_feature = null;
      target.ll_way = null;
      target.tv_way = null;
      target.rv_way = null;
      target.ll_case = null;
      target.tv_case = null;
      target.rv_case = null;
      target.ll_pic = null;
      target.tv_preview = null;
      target.wv_container = null;
      target.rl_bottom = null;
      leftView.setOnClickListener(null);
      target.tv_left = null;
      rightView.setOnClickListener(null);
      target.tv_right = null;
      tipView.setOnClickListener(null);
      target.iv_tip = null;
      target.tips = null;
    }
  }
}
