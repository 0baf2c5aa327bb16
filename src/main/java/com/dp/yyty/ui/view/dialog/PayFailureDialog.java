/*
 * A non-cancelable payment failure prompt that offers cancel or pay again. The Builder registers
 * both buttons, and onClick calls autoDismiss before it invokes the matching OnListener callback
 * with the dialog. The listener therefore runs after the dismiss request.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;

import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.ui.dialog.UIDialog;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;

public final class PayFailureDialog {

    public static final class Builder extends UIDialog.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_pay_failure);
            setCancelable(false);
            setOnClickListener(R.id.btn_dialog_invest_cancel,R.id.btn_dialog_invest_repay);
        }


        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * {@link View.OnClickListener}
         */
        @SingleClick
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_dialog_invest_cancel:
                    // autoDismiss runs before the null check, so it happens whether or not a
                    // listener was set.
                    autoDismiss();
                    if (mListener != null) {
                        mListener.onCancel(getDialog());
                    }
                    break;
                case R.id.btn_dialog_invest_repay:
                    autoDismiss();
                    if (mListener != null) {
                        mListener.onRePay(getDialog());
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * onRePay belongs to the repay button and onCancel to the cancel button; both receive the
     * dialog from getDialog().
     */
    public interface OnListener {
        void onRePay(BaseDialog dialog);
        void onCancel(BaseDialog dialog);
    }
}
