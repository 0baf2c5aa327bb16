/*
 * Single no-argument callback, stored by LiveControlView.setOnClickFullChatListener.
 */
package com.dueeeke.videocontroller.listener;

/**
 * 全屏下点击聊天输入
 */
public interface OnClickFullChatListener {
    void onClickFullChat();
}
