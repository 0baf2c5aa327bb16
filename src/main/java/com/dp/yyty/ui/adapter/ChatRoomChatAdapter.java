/*
 * Binds square chat-room messages to five layouts chosen by view types 0 to 4: join notices, user
 * messages, system notices, info notices and follow notices. convert switches on the holder's view
 * type and fills each layout from the message's nickname and msg fields. For user messages it also
 * sets a seat badge from the sender's role and colors the name and text by the isOwer flag.
 */
package com.dp.yyty.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.yyty.R;
import com.dp.yyty.http.response.square.mqtt.SquareChatMsg;

import java.util.List;

public class ChatRoomChatAdapter extends BaseMultiItemQuickAdapter<SquareChatMsg, BaseViewHolder> {

    public ChatRoomChatAdapter(List<SquareChatMsg> data) {
        super(data);
        addItemType(0, R.layout.item_square_chat_join);
        addItemType(1, R.layout.item_chat_room_msg);
        addItemType(2, R.layout.item_chat_system_square);
        addItemType(3, R.layout.item_sqare_chat_info);
        addItemType(4, R.layout.item_chat_follow);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SquareChatMsg item) {

        switch (helper.getItemViewType()){
            case 0:
                TextView tv_item_chat_join_nick = helper.getView(R.id.tv_item_chat_join_nick);
                helper.setText(R.id.tv_item_chat_join_nick,item.getNickname());
                // The join nickname's color is set in code to chat_join_text on every bind.
                tv_item_chat_join_nick.setTextColor(getContext().getResources().getColor(R.color.chat_join_text));
                break;
            case 1:
                AppCompatTextView tv_mai_num = helper.getView(R.id.tv_mai_num); //序号
                LinearLayoutCompat ll_shape = helper.getView(R.id.ll_shape);      //角标根布局
                int type = item.getType();   // 0 主播 1嘉宾 2 用户

                // Every branch sets the visibility of both views, because holders are reused and a
                // badge shown for an earlier row would otherwise stay visible.
                if (type==0){
                    tv_mai_num.setVisibility(View.VISIBLE);
                    ll_shape.setVisibility(View.VISIBLE);
                    tv_mai_num.setText("主");
                    ll_shape.setBackgroundResource(R.drawable.bg_avter_shape);

                }else if (type==1){
                    tv_mai_num.setVisibility(View.VISIBLE);
                    ll_shape.setVisibility(View.VISIBLE);
                    // Guests show their seat sequence as the badge text; for example, sequence 3
                    // shows "3".
                    tv_mai_num.setText(item.getSequence()+"");
                    ll_shape.setBackgroundResource(R.drawable.bg_black_shape);

                }else {
                    tv_mai_num.setVisibility(View.GONE);
                    ll_shape.setVisibility(View.GONE);
                }

                // An isOwer value of 0 gives a colorAccent name with white text; any other value
                // colors both the name and the text color_F1CB30.
                helper.setText(R.id.tv_item_chat_msg_name,item.getNickname())
                                  .setTextColor(R.id.tv_item_chat_msg_name,item.getIsOwer()==0?getContext().getResources().getColor(R.color.colorAccent):getContext().getResources().getColor(R.color.color_F1CB30))
                                  .setText(R.id.tv_item_chat_msg_text,item.getMsg())
                                  .setTextColor(R.id.tv_item_chat_msg_text,item.getIsOwer()==0?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(R.color.color_F1CB30));
                break;
            case 2:
                helper.setText(R.id.tv_notice, item.getMsg());
                break;
            // Case 4 comes before case 3 in the source, which has no effect on dispatch, since
            // each case ends with break.
            case 4:
                helper.setText(R.id.tv_item_follow_name, item.getNickname()).setText(R.id.tv_up, item.getMsg());
                break;
            case 3:
                // The indent of two tabs and a space is part of the text itself; no spans are
                // used.
                helper.setText(R.id.tv_sy_notice, "\t\t "+item.getMsg());
                break;
        }
    }
}
