/*
 * Builds a bottom-sliding action sheet with locked, invitation, ban and cancel items; callers set
 * item visibility and text through chained setters before showing it. setVisityleBale also records
 * a locked or unLocked tag. onClick passes that tag and the tapped view id to the listener, so one
 * callback serves every action. A listener must be set before an action item is tapped, because
 * onClick calls it without checking for null.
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

public final class TriticaleClickDialog {

    private static final String TAG = "TriticaleClickDialog";

    public static final class Builder
            extends BaseDialog.Builder<TriticaleClickDialog.Builder> {

        private AppCompatTextView tvLockedWheat;
        private AppCompatTextView tvInvitation;
        private View view;
        private AppCompatTextView tvBan;

        /**
         * Views are looked up once here, after the layout is set, so the setters below can be
         * called in any order before the dialog is shown.
         */
        public Builder(Context mContext) {
            super(mContext);
            setContentView(R.layout.dialog_triticale_click);
            setAnimStyle(AnimAction.BOTTOM);
            tvLockedWheat = findViewById(R.id.tv_locked_wheat);
            tvInvitation = findViewById(R.id.tv_invitation);
            view = findViewById(R.id.view);
            tvBan = findViewById(R.id.tv_ban);

            setOnClickListener(R.id.tv_locked_wheat, R.id.tv_invitation, R.id.tv_cancel,  R.id.tv_ban);
        }

        /**
         * true shows the invitation item and its divider view and tags the sheet "locked". false
         * hides both and tags it "unLocked". If this is never called, the tag keeps its "locked"
         * default.
         */
        public Builder setVisityleBale(Boolean flag) {
            if (flag) {
                view.setVisibility(View.VISIBLE);
                tvInvitation.setVisibility(View.VISIBLE);
                LOCKEDTAG = "locked";
            } else {
                view.setVisibility(View.GONE);
                tvInvitation.setVisibility(View.GONE);
                LOCKEDTAG = "unLocked";
            }

            return this;
        }

        /**
         * Only 0 hides the ban item; any other value, including a negative one, shows it.
         */
        public Builder setVisityleBan(int state) {
            if (state == 0) {
                tvBan.setVisibility(View.GONE);
            } else {
                tvBan.setVisibility(View.VISIBLE);
            }

            return this;
        }

        private String LOCKEDTAG = "locked";

        public Builder setLockedText(String lockedText) {
            tvLockedWheat.setText(lockedText);
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            // Any other gravity keeps whatever animation was last set, which is BOTTOM from the
            // constructor by default.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                // 居中显示时使用缩放动画
                setAnimStyle(AnimAction.SCALE);
            }
            return super.setGravity(gravity);
        }

        private OnListener mListener;

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tv_locked_wheat:
                    dismiss();
                    mListener.onSelected(LOCKEDTAG, R.id.tv_locked_wheat);
                    break;
                case R.id.tv_invitation:
                    dismiss();
                    mListener.onSelected(LOCKEDTAG, R.id.tv_invitation);
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;

                // Unlike the locked and invitation items, the ban item notifies the listener
                // before dismissing.
                case R.id.tv_ban:
                    mListener.onSelected(LOCKEDTAG, R.id.tv_ban);
                    dismiss();
                    break;
                default:
                    Log.i(TAG, "TriticaleClickDialog---other click");
                    break;

            }
        }

        /**
         * 点击弹框里不同的item的后续操作
         */

        public interface OnListener<T> {
            void onSelected(String lockedTag, int btnId);
        }
    }

}
