package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;

/**
 * Bottom date picker for the birthday, limited to dates up to today. Confirm hands year, month
 * (1 to 12) and day to the listener.
 */
public final class DateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        private final DatePicker mDatePicker;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog_date);
            setAnimStyle(AnimAction.BOTTOM);
            mDatePicker = findViewById(R.id.dp_date_picker);
            mDatePicker.setMaxDate(System.currentTimeMillis());
            setOnClickListener(R.id.tv_date_cancel, R.id.tv_date_confirm);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Both buttons close the dialog before the listener hears of the click.
            dismiss();
            if (mListener == null) {
                return;
            }
            if (view.getId() == R.id.tv_date_confirm) {
                // DatePicker months start at 0.
                mListener.onSelected(getDialog(), mDatePicker.getYear(),
                        mDatePicker.getMonth() + 1, mDatePicker.getDayOfMonth());
            } else if (view.getId() == R.id.tv_date_cancel) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, int year, int month, int day);

        default void onCancel(BaseDialog dialog) {}
    }
}
