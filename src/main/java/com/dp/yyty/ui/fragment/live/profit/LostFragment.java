/*
 * Shows a two-page tab screen: a DailyProfitFragment, then a WeeklyProfitFragment, each created
 * with false where ProfitFragment passes true. getLayoutId inflates the layout and keeps the tab
 * strip and pager. initView fills the page list. initData uses both results to wire the pager and
 * the tabs, so it must run after the other two.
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
import com.dp.yyty.databinding.FragmentLoseBinding;
import com.dp.yyty.ui.activity.live.LivingRoomActivity;
import com.dp.yyty.ui.adapter.FmPagerAdapter;
import com.dp.yyty.ui.fragment.live.profit.profitChild.DailyProfitFragment;
import com.dp.yyty.ui.fragment.live.profit.profitChild.WeeklyProfitFragment;

import java.util.ArrayList;

public class LostFragment extends MyFragment<LivingRoomActivity> {

    private FragmentLoseBinding loseBinding;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private DslTabLayout mDslTabLayout;
    private ViewPager mViewPager;

    public static LostFragment newInstance() {
        return new LostFragment();
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle savedInstanceState) {
        loseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lose, null, false);
        mDslTabLayout = loseBinding.dtlLoseList;
        mViewPager = loseBinding.vpLoseList;
        return loseBinding.getRoot();
    }

    @Override
    protected void initView() {
        fragments.add(DailyProfitFragment.newInstance(false));
        fragments.add(WeeklyProfitFragment.newInstance(false));
    }

    @Override
    protected void initData() {
        FmPagerAdapter fmPagerAdapter = new FmPagerAdapter(getChildFragmentManager(), 0, fragments, null);
        mViewPager.setAdapter(fmPagerAdapter);
        // With only two pages, a limit of 2 keeps both page fragments alive when tabs switch, so
        // neither is rebuilt.
        mViewPager.setOffscreenPageLimit(2);
        // Connects the tabs to the pager, so choosing a tab and swiping a page follow each other.
        mDslTabLayout.setupViewPager(new ViewPager1Delegate(mViewPager, mDslTabLayout));
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Inverts whatever the base class returns, so this screen uses the opposite status bar
        // font setting.
        return !super.statusBarDarkFont();
    }
}
