/*
 * Hands one outgoing chat message string to the implementer.
 */
package com.dp.yyty.interfaces;

// 房间内发言
public interface OnSendChatMsgListener {
    void onChatMsg(String msg);
}
