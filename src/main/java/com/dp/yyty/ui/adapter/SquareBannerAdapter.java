/*
 * Feeds SquareIndexHot banner entries to a zhpan banner view. Every page inflates
 * item_banner_square, wraps it in a SquareBannerViewHolder, and hands binding to the holder's
 * bindData along with the page position and page count.
 */
package com.dp.yyty.ui.adapter;

import android.view.View;

import com.dp.yyty.R;
import com.dp.yyty.http.response.square.SquareIndexHot;
import com.dp.yyty.http.response.viewholder.SquareBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class SquareBannerAdapter extends BaseBannerAdapter<SquareIndexHot.BannersBean, SquareBannerViewHolder> {

    @Override
    protected void onBind(SquareBannerViewHolder holder, SquareIndexHot.BannersBean item, int position, int pageSize) {
        holder.bindData(item, position, pageSize);
    }

    @Override
    public SquareBannerViewHolder createViewHolder(View itemView, int viewType) {
        return new SquareBannerViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_square;
    }
}
