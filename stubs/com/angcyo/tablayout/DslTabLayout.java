// Stand-in for angcyo's DslTabLayout: its children (declared in XML) are the tabs, laid out in a row with equal
// widths. The current tab is selected (and coloured with the XML attributes tab_select_color / tab_deselect_color
// when given) and underlined; tapping a tab moves the ViewPager set up through setupViewPager.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.angcyo.tablayout.delegate.ViewPager1Delegate;

public class DslTabLayout extends LinearLayout {

    private ViewPager1Delegate mDelegate;
    private int mCurrentIndex = -1;
    private Integer mSelectColor, mDeselectColor;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mIndicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
        int indicatorColor = Color.RED;
        if (attrs != null) {
            // Only these three attributes are read, matched by bare name. The library's other
            // attributes, such as the indicator's width, height and style, are ignored, so the
            // indicator here is always a third of the tab wide and 3dp high.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("tab_select_color".equals(name)) mSelectColor = color(attrs, i);
                else if ("tab_deselect_color".equals(name)) mDeselectColor = color(attrs, i);
                else if ("tab_indicator_color".equals(name)) indicatorColor = color(attrs, i);
            }
        }
        if (mSelectColor != null && indicatorColor == Color.RED) indicatorColor = mSelectColor;
        mIndicatorPaint.setColor(indicatorColor);
    }

    private int color(AttributeSet attrs, int i) {
        int res = attrs.getAttributeResourceValue(i, 0);
        return res != 0 ? getResources().getColor(res, getContext().getTheme()) : attrs.getAttributeIntValue(i, Color.RED);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp.weight == 0 && lp.width != LayoutParams.WRAP_CONTENT) {
            lp.width = 0;
            lp.weight = 1;
        }
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(indexOfChild(v), true);
            }
        });
        if (mCurrentIndex < 0) setCurrentItem(0, false);
        else updateTabs();
    }

    public void setupViewPager(ViewPager1Delegate delegate) {
        mDelegate = delegate;
        setCurrentItem(delegate.getCurrentItem(), false);
    }

    /** Selects tab index; fromUser moves the ViewPager to that page. */
    public void setCurrentItem(int index, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) return;
        mCurrentIndex = index;
        updateTabs();
        if (fromUser && mDelegate != null) mDelegate.onSetCurrentItem(index);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            boolean selected = i == mCurrentIndex;
            tab.setSelected(selected);
            Integer c = selected ? mSelectColor : mDeselectColor;
            if (c != null && tab instanceof TextView) ((TextView) tab).setTextColor(c);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCurrentIndex < 0 || mCurrentIndex >= getChildCount()) return;
        View tab = getChildAt(mCurrentIndex);
        int w = tab.getWidth() / 3;
        int cx = (tab.getLeft() + tab.getRight()) / 2;
        canvas.drawRect(cx - w / 2f, getHeight() - mIndicatorHeight, cx + w / 2f, getHeight(), mIndicatorPaint);
    }
}
