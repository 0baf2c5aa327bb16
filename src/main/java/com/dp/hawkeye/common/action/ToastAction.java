/*
 * Gives implementers toast methods that all delegate to ToastUtils, for text, an int id or any
 * object.
 */
package com.dp.hawkeye.common.action;

import com.hjq.toast.ToastUtils;

public interface ToastAction {

    /**
     * 显示 Toast
     */
    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    default void toast(int id) {
        ToastUtils.show(id);
    }

    default void toast(Object object) {
        ToastUtils.show(object);
    }
}
