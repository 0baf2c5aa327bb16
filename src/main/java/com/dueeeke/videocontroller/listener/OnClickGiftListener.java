/*
 * LiveControlView calls it on its gift button, when a listener is registered.
 */
package com.dueeeke.videocontroller.listener;

/**
 * 全屏下点击礼物按钮
 */
public interface OnClickGiftListener {
    void onClickGift();
}
