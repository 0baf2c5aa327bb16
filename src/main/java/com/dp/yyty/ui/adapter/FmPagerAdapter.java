/*
 * Feeds a ViewPager from a fixed list of fragments and an optional list of titles, both given by
 * the caller. getItem and getCount read the fragment list directly, so the pager shows fragments
 * in list order.
 */
package com.dp.yyty.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments; titles are optional (the tab layouts draw their own).
 */
public class FmPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    /**
     * behavior is passed straight to FragmentPagerAdapter. The lists are stored as given, not
     * copied, so later changes by the caller show up here.
     */
    public FmPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments, @Nullable List<String> titles) {
        super(fm, behavior);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A non-null titles list must have at least as many entries as the fragment list, or this
        // get fails for the later pages.
        return mTitles == null ? null : mTitles.get(position);
    }
}
