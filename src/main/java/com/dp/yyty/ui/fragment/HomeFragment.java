/*
 * Hosts the home screen's three tabbed pages, focus, recommend and news, at pager indexes 0, 1 and
 * 2. The page fragments are created in initView and handed to a pager adapter in initData, and
 * then the tab layout is linked to the pager. On every page change the selected index is written
 * to MainActivity.mCurrentIndex. Tapping the search icon opens SearchActivity.
 */
package com.dp.yyty.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.yyty.MainActivity;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.databinding.FragmentHomeBinding;
import com.dp.yyty.ui.activity.SearchActivity;
import com.dp.yyty.ui.adapter.FmPagerAdapter;
import com.dp.yyty.ui.fragment.home.HomeFocusFragment;
import com.dp.yyty.ui.fragment.home.HomeNewsFragment;
import com.dp.yyty.ui.fragment.home.HomeRecommendFragment;

import java.util.ArrayList;

public class HomeFragment extends MyFragment<MainActivity> {

    private ViewPager mViewPager;
    private DslTabLayout mDslTabLayout;
    private FragmentHomeBinding fragmentHomeBinding;
    /**
     * Created empty in the constructor and filled in initView; its order fixes each page's index,
     * which the page-change listener publishes.
     */
    private ArrayList<Fragment> fragments;

    public HomeFragment() {
        fragments = new ArrayList<>();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected View getLayoutId(@NonNull LayoutInflater inflater, @NonNull Bundle savedInstanceState) {
        // Inflated without a parent; the pager and tab references cached here are used later by
        // initData, so this has to run first.
        fragmentHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false);
        mViewPager = fragmentHomeBinding.vpHomePager;
        mDslTabLayout = fragmentHomeBinding.tlHome;
        return fragmentHomeBinding.getRoot();
    }

    @Override
    public void initView() {
        // Insertion order defines the tabs: focus is 0, recommend 1, news 2.
        fragments.add(HomeFocusFragment.newInstance());
        fragments.add(HomeRecommendFragment.newInstance());
        fragments.add(HomeNewsFragment.newInstance());
        setOnClickListener(R.id.iv_search);
    }

    @Override
    public void initData() {
        FmPagerAdapter fmPagerAdapter = new FmPagerAdapter(getChildFragmentManager(), 0, fragments, null);
        mViewPager.setAdapter(fmPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive while switching tabs, so none is
        // destroyed and recreated.
        mViewPager.setOffscreenPageLimit(3);
        // The shown page, which HomeRecommendFragment.resume() checks (1: recommend).
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MainActivity.mCurrentIndex = position;
            }
        });
        // The delegate keeps the selected tab and the pager position in step.
        mDslTabLayout.setupViewPager(new ViewPager1Delegate(mViewPager, mDslTabLayout));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search)
            startActivity(SearchActivity.class);
    }

    /**
     * Both overrides invert the base fragment's defaults for status bar handling and dark status
     * bar text.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return !super.statusBarDarkFont();
    }
}
