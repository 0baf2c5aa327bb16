/*
 * Binds live-room search results to cards showing a center-cropped cover, the title, a round
 * avatar with a fallback drawable, the host nickname and a formatted heat count. Each bind starts
 * fresh Glide loads into the row's views, which replaces any load still pending for a recycled
 * view.
 */
package com.dp.yyty.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.utils.NumFormatUtil;
import com.dp.yyty.R;
import com.dp.yyty.http.response.index.SearchBean;

import java.util.List;

public class SearchLiveAdapter extends BaseQuickAdapter<SearchBean.LivesBean.ResultBeanX, BaseViewHolder> {

    public SearchLiveAdapter(int layoutResId, @Nullable List<SearchBean.LivesBean.ResultBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.LivesBean.ResultBeanX item) {
        AppCompatImageView coverImage = helper.getView(R.id.iv_home_recommend_bg);
        AppCompatTextView topic = helper.getView(R.id.tv_home_recommend_title);
        AppCompatImageView avatarImage = helper.getView(R.id.iv_home_recommend_avatar);
        AppCompatTextView name = helper.getView(R.id.tv_home_recommend_name);
        AppCompatTextView heatCount = helper.getView(R.id.tv_home_recommend_hot_num);

        // The cover has no placeholder, unlike the avatar, so the view shows no image until the
        // cover arrives.
        GlideApp.with(helper.itemView.getContext()).load(item.getCover()).centerCrop().into(coverImage);
        topic.setText(item.getTitle());
        GlideApp.with(helper.itemView.getContext()).load(item.getAvatar()).circleCrop()
                .placeholder(R.drawable.icon_avatar)
                .error(R.drawable.icon_avatar)
                .into(avatarImage);
        name.setText(item.getNickname());
        // The heat number is passed through NumFormatUtil.intChange2Str instead of being shown as
        // raw digits.
        heatCount.setText(NumFormatUtil.intChange2Str(item.getHotNum()));

    }
}
