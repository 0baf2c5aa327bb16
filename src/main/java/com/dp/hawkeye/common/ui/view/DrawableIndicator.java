/*
 * Lays out one slot per page from left to right, with mGap between slots. The current page gets
 * the checked drawable and size, and every other page gets the normal ones. setPageSize and the
 * size and gap setters trigger a new measure, while onPageSelected only moves mCurrentPosition and
 * redraws. Nothing is drawn until both drawables are set.
 */
package com.dp.hawkeye.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Banner page indicator drawn with two drawables: the current page's and the others'. The
 * banner drives it through setPageSize and onPageSelected.
 */
public class DrawableIndicator extends View implements com.zhpan.indicator.base.IIndicator {

    private Drawable mNormalDrawable;
    private Drawable mCheckedDrawable;
    private int mNormalWidth;
    private int mNormalHeight;
    private int mCheckedWidth;
    private int mCheckedHeight;
    private int mGap;
    private int mSlideMode;
    private int mIndicatorStyle;
    private int mPageSize;
    private int mCurrentPosition;

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableIndicator setIndicatorDrawable(@DrawableRes int normal, @DrawableRes int checked) {
        mNormalDrawable = ContextCompat.getDrawable(getContext(), normal);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), checked);
        // Intrinsic sizes are taken only while mNormalWidth is still 0, so sizes set earlier
        // through setIndicatorSize are kept.
        if (mNormalWidth == 0 && mNormalDrawable != null && mCheckedDrawable != null) {
            setIndicatorSize(mNormalDrawable.getIntrinsicWidth(), mNormalDrawable.getIntrinsicHeight(),
                    mCheckedDrawable.getIntrinsicWidth(), mCheckedDrawable.getIntrinsicHeight());
        }
        requestLayout();
        return this;
    }

    /** Sizes in pixels of the other pages' and the current page's drawable. */
    public DrawableIndicator setIndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
        mNormalWidth = normalWidth;
        mNormalHeight = normalHeight;
        mCheckedWidth = checkedWidth;
        mCheckedHeight = checkedHeight;
        requestLayout();
        return this;
    }

    /** Space in pixels between two indicators. */
    public DrawableIndicator setIndicatorGap(int gap) {
        mGap = gap;
        requestLayout();
        return this;
    }

    /** Kept for the banner's options; the current drawable always jumps to the selected page. */
    public DrawableIndicator setSlideMode(int slideMode) {
        mSlideMode = slideMode;
        return this;
    }

    public DrawableIndicator setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
        return this;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
        // Keeps the current position inside the new page range, falling back to the first page.
        if (mCurrentPosition >= pageSize) {
            mCurrentPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void onPageSelected(int position) {
        // Looping banners pass positions past the page count. Example: 3 pages and position 7
        // select page 1. With no pages the position is 0.
        mCurrentPosition = mPageSize > 0 ? position % mPageSize : 0;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Remeasures and redraws from the current fields.
     */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 4 pages, a checked width of 20, a normal width of 8 and a gap of 6 give 20 + 3
        // × 8 + 3 × 6 = 62 before padding. resolveSize then bounds it by the parent's spec.
        int width = mPageSize <= 0 ? 0
                : mCheckedWidth + (mPageSize - 1) * mNormalWidth + (mPageSize - 1) * mGap;
        // Tall enough for the taller of the two drawables, which onDraw centres the other against.
        int height = Math.max(mNormalHeight, mCheckedHeight);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With 0 or 1 page nothing is drawn, although a single page is still measured as one
        // checked width wide.
        if (mPageSize <= 1 || mNormalDrawable == null || mCheckedDrawable == null) {
            return;
        }
        int maxHeight = Math.max(mNormalHeight, mCheckedHeight);
        int left = getPaddingLeft();
        for (int i = 0; i < mPageSize; i++) {
            boolean checked = i == mCurrentPosition;
            Drawable drawable = checked ? mCheckedDrawable : mNormalDrawable;
            int w = checked ? mCheckedWidth : mNormalWidth;
            int h = checked ? mCheckedHeight : mNormalHeight;
            // Centres each drawable vertically. Example: a max height of 10 and a height of 6 put
            // the drawable 2 px below the top padding.
            int top = getPaddingTop() + (maxHeight - h) / 2;
            drawable.setBounds(left, top, left + w, top + h);
            drawable.draw(canvas);
            // Advancing by the drawn width means the pages after the checked one shift by its
            // extra width.
            left += w + mGap;
        }
    }
}
