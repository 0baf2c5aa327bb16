/*
 * Fills one card per RecommendLives item when BaseQuickAdapter binds it. The five views are looked
 * up from the holder on each bind. The cover and avatar are loaded through Glide, and the title,
 * nickname and formatted heat are set as text.
 */
package com.dp.yyty.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.utils.NumFormatUtil;
import com.dp.yyty.R;
import com.dp.yyty.http.response.index.RecommendLives;

import java.util.List;

/**
 * Recommended live rooms of the home screen, in the shared item_home_recommend card: cover,
 * title, round avatar, nickname and heat.
 */
public class HomeRecommendAdapter extends BaseQuickAdapter<RecommendLives, BaseViewHolder> {

    public HomeRecommendAdapter(int layoutResId, @Nullable List<RecommendLives> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendLives item) {
        AppCompatImageView ivBg = helper.getView(R.id.iv_home_recommend_bg);
        AppCompatTextView tvTitle = helper.getView(R.id.tv_home_recommend_title);
        AppCompatImageView ivAvatar = helper.getView(R.id.iv_home_recommend_avatar);
        AppCompatTextView tvName = helper.getView(R.id.tv_home_recommend_name);
        AppCompatTextView tvHotNum = helper.getView(R.id.tv_home_recommend_hot_num);

        // centerCrop fills the card background and trims whatever falls outside its proportions.
        GlideApp.with(helper.itemView.getContext()).load(item.getCover()).centerCrop().into(ivBg);
        tvTitle.setText(item.getTitle());
        // icon_avatar stands in during the load and after a failed load, so the previous item's
        // avatar is never left in a recycled card.
        GlideApp.with(helper.itemView.getContext()).load(item.getAvatar()).circleCrop()
                .placeholder(R.drawable.icon_avatar).error(R.drawable.icon_avatar).into(ivAvatar);
        tvName.setText(item.getNickname());
        // The heat is formatted by NumFormatUtil.intChange2Str before display.
        tvHotNum.setText(NumFormatUtil.intChange2Str(item.getHotNum()));

    }
}
