/*
 * Shows chat-room background choices in a list, one row per item built from the layout passed to
 * the constructor. Each row loads the item's URL with Glide, showing icon_default_holder
 * meanwhile, sets the name, and shows the check mark only for items marked as selected.
 */
package com.dp.yyty.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.yyty.R;
import com.dp.yyty.http.response.square.LoadBackgroundImageBean;

import java.util.List;

public class ChatRoomBgAdapter extends BaseQuickAdapter<LoadBackgroundImageBean.ListBean, BaseViewHolder> {

    public ChatRoomBgAdapter(int layoutResId, @Nullable List<LoadBackgroundImageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LoadBackgroundImageBean.ListBean item) {
        AppCompatImageView iv_chat_bg_image=baseViewHolder.getView(R.id.iv_chat_bg_image);
        Glide.with(baseViewHolder.itemView.getContext()).load(item.getUrl()).placeholder(R.drawable.icon_default_holder).into(iv_chat_bg_image);
        // Selection is read from the item on every bind, so a change to it shows only after that
        // row is bound again.
        baseViewHolder.setText(R.id.tv_name,item.getName()).setVisible(R.id.iv_check,item.isSelect());

    }
}
