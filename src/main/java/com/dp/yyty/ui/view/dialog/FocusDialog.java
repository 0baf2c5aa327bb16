/*
 * Builds a confirm or cancel dialog with a settable message on top of UIDialog's builder. The
 * constructor inflates the layout, binds the message view and registers both buttons. onClick
 * calls autoDismiss and then forwards the dialog to the listener's matching callback. A listener
 * is optional, and the callbacks are skipped when none was set.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.ui.dialog.UIDialog;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;

public final class FocusDialog {

    /**
     * onCancel has an empty default body, so implementers only need to supply onConfirm.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }

    public static final class Builder extends UIDialog.Builder<FocusDialog.Builder> {

        private OnListener mListener;
        private AppCompatTextView mTvMessage;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_focus);
            mTvMessage = findViewById(R.id.tv_message_focus);
            setOnClickListener(R.id.btn_focus_cancel, R.id.btn_focus_conform);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }


        public Builder setMessage(String message) {
            mTvMessage.setText(message);
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Clicks from any other view match neither branch and do nothing.
            if (view.getId() == R.id.btn_focus_cancel) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            } else if (view.getId() == R.id.btn_focus_conform) {
                autoDismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            }
        }
    }
}
