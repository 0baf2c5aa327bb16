/*
 * Binds anchor search results to rows with a round avatar, nickname, fan count, a live marker and
 * a follow toggle. A tap on the toggle goes to an OnItemClickIsFocusListener set through
 * setOnItemClickIsFocusListener, which receives the row's adapter position. The callback is chosen
 * by whether the anchor is followed: onClickCancelFocusClick when it is, onClickFocusClick when it
 * is not. Updating the bean and rebinding the row after a tap is up to the caller.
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
import com.dp.yyty.interfaces.OnItemClickIsFocusListener;

import java.util.List;

public class SearchFocusItemAdapter extends BaseQuickAdapter<SearchBean.AnchorsBean.ResultBean, BaseViewHolder> {

    /**
     * This field must hold a listener before any follow icon is tapped, since the click lambda
     * calls it without a check.
     */
    private OnItemClickIsFocusListener mOnItemClickIsFocusListener;
    public void setOnItemClickIsFocusListener(OnItemClickIsFocusListener mOnItemClickIsFocusListener) {
        this.mOnItemClickIsFocusListener = mOnItemClickIsFocusListener;
    }

    public SearchFocusItemAdapter(int layoutResId, @Nullable List<SearchBean.AnchorsBean.ResultBean> data) {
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
        // A liveStatus of 1 loads the live drawable through Glide and shows it; every other value
        // sets the view to GONE.
        if (resultBean.getLiveStatus() == 1) {
            ivStatus.setVisibility(View.VISIBLE);
            GlideApp.with(helper.itemView.getContext()).load(R.drawable.icon_live).into(ivStatus);
        } else {
            ivStatus.setVisibility(View.GONE);
        }

        // The icon reflects isFollow only as of this bind, with 1 showing the followed drawable.
        if (resultBean.getIsFollow() == 1) {
            ivFocused.setImageResource(R.drawable.icon_focused);
        }else{
            ivFocused.setImageResource(R.drawable.icon_focus_yellow);
        }
        // The follow state is read again on each tap, so after the bean flips from 0 to 1 the same
        // button reports a cancel instead of a follow.
        ivFocused.setOnClickListener(v ->
        {
            if (resultBean.getIsFollow() == 1) {
                mOnItemClickIsFocusListener.onClickCancelFocusClick(helper.getAdapterPosition());
            } else {
                mOnItemClickIsFocusListener.onClickFocusClick(helper.getAdapterPosition());
            }
        });

    }
}
