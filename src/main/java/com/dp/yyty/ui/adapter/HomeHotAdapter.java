/*
 * Binds one HotLives item into a row each time BaseQuickAdapter calls convert for a bound
 * position. The row's views are looked up from the holder on every bind. The cover goes into the
 * prepare view's thumb. The title and nickname are set as text, the avatar is loaded round, and
 * the heat value is passed through NumFormatUtil before it is shown.
 */
package com.dp.yyty.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.utils.NumFormatUtil;
import com.dp.yyty.R;
import com.dp.yyty.http.response.index.HotLives;
import com.dueeeke.videocontroller.component.ListPrepareView;

import java.util.List;

/**
 * Hot live rows of the home screen. Each row holds an empty player_container, into which
 * HomeRecommendFragment moves the shared muted preview player, and a ListPrepareView showing the
 * room cover until the preview plays.
 */
public class HomeHotAdapter extends BaseQuickAdapter<HotLives, BaseViewHolder> {

    public HomeHotAdapter(int layoutResId, @Nullable List<HotLives> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotLives item) {
        ListPrepareView prepareView = helper.getView(R.id.pv_view_home_hot);
        // The thumb belongs to ListPrepareView's own layout, so it is found with the video
        // controller library's R id rather than this app's.
        ImageView thumb = prepareView.findViewById(com.dueeeke.videocontroller.R.id.thumb);
        AppCompatTextView tvTitle = helper.getView(R.id.tv_home_hot_title);
        AppCompatImageView ivAvatar = helper.getView(R.id.iv_home_hot_avatar);
        AppCompatTextView tvName = helper.getView(R.id.tv_home_hot_name);
        AppCompatTextView tvHotNum = helper.getView(R.id.tv_home_hot_num);

        GlideApp.with(helper.itemView.getContext()).load(item.getCover()).centerCrop().into(thumb);
        tvTitle.setText(item.getTitle());
        // A placeholder is set while the image loads and the same icon is used on error, so a
        // recycled row does not keep showing the previous anchor's face.
        GlideApp.with(helper.itemView.getContext()).load(item.getAvatar()).circleCrop()
                .placeholder(R.drawable.icon_avatar).error(R.drawable.icon_avatar).into(ivAvatar);
        tvName.setText(item.getNickname());
        // The heat is shown as NumFormatUtil.intChange2Str formats it, not as the raw number.
        tvHotNum.setText(NumFormatUtil.intChange2Str(item.getHotNum()));
    }
}
