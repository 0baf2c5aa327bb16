/*
 * Resolves a drawable's resource id from its name, searching only the given context's own package
 * through getIdentifier.
 */
package com.dueeeke.videocontroller.utils;

import android.content.Context;

/**
 * 按名字查找 drawable 资源 id，找不到时为 0
 */
public final class FindDrawableByName {

    private FindDrawableByName() {
    }

    public static int getDrawableRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
