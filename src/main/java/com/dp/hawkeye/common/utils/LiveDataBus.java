package com.dp.hawkeye.common.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Event channels between screens: with(name, type) gives the one MutableLiveData of that name,
 * to post to and to observe. An observer hears only what is posted after it subscribed (an event
 * of a room left behind must not reach the next room).
 */
public final class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, Channel<Object>> mBus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String name, Class<T> type) {
        Channel<Object> data = mBus.get(name);
        if (data == null) {
            data = new Channel<>();
            mBus.put(name, data);
        }
        return (MutableLiveData<T>) (MutableLiveData<?>) data;
    }

    private static final class Channel<T> extends MutableLiveData<T> {

        private int mVersion;

        @Override
        public void setValue(T value) {
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            final int from = mVersion;
            super.observe(owner, value -> {
                if (mVersion > from) {
                    observer.onChanged(value);
                }
            });
        }
    }
}
