/*
 * Non-instantiable holder for a callback contract about the soft keyboard opening, with its
 * height, and closing.
 */
package com.dueeeke.videocontroller.utils;

/**
 * 软键盘状态监听
 */
public final class KeyboardWatcher {

    private KeyboardWatcher() {
    }

    public interface SoftKeyboardStateListener {

        /**
         * 软键盘弹出
         *
         * @param keyboardHeight 软键盘高度
         */
        void onSoftKeyboardOpened(int keyboardHeight);

        /**
         * 软键盘收起
         */
        void onSoftKeyboardClosed();
    }
}
