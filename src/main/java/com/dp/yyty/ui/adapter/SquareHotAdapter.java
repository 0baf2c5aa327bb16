/*
 * Binds hot voice items to rows showing a cover image with a fallback drawable, the title, the
 * author nickname, a heat number, the duration in minutes and a Lottie animation that starts on
 * every bind.
 */
package com.dp.yyty.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.yyty.R;
import com.dp.yyty.http.response.square.SquareIndexHot;

import java.util.List;

public class SquareHotAdapter extends BaseQuickAdapter<SquareIndexHot.HotVoicesBean, BaseViewHolder> {

    public SquareHotAdapter(int layoutResId, @Nullable List<SquareIndexHot.HotVoicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareIndexHot.HotVoicesBean item) {
        AppCompatImageView ivImage = helper.getView(R.id.iv_home_news_image);
        Glide.with(helper.itemView.getContext())
                .load(item.getCoverImage())
                .placeholder(R.drawable.icon_cover)
                .error(R.drawable.icon_cover)
                .into(ivImage);
        // The setText calls chain on the holder; a getMinute of 3 shows "3min", and hotNum is
        // appended to "" so it is set as text rather than as a resource id.
        helper.setText(R.id.tv_home_news_content, item.getTitle())
                .setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_thermodynamic, item.getHotNum() + "")
                .setText(R.id.tv_time, item.getMinute() + "min") ;
        // playAnimation runs on every bind, so each rebound or recycled row starts the animation
        // again; nothing in this adapter stops it.
        LottieAnimationView animationView = helper.getView(R.id.av_image);
        animationView.playAnimation();
    }

}
