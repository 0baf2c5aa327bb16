/*
 * Binds one square banner page by loading its image URL into the iv_image view with Glide. It
 * shows the default drawable while loading and a separate banner drawable if loading fails.
 */
package com.dp.yyty.http.response.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.dp.yyty.R;
import com.dp.yyty.http.response.square.SquareIndexHot;
import com.zhpan.bannerview.BaseViewHolder;

public class SquareBannerViewHolder extends BaseViewHolder<SquareIndexHot.BannersBean> {


    public SquareBannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(SquareIndexHot.BannersBean data, int position, int pageSize) {
        AppCompatImageView bannerImg = findView(R.id.iv_image);
        // Unlike the index banner holder, this applies no centerCrop, so the image view's own
        // scale type decides how the image fits.
        Glide.with(itemView.getContext())
                .load(data.getImageUrl())
                .placeholder(R.drawable.icon_default_holder)
                .error(R.drawable.banner)
                .into(bannerImg);
    }
}
