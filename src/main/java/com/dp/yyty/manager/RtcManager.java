/*
 * Wraps one lazily created RtcEngine. joinChannel creates it on first use and enters as audience,
 * and leaveChannel leaves but keeps the engine. The role and mute setters do nothing until the
 * engine exists.
 */
package com.dp.yyty.manager;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * 语音房的音频引擎：进出频道、上下麦（主播/观众角色）和静音。
 * 应用 id 取自 SplashActivity 写入 "config" 的 sheng_appId。
 */
public class RtcManager {

    private static final String TAG = "RtcManager";

    private final Context mContext;
    private final IRtcEngineEventHandler mHandler;
    private RtcEngine mRtcEngine;

    /**
     * Keeps the application context so the engine does not hold on to an Activity; the handler
     * receives every engine callback.
     */
    RtcManager(Context context, IRtcEngineEventHandler handler) {
        mContext = context.getApplicationContext();
        mHandler = handler;
    }

    /**
     * 引擎不存在时创建，并每 500ms 回报一次说话音量
     */
    private boolean initEngine() {
        if (mRtcEngine == null) {
            try {
                mRtcEngine = RtcEngine.create(mContext, SPUtils.getInstance("config").getString("sheng_appId"), mHandler);
            } catch (Exception e) {
                Log.e(TAG, "RtcEngine create failed", e);
                // On failure mRtcEngine stays null, so joinChannel returns quietly and the next
                // join tries to create the engine again.
                return false;
            }
            mRtcEngine.enableAudioVolumeIndication(500, 3, false);
        }
        return true;
    }

    /**
     * 以观众身份进入频道，上麦后再切为主播
     */
    void joinChannel(String channelId, int uid) {
        if (!initEngine()) return;
        mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        // Both the token and the optional info are null; uid is the number ChatRoomManager chose
        // for this join.
        mRtcEngine.joinChannel(null, channelId, null, uid);
    }

    void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    /**
     * @param role 1 主播（可说话），2 观众
     */
    public void setClientRole(int role) {
        if (mRtcEngine != null) {
            mRtcEngine.setClientRole(role);
        }
    }

    /**
     * 是否不再播放其他人的声音
     */
    public void muteAllRemoteAudioStreams(boolean mute) {
        if (mRtcEngine != null) {
            mRtcEngine.muteAllRemoteAudioStreams(mute);
        }
    }
}
