/*
 * Binds the microphone seats of a voice room, one row per seat, from the layout given to the
 * constructor. A seat with user info is occupied: it shows a circular avatar, a name cut to five
 * characters, the 1-based seat number and a frame chosen by isMe. While the user is connected, it
 * also shows either a sound-wave Lottie animation or the muted icon. A seat without user info is
 * empty: the animation is cancelled, any Glide load on the avatar view is cleared, a locked or
 * open mic icon is shown, and the seat's sequence text is used as the name.
 */
package com.dp.yyty.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.yyty.R;
import com.dp.yyty.http.response.square.RoomLoad;

import java.util.List;

//麦位
public class ChatRoomMaiAdapter extends BaseQuickAdapter<RoomLoad.MicroPhonesBean, BaseViewHolder> {

    public ChatRoomMaiAdapter(int layoutResId, @Nullable List<RoomLoad.MicroPhonesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RoomLoad.MicroPhonesBean item) {
        AppCompatImageView iv_wheat = baseViewHolder.getView(R.id.iv_wheat);  // 头像
        LottieAnimationView av_image = baseViewHolder.getView(R.id.av_image); // 声浪

        RoomLoad.MicroPhonesBean.UserInfoDTOBean userInfoDTO = item.getUserInfoDTO();
        int isConnected = item.getIsConnected();   // 是否在麦位上 1在
        int isBan = item.getIsBan();
        int isLocked = item.getIsLock();
        int isMe = item.getIsMe();                         //决定头像框颜色

        // User info alone decides between occupied and empty; the lock flag is read only for empty
        // seats.
        if (userInfoDTO != null) {
            if (isConnected == 1) {
                if (isBan == 0) {
                    // 开麦
                    baseViewHolder.setVisible(R.id.iv_icon, false);
                    // A volume above 30 shows the wave: 31 shows it and 30 hides it. playAnimation
                    // runs only when the animation is not already running, so frequent rebinds for
                    // volume changes do not restart it.
                    if (item.getVolume() > 30) {
                        baseViewHolder.setVisible(R.id.av_image, true);
                        if (!av_image.isAnimating()) av_image.playAnimation();
                    } else {
                        baseViewHolder.setVisible(R.id.av_image, false);
                        av_image.pauseAnimation();
                    }
                } else {
                    // 闭麦
                    baseViewHolder.setVisible(R.id.av_image, false);
                    baseViewHolder.setVisible(R.id.iv_icon, true);
                }
            }

            Glide.with(baseViewHolder.itemView.getContext()).load(userInfoDTO.getAvatar()).placeholder(R.drawable.icon_avatar).circleCrop().error(R.drawable.icon_default_avatar).into(iv_wheat);
            // Names longer than five characters are cut, so "abcdefg" becomes "abcde...", while a
            // name of exactly five stays whole; getNickName() must not be null. setGone with false
            // shows the badge and the frame, and the seat number is the adapter position plus one,
            // so position 0 shows 1.
            baseViewHolder.setText(R.id.tv_name, userInfoDTO.getNickName().length() > 5 ? userInfoDTO.getNickName().substring(0, 5) + "..." : userInfoDTO.getNickName()).setGone(R.id.ll_shape, false).setText(R.id.tv_mai_num, "" + (baseViewHolder.getAdapterPosition() + 1)).setGone(R.id.ll_head_backrund, false);

            // An isMe value of 0 gets the white frame; any other value gets the yellow one.
            if (isMe==0){
                baseViewHolder.setBackgroundResource(R.id.ll_head_backrund,R.drawable.shape_head_white);
            }else {
                baseViewHolder.setBackgroundResource(R.id.ll_head_backrund,R.drawable.shape_head_yel);
            }
        } else {
            baseViewHolder.setVisible(R.id.av_image, false);
            av_image.cancelAnimation();
            // The Glide request on the reused avatar view is cleared first, so a pending avatar
            // load cannot overwrite the mic icon that is set next.
            Glide.with(baseViewHolder.itemView.getContext()).clear(iv_wheat);
            if (isLocked == 1) {
                baseViewHolder.setImageResource(R.id.iv_wheat, R.drawable.icon_suo_mai);
            } else {
                baseViewHolder.setImageResource(R.id.iv_wheat, R.drawable.icon_chat_mai);
            }
            // Empty seats still show the muted icon when the ban flag is nonzero.
            if (isBan == 0) {
                baseViewHolder.setVisible(R.id.iv_icon, false);
            } else {
                baseViewHolder.setVisible(R.id.iv_icon, true);
            }
            // The name slot shows the seat's sequence text through String.valueOf, and the number
            // badge and the frame are hidden.
            baseViewHolder.setText(R.id.tv_name, String.valueOf(item.getSequenceText())).setGone(R.id.ll_shape, true).setGone(R.id.ll_head_backrund, true);
        }

    }
}
