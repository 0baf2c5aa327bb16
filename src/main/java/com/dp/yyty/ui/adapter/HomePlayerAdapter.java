/*
 * Fills each strip item from an IndexHot.AnchorsBean when BaseQuickAdapter binds it. The avatar is
 * loaded round through Glide, and the nickname is set by view id through the holder.
 */
package com.dp.yyty.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.yyty.R;
import com.dp.yyty.http.response.index.IndexHot;

import java.util.List;

/**
 * Horizontal strip of recommended anchors on the home screen: round avatar and nickname.
 */
public class HomePlayerAdapter extends BaseQuickAdapter<IndexHot.AnchorsBean, BaseViewHolder> {

    public HomePlayerAdapter(int layoutResId, @Nullable List<IndexHot.AnchorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndexHot.AnchorsBean item) {
        AppCompatImageView ivAvatar = helper.getView(R.id.iv_home_player_avatar);
        // icon_avatar is shown while the image loads and again if the load fails, so a reused item
        // never shows a stale avatar.
        GlideApp.with(helper.itemView.getContext()).load(item.getAvatar()).circleCrop()
                .placeholder(R.drawable.icon_avatar).error(R.drawable.icon_avatar).into(ivAvatar);
        helper.setText(R.id.tv_home_player_name, item.getNickname());
    }
}
