/*
 * Shows news search results as a card with a center-cropped cover, the title, a relative publish
 * time, and comment and like counts. The time is the span from publishTime to now, taken to three
 * units by TimeUtils and rewritten as just now, minutes ago, hours ago, or month-day-time once the
 * span reaches days. This is the same rewriting as in SearchNewsAdapter, but here an extra "-"
 * result is also treated as just now.
 */
package com.dp.yyty.ui.adapter;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.yyty.R;
import com.dp.yyty.http.response.index.SearchBean;

import java.util.List;

public class SearchNewsListAdapter extends BaseQuickAdapter<SearchBean.InformationBean.ResultBeanXX, BaseViewHolder> {


    public SearchNewsListAdapter(int layoutResId, @Nullable List<SearchBean.InformationBean.ResultBeanXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.InformationBean.ResultBeanXX resultBean) {

        AppCompatImageView ivImage = helper.getView(R.id.iv_home_news_image);
        AppCompatTextView tvContent = helper.getView(R.id.tv_home_news_content);
        AppCompatTextView tvTime = helper.getView(R.id.tv_home_news_time);
        AppCompatTextView tvMsgNum = helper.getView(R.id.tv_home_news_msg_num);
        AppCompatTextView tvLikeNum = helper.getView(R.id.tv_home_news_like_num);

        GlideApp.with(helper.itemView.getContext()).load(resultBean.getCover()).centerCrop().into(ivImage);
        tvContent.setText(resultBean.getTitle());
        String s = TimeUtils.getFitTimeSpan(TimeUtils.getNowString(), resultBean.getPublishTime(), 3);
        // Both an empty span and "-" are shown as "刚刚" before any unit parsing is tried.
        if ("".equals(s) || "-".equals(s)){
            tvTime.setText("刚刚");
        }else {
            if (!s.contains("小时") && s.contains("分钟") && !s.contains("天")){
                Log.d("time--分钟", "====: " + s);
                // Integer.valueOf needs only digits before "分钟"; "12分钟3秒" shows "12分钟前", and a 0
                // count shows "刚刚".
                String ss = s.substring(0, s.lastIndexOf("分钟"));
                if (Integer.valueOf(ss)>=1) {
                    tvTime.setText(ss + "分钟前");
                } else {
                    tvTime.setText("刚刚");
                }
            }else if (s.contains("小时") && !s.contains("天")){
                Log.d("time--小时", "====: " + s.substring(0, s.lastIndexOf("小时")));
                // Only the leading hour count survives, so "3小时40分钟" shows "3小时前".
                tvTime.setText(s.substring(0, s.lastIndexOf("小时")) + "小时前");
            }else if (s.contains("天")){
                Log.d("time--天", "====: " + s);
                // For a "yyyy-MM-dd HH:mm:ss" publish time this keeps "MM-dd HH:mm", so the string
                // must hold at least 16 characters.
                tvTime.setText(resultBean.getPublishTime().substring(5, 16));
            }
        }

        // Concatenating with "" turns the numeric counts into text, since passing an int to
        // setText would be read as a string resource id.
        tvMsgNum.setText("" + resultBean.getCommentNum());
        tvLikeNum.setText("" + resultBean.getLikeNum());
    }
}
