/*
 * Asks the implementer to close its web socket; takes no arguments.
 */
package com.dp.yyty.interfaces;

public interface OnRemoveHandlerListener {
    void onCloseWebSocket();
}
