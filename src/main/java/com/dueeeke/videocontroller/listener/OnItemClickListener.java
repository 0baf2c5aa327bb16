/*
 * Callback that receives the clicked item's position as an int.
 */
package com.dueeeke.videocontroller.listener;

/**
 * 列表条目点击
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
