package com.dp.hawkeye.common.utils;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Event channels between screens: with(name, type) gives the one MutableLiveData of that name,
 * to post to and to observe.
 */
public final class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, MutableLiveData<Object>> mBus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String name, Class<T> type) {
        MutableLiveData<Object> data = mBus.get(name);
        if (data == null) {
            data = new MutableLiveData<>();
            mBus.put(name, data);
        }
        return (MutableLiveData<T>) data;
    }
}
