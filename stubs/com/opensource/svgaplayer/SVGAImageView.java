// Stand-in for the SVGA player's SVGAImageView (renderer not rebuilt): "plays" its SVGAVideoEntity for the entity's
// frames at its rate, per loop, calling SVGACallback (onStep per frame, onRepeat between loops, onFinished at the
// end) without drawing frames.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Frames advance on postDelayed ticks of 1000 / FPS ms (20 FPS gives 50 ms, so 40 frames take two
 * seconds per loop), while the library drives playback with a ValueAnimator and renders each
 * frame.
 */
public class SVGAImageView extends ImageView {

    private SVGACallback mCallback;
    private SVGAVideoEntity mVideoItem;
    private int mLoops, mLoop, mFrame;
    private boolean mClearsAfterStop = true;
    private boolean mAnimating;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mAnimating || mVideoItem == null) return;
            int frames = Math.max(1, mVideoItem.getFrames());
            if (mCallback != null) mCallback.onStep(mFrame, (mFrame + 1) / (double) frames);
            mFrame++;
            if (mFrame >= frames) {
                mFrame = 0;
                mLoop++;
                if (mLoops > 0 && mLoop >= mLoops) {
                    stopAnimation(mClearsAfterStop);
                    if (mCallback != null) mCallback.onFinished();
                    return;
                }
                if (mCallback != null) mCallback.onRepeat();
            }
            postDelayed(this, 1000L / Math.max(1, mVideoItem.getFPS()));
        }
    };

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    /** Number of loops; 0 plays until stopped. */
    public void setLoops(int loops) {
        mLoops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        mClearsAfterStop = clearsAfterStop;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        mVideoItem = videoItem;
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable instanceof SVGADrawable) mVideoItem = ((SVGADrawable) drawable).getVideoItem();
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    public void startAnimation() {
        if (mVideoItem == null) return;
        removeCallbacks(mTick);
        mAnimating = true;
        mLoop = 0;
        mFrame = 0;
        post(mTick);
    }

    public void pauseAnimation() {
        mAnimating = false;
        removeCallbacks(mTick);
        if (mCallback != null) mCallback.onPause();
    }

    public void stopAnimation(boolean clear) {
        mAnimating = false;
        removeCallbacks(mTick);
        if (clear) super.setImageDrawable(null);
    }

    public void stopAnimation() {
        stopAnimation(mClearsAfterStop);
    }

    /** Kotlin synthetic-view cache clear of the library; nothing is cached here. */
    public void _$_clearFindViewByIdCache() {
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation(mClearsAfterStop);
        super.onDetachedFromWindow();
    }
}
