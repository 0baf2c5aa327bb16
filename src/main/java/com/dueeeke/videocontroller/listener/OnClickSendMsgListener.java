/*
 * LiveControlView passes the trimmed chat text, possibly empty, on each send.
 */
package com.dueeeke.videocontroller.listener;

/**
 * 全屏下发送聊天内容
 */
public interface OnClickSendMsgListener {
    void onSendMsgClick(String content);
}
