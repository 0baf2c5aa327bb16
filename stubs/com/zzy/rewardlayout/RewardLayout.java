// Stand-in for zzy's RewardLayout: a column of gift banners. put() merges a gift into a showing banner when the
// adapter's checkUnique says it is the same combo (onUpdate), otherwise adds a banner inflated from the XML attribute
// gift_item_layout (onInit, addAnim), kicking the oldest one out (onKickEnd) when max_gift (default 3) are showing.
// A banner leaves with outAnim() after STAY_MS without a new combo (onComboEnd).
package com.zzy.rewardlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RewardLayout extends LinearLayout {

    public static final long STAY_MS = 3000;

    public interface GiftAdapter<T> {
        View onInit(View view, T bean);

        View onUpdate(View view, T oldBean, T newBean);

        void onKickEnd(T bean);

        void onComboEnd(T bean);

        void addAnim(View view);

        AnimationSet outAnim();

        boolean checkUnique(T oldBean, T newBean);

        T generateBean(T bean);
    }

    private class Banner implements Runnable {
        View view;
        Object bean;

        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            banners.remove(this);
            AnimationSet out = mAdapter.outAnim();
            if (out != null) {
                view.startAnimation(out);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeView(view);
                    }
                }, out.computeDurationHint());
            } else {
                removeView(view);
            }
            mAdapter.onComboEnd(bean);
        }
    }

    private final List<Banner> banners = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private GiftAdapter mAdapter;
    private int mItemLayout, mMaxGift = 3;
    private boolean mPaused;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("gift_item_layout".equals(name)) mItemLayout = attrs.getAttributeResourceValue(i, 0);
                else if ("max_gift".equals(name)) mMaxGift = attrs.getAttributeIntValue(i, 3);
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public void setGiftAdapter(GiftAdapter adapter) {
        mAdapter = adapter;
    }

    public void setGiftItemRes(int layoutId) {
        mItemLayout = layoutId;
    }

    public void setMaxGift(int max) {
        mMaxGift = max;
    }

    @SuppressWarnings("unchecked")
    public void put(Object bean) {
        if (mAdapter == null || mItemLayout == 0) return;
        for (Banner b : banners) {
            if (mAdapter.checkUnique(b.bean, bean)) {
                mAdapter.onUpdate(b.view, b.bean, bean);
                schedule(b);
                return;
            }
        }
        if (banners.size() >= Math.max(1, mMaxGift)) {
            Banner oldest = banners.remove(0);
            removeCallbacks(oldest);
            removeView(oldest.view);
            mAdapter.onKickEnd(oldest.bean);
        }
        Banner b = new Banner();
        b.bean = mAdapter.generateBean(bean);
        View view = LayoutInflater.from(getContext()).inflate(mItemLayout, this, false);
        b.view = mAdapter.onInit(view, b.bean);
        banners.add(b);
        addView(b.view);
        mAdapter.addAnim(b.view);
        schedule(b);
    }

    private void schedule(Banner b) {
        removeCallbacks(b);
        if (!mPaused) postDelayed(b, STAY_MS);
    }

    public void onPause() {
        mPaused = true;
        for (Banner b : banners) removeCallbacks(b);
    }

    public void onResume() {
        mPaused = false;
        for (Banner b : new ArrayList<>(banners)) schedule(b);
    }

    public void onDestroy() {
        for (Banner b : banners) removeCallbacks(b);
        banners.clear();
        removeAllViews();
    }
}
