package com.dp.hawkeye.common.ui.dialog;

import android.content.Context;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;

/**
 * Centred message dialogs (confirm / cancel): their buttons close the dialog unless
 * setAutoDismiss(false).
 */
public final class UIDialog {

    private UIDialog() {
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);
            setAnimStyle(AnimAction.SCALE);
        }

        public B setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return (B) this;
        }

        /** Dismisses the dialog if its buttons are to close it. */
        public void autoDismiss() {
            if (mAutoDismiss) {
                dismiss();
            }
        }
    }
}
