/*
 * Binds anchor search results to rows with a round avatar, nickname, fan count, a live marker and
 * a follow button. Taps on the follow button go to a listener registered through
 * OnItemClickCommentIsLikeListener. The listener receives the row's adapter position and one of
 * two callbacks, chosen by whether the anchor is already followed. The adapter itself never
 * changes the follow state; the icon only changes when the row is bound again.
 */
package com.dp.yyty.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.yyty.R;
import com.dp.yyty.http.response.index.SearchBean;
import com.dp.yyty.interfaces.OnItemClickCommentIsLikeListener;

import java.util.List;

public class SearchFocusAdapter extends BaseQuickAdapter<SearchBean.AnchorsBean.ResultBean, BaseViewHolder> {
    /**
     * The listener for follow taps must be set before any row can be tapped, because the click
     * lambda calls it directly.
     */
    private OnItemClickCommentIsLikeListener mOnItemClickCommentIsLikeListener;
    public void OnItemClickCommentIsLikeListener(OnItemClickCommentIsLikeListener mOnItemClickCommentIsLikeListener) {
        this.mOnItemClickCommentIsLikeListener = mOnItemClickCommentIsLikeListener;
    }
    public SearchFocusAdapter(int layoutResId, @Nullable List<SearchBean.AnchorsBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.AnchorsBean.ResultBean resultBean) {
        AppCompatImageView ivAvatar = helper.getView(R.id.iv_item_focus_avatar);
        AppCompatTextView tvNickname = helper.getView(R.id.tv_item_focus_nickname);
        AppCompatTextView tvFans = helper.getView(R.id.tv_item_focus_fans);
        AppCompatImageView ivFocused = helper.getView(R.id.iv_item_focused);
        AppCompatImageView ivStatus = helper.getView(R.id.iv_item_focus_status);

        GlideApp.with(helper.itemView.getContext())
                .load(resultBean.getAvatar())
                .placeholder(R.drawable.icon_player_holder)
                .error(R.drawable.icon_player_holder)
                .circleCrop()
                .into(ivAvatar);
        tvNickname.setText(resultBean.getNickname());
        tvFans.setText("粉丝：" + resultBean.getFansNum());
        // Only liveStatus 1 shows the live icon; any other value hides the view with GONE, so it
        // takes up no space.
        if (resultBean.getLiveStatus() == 1) {
            ivStatus.setVisibility(View.VISIBLE);
            GlideApp.with(helper.itemView.getContext()).load(R.drawable.icon_live).into(ivStatus);
        } else {
            ivStatus.setVisibility(View.GONE);
        }

        // An isFollow of 1 means followed; any other value draws the follow button.
        if (resultBean.getIsFollow() == 1) {
            ivFocused.setImageResource(R.drawable.icon_focused);
        }else{
            ivFocused.setImageResource(R.drawable.icon_focus_yellow);
        }
        // The lambda reads getIsFollow at tap time, not at bind time, so once the bean is updated
        // the next tap takes the other callback even before the icon is redrawn. The position also
        // comes from getAdapterPosition at tap time, so it matches the row's current place in the
        // list.
        ivFocused.setOnClickListener(v ->
        {
            if (resultBean.getIsFollow() == 1) {
                mOnItemClickCommentIsLikeListener.onClickCancelLikeClick(helper.getAdapterPosition());
            } else {
                mOnItemClickCommentIsLikeListener.onClickLikeClick(helper.getAdapterPosition());
            }
        });
    }
}
