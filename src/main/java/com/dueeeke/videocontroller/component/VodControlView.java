/*
 * Control bar for video with a known length. Play/pause and full-screen buttons act on the
 * attached ControlWrapper. A seek bar and two time labels mirror the progress pushed through
 * setProgress. While the user drags, pushes are ignored and the current-time label previews the
 * dragged position; releasing seeks the wrapper to it. Play state sets the icon and hides the bar
 * outside playback, resetting the seek bar on idle and completion. The visibility and lock
 * callbacks show or hide the bar.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * 点播底部控制栏：播放/暂停、进度、时间、全屏
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private ControlWrapper mControlWrapper;

    private final ImageView mPlay;
    private final TextView mCurrTime, mTotalTime, mFullScreen;
    private final SeekBar mSeekBar;

    /**
     * True from touch start to touch stop; setProgress returns early while it is set, so pushed
     * updates do not move the thumb under the finger.
     */
    private boolean mIsDragging;

    public VodControlView(@NonNull Context context) {
        super(context);
        // Starts hidden, and onVisibilityChanged only shows it from GONE.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_vod_control_view, this, true);
        mPlay = findViewById(R.id.dk_vod_play);
        mCurrTime = findViewById(R.id.dk_vod_curr_time);
        mTotalTime = findViewById(R.id.dk_vod_total_time);
        mFullScreen = findViewById(R.id.dk_vod_fullscreen);
        mSeekBar = findViewById(R.id.dk_vod_seek);
        mPlay.setOnClickListener(this);
        mFullScreen.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dk_vod_play) {
            mControlWrapper.togglePlay();
        } else if (v.getId() == R.id.dk_vod_fullscreen) {
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        }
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
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) startAnimation(anim);
            }
        } else if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                // Primary and secondary (buffered) progress both return to 0, so the next video
                // starts with an empty bar.
                mSeekBar.setProgress(0);
                mSeekBar.setSecondaryProgress(0);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            // These states hide the bar but keep the last progress.
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                mPlay.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case VideoView.STATE_PAUSED:
                mPlay.setImageResource(android.R.drawable.ic_media_play);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // Buffering implies neither play nor pause, so the icon follows isPlaying().
                mPlay.setImageResource(mControlWrapper.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen.setText(playerState == VideoView.PLAYER_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) return;
        // A duration of 0 or less disables seeking, but both time labels are still written.
        if (duration > 0) {
            mSeekBar.setEnabled(true);
            // Scales to the bar's max: position 30000, duration 120000 and max 1000 give 0.25 *
            // 1000 = 250.
            mSeekBar.setProgress((int) (position * 1.0 / duration * mSeekBar.getMax()));
        } else {
            mSeekBar.setEnabled(false);
        }
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
        mCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls also reach here; only user drags update the label.
        if (!fromUser) return;
        // Maps the bar back to player time: duration 120000, progress 250 and max 1000 give 30000.
        long position = mControlWrapper.getDuration() * progress / seekBar.getMax();
        mCurrTime.setText(PlayerUtils.stringForTime((int) position));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks once on release rather than on every move, then lets setProgress updates resume.
        long position = mControlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax();
        mControlWrapper.seekTo(position);
        mIsDragging = false;
    }
}
