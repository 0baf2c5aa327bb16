/*
 * Implementers receive one click notification with no arguments.
 */
package com.dp.yyty.interfaces;

//回到榜单顶部监听事件
public interface OnGoUpListClickListener {
    void onGoUpClick();
}
