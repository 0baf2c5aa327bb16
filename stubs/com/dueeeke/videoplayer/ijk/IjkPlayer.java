// Stand-in for DKPlayer's IjkPlayer (decoder not rebuilt): decodes nothing. It keeps the URL, "prepares" it
// asynchronously (error when the URL is empty or has no scheme), then starts and reports rendering; the position
// follows the wall clock while playing; the duration is unknown (0, as for a live stream), so it never completes.
package com.dueeeke.videoplayer.ijk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dueeeke.videoplayer.player.AbstractPlayer;

public class IjkPlayer extends AbstractPlayer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mUrl;
    private boolean mPlaying;
    private long mPosition, mStartedAt;
    private float mVolume = 1f;

    public IjkPlayer(Context context) {
    }

    @Override
    public void initPlayer() {
    }

    @Override
    public void setDataSource(String path) {
        mUrl = path;
    }

    @Override
    public void prepareAsync() {
        final String url = mUrl;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlayerEventListener == null || !TextUtils.equals(url, mUrl)) return;
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(Uri.parse(url).getScheme())) {
                    mPlayerEventListener.onError();
                    return;
                }
                mPlayerEventListener.onPrepared();
                start();
                mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        });
    }

    @Override
    public void start() {
        if (!mPlaying) {
            mPlaying = true;
            mStartedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void pause() {
        mPosition = getCurrentPosition();
        mPlaying = false;
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void reset() {
        mPlaying = false;
        mPosition = 0;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void release() {
        reset();
        mUrl = null;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void seekTo(long time) {
        mPosition = time;
        mStartedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentPosition() {
        return mPlaying ? mPosition + SystemClock.elapsedRealtime() - mStartedAt : mPosition;
    }

    @Override
    public long getDuration() {
        // Fixed at 0 in this stub, whereas DKPlayer's IjkPlayer returns the decoder's media
        // duration; VideoView.getDuration passes this 0 on.
        return 0;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public void setVolume(float left, float right) {
        // Only averaged and stored here, unlike DKPlayer's IjkPlayer, which hands both volumes to
        // the decoder.
        mVolume = (left + right) / 2;
    }

    public float getVolume() {
        return mVolume;
    }
}
