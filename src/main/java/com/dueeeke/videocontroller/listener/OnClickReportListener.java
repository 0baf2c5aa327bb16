/*
 * TitleView calls it on its report button, when a listener is registered.
 */
package com.dueeeke.videocontroller.listener;

/**
 * 标题栏点击举报
 */
public interface OnClickReportListener {
    void onReportClick();
}
