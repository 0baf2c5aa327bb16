/*
 * Binds each followed-user row of a RecyclerView: loads the avatar, shows the nickname and
 * follower count, toggles a live badge and picks the follow icon from the item's follow flag. Taps
 * on that icon are not handled here; they are forwarded, with the row's adapter position, to the
 * registered listener, which decides the follow or unfollow work.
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
import com.dp.yyty.http.response.user.UserFocus;
import com.dp.yyty.interfaces.OnItemClickCommentIsLikeListener;

import java.util.List;

public class UserFocusAdapter extends BaseQuickAdapter<UserFocus, BaseViewHolder> {

    /**
     * Receives follow-icon taps from every row; it has to be set through the setter below before
     * any row is tapped, since the click handler calls it directly.
     */
    private OnItemClickCommentIsLikeListener mOnItemClickCommentIsLikeListener;

    public void OnItemClickCommentIsLikeListener(OnItemClickCommentIsLikeListener mOnItemClickCommentIsLikeListener) {
        this.mOnItemClickCommentIsLikeListener = mOnItemClickCommentIsLikeListener;
    }

    public UserFocusAdapter(int layoutResId, @Nullable List<UserFocus> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserFocus item) {

        AppCompatImageView mIvFocusAvatar = holder.getView(R.id.iv_item_focus_avatar);
        AppCompatTextView mTvFocusNickname = holder.getView(R.id.tv_item_focus_nickname);
        AppCompatTextView mTvFocusFans = holder.getView(R.id.tv_item_focus_fans);
        AppCompatImageView mIvFocused = holder.getView(R.id.iv_item_focused);
        AppCompatImageView mIvFocuLiveStatus = holder.getView(R.id.iv_item_focus_status);

        // The same holder drawable is shown while loading and when the load fails; circleCrop
        // crops the avatar to a circle.
        GlideApp.with(holder.itemView.getContext())
                .load(item.getAvatar())
                .placeholder(R.drawable.icon_player_holder)
                .error(R.drawable.icon_player_holder)
                .circleCrop()
                .into(mIvFocusAvatar);

        mTvFocusNickname.setText(item.getNickname());

        mTvFocusFans.setText("粉丝：" + item.getFollowNum());

        // Both branches set visibility because row views are recycled, so without the GONE branch
        // a reused row could keep a previous user's live badge. Only a status of 1 counts as live.
        if (item.getLiveStatus() == 1) {
            mIvFocuLiveStatus.setVisibility(View.VISIBLE);
            GlideApp.with(holder.itemView.getContext()).load(R.drawable.icon_live).into(mIvFocuLiveStatus);
        }else {
            mIvFocuLiveStatus.setVisibility(View.GONE);
        }


        if (item.getIsFollow() == 1) {
            mIvFocused.setImageResource(R.drawable.icon_focused);
        } else {
            mIvFocused.setImageResource(R.drawable.icon_focus_yellow);
        }

        // The follow flag is read at tap time, and getAdapterPosition gives the row's current
        // position, which RecyclerView reports as -1 while the row is being removed. A flag of 1
        // sends the cancel callback; any other value sends the like callback.
        mIvFocused.setOnClickListener(v ->{
            if (item.getIsFollow() == 1) {
                mOnItemClickCommentIsLikeListener.onClickCancelLikeClick(holder.getAdapterPosition());
            } else {
                mOnItemClickCommentIsLikeListener.onClickLikeClick(holder.getAdapterPosition());
            }
        });

    }
}
