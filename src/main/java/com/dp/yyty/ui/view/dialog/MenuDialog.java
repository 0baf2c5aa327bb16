/*
 * Builds a bottom menu whose rows are created in code by setList, one TextView per item, inside
 * ll_menu_list. A row click closes the menu and passes the row's position and original item to the
 * listener. The cancel row closes it and calls onCancel. setList may be called again; it clears
 * the old rows first.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;

import java.util.List;

/**
 * Bottom menu: one row per entry and a cancel row. Choosing an entry closes the menu first.
 */
public final class MenuDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        /**
         * Kept raw because setList and setListener each take their own type parameter, so the item
         * type is not tied to the Builder.
         */
        @SuppressWarnings("rawtypes")
        private OnListener mListener;
        private final LinearLayout mListLayout;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog_menu);
            setAnimStyle(AnimAction.BOTTOM);
            mListLayout = findViewById(R.id.ll_menu_list);
            setOnClickListener(R.id.tv_menu_cancel);
        }

        public <T> Builder setList(List<T> data) {
            // Removing the old rows first means a second setList replaces the menu rather than
            // appending to it.
            mListLayout.removeAllViews();
            float density = getContext().getResources().getDisplayMetrics().density;
            for (int i = 0; i < data.size(); i++) {
                final int position = i;
                final T item = data.get(i);
                TextView row = new TextView(getContext());
                // Rows show each item's String.valueOf, so toString decides the text, and a null
                // item reads "null".
                row.setText(String.valueOf(item));
                row.setTextSize(16);
                row.setTextColor(0xFF333333);
                row.setGravity(Gravity.CENTER);
                row.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * density)));
                // The lambda captures this row's own position and item, so the listener gets the
                // original object, not its text.
                row.setOnClickListener(v -> onItemClick(position, item));
                mListLayout.addView(row);
            }
            return this;
        }

        public Builder setListener(OnListener<?> listener) {
            mListener = listener;
            return this;
        }

        /**
         * The unchecked call is needed because the raw listener cannot be matched to T. A listener
         * typed differently from the list fails with a cast error at its call.
         */
        @SuppressWarnings("unchecked")
        private void onItemClick(int position, Object item) {
            // The menu closes before the callback, so a listener that opens another dialog does
            // not stack it on this one.
            dismiss();
            if (mListener != null) {
                mListener.onSelected(getDialog(), position, item);
            }
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Only the cancel id was registered in the constructor, so this is the only branch
            // onClick needs.
            if (view.getId() == R.id.tv_menu_cancel) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener<T> {

        /**
         * 选择条目时回调
         */
        void onSelected(BaseDialog dialog, int position, T t);

        /**
         * 点击取消时回调
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
