/*
 * Builds a bottom-sliding dialog for starting either a video or an audio live session, routing
 * every tap through one click handler to an OnListener supplied by the caller. The close icon
 * dismisses the dialog directly, while the two start options only hand the dialog to the listener,
 * which decides whether to dismiss it.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;

public final class StartLiveDialog {

    /**
     * Each callback receives the open dialog, so the receiver can close it after acting on the
     * choice.
     */
    public interface OnListener {
        void onRadioLive(BaseDialog dialog);

        void onVideoLive(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context mContext) {
            super(mContext);
            setContentView(R.layout.dialog_start_live);
            setAnimStyle(AnimAction.BOTTOM);
            setOnClickListener(R.id.ll_start_video, R.id.ll_start_radio, R.id.iv_start_dialog_close);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            // With no listener set, the two start options do nothing and nothing here closes the
            // dialog; only the close icon acts regardless.
            switch (v.getId()) {
                case R.id.ll_start_video:
                    if (mListener != null) {
                        mListener.onVideoLive(getDialog());
                    }
                    break;
                case R.id.ll_start_radio:
                    if (mListener != null) {
                        mListener.onRadioLive(getDialog());
                    }
                    break;
                case R.id.iv_start_dialog_close:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
