package com.dp.hawkeye.common.interfaces;

import android.os.Message;

/**
 * Receives the messages of a WeakHandler.
 */
public interface BaseHandlerCallBack {

    void callBack(Message msg);
}
