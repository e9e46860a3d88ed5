/*
 * Hosts three customer-support pages in a ViewPager under a tab bar, and relays key, connection
 * and state events to the page fragments. initSetting reads the "url" and "index" extras. initData
 * builds the tabs from mTitles, plus an adapter that creates each page fragment on first request
 * and caches it in mFragments by position. That cache is the shared state the other methods walk:
 * onKeyDown asks the current page first, and onConnected and onValidState forward to each cached
 * fragment that implements the matching callback and accepts it.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.CCallback;
import com.pribevia.work.merchant.override.callback.KeyCallback;
import com.pribevia.work.merchant.override.callback.StateCallback;
import com.pribevia.work.merchant.override.fragment.SupportOneFragment;
import com.pribevia.work.merchant.override.fragment.SupportThreeFragment;
import com.pribevia.work.merchant.override.fragment.SupportTwoFragment;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.EnhanceTabLayout;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

  View root_container;
  MultipleTitleBar mtb_title;
  AppCompatImageView iv_back;
  EnhanceTabLayout tab_container;
  ViewPager view_pager;

  private PagerAdapter mPagerAdapter;
  private final Map<String, Fragment> mFragments = new HashMap<>();
  private final List<String> mTitles = new ArrayList<>();
  private String mUri;
  private int mCurrent;

  @Override public void initSetting() {
    super.initSetting();
    try {
      // An alpha byte of 00 makes the status bar colour fully transparent.
      setStatusColor(Color.parseColor("#00FFFFFF"));
      Intent intent = getIntent();
      mUri = IntentHelper.getValue(intent, "url");
      // mCurrent becomes the starting page, with 0 passed as the fallback; it is applied only at
      // the end of initData.
      mCurrent = NumberHelper.getInteger(IntentHelper.getValue(intent, "index"), 0);
    } catch (Throwable e) {
      Log.e(e);
    }
  }

  @Override public void initData() {
    int statusHeight = ViewHelper.getStatusHeight();
    ViewHelper.setPadding(iv_back, statusHeight);
    ViewHelper.setPadding(tab_container, statusHeight);
    mtb_title.setLeftImage(R.mipmap.icon_left)
             .setTitle("客服支持",
                       ResourcesHelper.getDimension(R.dimen.sp_17),
                       Color.parseColor("#333333"))
             .setRightThreeInvisibleImage();
    // Both the tab count and the pager count come from this list, so every title needs a matching
    // branch in getItem; any position above 2 falls into the default branch and gets the third
    // fragment type.
    mTitles.addAll(Arrays.asList("操作说明", "常见问题", "联系客服"));
    for (String title : mTitles) {
      tab_container.addTab(title);
    }
    tab_container.setupWithViewPager(view_pager);
    // With three pages, a limit of 3 keeps every page alive, so pages are not destroyed when the
    // user swipes away from them.
    view_pager.setOffscreenPageLimit(3);
    view_pager.addOnPageChangeListener(this);
    view_pager.setAdapter(mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override public Fragment getItem(int position) {
        // Keys are the position as a string, and findFragment uses the same scheme, so the two
        // must change together. For position 1 the key is "1", and that fragment receives mUri.
        String key = String.valueOf(position);
        Fragment fragment = mFragments.get(key);
        if (fragment == null) {
          switch (position) {
            case 0:
              fragment = SupportOneFragment.newInstance();
              break;
            case 1:
              fragment = SupportTwoFragment.newInstance(mUri);
              break;
            case 2:
            default:
              fragment = SupportThreeFragment.newInstance();
              break;
          }
          mFragments.put(key, fragment);
        }
        return fragment;
      }

      @Override public int getCount() {
        return mTitles.size();
      }
    });
    tab_container.setupWithViewPager(view_pager);
    mPagerAdapter.notifyDataSetChanged();
    view_pager.setCurrentItem(mCurrent);
  }

  @Override public int getContentViewId() {
    return R.layout.activity_support;
  }

  public void onClick(View v) {
    finish();
  }

  @Override public boolean onKeyDown(int code, KeyEvent event) {
    try {
      // The current page gets the first chance at the key; if it reports the key as handled, the
      // activity stops there.
      Fragment fragment = findFragment();
      if (fragment instanceof KeyCallback) {
        if (((KeyCallback) fragment).onKeyDown(code, event)) {
          return true;
        }
      }
    } catch (Throwable e) {
      Log.e(e);
    }
    try {
      // Back on any page other than the first returns to page 0 instead of leaving. For example,
      // on page 2 the first back jumps to page 0, and a second back reaches super.
      if (code == KeyEvent.KEYCODE_BACK &&
          view_pager.getCurrentItem() != 0) {
        view_pager.setCurrentItem(0);
        return true;
      }
    } catch (Throwable e) {
      Log.e(e);
    }
    return super.onKeyDown(code, event);
  }

  @Override public boolean inspect() {
    return !super.inspect();
  }

  @Override public int onConnected(int state) {
    try {
      Collection<Fragment> fragments = mFragments.values();
      // Each fragment has its own try, so one failing callback does not stop the others from being
      // notified.
      for (Fragment fragment : fragments) {
        try {
          if (fragment instanceof CCallback) {
            CCallback callback = (CCallback) fragment;
            if (callback.inspect()) {
              callback.onConnected(state);
            }
          }
        } catch (Throwable e) {
          Log.e(e);
        }
      }
    } catch (Throwable e) {
      Log.e(e);
    }
    return super.onConnected(state);
  }

  /**
   * Forwards the data to the base class first, then to each cached StateCallback fragment whose
   * inspectState returns true; it returns 1 whatever the outcome.
   */
  @Override public <T> int onValidState(T data) {
    try {
      super.onValidState(data);
      Collection<Fragment> fragments = mFragments.values();
      for (Fragment fragment : fragments) {
        try {
          if (fragment instanceof StateCallback) {
            StateCallback callback = (StateCallback) fragment;
            if (callback.inspectState()) {
              callback.onValidState(data);
            }
          }
        } catch (Throwable e) {
          Log.e(e);
        }
      }
    } catch (Throwable e) {
      Log.e(e);
    }
    return 1;
  }

  @Override public void onPageScrolled(int i, float v, int i1) {

  }

  /**
   * Keeps the tab bar's selected tab in step with swipes; the null check skips the update when the
   * tab bar is not bound.
   */
  @Override public void onPageSelected(int position) {
    try {
      if (tab_container != null) {
        tab_container.setSelectTab(position);
      }
    } catch (Throwable e) {
      Log.e(e);
    }
  }

  @Override public void onPageScrollStateChanged(int i) {

  }

  /**
   * Returns null when the fragment for the current page has not yet been created through getItem.
   */
  private Fragment findFragment() {
    return mFragments.get(String.valueOf(view_pager.getCurrentItem()));
  }
}
