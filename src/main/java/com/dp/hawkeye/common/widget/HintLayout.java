package com.dp.hawkeye.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;
import com.dapai.hawkeye.common.R;

/**
 * Wraps a screen's content; show() lays a hint over it (loading animation, or icon + text +
 * retry button) and hide() removes it again. See StatusAction.
 */
public class HintLayout extends FrameLayout {

    private ViewGroup mMainLayout;
    private LottieAnimationView mAnimView;
    private ImageView mIconView;
    private TextView mTextView;
    private TextView mButtonView;

    public HintLayout(Context context) {
        this(context, null);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initLayout() {
        mMainLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.common_hint_layout, this, false);
        mAnimView = mMainLayout.findViewById(R.id.lav_common_hint_anim);
        mIconView = mMainLayout.findViewById(R.id.iv_common_hint_icon);
        mTextView = mMainLayout.findViewById(R.id.tv_common_hint_text);
        mButtonView = mMainLayout.findViewById(R.id.tv_common_hint_button);
        // The hint covers the content with this layout's own background.
        if (getBackground() != null) {
            mMainLayout.setBackground(getBackground().getConstantState() != null
                    ? getBackground().getConstantState().newDrawable() : getBackground());
        }
        // The retry button does what a click on the hint does.
        mButtonView.setOnClickListener(v -> mMainLayout.performClick());
        mMainLayout.setVisibility(INVISIBLE);
        addView(mMainLayout);
    }

    private void ensureLayout() {
        if (mMainLayout == null) {
            initLayout();
        }
    }

    public void show() {
        ensureLayout();
        // Kept on top of the content added after it.
        mMainLayout.bringToFront();
        mMainLayout.setVisibility(VISIBLE);
    }

    public void hide() {
        if (mMainLayout != null && isShow()) {
            mAnimView.cancelAnimation();
            mMainLayout.setVisibility(INVISIBLE);
        }
    }

    public boolean isShow() {
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }

    /** Plays a Lottie animation from res/raw in place of the icon. */
    public void setAnim(@RawRes int id) {
        ensureLayout();
        mIconView.setVisibility(GONE);
        mAnimView.setVisibility(VISIBLE);
        mAnimView.setAnimation(id);
        mAnimView.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
        mAnimView.playAnimation();
    }

    public void setIcon(Drawable drawable) {
        ensureLayout();
        mAnimView.cancelAnimation();
        mAnimView.setVisibility(GONE);
        mIconView.setImageDrawable(drawable);
        mIconView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setHint(CharSequence text) {
        ensureLayout();
        mTextView.setText(text);
        mTextView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void showButton() {
        ensureLayout();
        mButtonView.setVisibility(VISIBLE);
    }

    /** Hides the retry button. */
    public void hintButton() {
        ensureLayout();
        mButtonView.setVisibility(GONE);
    }

    /** The listener of the hint (and of its retry button), not of the wrapped content. */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        ensureLayout();
        mMainLayout.setOnClickListener(listener);
        mMainLayout.setClickable(true);
    }
}
