/*
 * onStartSlide shows the center box and hides the regular controls, the change callbacks update
 * its text and bar, and onStopSlide fades it out over 300 ms. Callers must pair every start with a
 * stop, or the box stays up. The whole view is visible only in the play states not listed in
 * onPlayStateChanged, so a slide during idle, preparing, prepared, error or completed states shows
 * nothing.
 */
package com.dueeeke.videocontroller.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IGestureComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * 手势提示：滑动调节进度、亮度、音量时在中间显示当前值
 */
public class GestureView extends FrameLayout implements IGestureComponent {

    private ControlWrapper mControlWrapper;

    private final LinearLayout mCenterContainer;
    private final TextView mText;
    private final ProgressBar mProgress;

    public GestureView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_gesture_control_view, this, true);
        mCenterContainer = findViewById(R.id.dk_gesture_center);
        mText = findViewById(R.id.dk_gesture_text);
        mProgress = findViewById(R.id.dk_gesture_progress);
        // The center box starts hidden apart from the view itself, so showing the view for a play
        // state does not also show an empty box.
        mCenterContainer.setVisibility(GONE);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartSlide() {
        // Hides the regular controls so they do not cover the hint during the slide.
        mControlWrapper.hide();
        // Cancelling first stops any running fade-out. The next lines then restore visibility and
        // full alpha, so a new slide shows even when the previous fade had not finished.
        mCenterContainer.animate().cancel();
        mCenterContainer.setVisibility(VISIBLE);
        mCenterContainer.setAlpha(1f);
    }

    @Override
    public void onStopSlide() {
        // The fade leaves alpha at 0, which is why onStartSlide sets it back to 1.
        mCenterContainer.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCenterContainer.setVisibility(GONE);
            }
        }).start();
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // A seek has no percentage, so the bar is hidden; the brightness and volume callbacks show
        // it again.
        mProgress.setVisibility(GONE);
        // The direction is measured against the position at the start of the slide. For example,
        // slidePosition 65000 with currentPosition 60000 shows 快进, 55000 shows 快退, and an equal
        // value also counts as 快进.
        mText.setText((slidePosition >= currentPosition ? "快进 " : "快退 ")
                + PlayerUtils.stringForTime(slidePosition) + "/" + PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        mProgress.setVisibility(VISIBLE);
        mText.setText("亮度 " + percent + "%");
        // The bar reads percent against its own max from the layout, and ProgressBar clamps values
        // outside 0 to max.
        mProgress.setProgress(percent);
    }

    @Override
    public void onVolumeChange(int percent) {
        mProgress.setVisibility(VISIBLE);
        mText.setText("音量 " + percent + "%");
        mProgress.setProgress(percent);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any state not listed falls to default and makes the view visible, so a new VideoView
        // state constant would show the overlay unless it is added here.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
            default:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
