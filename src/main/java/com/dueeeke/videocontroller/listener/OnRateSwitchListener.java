/*
 * Callback with a single String argument and no return value.
 */
package com.dueeeke.videocontroller.listener;

/**
 * 切换清晰度，url 为新的拉流地址
 */
public interface OnRateSwitchListener {
    void onRateChange(String url);
}
