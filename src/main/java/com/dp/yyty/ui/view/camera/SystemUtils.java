package com.dp.yyty.ui.view.camera;

import android.content.Context;

public final class SystemUtils {

    private SystemUtils() {}

    /**
     * dp to px with the screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
