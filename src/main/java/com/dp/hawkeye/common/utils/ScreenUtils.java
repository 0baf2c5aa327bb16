/*
 * Converts dp to whole pixels.
 */
package com.dp.hawkeye.common.utils;

import android.content.Context;

/**
 * Unit conversion by the display's density.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5, which is 28 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
