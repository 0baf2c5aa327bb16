/*
 * A share sheet that slides in from the bottom. The Builder inflates the share layout and
 * registers five tappable views, and onClick sends each tap to the matching callback of the
 * caller's OnListener, passing the built dialog. Only the close icon dismisses here. The four
 * share targets leave the sheet open and hand it to the listener. Until setListener is called,
 * taps on share targets do nothing.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;

public final class NewsShareDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {
        private OnListener mListener;


        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_news_share);
            setAnimStyle(AnimAction.BOTTOM);

            // These ids must match the cases in onClick; an id registered here without a case
            // falls into default and is ignored.
            setOnClickListener(R.id.ll_news_share_friend, R.id.ll_news_share_wechat,
                    R.id.ll_news_share_zorn, R.id.ll_news_share_qq, R.id.iv_share_dialog_close);
        }

        public Builder setListener(NewsShareDialog.OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * {@link View.OnClickListener}
         */
        @SingleClick
        @Override
        public void onClick(View view) {
            // Share cases forward getDialog() instead of dismissing, so closing the sheet is left
            // to the callback.
            switch (view.getId()) {
                case R.id.iv_share_dialog_close:
                    dismiss();
                    break;
                case R.id.ll_news_share_friend:
                    if (mListener != null) {
                        mListener.onShareFriends(getDialog());
                    }
                    break;
                case R.id.ll_news_share_wechat:
                    if (mListener != null) {
                        mListener.onShareWeChat(getDialog());
                    }
                    break;
                case R.id.ll_news_share_zorn:
                    if (mListener != null) {
                        mListener.onShareZorn(getDialog());
                    }
                    break;
                case R.id.ll_news_share_qq:
                    if (mListener != null) {
                        mListener.onShareQQ(getDialog());
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * One callback for each of the four share targets, each receiving the dialog that was tapped.
     */
    public interface OnListener {

        void onShareFriends(BaseDialog dialog);

        void onShareWeChat(BaseDialog dialog);

        void onShareZorn(BaseDialog dialog);

        void onShareQQ(BaseDialog dialog);
    }
}
