package com.dueeeke.videocontroller.listener;

/**
 * 全屏分享面板的条目：0 朋友圈，1 微信，2 QQ空间，3 QQ
 */
public interface OnClickFullShareItemListener {
    void onShareClickItem(int position);
}
