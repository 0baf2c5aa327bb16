/*
 * Shows news search results as a title plus a relative publish time. The time comes from asking
 * TimeUtils for the span between now and publishTime to three units, then rewriting that
 * Chinese-unit text as just now, N minutes ago, N hours ago, or the publish month, day and time
 * once the span reaches days.
 */
package com.dp.yyty.ui.adapter;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.yyty.R;
import com.dp.yyty.http.response.index.SearchBean;

import java.util.List;

public class SearchNewsAdapter extends BaseQuickAdapter<SearchBean.InformationBean.ResultBeanXX, BaseViewHolder> {


    public SearchNewsAdapter(int layoutResId, @Nullable List<SearchBean.InformationBean.ResultBeanXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.InformationBean.ResultBeanXX resultBean) {

        AppCompatTextView tvContent = helper.getView(R.id.tv_search_news_title);
        AppCompatTextView tvTime = helper.getView(R.id.tv_search_news_date);
        tvContent.setText(resultBean.getTitle());
        // A precision of 3 keeps up to three units, so the span can read like "1小时5分钟30秒"; the
        // branches below look only for the unit words.
        String s = TimeUtils.getFitTimeSpan(TimeUtils.getNowString(), resultBean.getPublishTime(), 3);
        if ("".equals(s)){
            tvTime.setText("刚刚");
        }else {
            if (!s.contains("小时") && s.contains("分钟") && !s.contains("天")){
                Log.d("time--分钟", "====: " + s);
                // The text before the last "分钟" must be only digits for Integer.valueOf; "5分钟30秒"
                // yields "5" and shows "5分钟前", while a count of 0 falls back to "刚刚".
                String ss = s.substring(0, s.lastIndexOf("分钟"));
                if (Integer.valueOf(ss)>=1) {
                    tvTime.setText(ss + "分钟前");
                } else {
                    tvTime.setText("刚刚");
                }
            }else if (s.contains("小时") && !s.contains("天")){
                Log.d("time--小时", "====: " + s.substring(0, s.lastIndexOf("小时")));
                // Minutes are dropped here: "2小时15分钟" becomes "2小时前".
                tvTime.setText(s.substring(0, s.lastIndexOf("小时")) + "小时前");
            }else if (s.contains("天")){
                Log.d("time--天", "====: " + s);
                // This keeps characters 5 to 15 of publishTime, which for a "yyyy-MM-dd HH:mm:ss"
                // string is "MM-dd HH:mm"; publishTime must be at least 16 characters long.
                tvTime.setText(resultBean.getPublishTime().substring(5, 16));
            }else {
                // A span with none of the three units, such as seconds only, reads as "刚刚".
                tvTime.setText("刚刚");
            }
        }

    }
}
