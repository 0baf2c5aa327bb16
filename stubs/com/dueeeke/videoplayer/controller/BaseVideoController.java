// Stand-in for DKPlayer's BaseVideoController: a layer over the VideoView that inflates its layout, hosts control
// components, passes them the player's states, shows and hides itself (fading out after a timeout), locks, and
// posts the playing progress.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout implements IVideoController {

    protected ControlWrapper mControlWrapper;
    protected Activity mActivity;
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mDefaultTimeout = 4000;
    private boolean mEnableOrientation, mAdaptCutout, mHasCutout;
    private int mCutoutHeight;
    private int mPlayState = VideoView.STATE_IDLE, mPlayerState = VideoView.PLAYER_NORMAL;
    /** Components, and whether each is private (kept off the VideoView's view tree). */
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null) return;
            int position = (int) mControlWrapper.getCurrentPosition(), duration = (int) mControlWrapper.getDuration();
            for (IControlComponent c : mControlComponents.keySet()) c.setProgress(duration, position);
            if (mControlWrapper.isPlaying()) postDelayed(this, 1000 - position % 1000);
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        if (getLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mActivity = PlayerUtils.scanForActivity(getContext());
    }

    /** Called by VideoView.setVideoController. */
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mControlWrapper = new ControlWrapper(mediaPlayer, this);
        for (IControlComponent c : mControlComponents.keySet()) c.attach(mControlWrapper);
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent c : components) addControlComponent(c, false);
    }

    /** A private component is only told about states; a public one is also added over the video. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) component.attach(mControlWrapper);
        View view = component.getView();
        if (view != null && !isPrivate) {
            if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
            addView(view, 0);
        }
    }

    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public void setAdaptCutout(boolean adaptCutout) {
        mAdaptCutout = adaptCutout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= 28 && mAdaptCutout) {
            WindowInsets insets = getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            mHasCutout = cutout != null;
            mCutoutHeight = cutout == null ? 0 : Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetLeft());
        }
    }

    @Override
    public boolean hasCutout() {
        return mAdaptCutout && mHasCutout;
    }

    @Override
    public int getCutoutHeight() {
        return mCutoutHeight;
    }

    @Override
    public void show() {
        if (mShowing) return;
        mShowing = true;
        AlphaAnimation in = new AlphaAnimation(0f, 1f);
        in.setDuration(300);
        handleVisibilityChanged(true, in);
        startFadeOut();
    }

    @Override
    public void hide() {
        if (!mShowing) return;
        mShowing = false;
        stopFadeOut();
        AlphaAnimation out = new AlphaAnimation(1f, 0f);
        out.setDuration(300);
        handleVisibilityChanged(false, out);
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void startFadeOut() {
        stopFadeOut();
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    @Override
    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    @Override
    public void setLocked(boolean locked) {
        mIsLocked = locked;
        for (IControlComponent c : mControlComponents.keySet()) c.onLockStateChanged(locked);
        onLockStateChanged(locked);
    }

    @Override
    public boolean isLocked() {
        return mIsLocked;
    }

    @Override
    public void startProgress() {
        removeCallbacks(mShowProgress);
        post(mShowProgress);
    }

    @Override
    public void stopProgress() {
        removeCallbacks(mShowProgress);
    }

    private void handleVisibilityChanged(boolean isVisible, Animation anim) {
        if (!mIsLocked) {
            for (IControlComponent c : mControlComponents.keySet()) c.onVisibilityChanged(isVisible, anim);
        }
        onVisibilityChanged(isVisible, anim);
    }

    /** Called by the VideoView on each play state (VideoView.STATE_*). */
    public void setPlayState(int playState) {
        mPlayState = playState;
        for (IControlComponent c : mControlComponents.keySet()) c.onPlayStateChanged(playState);
        onPlayStateChanged(playState);
    }

    /** Called by the VideoView on each screen state (VideoView.PLAYER_*). */
    public void setPlayerState(int playerState) {
        mPlayerState = playerState;
        for (IControlComponent c : mControlComponents.keySet()) c.onPlayerStateChanged(playerState);
        onPlayerStateChanged(playerState);
    }

    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    protected void onLockStateChanged(boolean isLocked) {
    }

    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                mIsLocked = false;
                mShowing = false;
                stopFadeOut();
                stopProgress();
                break;
            case VideoView.STATE_PLAYING:
                startProgress();
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_ERROR:
                mIsLocked = false;
                hide();
                stopProgress();
                break;
            default:
                break;
        }
    }

    protected void onPlayerStateChanged(int playerState) {
        // With orientation enabled, this stub just requests landscape for full screen and portrait
        // otherwise. DKPlayer instead turns on a sensor-driven orientation listener that rotates
        // the screen as the device turns.
        if (mEnableOrientation && mActivity != null) {
            mActivity.setRequestedOrientation(playerState == VideoView.PLAYER_FULL_SCREEN
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Leaves full screen (portrait); true when it did. */
    protected boolean stopFullScreen() {
        if (mActivity == null || mControlWrapper == null || !mControlWrapper.isFullScreen()) return false;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mControlWrapper.stopFullScreen();
        return true;
    }

    protected boolean startFullScreen() {
        if (mActivity == null || mControlWrapper == null || mControlWrapper.isFullScreen()) return false;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mControlWrapper.startFullScreen();
        return true;
    }

    /** Back press: true when the controller used it. */
    public boolean onBackPressed() {
        return false;
    }
}
