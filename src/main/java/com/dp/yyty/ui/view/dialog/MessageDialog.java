/*
 * Builds a two-button confirm dialog on the ui_dialog_message layout. The setters write straight
 * into the looked-up views and return the builder, so they chain in any order and a later call
 * replaces an earlier text. A click on either button ends in onClick, which reads mListener at
 * that moment. A listener set any time before the click is therefore heard.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.ui.dialog.UIDialog;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;

/**
 * Confirm dialog: a message with a confirm and a cancel button.
 */
public final class MessageDialog {

    /**
     * The three text views are found once in the constructor and kept final, so every setter
     * writes into the same views.
     */
    public static final class Builder extends UIDialog.Builder<Builder> {

        private OnListener mListener;
        private final TextView mMessageView;
        private final TextView mConfirmView;
        private final TextView mCancelView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog_message);
            mMessageView = findViewById(R.id.tv_message_message);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            mCancelView = findViewById(R.id.tv_message_cancel);
            // onClick tells the two buttons apart by these same ids.
            setOnClickListener(R.id.tv_message_confirm, R.id.tv_message_cancel);
        }

        public Builder setMessage(String message) {
            mMessageView.setText(message);
            return this;
        }

        public Builder setConfirm(String text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(String text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Both buttons dismiss first and then notify; without a listener a click only
            // dismisses.
            autoDismiss();
            if (mListener == null) {
                return;
            }
            // The listener gets the dialog itself, so it can still act on it after the dismiss
            // above.
            if (view.getId() == R.id.tv_message_confirm) {
                mListener.onConfirm(getDialog());
            } else if (view.getId() == R.id.tv_message_cancel) {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * Only onConfirm must be implemented; onCancel does nothing by default, so a cancel then just
     * closes the dialog.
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
}
