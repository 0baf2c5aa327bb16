/*
 * Binds UsersBean.UserBean items to invitation rows showing a round avatar, the user's nickname
 * and the same fixed "邀请Ta" button text for every row.
 */
package com.dp.yyty.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.yyty.R;
import com.dp.yyty.http.response.square.UsersBean;

import java.util.List;

public class SquareInviationAdapter extends BaseQuickAdapter<UsersBean.UserBean, BaseViewHolder> {

    public SquareInviationAdapter(int layoutResId, @Nullable List<UsersBean.UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsersBean.UserBean item) {
        AppCompatImageView icon = helper.getView(R.id.iv_icon);
        // The placeholder is icon_avatar while the avatar loads, but a failed load shows
        // icon_default_avatar, so the two cases look different.
        Glide.with(helper.itemView.getContext())
                .load(item.getAvatar())
                .placeholder(R.drawable.icon_avatar)
                .circleCrop()
                .error(R.drawable.icon_default_avatar)
                .into(icon);
        helper.setText(R.id.tv_name, item.getNickName()).setText(R.id.tv_nvite, "邀请Ta");

    }
    /**
     * A nested generic callback interface whose one method reports a click as an int value.
     */
    public interface OnListener<T> {
        /**
         * 点击回调
         */
         void onClickItem(int clickNum);
    }

}
