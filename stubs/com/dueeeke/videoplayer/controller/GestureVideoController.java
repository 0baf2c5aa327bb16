// Stand-in for DKPlayer's GestureVideoController: a tap shows or hides the controls, a double tap plays or pauses,
// and slides (sideways: position when allowed; up/down on the left: brightness, on the right: volume) are passed to
// IGestureComponents. Locked controls take only taps.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dueeeke.videoplayer.player.VideoView;

public abstract class GestureVideoController extends BaseVideoController {

    private GestureDetector mGestureDetector;
    private boolean mCanChangePosition = true, mEnableGesture = true, mCanSlide;
    private boolean mSliding, mChangePosition, mChangeBrightness;
    private int mSeekPosition = -1, mPercent;

    public GestureVideoController(Context context) {
        super(context);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mSliding = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mControlWrapper != null) mControlWrapper.toggleShowState();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!isLocked() && mControlWrapper != null) mControlWrapper.togglePlay();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Slides are handled here in any screen state, while DKPlayer by default takes
                // them only in full screen unless gestures are enabled for the normal view.
                if (e1 == null || isLocked() || !mEnableGesture || !mCanSlide || mControlWrapper == null) return false;
                if (!mSliding) {
                    mSliding = true;
                    mChangePosition = Math.abs(dx) >= Math.abs(dy);
                    mChangeBrightness = e1.getX() < getWidth() / 2f;
                    mPercent = 50;
                    if (mChangePosition && !mCanChangePosition) return false;
                    for (IControlComponent c : mControlComponents.keySet()) {
                        if (c instanceof IGestureComponent) ((IGestureComponent) c).onStartSlide();
                    }
                }
                if (mChangePosition) {
                    if (!mCanChangePosition) return false;
                    int duration = (int) mControlWrapper.getDuration(), current = (int) mControlWrapper.getCurrentPosition();
                    int pos = (int) (current + (e2.getX() - e1.getX()) / Math.max(1, getWidth()) * 120000);
                    mSeekPosition = Math.max(0, duration > 0 ? Math.min(duration, pos) : pos);
                    for (IControlComponent c : mControlComponents.keySet()) {
                        if (c instanceof IGestureComponent) ((IGestureComponent) c).onPositionChange(mSeekPosition, current, duration);
                    }
                } else {
                    // Each slide starts here from a fixed 50, and the percent is only reported to
                    // components. DKPlayer starts from the window's brightness or the stream
                    // volume and applies the new value itself.
                    mPercent = Math.max(0, Math.min(100, mPercent + (int) (dy * 100 / Math.max(1, getHeight()))));
                    for (IControlComponent c : mControlComponents.keySet()) {
                        if (!(c instanceof IGestureComponent)) continue;
                        if (mChangeBrightness) ((IGestureComponent) c).onBrightnessChange(mPercent);
                        else ((IGestureComponent) c).onVolumeChange(mPercent);
                    }
                }
                return true;
            }
        });
    }

    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        mCanSlide = playState != VideoView.STATE_IDLE && playState != VideoView.STATE_ERROR
                && playState != VideoView.STATE_PREPARING && playState != VideoView.STATE_PREPARED
                && playState != VideoView.STATE_START_ABORT && playState != VideoView.STATE_PLAYBACK_COMPLETED;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mSliding) {
            mSliding = false;
            for (IControlComponent c : mControlComponents.keySet()) {
                if (c instanceof IGestureComponent) ((IGestureComponent) c).onStopSlide();
            }
            if (mChangePosition && mSeekPosition >= 0 && mControlWrapper != null) {
                mControlWrapper.seekTo(mSeekPosition);
                mSeekPosition = -1;
            }
        }
        return handled || super.onTouchEvent(event);
    }
}
