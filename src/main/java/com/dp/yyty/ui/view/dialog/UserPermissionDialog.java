package com.dp.yyty.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dp.base_core.BaseDialog;
import com.dp.base_core.action.AnimAction;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.utils.FindDrawableByName;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.http.response.live.UserCard;

/**
 * Card of another user in the live room: avatar, nickname, level and id, a follow button, and the
 * actions the viewer may take on that user. The anchor (user type 3) may appoint or dismiss room
 * managers and mute; a room manager (type 1) may mute; nobody may act on the anchor.
 */
public final class UserPermissionDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        private int mIsFollow;
        private boolean mIsRoomManager;
        private final ImageView mAvatarView;
        private final TextView mNicknameView;
        private final ImageView mLevelView;
        private final TextView mIdView;
        private final TextView mFollowView;
        private final TextView mManagerView;
        private final TextView mForbiddenView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog_user_permission);
            setAnimStyle(AnimAction.BOTTOM);
            mAvatarView = findViewById(R.id.iv_user_card_avatar);
            mNicknameView = findViewById(R.id.tv_user_card_nickname);
            mLevelView = findViewById(R.id.iv_user_card_level);
            mIdView = findViewById(R.id.tv_user_card_id);
            mFollowView = findViewById(R.id.tv_user_card_follow);
            mManagerView = findViewById(R.id.tv_user_card_manager);
            mForbiddenView = findViewById(R.id.tv_user_card_forbidden);
            setOnClickListener(R.id.tv_user_card_follow, R.id.tv_user_card_manager, R.id.tv_user_card_forbidden);
        }

        /**
         * @param userType 3 the viewer is the anchor, 1 a room manager, 0 a plain viewer
         */
        public Builder setData(UserCard card, int userType, int anchorId) {
            GlideApp.with(getContext()).load(card.getAvatar()).placeholder(R.drawable.icon_avatar)
                    .error(R.drawable.icon_default_avatar).circleCrop().into(mAvatarView);
            mNicknameView.setText(card.getNickname());
            mLevelView.setImageResource(FindDrawableByName.getDrawableRes(getContext(),
                    "icon_user_level" + card.getLevel()));
            mIdView.setText("ID:" + card.getUserId());
            mIsFollow = card.getIsFollow();
            mFollowView.setText(mIsFollow == 1 ? "已关注" : "+关注");
            mIsRoomManager = card.getIsManager() == 1;
            // The button offers the opposite of the current state.
            mManagerView.setText(mIsRoomManager ? "解除房管" : "任命房管");
            boolean isAnchorCard = card.getUserId() == anchorId;
            mManagerView.setVisibility(userType == 3 && !isAnchorCard ? View.VISIBLE : View.GONE);
            mForbiddenView.setVisibility((userType == 3 || userType == 1) && !isAnchorCard ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // The listener closes the dialog.
            if (mListener == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.tv_user_card_follow) {
                mListener.onFocus(getDialog(), mIsFollow);
            } else if (id == R.id.tv_user_card_manager) {
                // true asks to appoint, false to dismiss.
                mListener.onSetupManager(!mIsRoomManager, getDialog());
            } else if (id == R.id.tv_user_card_forbidden) {
                mListener.onForbidden(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * @param isFollow 1 when the viewer already follows this user
         */
        void onFocus(BaseDialog dialog, int isFollow);

        void onSetupManager(boolean isRoomManager, BaseDialog dialog);

        void onForbidden(BaseDialog dialog);
    }
}
