package com.dp.hawkeye.common.helper;

import android.os.SystemClock;

/**
 * Tells whether this call comes soon enough after the previous one to count as a double click.
 */
public final class DoubleClickHelper {

    private static final long INTERVAL = 1500;

    private static long sLastTime;

    private DoubleClickHelper() {
    }

    public static boolean isOnDoubleClick() {
        return isOnDoubleClick(INTERVAL);
    }

    public static boolean isOnDoubleClick(long interval) {
        long now = SystemClock.uptimeMillis();
        if (sLastTime != 0 && now - sLastTime < interval) {
            sLastTime = 0;
            return true;
        }
        sLastTime = now;
        return false;
    }
}
