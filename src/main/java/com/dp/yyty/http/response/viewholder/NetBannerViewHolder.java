/*
 * Binds one banner page by loading its image URL into the banner_image view through Glide's
 * generated GlideApp entry point. The image is center-cropped, and the same default drawable
 * serves as both placeholder and error image.
 */
package com.dp.yyty.http.response.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.yyty.R;
import com.dp.yyty.http.response.index.IndexHot;
import com.zhpan.bannerview.BaseViewHolder;

public class NetBannerViewHolder extends BaseViewHolder<IndexHot.BannersBean> {


    public NetBannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(IndexHot.BannersBean data, int position, int pageSize) {
        // Looked up on every bind. Position and pageSize are not used, so each page's image
        // depends only on its bean.
        AppCompatImageView bannerImg = findView(R.id.banner_image);
        GlideApp.with(bannerImg)
                .load(data.getImageUrl())
                .placeholder(R.drawable.icon_default_holder)
                .error(R.drawable.icon_default_holder)
                .centerCrop()
                .into(bannerImg);
    }
}
