/*
 * Keeps one process-wide voice-room controller that owns an RtcManager, picks a numeric channel
 * uid on each join and relays engine callbacks to a single listener. Each callback is re-posted to
 * the main looper before the listener is read, so listener code runs on the UI thread.
 */
package com.dp.yyty.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 语音房管理：进出 RTC 频道，并把引擎回调转到主线程交给 ChatRoomEventListener。
 * 频道用户 id 即登录用户的 userId，这样音量回调能对应到麦位上的用户。
 */
public final class ChatRoomManager {

    private static ChatRoomManager sInstance;

    private final RtcManager mRtcManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ChatRoomEventListener mListener;
    private int mUid;

    /**
     * Only the first call's context is used; later calls get the same instance whatever context
     * they pass.
     */
    public static synchronized ChatRoomManager instance(Context context) {
        if (sInstance == null) {
            sInstance = new ChatRoomManager(context);
        }
        return sInstance;
    }

    private ChatRoomManager(Context context) {
        mRtcManager = new RtcManager(context, new IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                mMainHandler.post(() -> {
                    // The null check runs inside the posted task, so a listener cleared before the
                    // task runs is not called.
                    if (mListener != null) mListener.onJoinChannelSuccess(channel, mRtcManager);
                });
            }

            @Override
            public void onLeaveChannel(RtcStats stats) {
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                postStatus(uid, true);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                postStatus(uid, false);
            }

            @Override
            public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
                if (speakers == null) return;
                for (AudioVolumeInfo info : speakers) {
                    // uid 0 是本地用户自己
                    String uid = String.valueOf(info.uid == 0 ? mUid : info.uid);
                    int volume = info.volume;
                    // Each speaker gets its own post with the uid and volume read at callback
                    // time. A local report (uid 0) while mUid is 10086 reaches the listener as
                    // "10086".
                    mMainHandler.post(() -> {
                        if (mListener != null) mListener.onAudioVolumeIndication(uid, volume);
                    });
                }
            }
        });
    }

    /**
     * Joins and drops share this path. The uid goes out as decimal text, so 42 becomes "42", the
     * same form volume reports use.
     */
    private void postStatus(int uid, boolean available) {
        mMainHandler.post(() -> {
            if (mListener != null) mListener.onUserStatusChanged(String.valueOf(uid), available);
        });
    }

    public void setListener(ChatRoomEventListener listener) {
        mListener = listener;
    }

    /**
     * 进入房间号对应的频道；未登录或 userId 非数字时用本机随机 id
     */
    public void joinChannel(String channelId) {
        String userId = SPUtils.getInstance("user").getString("userId");
        try {
            // Any text that parseInt rejects goes to the fallback: "10086" gives 10086, while
            // "abc", null or "3000000000" (beyond int range) throw NumberFormatException.
            mUid = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            mUid = MemberUtil.getUserId();
        }
        mRtcManager.joinChannel(channelId, mUid);
    }

    public void leaveChannel() {
        mRtcManager.leaveChannel();
    }
}
