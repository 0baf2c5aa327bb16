package com.dp.hawkeye.common.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dp.hawkeye.common.interfaces.BaseHandlerCallBack;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that holds its receiver weakly, so queued messages do not keep a closed
 * screen alive; messages arriving after the receiver is gone are dropped.
 */
public class WeakHandler<T extends BaseHandlerCallBack> extends Handler {

    private final WeakReference<T> mCallBack;

    public WeakHandler(T callBack) {
        super(Looper.getMainLooper());
        mCallBack = new WeakReference<>(callBack);
    }

    @Override
    public void handleMessage(Message msg) {
        T callBack = mCallBack.get();
        if (callBack != null) {
            callBack.callBack(msg);
        }
    }

    /** Drops every queued message and callback. */
    public void removeCallBackMessages() {
        removeCallbacksAndMessages(null);
    }
}
