/*
 * Pages through a list of image strings, one MultiplePreviewFragment per position. getItem builds
 * each fragment on first request and keeps it in a SparseArray keyed by position. getCount follows
 * the list's current size.
 */
package com.pribevia.work.merchant.override.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pribevia.work.merchant.override.fragment.MultiplePreviewFragment;

import java.util.List;

/**
 * 预览-页面适配器
 */
public class MultiplePreviewAdapter extends FragmentStatePagerAdapter {
    private final List<String> mImages;
    private SparseArray<Fragment> mCaches = new SparseArray<>();

    public MultiplePreviewAdapter(FragmentManager fragmentManager, List<String> images) {
        super(fragmentManager);
        this.mImages = images;
    }

    @Override
    public Fragment getItem(int pos) {
        // Repeat requests for a position return the same fragment instance. Entries are only ever
        // added, never removed.
        Fragment fragment = mCaches.get(pos);
        if (fragment == null) {
            fragment = MultiplePreviewFragment.newInstance(mImages.get(pos));
            mCaches.put(pos, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }
}
