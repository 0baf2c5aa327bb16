package com.dp.yyty.ui.adapter;

import android.view.View;

import com.dp.yyty.R;
import com.dp.yyty.http.response.index.IndexHot;
import com.dp.yyty.http.response.viewholder.NetBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

/**
 * Banner pages of the home screen. All binding is handed to NetBannerViewHolder.
 */
public class HomeBannerAdapter extends BaseBannerAdapter<IndexHot.BannersBean, NetBannerViewHolder> {

    @Override
    protected void onBind(NetBannerViewHolder holder, IndexHot.BannersBean item, int position, int pageSize) {
        holder.bindData(item, position, pageSize);
    }

    @Override
    public NetBannerViewHolder createViewHolder(View itemView, int viewType) {
        return new NetBannerViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        // One page: a full-size image with the id banner_image.
        return R.layout.ui_item_home_banner;
    }
}
