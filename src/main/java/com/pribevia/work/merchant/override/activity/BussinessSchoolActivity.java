/*
 * Hosts a two-page screen in which a tab strip and a ViewPager show CaseVideoFragment and
 * FindExpertFragment. initData sets a transparent status bar, wires page-change and back-button
 * listeners, and then fills two parallel lists, tab titles and fragments. TabAdapter serves these
 * lists by position. Page swipes move the selected tab, and switchFragment lets callers jump to a
 * page by index.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.fragment.CaseVideoFragment;
import com.pribevia.work.merchant.override.fragment.FindExpertFragment;
import com.pribevia.work.merchant.override.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BussinessSchoolActivity extends BaseActivity {

    ImageView ivBack;
    EnhanceTabLayout mTabLayout;
    ViewPager viewPager;

    /**
     * mTabList and mFragments are parallel lists: index i holds the title and fragment of page i,
     * and TabAdapter reads both by the same position.
     */
    public List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initData() {
        // An alpha of 00 makes this fully transparent white.
        setStatusColor(Color.parseColor("#00FFFFFF"));
        initView();
        initDatas();
    }

    private void initView() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the custom tab strip in step when the user swipes pages.
                mTabLayout.setSelectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initDatas() {
        mTabList.add("案例");
        mTabList.add("找专家");

        CaseVideoFragment caseVideoFragment = new CaseVideoFragment();
        FindExpertFragment findExpertFragment = new FindExpertFragment();
        mFragments.add(caseVideoFragment);
        mFragments.add(findExpertFragment);

        // Tabs are added before the adapter is attached, so their order must match the order of
        // mFragments.
        for (String tab : mTabList) {
            mTabLayout.addTab(tab);
        }
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(viewPager);
        // Keeps up to two pages on each side of the current one. With only two pages, neither
        // fragment is destroyed when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_business_school;
    }

    /**
     * Indexes at or above the tab count are ignored, and a null viewPager before binding is
     * tolerated. For example, with two tabs, index 5 does nothing.
     */
    public void switchFragment(int index) {
        if (index < mTabList.size()) {
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
        }
    }


    /**
     * Returns the fragment instances created once in initDatas. FragmentPagerAdapter calls getItem
     * only when it has no fragment for that position yet.
     */
    class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position);
        }
    }

}
