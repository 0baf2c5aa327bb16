package com.dp.hawkeye.common.utils;

import android.content.Context;

/**
 * Drawable ids by name, for the numbered level icons ("icon_user_level" + level).
 */
public final class FindDrawableByName {

    private FindDrawableByName() {
    }

    /** The id of the app's drawable with this name, or 0 if there is none. */
    public static int getDrawableRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
