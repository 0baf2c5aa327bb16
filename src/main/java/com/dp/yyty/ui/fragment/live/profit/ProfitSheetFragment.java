/*
 * Shows a bottom sheet dialog whose pager holds a ProfitFragment page and a LostFragment page
 * under a tab strip, plus a close icon. onCreateView keeps the views, and onViewCreated then fills
 * and wires the pager. onStart sizes the sheet and dims the backdrop, then after layout stops the
 * sheet from being hidden and sets its peek to the full content height.
 */
package com.dp.yyty.ui.fragment.live.profit;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import biz.laenger.android.vpbs.BottomSheetUtils;
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;
import biz.laenger.android.vpbs.ViewPagerBottomSheetDialogFragment;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.blankj.utilcode.util.ScreenUtils;
import com.dp.yyty.R;
import com.dp.yyty.ui.adapter.FmPagerAdapter;
import com.dp.yyty.ui.view.camera.SystemUtils;

import java.util.ArrayList;
import java.util.Objects;

public class ProfitSheetFragment extends ViewPagerBottomSheetDialogFragment {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPager mViewPager;
    private DslTabLayout mDslTabLayout;
    private AppCompatImageView mIvClose;

    public static ProfitSheetFragment newInstance() {
        return new ProfitSheetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_sheet_profit, container, false);
        mViewPager = view.findViewById(R.id.vp_profit);
        mDslTabLayout = view.findViewById(R.id.dtl_profit);
        mIvClose = view.findViewById(R.id.iv_profit_close);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
    }

    private void setupViewPager() {
        fragments.add(ProfitFragment.newInstance());
        fragments.add(LostFragment.newInstance());
        FmPagerAdapter fmPagerAdapter = new FmPagerAdapter(getChildFragmentManager(), 0, fragments, null);
        mViewPager.setAdapter(fmPagerAdapter);
        mViewPager.setOffscreenPageLimit(2);
        mDslTabLayout.setupViewPager(new ViewPager1Delegate(mViewPager, mDslTabLayout));
        // Lets the sheet's drag handling follow the scrolling content of whichever page is
        // current.
        BottomSheetUtils.setupViewPager(mViewPager);
        mIvClose.setOnClickListener(view -> {
            // requireNonNull throws NullPointerException if the click arrives while no dialog is
            // attached.
            Objects.requireNonNull(getDialog()).dismiss();
        });
    }

    /**
     * This method will be invoked when the dialog is shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            View layouts = dialog.findViewById(R.id.design_bottom_sheet);
            // Height is the screen height, minus 0.9 of the screen width divided by 1.6, minus
            // dp2px of 25. For example, on a 1080 by 2340 screen, 1080 × 0.9 / 1.6 = 607.5 and
            // 2340 − 607.5 = 1732.5; if dp2px returns 75, the int cast gives 1657.
            ViewGroup.LayoutParams layoutParams = layouts.getLayoutParams();
            //留出顶部播放区域的高度
            layoutParams.height = (int) ((ScreenUtils.getScreenHeight() - ScreenUtils.getScreenWidth() * 0.9 / 1.6) -
                    SystemUtils.dp2px(getContext(), 25));
            dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0.4f);
            //加入这句话，点外部dialog才会消失
            dialog.setCanceledOnTouchOutside(true);

        }
        View view = getView();
        // Posted so that it runs after layout, when getMeasuredHeight returns the laid-out height.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            // Both casts assume the parent sits in a CoordinatorLayout whose params carry a
            // ViewPagerBottomSheetBehavior.
            ViewPagerBottomSheetBehavior behavior = (ViewPagerBottomSheetBehavior) params.getBehavior();
            //设置为false，下滑只会收起不会隐藏
            behavior.setHideable(false);
            // A peek height equal to the content height makes the collapsed state show the whole
            // sheet.
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }
}
