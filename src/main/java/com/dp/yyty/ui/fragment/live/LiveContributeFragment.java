/*
 * Hosts three ranking-list child fragments (daily, weekly and general) for one room number, in a
 * ViewPager linked to a tab layout. newInstance stores the room number in the arguments, and
 * initView reads it back to build the children. Attaching the pager adapter and wiring the
 * children is deferred to requestData, the lazy-load hook. That hook relies on initView having run
 * first. Go-up clicks from any child are forwarded to the listener set through
 * setOnGoUpListClickListener.
 */
package com.dp.yyty.ui.fragment.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.dp.yyty.R;
import com.dp.yyty.databinding.FragmentContributeBinding;
import com.dp.yyty.interfaces.OnGoUpListClickListener;
import com.dp.yyty.ui.adapter.FmPagerAdapter;
import com.dp.yyty.ui.fragment.LazyLoadFragment;
import com.dp.yyty.ui.fragment.live.contribute.DailyListFragment;
import com.dp.yyty.ui.fragment.live.contribute.GeneralListFragment;
import com.dp.yyty.ui.fragment.live.contribute.WeeklyListFragment;

import java.util.ArrayList;
import java.util.Objects;

public class LiveContributeFragment extends LazyLoadFragment implements OnGoUpListClickListener {

    private FragmentContributeBinding contributeBinding;
    private ViewPager mViewPager;
    private DslTabLayout mDslTabLayout;
    /**
     * List order fixes page order: daily, weekly, then general.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private DailyListFragment dailyListFragment;
    private WeeklyListFragment weeklyListFragment;
    private GeneralListFragment generalListFragment;
    private String mRoomNo;
    protected OnGoUpListClickListener mOnGoUpListClickListener;

    public void setOnGoUpListClickListener(OnGoUpListClickListener onGoUpListClickListener) {
        this.mOnGoUpListClickListener = onGoUpListClickListener;
    }

    public static LiveContributeFragment newInstance(String roomNo) {
        LiveContributeFragment contributeFragment = new LiveContributeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomNo", roomNo);
        contributeFragment.setArguments(bundle);
        return contributeFragment;
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, Bundle container) {
        contributeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contribute, null, false);
        mViewPager = contributeBinding.vpContribute;
        mDslTabLayout = contributeBinding.dtlContributeList;
        return contributeBinding.getRoot();
    }

    @Override
    protected void initView() {
        // requireNonNull throws if the fragment was created without arguments, that is, not
        // through newInstance.
        mRoomNo = Objects.requireNonNull(getBundle()).getString("roomNo");

        dailyListFragment = DailyListFragment.newInstance(mRoomNo);
        weeklyListFragment = WeeklyListFragment.newInstance(mRoomNo);
        generalListFragment = GeneralListFragment.newInstance(mRoomNo);

        fragments.add(dailyListFragment);
        fragments.add(weeklyListFragment);
        fragments.add(generalListFragment);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void requestData() {
        FmPagerAdapter pagerAdapter = new FmPagerAdapter(getChildFragmentManager(), 0, fragments, null);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 with only three pages keeps every page alive once created, so switching
        // tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        // The delegate links the tab layout to this pager so that the tabs follow page changes.
        mDslTabLayout.setupViewPager(new ViewPager1Delegate(mViewPager, mDslTabLayout));

        // Each child sends its go-up clicks to this fragment, which relays them upward.
        dailyListFragment.setOnGoUpListClickListener(this);
        weeklyListFragment.setOnGoUpListClickListener(this);
        generalListFragment.setOnGoUpListClickListener(this);

    }

    @Override
    public void onGoUpClick() {
        // There is no null check here, so a listener must be set before any child can trigger a
        // go-up click.
        mOnGoUpListClickListener.onGoUpClick();
    }
}
