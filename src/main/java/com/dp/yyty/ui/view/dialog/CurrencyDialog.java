/*
 * Builds a bottom dialog with an information text and two buttons, and reports a caller-supplied
 * integer back to a listener when either button is pressed. The constructor inflates the layout,
 * binds the three text views and registers both buttons so their clicks reach onClick. The setters
 * configure texts, number and listener before the dialog is shown.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;

public final class CurrencyDialog {
    private static final String TAG = "CurrencyDialog";

    /**
     * type receives the pressed button's resource id, either R.id.tv_right_away or R.id.tv_refuse,
     * so implementations tell the buttons apart by comparing against those ids.
     */
    public interface OnListener<T> {
        void onSelected(int position, int type);
    }


    public static final class Builder
            extends BaseDialog.Builder<Builder> {
        private AppCompatTextView tvInform;
        private AppCompatTextView tvRefuse;
        private AppCompatTextView tvRightAway;
        private OnListener mListener;
        /**
         * Stays -1 unless setNum is called, and is passed to the listener unchanged.
         */
        private int position = -1;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_currency);
            setAnimStyle(AnimAction.BOTTOM);
            tvInform = findViewById(R.id.tv_inform);
            tvRefuse = findViewById(R.id.tv_refuse);
            tvRightAway = findViewById(R.id.tv_right_away);
            setOnClickListener(R.id.tv_right_away, R.id.tv_refuse);
        }

        @Override
        public Builder setGravity(int gravity) {
            // Centered gravities replace the bottom animation set in the constructor with a scale
            // animation. Any other gravity keeps whichever style was set last.
            switch (gravity) {
                case Gravity.CENTER:
                case Gravity.CENTER_VERTICAL:
                    setAnimStyle(AnimAction.SCALE);
                    break;
                default:
                    break;
            }
            return super.setGravity(gravity);
        }

        public Builder setInform(String inform) {
            tvInform.setText(inform);
            return this;
        }

        public Builder setLeftText(String leftText) {
            tvRefuse.setText(leftText);
            return this;
        }

        public Builder setNum(int num) {
            position = num;
            return this;
        }

        public Builder setRightText(String rightText) {
            tvRightAway.setText(rightText);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Each button dismisses the dialog before notifying. A listener must already be set,
            // because it is invoked without a null check.
            switch (view.getId()) {
                case R.id.tv_right_away:
                    getDialog().dismiss();
                    mListener.onSelected(position, R.id.tv_right_away);
                    break;
                case R.id.tv_refuse:
                    getDialog().dismiss();
                    mListener.onSelected(position, R.id.tv_refuse);
                    break;
                default:
                    Log.i(TAG, "CurrencyDialog---other click");
            }
        }
    }
}
