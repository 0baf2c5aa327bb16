/*
 * Binds news comments: avatar, nickname, like count, text and a relative time, plus a like button
 * whose icon and count color follow isLike. When the user is logged in, a tap on the like area
 * passes the row's position to the registered listener, calling like or cancel-like according to
 * isLike; otherwise it opens LoginActivity. This adapter never changes isLike or likeNum itself,
 * so a row changes only after its data is updated and rebound.
 */
package com.dp.yyty.ui.adapter;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.yyty.R;
import com.dp.yyty.http.response.news.NewsComment;
import com.dp.yyty.interfaces.OnItemClickCommentIsLikeListener;
import com.dp.yyty.ui.activity.login.LoginActivity;

import java.util.List;

public class NewsCommentAdapter extends BaseQuickAdapter<NewsComment, BaseViewHolder> {

    protected OnItemClickCommentIsLikeListener mOnItemClickListener;

    /**
     * Stores the listener that like taps call. It must be set before a logged-in user taps like,
     * because the click handler calls it without a null check.
     */
    public void OnItemClickCommentIsLikeListener(OnItemClickCommentIsLikeListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public NewsCommentAdapter(int layoutResId, @Nullable List<NewsComment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewsComment item) {
        AppCompatImageView mTvItemCommentAvatar = helper.getView(R.id.tv_item_comment_avatar);
        AppCompatTextView mTvItemCommentName = helper.getView(R.id.tv_item_comment_name);
        AppCompatTextView mTvItemCommentTime = helper.getView(R.id.tv_item_comment_time);
        AppCompatImageView mTvItemCommentLike = helper.getView(R.id.iv_item_comment_like);
        LinearLayoutCompat mLlItemCommentLike = helper.getView(R.id.ll_item_comment_like);
        AppCompatTextView mTvItemCommentLikenum = helper.getView(R.id.tv_item_comment_likenum);
        AppCompatTextView mTvItemCommentContent = helper.getView(R.id.tv_item_comment_content);

        mTvItemCommentName.setText(item.getNickname());
        mTvItemCommentLikenum.setText(""+item.getLikeNum());
        mTvItemCommentContent.setText(item.getComment());
        GlideApp.with(helper.itemView.getContext())
                .load(item.getAvatar())
                .placeholder(R.drawable.icon_player_holder)
                .error(R.drawable.icon_player_holder)
                .circleCrop()
                .into(mTvItemCommentAvatar);

        // isLike 0 means not liked and shows the outline icon with a white count. Any other value
        // shows the liked icon with a count in the accent color.
        if (item.getIsLike() == 0){
            mTvItemCommentLike.setImageResource(R.drawable.icon_detail_like);
            mTvItemCommentLikenum.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            mTvItemCommentLike.setImageResource(R.drawable.icon_comment_liked);
            mTvItemCommentLikenum.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        }

        mLlItemCommentLike.setOnClickListener(v -> {
            // Login state is read from the IS_LOGIN preference at tap time, defaulting to false,
            // so a user who logs in later does not need a rebind.
            if (SPUtils.getInstance().getBoolean("IS_LOGIN",false)){

                if (item.getIsLike() == 0){
                    // The position is read when the tap happens, so it reflects where the row sits
                    // then rather than where it was bound.
                    mOnItemClickListener.onClickLikeClick(helper.getPosition());
                }else {
                    mOnItemClickListener.onClickCancelLikeClick(helper.getPosition());
                }

            }else {
                ActivityUtils.startActivity(new Intent(helper.itemView.getContext(), LoginActivity.class));
            }

        });

        // The span is now minus createTime, both in the default TimeUtils pattern, at precision 3
        // (days, hours, minutes). A span under a minute yields an empty string ("-" when createTime
        // is a little ahead), which shows as "刚刚" (just now).
        String fitTimeSpan = TimeUtils.getFitTimeSpan(TimeUtils.getNowString(), item.getCreateTime(), 3);
        Log.d("time", "---fitTime----: " + fitTimeSpan);
        if ("".equals(fitTimeSpan) || "-".equals(fitTimeSpan)) {
            mTvItemCommentTime.setText("刚刚");
        } else if (!fitTimeSpan.contains("小时") && fitTimeSpan.contains("分钟") && !fitTimeSpan.contains("天")) {
            String mns = fitTimeSpan.substring(0, fitTimeSpan.lastIndexOf("分钟"));
            Log.d("time", "====: " + mns);
            if (Integer.valueOf(mns) < 1) {
                mTvItemCommentTime.setText("刚刚");
            } else {
                mTvItemCommentTime.setText(mns + "分钟前");
            }

        } else if (fitTimeSpan.contains("小时") && !fitTimeSpan.contains("天")) {
            // The text is cut before 小时 and the minutes are dropped, so "2小时15分钟" shows "2小时前".
            String hor = fitTimeSpan.substring(0, fitTimeSpan.lastIndexOf("小时"));
            mTvItemCommentTime.setText(hor + "小时前");
        } else if (fitTimeSpan.contains("天")) {
            // From one day on, the raw createTime is shown instead. Characters 5 to 15 of
            // yyyy-MM-dd HH:mm:ss are the month, day, hour and minute, in the form MM-dd HH:mm.
            String dayt = item.getCreateTime();
            mTvItemCommentTime.setText(dayt.substring(5, 16));
        }
    }
}
