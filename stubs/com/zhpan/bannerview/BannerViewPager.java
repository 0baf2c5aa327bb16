// Stand-in for zhpan's BannerViewPager: pages its data through an androidx ViewPager, one page per item inflated and
// bound by the BaseBannerAdapter, turns to the next page every interval while shown, reports page taps, and drives
// an IIndicator given to setIndicatorView.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * After the last page the loop scrolls back to page 0, because pages are not repeated for endless
 * looping as the library does by default; the timer also keeps running during touches, which the
 * library pauses.
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager mViewPager;
    private final List<T> mData = new ArrayList<>();
    private BaseBannerAdapter<T, VH> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private int mInterval = 3000, mScrollDuration, mPageStyle;
    private View mIndicatorView;
    private boolean mCreated;

    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (count > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /**
     * The duration is stored but never applied here; the library uses it to set how long a page
     * turn scrolls.
     */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        mViewPager.setPageMargin(pageMargin);
        return this;
    }

    /** Lets this much of the neighbouring pages show on each side. */
    public BannerViewPager<T, VH> setRevealWidth(int revealWidth) {
        mViewPager.setPadding(revealWidth, 0, revealWidth, 0);
        mViewPager.setClipToPadding(false);
        return this;
    }

    /**
     * The style is stored but pages are laid out the same for any value; in the library it chooses
     * how pages are arranged and transformed.
     */
    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    /** Visibility of the indicator given to setIndicatorView (an outside indicator keeps its own). */
    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        return this;
    }

    /** An indicator that implements IIndicator is told the page count and the page changes. */
    public BannerViewPager<T, VH> setIndicatorView(View indicatorView) {
        if (mIndicatorView instanceof IIndicator) mViewPager.removeOnPageChangeListener((IIndicator) mIndicatorView);
        mIndicatorView = indicatorView;
        if (indicatorView instanceof IIndicator) {
            mViewPager.addOnPageChangeListener((IIndicator) indicatorView);
            updateIndicator();
        }
        return this;
    }

    private void updateIndicator() {
        if (!(mIndicatorView instanceof IIndicator)) return;
        IIndicator indicator = (IIndicator) mIndicatorView;
        indicator.setPageSize(mData.size());
        indicator.notifyDataChanged();
        indicator.onPageSelected(mViewPager.getCurrentItem());
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    public void create() {
        create(new ArrayList<T>());
    }

    public void create(List<T> data) {
        mCreated = true;
        mViewPager.setAdapter(new Pages());
        refreshData(data);
    }

    public void refreshData(List<T> list) {
        mData.clear();
        if (list != null) mData.addAll(list);
        if (!mCreated) {
            create(new ArrayList<>(mData));
            return;
        }
        PagerAdapter pages = mViewPager.getAdapter();
        if (pages != null) pages.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        updateIndicator();
        restartLoop();
    }

    public List<T> getData() {
        return mData;
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    private void restartLoop() {
        removeCallbacks(mLoop);
        if (isAttachedToWindow() && mData.size() > 1) postDelayed(mLoop, mInterval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLoop);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return mAdapter == null ? 0 : mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            int type = mAdapter.getViewType(position);
            View view = LayoutInflater.from(container.getContext()).inflate(mAdapter.getLayoutId(type), container, false);
            VH holder = mAdapter.createViewHolder(view, type);
            mAdapter.onBind(holder, mData.get(position), position, mData.size());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) mOnPageClickListener.onPageClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
