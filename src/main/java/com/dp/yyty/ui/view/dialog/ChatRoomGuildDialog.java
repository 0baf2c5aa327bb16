/*
 * Shows a two-step guide dialog. The first panel is visible at the start, tapping next swaps it
 * for the second panel and notifies the listener, and tapping the acknowledge button records in
 * shared preferences that the guide was seen, then cancels. setListener must be called before next
 * can be tapped.
 */
package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.SPUtils;
import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.yyty.R;

public final class ChatRoomGuildDialog {
    public ChatRoomGuildDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {
        private OnListener mListener;
        private LinearLayoutCompat llFirst;
        private LinearLayoutCompat llNext;

        public Builder(Context context) {
            super(context);
            // The layout is set before the lookups, which depend on it.
            setContentView(R.layout.dialog_room_guild);
            llFirst = findViewById(R.id.ll_first);
            llNext = findViewById(R.id.ll_next);
            setAnimStyle(AnimAction.SCALE);
            setOnClickListener(R.id.tv_next, R.id.tv_know);
        }

        /**
         * The constructor already uses SCALE, so this re-applies it for centred gravities and
         * keeps it for all others.
         */
        @Override
        public Builder setGravity(int gravity) {
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER)
                setAnimStyle(AnimAction.SCALE);
            return super.setGravity(gravity);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_next:
                    // The dialog stays open and only the visible panel changes; the listener is
                    // told after the swap.
                    llFirst.setVisibility(View.GONE);
                    llNext.setVisibility(View.VISIBLE);
                    mListener.onSelected(R.id.tv_next);
                    break;
                case R.id.tv_know:
                    // The flag is stored under is_first_load in the default SPUtils store before
                    // cancelling, and the listener is not called for this button.
                    SPUtils.getInstance().put("is_first_load", true);
                    getDialog().cancel();
                    break;
            }
        }

        public Builder setListener(OnListener listener) {
            this.mListener = listener;
            return this;
        }

    }

    public interface OnListener<T> {

        /**
         * 选择条目回调
         */
        void onSelected(int viewId);
    }
}
