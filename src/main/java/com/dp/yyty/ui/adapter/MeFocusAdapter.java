/*
 * Binds one followed user per row: a circular avatar that shows icon_player_holder while loading
 * or on failure, the nickname, and a live indicator. The indicator is shown, and icon_live is
 * loaded into it through Glide, only when liveStatus is 1; any other value hides it.
 */
package com.dp.yyty.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.yyty.R;
import com.dp.yyty.http.response.user.UserFocus;

import java.util.List;

public class MeFocusAdapter extends BaseQuickAdapter<UserFocus, BaseViewHolder> {

    public MeFocusAdapter(int mLayoutResId, @Nullable List<UserFocus> mData) {
        super(mLayoutResId, mData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserFocus item) {
        AppCompatImageView mIvItemMeFocusAvatar = helper.getView(R.id.iv_item_me_focus_avatar);
        AppCompatTextView mTvItemMeFocusNickname = helper.getView(R.id.tv_item_me_focus_nickname);
        AppCompatImageView mIvItemMeFocusStatus = helper.getView(R.id.iv_item_me_focus_status);

        GlideApp.with(helper.itemView.getContext())
                .load(item.getAvatar())
                .placeholder(R.drawable.icon_player_holder)
                .error(R.drawable.icon_player_holder)
                .circleCrop()
                .into(mIvItemMeFocusAvatar);

        mTvItemMeFocusNickname.setText(item.getNickname());

        // Only the exact value 1 counts as live. Both branches set visibility, so a reused row
        // never keeps the previous user's indicator.
        if (item.getLiveStatus() == 1) {
            mIvItemMeFocusStatus.setVisibility(View.VISIBLE);
            GlideApp.with(helper.itemView.getContext())
                    .load(R.drawable.icon_live)
                    .into(mIvItemMeFocusStatus);
        } else {
            mIvItemMeFocusStatus.setVisibility(View.GONE);
        }
    }
}
