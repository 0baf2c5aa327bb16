package com.dp.yyty.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.yyty.R;
import com.dp.yyty.http.response.news.NewsListBean;

import java.util.List;

/**
 * News rows of the home news tab: cover, title, age of the article, comment and like counts.
 */
public class HomeNewsListAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    public HomeNewsListAdapter(int layoutResId, @Nullable List<NewsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        AppCompatImageView ivImage = helper.getView(R.id.iv_home_news_image);
        AppCompatTextView tvContent = helper.getView(R.id.tv_home_news_content);
        AppCompatTextView tvTime = helper.getView(R.id.tv_home_news_time);
        AppCompatTextView tvMsgNum = helper.getView(R.id.tv_home_news_msg_num);
        AppCompatTextView tvLikeNum = helper.getView(R.id.tv_home_news_like_num);

        GlideApp.with(helper.itemView.getContext()).load(item.getCover()).centerCrop().into(ivImage);
        tvContent.setText(item.getTitle());
        tvTime.setText(publishAge(item.getPublishTime()));
        tvMsgNum.setText("" + item.getCommentNum());
        tvLikeNum.setText("" + item.getLikeNum());
    }

    /**
     * Same rule as the search news rows: under a minute "刚刚", then "N分钟前", "N小时前", and from
     * one day on the "MM-dd HH:mm" part of the publish time.
     */
    private static String publishAge(String publishTime) {
        long span = TimeUtils.getNowMills() - TimeUtils.string2Millis(publishTime);
        if (span < 60 * 1000L) {
            return "刚刚";
        } else if (span < 60 * 60 * 1000L) {
            return span / (60 * 1000L) + "分钟前";
        } else if (span < 24 * 60 * 60 * 1000L) {
            return span / (60 * 60 * 1000L) + "小时前";
        }
        return publishTime.substring(5, 16);
    }
}
