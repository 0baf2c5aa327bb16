/*
 * Fills a bottom card from a UserCard in one setData call. The avatar loads through Glide, cropped
 * to a circle, with a placeholder while loading and a default image on error. The level picture is
 * found by resource name. The anchor badge appears only when the card's user id equals anchorId.
 * No click handlers are registered, so the card only displays.
 */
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
import com.dp.yyty.http.response.live.UserCard;

/**
 * The viewer's own card in the live room: avatar, nickname, level and id, marked when the viewer
 * is this room's anchor. It offers no actions.
 */
public final class UserSelfCardDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final ImageView mAvatarView;
        private final TextView mNicknameView;
        private final ImageView mLevelView;
        private final TextView mIdView;
        private final TextView mAnchorView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.ui_dialog_user_self_card);
            setAnimStyle(AnimAction.BOTTOM);
            mAvatarView = findViewById(R.id.iv_user_card_avatar);
            mNicknameView = findViewById(R.id.tv_user_card_nickname);
            mLevelView = findViewById(R.id.iv_user_card_level);
            mIdView = findViewById(R.id.tv_user_card_id);
            mAnchorView = findViewById(R.id.tv_user_card_anchor);
        }

        public Builder setData(UserCard card, int anchorId) {
            GlideApp.with(getContext()).load(card.getAvatar()).placeholder(R.drawable.icon_avatar)
                    .error(R.drawable.icon_default_avatar).circleCrop().into(mAvatarView);
            mNicknameView.setText(card.getNickname());
            // The level picture is looked up by name, so level 5 needs a drawable named
            // icon_user_level5.
            mLevelView.setImageResource(FindDrawableByName.getDrawableRes(getContext(),
                    "icon_user_level" + card.getLevel()));
            mIdView.setText("ID:" + card.getUserId());
            // GONE rather than INVISIBLE also frees the badge's space, so the layout closes up for
            // non-anchors.
            mAnchorView.setVisibility(card.getUserId() == anchorId ? View.VISIBLE : View.GONE);
            return this;
        }
    }
}
