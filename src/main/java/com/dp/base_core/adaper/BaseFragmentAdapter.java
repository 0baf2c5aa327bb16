/*
 * Holds an ordered list of fragments as ViewPager pages and uses the behaviour where only the
 * current page's fragment is resumed. It records the shown fragment in setPrimaryItem and takes
 * the ViewPager from startUpdate. setCurrentItem uses that pager to switch pages by index or by
 * fragment class. addFragment only appends to the list and does not notify the pager.
 */
package com.dp.base_core.adaper;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments for a ViewPager; only the shown page is resumed.
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();
    private ViewPager mViewPager;
    private F mShowFragment;

    public BaseFragmentAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public BaseFragmentAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        // Returns the instance that was added, so each page is backed by that same fragment
        // object.
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (mShowFragment != object) {
            mShowFragment = (F) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            // The pager this adapter is set on, so setCurrentItem can switch its page.
            mViewPager = (ViewPager) container;
        }
    }

    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }

    public int getFragmentIndex(Class<? extends Fragment> clazz) {
        for (int i = 0; i < mFragmentSet.size(); i++) {
            // Matches the exact class name, so a subclass of clazz does not match. For example,
            // with [A, B] and clazz B the result is 1; an absent class gives -1.
            if (clazz.getName().equals(mFragmentSet.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }

    /** Shows the page of the first fragment of this class. */
    public void setCurrentItem(Class<? extends Fragment> clazz) {
        setCurrentItem(getFragmentIndex(clazz));
    }

    public void setCurrentItem(int position) {
        // Ignores the call when the position is out of range (including -1 for an unknown class)
        // or the pager is not known yet. The page switches without smooth scrolling.
        if (mViewPager != null && position >= 0 && position < getCount()) {
            mViewPager.setCurrentItem(position, false);
        }
    }
}
