/*
 * Sends a message string, flagged by whether it goes out as barrage.
 */
package com.dp.yyty.interfaces;

public interface OnSendBarrageListener {
    void sendBarrage(boolean isBarrage, String msg);
}
