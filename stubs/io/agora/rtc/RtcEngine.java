// Stand-in for the Agora RTC SDK's RtcEngine (a device: the real SDK's native code does not load on the JVM). It
// joins and leaves channels as told and reports through IRtcEngineEventHandler on the main thread: join success
// (uid 0 gets a random uid), leave with the time spent, and, when volume indication is on, the local speaker's
// volume every interval: the level at the device's microphone, which the host sets (setMicrophoneLevel), while the
// local user is an unmuted broadcaster. No remote users ever join, as no network is reached.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Random;

public class RtcEngine {

    private static RtcEngine sInstance;
    private static volatile int sMicrophoneLevel;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler mHandler;
    private final String mAppId;
    private String mChannel;
    private long mJoinedAt;
    private int mRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean mLocalMuted, mRemoteMuted;
    private int mVolumeInterval;

    private final Runnable mVolumeTick = new Runnable() {
        @Override
        public void run() {
            if (mChannel == null || mVolumeInterval <= 0) return;
            IRtcEngineEventHandler.AudioVolumeInfo[] speakers;
            if (mRole == Constants.CLIENT_ROLE_BROADCASTER && !mLocalMuted) {
                IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
                local.volume = sMicrophoneLevel;
                speakers = new IRtcEngineEventHandler.AudioVolumeInfo[]{local};
            } else {
                speakers = new IRtcEngineEventHandler.AudioVolumeInfo[0];
            }
            mHandler.onAudioVolumeIndication(speakers, speakers.length > 0 ? speakers[0].volume : 0);
            mMain.postDelayed(this, mVolumeInterval);
        }
    };

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        mAppId = appId;
        mHandler = handler;
    }

    /** The sound level (0-255) at the device's microphone, as the host's audio input would give it. */
    public static void setMicrophoneLevel(int level) {
        sMicrophoneLevel = level;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (sInstance == null) sInstance = new RtcEngine(appId, handler);
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.leaveChannel();
            sInstance.mMain.removeCallbacksAndMessages(null);
            sInstance = null;
        }
    }

    /** 0 when joining starts; -17 when already in a channel. */
    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (mChannel != null) return -17;
        mChannel = channelName;
        mJoinedAt = SystemClock.elapsedRealtime();
        final int uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        mMain.post(new Runnable() {
            @Override
            public void run() {
                mHandler.onJoinChannelSuccess(channelName, uid, (int) (SystemClock.elapsedRealtime() - mJoinedAt));
            }
        });
        if (mVolumeInterval > 0) mMain.postDelayed(mVolumeTick, mVolumeInterval);
        return 0;
    }

    public int leaveChannel() {
        if (mChannel == null) return 0;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        mChannel = null;
        mMain.removeCallbacks(mVolumeTick);
        mMain.post(new Runnable() {
            @Override
            public void run() {
                mHandler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    public int setClientRole(int role) {
        mRole = role;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        mRemoteMuted = muted;
        return 0;
    }

    /** interval in ms (<= 0 turns it off). */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        mVolumeInterval = interval;
        mMain.removeCallbacks(mVolumeTick);
        if (mChannel != null && interval > 0) mMain.postDelayed(mVolumeTick, interval);
        return 0;
    }
}
