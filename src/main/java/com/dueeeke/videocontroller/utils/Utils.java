/*
 * Static view helpers; removeViewFormParent detaches a view from a ViewGroup parent and ignores
 * null views and views without one.
 */
package com.dueeeke.videocontroller.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class Utils {

    private Utils() {
    }

    /**
     * 将 View 从父控件中移除
     */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
