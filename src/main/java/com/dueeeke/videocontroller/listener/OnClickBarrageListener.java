package com.dueeeke.videocontroller.listener;

/**
 * 弹幕开关：isOff 为 true 表示关闭弹幕
 */
public interface OnClickBarrageListener {
    void clickBarrage(boolean isOff);
}
