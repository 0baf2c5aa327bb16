/*
 * Turns swipe-to-close on by default; implementers override isSwipeEnable to return false.
 */
package com.dp.hawkeye.common.action;

public interface SwipeAction {

    /**
     * 是否启用右滑关闭功能
     */
    default boolean isSwipeEnable() {
        return true;
    }
}
