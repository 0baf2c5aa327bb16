// Stand-in for angcyo's ViewPager1Delegate: keeps a DslTabLayout and an androidx ViewPager on the same index.
package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPager1Delegate extends ViewPager.SimpleOnPageChangeListener {

    private final ViewPager mViewPager;
    private final DslTabLayout mDslTabLayout;

    public ViewPager1Delegate(ViewPager viewPager, DslTabLayout dslTabLayout) {
        mViewPager = viewPager;
        mDslTabLayout = dslTabLayout;
        viewPager.addOnPageChangeListener(this);
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    /** A tab was tapped: show its page. */
    public void onSetCurrentItem(int toIndex) {
        mViewPager.setCurrentItem(toIndex, true);
    }

    @Override
    public void onPageSelected(int position) {
        if (mDslTabLayout != null) mDslTabLayout.setCurrentItem(position, false);
    }
}
