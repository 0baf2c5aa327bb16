package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;

/**
 * "More" sheet of a voice room owner: room management and the one-key lock or unlock of all
 * seats.
 */
public final class MoreChatDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        private final TextView mFullLockView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog_more_chat);
            setAnimStyle(AnimAction.BOTTOM);
            mFullLockView = findViewById(R.id.tv_full_lock);
            setOnClickListener(R.id.ll_chat_room_manager, R.id.ll_full_lock, R.id.tv_more_cancel);
        }

        /**
         * true: the seats are open, so the entry locks them all; false: it unlocks them.
         */
        public Builder setFullName(boolean isFull) {
            mFullLockView.setText(isFull ? "一键锁麦" : "一键解锁");
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            dismiss();
            // The listener gets the id of the tapped entry; cancel only closes the sheet.
            if (mListener != null && view.getId() != R.id.tv_more_cancel) {
                mListener.onSelected(view.getId());
            }
        }

        public interface OnListener {
            void onSelected(int res);
        }
    }
}
