/*
 * Shows the share sheet from the bottom and maps each of its four target rows to one listener
 * method. The close icon dismisses it directly. A share row click reaches the listener only when
 * one is set. The dialog stays open, and the listener receives it to dismiss.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;

/**
 * Share sheet of the live room. It slides in from the bottom and shows the same four targets as
 * the news share sheet, so it uses that layout.
 */
public final class LiveShareDialog {

    /**
     * Registers itself as the click handler for all five ids in the constructor, and branches on
     * the clicked view's id in onClick.
     */
    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_news_share);
            setAnimStyle(AnimAction.BOTTOM);
            // Four share rows plus the close icon. An id not listed here never reaches onClick.
            setOnClickListener(R.id.ll_news_share_friend, R.id.ll_news_share_wechat,
                    R.id.ll_news_share_zorn, R.id.ll_news_share_qq, R.id.iv_share_dialog_close);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The close icon is handled before the listener check, so it works even when no
            // listener was set.
            if (id == R.id.iv_share_dialog_close) {
                dismiss();
                return;
            }
            // Share entries leave the dialog open; the listener dismisses it.
            if (mListener == null) {
                return;
            }
            if (id == R.id.ll_news_share_friend) {
                mListener.onShareFriends(getDialog());
            } else if (id == R.id.ll_news_share_wechat) {
                mListener.onShareWeChat(getDialog());
            } else if (id == R.id.ll_news_share_zorn) {
                mListener.onShareZorn(getDialog());
            } else if (id == R.id.ll_news_share_qq) {
                mListener.onShareQQ(getDialog());
            }
        }
    }

    /**
     * Has no default methods, so every listener must handle all four targets.
     */
    public interface OnListener {

        void onShareFriends(BaseDialog dialog);

        void onShareWeChat(BaseDialog dialog);

        void onShareZorn(BaseDialog dialog);

        void onShareQQ(BaseDialog dialog);
    }
}
