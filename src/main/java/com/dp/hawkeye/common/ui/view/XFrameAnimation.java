/*
 * The animator runs an integer from 0 to the last frame index, and its update listener passes each
 * value to showFrame. showFrame decodes that frame's resource, recycles the previous bitmap and
 * invalidates. mIndex remembers the frame on display, so repeated values cost nothing, and start()
 * resets it. draw() stretches whichever bitmap is current to the bounds.
 */
package com.dp.hawkeye.common.ui.view;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Frame animation drawable: plays the given drawable frames once over duration ms, decoding only
 * the frame being shown. getAnimator() gives the animator to listen to its start and end.
 */
public class XFrameAnimation extends Drawable implements Animatable {

    private final int[] mFrames;
    private final Resources mResources;
    private final ValueAnimator mAnimator;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mSrc = new Rect();
    private Bitmap mBitmap;
    private int mIndex = -1;

    public XFrameAnimation(int duration, int[] frames, Resources resources) {
        mFrames = frames;
        mResources = resources;
        // IntEvaluator truncates, so with 5 frames over 1000 ms, frames 0 to 3 each last about 250
        // ms and frame 4 appears only at the end. An empty array still gets a valid range from 0
        // to 0.
        mAnimator = ValueAnimator.ofInt(0, Math.max(frames.length - 1, 0));
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> showFrame((int) animation.getAnimatedValue()));
        if (frames.length > 0) {
            // Decoding frame 0 now gives the drawable an intrinsic size before it is started.
            showFrame(0);
        }
    }

    private void showFrame(int index) {
        if (index == mIndex || index < 0 || index >= mFrames.length) {
            return;
        }
        mIndex = index;
        Bitmap old = mBitmap;
        mBitmap = BitmapFactory.decodeResource(mResources, mFrames[index]);
        // The previous bitmap is recycled only after its replacement has been decoded.
        if (old != null && old != mBitmap) {
            old.recycle();
        }
        invalidateSelf();
    }

    public ValueAnimator getAnimator() {
        return mAnimator;
    }

    @Override
    public void start() {
        mIndex = -1;
        mAnimator.start();
    }

    @Override
    public void stop() {
        // Cancelling leaves mBitmap in place, so the frame reached stays on screen.
        mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mSrc.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            canvas.drawBitmap(mBitmap, mSrc, getBounds(), mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 is the Drawable convention for no intrinsic size, and it is used until a frame has
        // been decoded.
        return mBitmap == null ? -1 : mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap == null ? -1 : mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
