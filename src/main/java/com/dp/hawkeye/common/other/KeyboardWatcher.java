/*
 * Registers itself as a global layout listener on the activity's content view when constructed. On
 * each layout it compares the root view's height with the bottom of the window's visible frame.
 * Only a change between open and closed reaches the listener, so repeated layouts with the
 * keyboard up report once.
 */
package com.dp.hawkeye.common.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Watches the content's visible height and reports when the soft keyboard opens (with its
 * height) or closes.
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;
    private SoftKeyboardStateListener mListener;
    private boolean mSoftKeyboardOpened;

    private KeyboardWatcher(Activity activity) {
        mContentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        // A root that is not yet laid out has height 0, which the check below treats as closed.
        int screenHeight = mContentView.getRootView().getHeight();
        // Example: a root 2000 px high with a visible bottom of 1200 gives 800, which is above
        // 2000 / 4 = 500, so the keyboard is reported opened with height 800.
        int keyboardHeight = screenHeight - visible.bottom;
        // More than a quarter of the screen hidden below the visible frame is the keyboard.
        boolean opened = screenHeight > 0 && keyboardHeight > screenHeight / 4;
        if (opened == mSoftKeyboardOpened) {
            return;
        }
        mSoftKeyboardOpened = opened;
        if (mListener != null) {
            if (opened) {
                mListener.onSoftKeyboardOpened(keyboardHeight);
            } else {
                mListener.onSoftKeyboardClosed();
            }
        }
    }

    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
