/*
 * Callback interface with one no-argument method and no return value.
 */
package com.dueeeke.videocontroller.listener;

/**
 * 全屏礼物面板点击充值，跳转到账户页
 */
public interface OnClickJumpToAccount {
    void onClickJumpToAccount();
}
