// Stand-in for zxn's ExpandLayout: a frame that opens to its content's height or folds to zero height, animated.
package com.zxn.expand;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpandLayout extends FrameLayout {

    private boolean isExpand = true;
    private long animationDuration = 300;
    private ValueAnimator mAnimator;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the starting state without animating. */
    public void initExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (mAnimator != null) mAnimator.cancel();
        setHeight(isExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
    }

    public void expand() {
        isExpand = true;
        animateTo(contentHeight(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void collapse() {
        isExpand = false;
        animateTo(0, 0);
    }

    public void toggleExpand() {
        if (isExpand) collapse();
        else expand();
    }

    private int contentHeight() {
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            h = Math.max(h, c.getMeasuredHeight());
        }
        return h + getPaddingTop() + getPaddingBottom();
    }

    private void animateTo(int target, final int end) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(getHeight(), target);
        mAnimator.setDuration(animationDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight(animation.getAnimatedFraction() >= 1f ? end : (Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            lp.height = height;
            setLayoutParams(lp);
        }
    }
}
