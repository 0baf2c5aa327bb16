/*
 * TitleView calls it only when a non-empty quality list is set.
 */
package com.dueeeke.videocontroller.listener;

/**
 * 标题栏点击清晰度
 */
public interface OnClickQualityListener {
    void onClickQuality();
}
