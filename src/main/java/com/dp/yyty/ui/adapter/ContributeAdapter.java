/*
 * Binds one row of the contribution ranking: the rank number from the holder's adapter position,
 * nickname, contribution value, round avatar and level badge. All data comes from the
 * RankListBean, except the rank, which comes from the position.
 */
package com.dp.yyty.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.utils.FindDrawableByName;
import com.dp.yyty.R;
import com.dp.yyty.http.response.live.ContributeList;

import java.util.List;

/**
 * Contribution ranking rows. The top three sit in the list header, so the first row is rank 4.
 */
public class ContributeAdapter extends BaseQuickAdapter<ContributeList.RankListBean, BaseViewHolder> {

    /**
     * The data list is handed to BaseQuickAdapter, which holds it as the rows.
     */
    public ContributeAdapter(int layoutResId, @Nullable List<ContributeList.RankListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContributeList.RankListBean item) {
        AppCompatTextView positionText = helper.getView(R.id.tv_contribute_position);
        // Despite the tv_ prefix, this id is read as an image view and shows the avatar.
        AppCompatImageView avatarView = helper.getView(R.id.tv_contribute_avatar);
        AppCompatTextView nicknameText = helper.getView(R.id.tv_contribute_nickname);
        AppCompatTextView numText = helper.getView(R.id.tv_contribute_num);
        AppCompatImageView levelImage = helper.getView(R.id.iv_contribute_level);

        // getAdapterPosition counts the header, so the first row (position 1) shows rank 4.
        positionText.setText(String.valueOf(helper.getAdapterPosition() + 3));
        nicknameText.setText(item.getNickname());
        numText.setText(item.getContribution());
        // While the avatar loads, icon_avatar is shown; if the load fails, icon_default_avatar is
        // shown. The image is cut to a circle.
        GlideApp.with(getContext()).load(item.getAvatar()).placeholder(R.drawable.icon_avatar)
                .error(R.drawable.icon_default_avatar).circleCrop().into(avatarView);
        // The drawable name is built from the level: level 5 gives icon_user_level5, which
        // FindDrawableByName turns into a resource id.
        levelImage.setImageResource(FindDrawableByName.getDrawableRes(getContext(),
                "icon_user_level" + item.getLevel()));
    }
}
