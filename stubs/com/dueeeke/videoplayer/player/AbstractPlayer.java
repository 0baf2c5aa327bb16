// Stand-in for DKPlayer's AbstractPlayer: the decoder interface VideoView drives, and the events it reports back.
package com.dueeeke.videoplayer.player;

/**
 * Covers only part of DKPlayer's AbstractPlayer, which also has surface, looping, speed and option
 * methods.
 */
public abstract class AbstractPlayer {

    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }

    protected PlayerEventListener mPlayerEventListener;

    public void setPlayerEventListener(PlayerEventListener listener) {
        mPlayerEventListener = listener;
    }

    public abstract void initPlayer();

    public abstract void setDataSource(String path);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void reset();

    public abstract void release();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract void setVolume(float left, float right);
}
