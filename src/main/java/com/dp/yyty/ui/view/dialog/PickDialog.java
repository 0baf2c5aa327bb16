/*
 * Shows a bottom-sliding dialog with a title and a NumberPicker whose labels are the given
 * strings. setDataList maps the list onto the picker's integer range, so the picker's value and
 * the list index are the same number. onClick closes the dialog and then reports confirm or
 * cancel.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;

import java.util.ArrayList;

/**
 * Bottom picker of one value out of a list. Confirm hands the chosen index (0 for the first
 * entry) to the listener.
 */
public final class PickDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        private final TextView mTitleView;
        private final NumberPicker mPicker;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog_pick);
            setAnimStyle(AnimAction.BOTTOM);
            mTitleView = findViewById(R.id.tv_pick_title);
            mPicker = findViewById(R.id.np_pick_value);
            // Keeps the picker's inner text field from taking focus, so the keyboard stays shut
            // and values can only be scrolled.
            mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            setOnClickListener(R.id.tv_pick_cancel, R.id.tv_pick_confirm);
        }

        public Builder setTitle(String title) {
            mTitleView.setText(title);
            return this;
        }

        public Builder setDataList(ArrayList<String> data) {
            // Clearing the old labels first means they are never paired with the new bounds while
            // min and max change. A longer old list would otherwise not match a shorter new range.
            mPicker.setDisplayedValues(null);
            mPicker.setMinValue(0);
            // The list needs at least one entry. Three entries give the range 0 to 2, while an
            // empty list would give a max of -1.
            mPicker.setMaxValue(data.size() - 1);
            mPicker.setDisplayedValues(data.toArray(new String[0]));
            // Every new list starts at its first entry, whatever was picked before.
            mPicker.setValue(0);
            return this;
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
            if (view.getId() == R.id.tv_pick_confirm) {
                // The value is an index into the list last given to setDataList.
                mListener.onSelected(getDialog(), mPicker.getValue());
            } else if (view.getId() == R.id.tv_pick_cancel) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, int position);

        default void onCancel(BaseDialog dialog) {}
    }
}
