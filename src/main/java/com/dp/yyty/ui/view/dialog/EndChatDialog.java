/*
 * Builds a confirmation dialog for ending a chat, with an end-chat button and a cancel button. The
 * constructor inflates the layout and registers both buttons for onClick. Only the end-chat button
 * reports to the listener, while the cancel button just closes the dialog.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;

public final class EndChatDialog {

    private static final String TAG = "EndChatDialog";

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_end_chat);
            setAnimStyle(AnimAction.BOTTOM);
            setOnClickListener(R.id.tv_end_chat, R.id.tv_cancel);
        }

        @Override
        public Builder setGravity(int gravity) {
            // Centered gravity swaps the bottom animation for a scale animation, and other values
            // leave it as is.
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

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // cancel() is used rather than dismiss(), so any cancel listener on the Android dialog
            // also fires. The end-chat branch needs a listener set beforehand.
            switch (view.getId()) {
                case R.id.tv_end_chat:
                    getDialog().cancel();
                    mListener.onSelected(R.id.tv_end_chat);
                    break;
                case R.id.tv_cancel:
                    getDialog().cancel();
                    break;
                default:
                    Log.i(TAG, "EndChatDialog---other click");
            }
        }

        public interface OnListener<T> {
            /**
             * The id passed is always R.id.tv_end_chat, since the cancel button does not notify.
             */
            void onSelected(int id);
        }
    }
}
