/*
 * A non-cancelable payment success prompt that shows an amount text and a single confirm button.
 * The Builder finds the amount view once after inflating the layout, and setInvestNum writes into
 * it. A confirm tap calls autoDismiss, then OnListener.onConfirm with the dialog.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.ui.dialog.UIDialog;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;

public final class PaySuccessDialog {

    public static final class Builder extends UIDialog.Builder<Builder>
            implements View.OnClickListener {
        /**
         * Final and assigned after setContentView, so setInvestNum can be called at any point
         * after construction.
         */
        private final AppCompatTextView mTvInvestNum;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_pay_success);
            mTvInvestNum = findViewById(R.id.tv_dialog_invest_num);
            setCancelable(false);
            setOnClickListener(R.id.btn_dialog_invest_confirm);
        }

        /**
         * The string is shown exactly as given; any formatting of the amount is up to the caller.
         */
        public Builder setInvestNum(String investNum) {
            mTvInvestNum.setText(investNum);
            return this;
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
                case R.id.btn_dialog_invest_confirm:
                    // autoDismiss comes before the callback and runs even when no listener has
                    // been set.
                    autoDismiss();
                    if (mListener != null) {
                        mListener.onConfirm(getDialog());
                    }
                    break;
                default:
                    break;

            }
        }
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog);
    }
}
