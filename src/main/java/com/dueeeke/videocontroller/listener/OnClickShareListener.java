/*
 * TitleView calls it on its share button, when a listener is registered.
 */
package com.dueeeke.videocontroller.listener;

/**
 * 标题栏点击分享
 */
public interface OnClickShareListener {
    void onShareClick();
}
