package com.dp.yyty.manager;

/**
 * uid is a String in status and volume callbacks but an int on rejoin.
 */
public interface ChatRoomEventListener {

    /**
     * call等用户连麦后回调
     *
     * @param channel
     */
    void onJoinChannelSuccess(String channel, RtcManager manager);



    /**
     * 对方断开本方退出
     *
     * @param uid
     * @param available
     */
    void onUserStatusChanged(String uid, Boolean available);

    /**
     * 多方连麦,获取其他人io说话信息
     *
     * @param uid
     * @param volume
     */
    void onAudioVolumeIndication(String uid, int volume);

    /**
     * 混音状态回调
     *
     * @param isMix
     */
    void onAudioMixingStateChanged(boolean isMix);

    /**
     * 回调联网失败
     */
    void onConnectionLost();

    /**
     * 回调断网重连
     *
     * @param channel
     * @param uid
     * @param elapsed
     */
    void onRejoinChannelSuccess(String channel, int uid, int elapsed);

}
