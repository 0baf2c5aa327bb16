/*
 * Appears over the player only in the playback-completed state, raised with bringToFront, and goes
 * GONE for every other play state. Replay restarts through the ControlWrapper, and the back
 * button, shown only in full screen, leaves full screen. attach must run before any click or state
 * callback, because each one uses mControlWrapper without a null check.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * 播放结束界面：重新播放；全屏时可返回
 */
public class CompleteView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;

    private final ImageView mBack;

    public CompleteView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);
        mBack = findViewById(R.id.dk_complete_back);
        // Passes true where ErrorView passes false for the same replay call, so the two overlays
        // differ only in this flag when they restart.
        findViewById(R.id.dk_complete_replay).setOnClickListener(v -> mControlWrapper.replay(true));
        mBack.setOnClickListener(v -> {
            // The guard makes a click that arrives after full screen has already been left do
            // nothing, instead of toggling back into full screen.
            if (mControlWrapper.isFullScreen()) {
                mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
            }
        });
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
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            // Reads the current mode when the overlay appears, because onPlayerStateChanged fires
            // only on a mode change and may not run again at this moment.
            mBack.setVisibility(mControlWrapper.isFullScreen() ? VISIBLE : GONE);
            bringToFront();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Keeps the button in step with mode changes while the overlay is showing. It also runs
        // while the view is GONE, where the hidden parent keeps the button out of sight anyway.
        mBack.setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
