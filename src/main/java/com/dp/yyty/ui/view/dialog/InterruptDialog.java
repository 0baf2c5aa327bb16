/*
 * Builds a two-button prompt on UIDialog. Each button calls autoDismiss and then forwards the
 * dialog to the matching OnListener callback, skipping the callback when no listener is set.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;

import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.ui.dialog.UIDialog;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;

public final class InterruptDialog {

    public static final class Builder
            extends UIDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_interrupt);
            setOnClickListener(R.id.btn_interrupt_cancel, R.id.btn_interrupt_conform);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }


        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.btn_interrupt_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            } else if (viewId == R.id.btn_interrupt_conform) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            }
        }
    }

    /**
     * Only onConfirm must be implemented; onCancel defaults to an empty body, so a cancel tap
     * reaches the listener without effect unless it is overridden.
     */
    public interface OnListener {
        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
