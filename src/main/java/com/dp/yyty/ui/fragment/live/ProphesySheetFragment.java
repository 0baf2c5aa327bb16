/*
 * Bottom-sheet dialog whose room number, passed to newInstance, feeds two tabbed pages: a
 * ViewPager holding MyGuessFragment and MyRecordFragment, linked to a DslTabLayout. One icon opens
 * a nested profit sheet and the other opens a web page in BrowserActivity. onStart sizes the sheet
 * to the screen height minus a band worked out from the screen width, then a posted step sets the
 * peek height so the sheet opens fully and cannot be dragged away.
 */
package com.dp.yyty.ui.fragment.live;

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
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.yyty.R;
import com.dp.yyty.ui.activity.user.BrowserActivity;
import com.dp.yyty.ui.adapter.FmPagerAdapter;
import com.dp.yyty.ui.fragment.live.profit.ProfitSheetFragment;
import com.dp.yyty.ui.fragment.live.prophesy.MyGuessFragment;
import com.dp.yyty.ui.fragment.live.prophesy.MyRecordFragment;
import com.dp.yyty.ui.view.camera.SystemUtils;

import java.util.ArrayList;

/**
 * 预言单
 */
public class ProphesySheetFragment extends ViewPagerBottomSheetDialogFragment  implements StatusAction {
    private AppCompatImageView mIvProfit;
    private AppCompatImageView mIvQuestion;
    private DslTabLayout mDslTabLayout;
    private ViewPager mViewPager;
    private HintLayout mHintLayout;

    /**
     * Pages in tab order: the guess page first, then the record page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String mRoomNo;

    /**
     * The room number goes into the arguments so it survives recreation; setupViewPager reads it
     * back from getArguments, so instances must come from here.
     */
    public static ProphesySheetFragment newInstance(String roomNo) {
        ProphesySheetFragment fragment = new ProphesySheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomNo",roomNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sheet_prophesy, container, false);
        mViewPager = view.findViewById(R.id.vp_prophesy);
        mDslTabLayout = view.findViewById(R.id.dtl_prophesy);
        mIvProfit = view.findViewById(R.id.iv_profit);
        mIvQuestion = view.findViewById(R.id.iv_question);
        mHintLayout = view.findViewById(R.id.hl_prophesy_layout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();

    }

    private void setupViewPager() {
        mRoomNo = getArguments().getString("roomNo");
        fragments.add(MyGuessFragment.newInstance(mRoomNo));
        fragments.add(MyRecordFragment.newInstance());

        FmPagerAdapter adapter = new FmPagerAdapter(getChildFragmentManager(), 0, fragments, null);
        mViewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);

        mDslTabLayout.setupViewPager(new ViewPager1Delegate(mViewPager, mDslTabLayout));

        // Let the bottom sheet scroll together with the current page
        BottomSheetUtils.setupViewPager(mViewPager);

        mIvProfit.setOnClickListener(view -> {
            // Shown through the child fragment manager under "profit_dialog", so the profit sheet
            // belongs to this sheet.
            ProfitSheetFragment.newInstance().show(getChildFragmentManager(),"profit_dialog");
        });

        mIvQuestion.setOnClickListener(view -> BrowserActivity.start(getContext(), "https://h5.app.example/guessing-contribution"));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // design_bottom_sheet is the bottom sheet's container view, and setting its height
            // sets the sheet's height.
            ViewGroup.LayoutParams layoutParams = dialog.findViewById(R.id.design_bottom_sheet).getLayoutParams();
            int screenHeight = ScreenUtils.getScreenHeight();
            double width = ScreenUtils.getScreenWidth();
            double height = SystemUtils.dp2px(getContext(), 25.0f);

            // Example: a 1080 by 1920 screen, where dp2px gives 75, yields 1920 minus 607.5 minus
            // 75, which truncates to 1237 pixels.
            layoutParams.height = (int)(screenHeight - ((width * 0.9) / 1.6) - height);

            // A transparent background and zero dim keep the room behind visible; a touch outside
            // still closes the sheet.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackground(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0);
            dialog.setCanceledOnTouchOutside(true);
        }

        final View view = getView();
        // Posted so it runs after layout, when the measured height is known; a peek height equal
        // to the full height opens the sheet fully, and with hiding disabled a drag down cannot
        // dismiss it.
        view.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
                ViewPagerBottomSheetBehavior behavior = (ViewPagerBottomSheetBehavior) params.getBehavior();
                behavior.setHideable(false);
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
    }

    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }
}
