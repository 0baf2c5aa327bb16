/*
 * Builds the profit tab screen: a DailyProfitFragment and a WeeklyProfitFragment paged under a tab
 * strip, both created with true where LostFragment passes false. The binding views come from
 * getLayoutId and the page list from initView. initData depends on both being done before it
 * attaches the adapter and ties the tabs to the pager.
 */
package com.dp.yyty.ui.fragment.live.profit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.dp.hawkeye.common.common.MyFragment;
import com.dp.yyty.R;
import com.dp.yyty.databinding.FragmentProfitBinding;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.adapter.FmPagerAdapter;
import com.dp.yyty.ui.fragment.live.profit.profitChild.DailyProfitFragment;
import com.dp.yyty.ui.fragment.live.profit.profitChild.WeeklyProfitFragment;

import java.util.ArrayList;

public class ProfitFragment extends MyFragment<LivingRoomActivity> {

    private FragmentProfitBinding profitBinding;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private DslTabLayout mDslTabLayout;
    private ViewPager mViewPager;

    public static ProfitFragment newInstance() {
        return new ProfitFragment();
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        profitBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profit, null, false);
        mDslTabLayout = profitBinding.dtlProfitList;
        mViewPager = profitBinding.vpProfitList;
        return profitBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The order of these adds sets the tab order: index 0 is the daily page and index 1 the
        // weekly page.
        fragments.add(DailyProfitFragment.newInstance(true));
        fragments.add(WeeklyProfitFragment.newInstance(true));
    }

    @Override
    protected void initData() {
        FmPagerAdapter fmPagerAdapter = new FmPagerAdapter(getChildFragmentManager(), 0, fragments, null);
        mViewPager.setAdapter(fmPagerAdapter);
        // Two pages with a limit of 2 means both stay in memory once created.
        mViewPager.setOffscreenPageLimit(2);
        mDslTabLayout.setupViewPager(new ViewPager1Delegate(mViewPager, mDslTabLayout));
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Returns the opposite of the base class's setting.
        return !super.statusBarDarkFont();
    }
}
