package com.dp.yyty.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.yyty.R;
import com.dp.yyty.http.response.square.RoomLoad;

import java.util.List;

/**
 * Second row of mic seats (seats 7 to 10). Binds like ChatRoomMaiAdapter, but the seat number
 * continues after the six seats of the first row.
 */
public class ChatRoomMaiBAdapter extends ChatRoomMaiAdapter {

    public ChatRoomMaiBAdapter(int layoutResId, @Nullable List<RoomLoad.MicroPhonesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomLoad.MicroPhonesBean item) {
        super.convert(holder, item);
        if (item.getUserInfoDTO() != null) {
            holder.setText(R.id.tv_mai_num, "" + (holder.getAdapterPosition() + 7));
        }
    }
}
