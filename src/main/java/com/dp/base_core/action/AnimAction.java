package com.dp.base_core.action;

/**
 * Window animation styles of the dialogs (framework styles, so no resources of our own).
 */
public interface AnimAction {

    /** The window's own animation. */
    int DEFAULT = -1;

    /** Grows from the centre and fades. */
    int SCALE = android.R.style.Animation_Dialog;

    /** Slides in from the bottom and out again. */
    int BOTTOM = android.R.style.Animation_InputMethod;

    int TOAST = android.R.style.Animation_Toast;
}
