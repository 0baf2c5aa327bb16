/*
 * Acts as a SmartRefreshLayout header: the layout takes this view through getView. It starts the
 * looping Lottie loading animation in onStartAnimator when a refresh begins and stops it in
 * onFinish.
 */
package com.dp.yyty.ui.view.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-to-refresh header: the app's loading animation, playing while the list refreshes.
 */
public class RefreshLottieHeader extends LinearLayout implements RefreshHeader {

    private final LottieAnimationView mAnimationView;

    public RefreshLottieHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 50 dp in pixels: on a screen of density 3 the animation view is 150 by 150.
        int size = (int) (50 * getResources().getDisplayMetrics().density);
        mAnimationView = new LottieAnimationView(context);
        mAnimationView.setAnimation(com.dapai.hawkeye.common.R.raw.loading);
        // INFINITE keeps the animation looping until onFinish cancels it, however long the refresh
        // takes.
        mAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        addView(mAnimationView, new LayoutParams(size, size));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mAnimationView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mAnimationView.cancelAnimation();
        // Returning 0 lets the refresh layout close the header with no extra delay.
        return 0;
    }
}
