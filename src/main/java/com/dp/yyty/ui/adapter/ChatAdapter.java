/*
 * Binds live-room chat messages to thirteen row layouts, registered against view types 0 to 12 in
 * the constructor. convert picks a branch from the holder's view type and builds a
 * SpannableStringBuilder whose leading tab characters serve as slots that image spans later draw
 * over. In most rows that is a level badge at index 0, or, in the manager variants, a room-manager
 * badge at 0 and a level badge at 2. The nickname is then tinted by a ForegroundColorSpan whose
 * offsets must match the number of leading tabs. Gift rows also load the gift icon through
 * GlideApp.
 */
package com.dp.yyty.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.utils.FindDrawableByName;
import com.dp.hawkeye.common.widget.CenterSpaceImageSpan;
import com.dp.yyty.R;
import com.dp.yyty.http.response.live.ChatMessage;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {
    /**
     * Each number here is a view type that convert switches on, so a new message kind needs both a
     * layout registered here and a matching case below.
     */
    public ChatAdapter(List<ChatMessage> data) {
        super(data);
        addItemType(0, R.layout.item_chat_msg_normal);
        addItemType(1, R.layout.item_chat_msg_room_manager);
        addItemType(2, R.layout.item_chat_msg_gift);
        addItemType(3, R.layout.item_chat_msg_gift_room);
        addItemType(4, R.layout.item_system_toast);
        addItemType(5, R.layout.item_message_toast);
        addItemType(6, R.layout.item_chat_join);
        addItemType(7, R.layout.item_chat_system);
        addItemType(8, R.layout.item_chat_prophesy);
        addItemType(9, R.layout.item_chat_share);
        addItemType(10, R.layout.item_chat_msg_foucs);
        addItemType(11, R.layout.item_chat_msg_foucs_manager);
        addItemType(12, R.layout.item_chat_share_rm);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        // The multi-item base adapter takes the view type from the item, so each case may only use
        // views that exist in its own registered layout.
        switch (helper.getItemViewType()){
            //所有对话
            case 0:{
            // Text layout: level icon at index 0, tab spacer at 1, nickname from 2, then ": " and
            // the content.
            AppCompatTextView textView = helper.getView(R.id.tv_item_chat_msg_text_normal);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Both branches append the same single tab at index 0; the anchor-or-user choice only
            // matters for the icon picked below.
            if (item.getCertifiedAnchorStatus()==1&&String.valueOf(item.getAnthorId()).equals(item.getUserId())){
                //主播图标
                spannableStringBuilder.append("\t");
            }else {
                //用户等级图标
                spannableStringBuilder.append("\t");
            }
            spannableStringBuilder.append("\t");
            // getNickName() must not be null here, since its length later sets the tint range.
            spannableStringBuilder.append(item.getNickName());
            spannableStringBuilder.append(": ");
            spannableStringBuilder.append(item.getContent());

            int roomMIcon;
            // The anchor badge is used only when the certified status is 1 and the anchor id,
            // turned into a string, equals the sender id. For example, anchor level 4 builds the
            // name "icon_player_level4"; otherwise user level 2 builds "icon_user_level2".
            if (item.getCertifiedAnchorStatus()==1&&String.valueOf(item.getAnthorId()).equals(item.getUserId())){
                roomMIcon = FindDrawableByName.getDrawableRes(getContext(), "icon_player_level" + item.getAnchorLevel());
            }else {
                roomMIcon = FindDrawableByName.getDrawableRes(getContext(), "icon_user_level" + item.getUserLevel());
            }
            // ImageSpan draws the badge in place of the tab at index 0; the end index 1 is
            // exclusive, so the span covers exactly that one character.
            spannableStringBuilder.setSpan(new ImageSpan(getContext(), roomMIcon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A sender id equal to the userId kept in the "user" SPUtils store marks the viewer's
            // own message, which gets colorAccent; everyone else gets light_gray. getUserId() must
            // not be null, since equals is called on it.
            if (item.getUserId().equals(SPUtils.getInstance("user").getString("userId"))){
                // The span from 2 to length+3 covers the nickname and the colon. For the nickname
                // "Tom" the text is tab, tab, T, o, m, colon, space, content, so the span runs
                // 2..6 and ends right after the colon.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorAccent)), 2, item.getNickName().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.light_gray)), 2, item.getNickName().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableStringBuilder);
                break;
        }
            case 1:{
                // Four leading tabs are built: manager badge at 0, spacer at 1, level badge at 2,
                // spacer at 3, with the nickname starting at 4; the if/else below appends one tab
                // whichever way it goes.
                AppCompatTextView textView = helper.getView(R.id.tv_item_chat_msg_text_room_manager);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("\t");
                spannableStringBuilder.append("\t");
                if (item.getCertifiedAnchorStatus()==1&&String.valueOf(item.getAnthorId()).equals(item.getUserId())){
                    //主播图标
                    spannableStringBuilder.append("\t");
                }else {
                    //用户等级图标
                    spannableStringBuilder.append("\t");
                }
                spannableStringBuilder.append("\t");
                spannableStringBuilder.append(item.getNickName());
                spannableStringBuilder.append(": ");
                spannableStringBuilder.append(item.getContent());

                Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_room_m);
                // The bounds are set to the drawable's minimum size before it is wrapped, because
                // a drawable's bounds decide the size it is drawn at inside the span.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                CenterSpaceImageSpan span = new CenterSpaceImageSpan(drawable);

                int roomMIcon;
                if (item.getCertifiedAnchorStatus()==1&&String.valueOf(item.getAnthorId()).equals(item.getUserId())){
                    roomMIcon = FindDrawableByName.getDrawableRes(getContext(), "icon_player_level" + item.getAnchorLevel());
                }else {
                    roomMIcon = FindDrawableByName.getDrawableRes(getContext(), "icon_user_level" + item.getUserLevel());
                }

                // The two badge spans must sit on tab indexes 0 and 2; adding or removing any
                // append above shifts these offsets and the tint range as well.
                spannableStringBuilder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ImageSpan(getContext(), roomMIcon), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (item.getUserId().equals(SPUtils.getInstance("user").getString("userId"))){
                    // Here the tint starts at 0, so it also covers the badge slots, and it ends at
                    // length+5. With the nickname "Tom" at indexes 4 to 6, the colon sits at 7 and
                    // the span 0..8 ends right after it.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorAccent)), 0, item.getNickName().length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.light_gray)), 0, item.getNickName().length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(spannableStringBuilder);
                break;
            }
            case 2:
                // Gift text: level badge at 0, a spacer, the nickname from 2, then a tab, 送出, x,
                // the count, 个 and the gift name. For example, 3 of a gift reads as the nickname,
                // a tab, 送出x3个 and then the name.
                AppCompatTextView textView = helper.getView(R.id.tv_item_chat_msg_text_gift);
                AppCompatImageView imageView = helper.getView(R.id.iv_item_chat_msg_text_gift);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("\t");
                spannableStringBuilder.append("\t");
                spannableStringBuilder.append(item.getNickName());
                spannableStringBuilder.append("\t");
                spannableStringBuilder.append("送出");
                spannableStringBuilder.append("x");
                spannableStringBuilder.append(String.valueOf(item.getGiftNum()));
                spannableStringBuilder.append("个");
                spannableStringBuilder.append(item.getGiftName());
                int userMIcon;
                if (item.getCertifiedAnchorStatus()==1&&String.valueOf(item.getAnthorId()).equals(item.getUserId())){
                    userMIcon = FindDrawableByName.getDrawableRes(getContext(), "icon_player_level" + item.getAnchorLevel());
                }else {
                    userMIcon = FindDrawableByName.getDrawableRes(getContext(), "icon_user_level" + item.getUserLevel());
                }
                spannableStringBuilder.setSpan(new ImageSpan(getContext(), userMIcon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The tint covers only the nickname, from 2 to length+2, unlike the chat rows,
                // which include the colon.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chat_join_text)), 2, item.getNickName().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The icon is loaded from the message's gift icon value; icon_gift is shown while
                // it loads and also when the load fails.
                GlideApp.with(getContext()).load(item.getGiftIcon()).placeholder(R.drawable.icon_gift).error(R.drawable.icon_gift).into(imageView);
                textView.setText(spannableStringBuilder);
                break;
            case 3:
                // Manager variant of the gift row: the same text comes after four leading tabs, so
                // the nickname and its tint start at index 4 instead of 2.
                AppCompatTextView textViewn = helper.getView(R.id.tv_item_chat_msg_text_gift_room);
                AppCompatImageView imageViewn = helper.getView(R.id.iv_item_chat_msg_text_gift_room);
                SpannableStringBuilder spannableStringBuildern = new SpannableStringBuilder();
                spannableStringBuildern.append("\t");
                spannableStringBuildern.append("\t");
                spannableStringBuildern.append("\t");
                spannableStringBuildern.append("\t");
                spannableStringBuildern.append(item.getNickName());
                spannableStringBuildern.append("\t");
                spannableStringBuildern.append("送出");
                spannableStringBuildern.append("x");
                spannableStringBuildern.append(String.valueOf(item.getGiftNum()));
                spannableStringBuildern.append("个");
                spannableStringBuildern.append(item.getGiftName());
                int userMIcon1;
                if (item.getCertifiedAnchorStatus()==1&&String.valueOf(item.getAnthorId()).equals(item.getUserId())){
                    userMIcon1 = FindDrawableByName.getDrawableRes(getContext(), "icon_player_level" + item.getAnchorLevel());
                }else {
                    userMIcon1 = FindDrawableByName.getDrawableRes(getContext(), "icon_user_level" + item.getUserLevel());
                }
                Drawable drawablet = getContext().getResources().getDrawable(R.drawable.icon_room_m);
                drawablet.setBounds(0, 0, drawablet.getMinimumWidth(),drawablet.getMinimumHeight());
                CenterSpaceImageSpan spant = new CenterSpaceImageSpan(drawablet);
                // The manager badge goes on index 0 and the level badge on index 2, matching the
                // four tabs appended above.
                spannableStringBuildern.setSpan(spant, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuildern.setSpan(new ImageSpan(getContext(), userMIcon1), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuildern.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chat_join_text)), 4, item.getNickName().length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                GlideApp.with(getContext()).load(item.getGiftIcon()).placeholder(R.drawable.icon_gift).error(R.drawable.icon_gift).into(imageViewn);
                textViewn.setText(spannableStringBuildern);
                break;
            case 4:
                // No badge slots here: the nickname comes first and the content right after it,
                // with the tint from 0 to the nickname's length.
                AppCompatTextView textView_toast = helper.getView(R.id.tv_item_system_toast_txt);
                SpannableStringBuilder spannableStringBuilderToast = new SpannableStringBuilder();
                spannableStringBuilderToast.append(item.getNickName());
                spannableStringBuilderToast.append(item.getContent());
                spannableStringBuilderToast.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chat_join_text)), 0, item.getNickName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView_toast.setText(spannableStringBuilderToast);
                break;
            case 5:
                AppCompatTextView textView_toast1 = helper.getView(R.id.tv_item_message_toast_txt);
                // The content is set as plain text, with no spans.
                textView_toast1.setText(item.getContent());
                break;
            case 6:
                // Join rows bind only the nickname, through the holder's setText.
                helper.setText(R.id.tv_item_chat_join_nick, item.getNickName());
                break;
            case 8:
                AppCompatTextView tv_item_prophesy_text = helper.getView(R.id.tv_item_prophesy_text);
                SpannableStringBuilder spb = new SpannableStringBuilder();
                spb.append("预言:");
                spb.append("恭喜你在主播预言中获得");
                // The count is turned into text with ""+, and the same conversion gives its length
                // for the tint range.
                spb.append(""+item.getGiftNum());
                spb.append("个鹰币");
                // 高亮数量，起点是前两段文字的长度
                spb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chat_join_text)), 14, (""+item.getGiftNum()).length()+14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_item_prophesy_text.setText(spb);
                break;
            case 9:
                // Share row: level badge at 0, a spacer, the tinted nickname from 2 to length+2,
                // then 分享了直播间.
                AppCompatTextView textView_share = helper.getView(R.id.tv_item_share_text);
                SpannableStringBuilder spannableStringBuilder_share = new SpannableStringBuilder();
                spannableStringBuilder_share.append("\t");
                spannableStringBuilder_share.append("\t");
                spannableStringBuilder_share.append(item.getNickName());
                spannableStringBuilder_share.append("分享了直播间");
                int userMIcon2;
                if (item.getCertifiedAnchorStatus()==1&&String.valueOf(item.getAnthorId()).equals(item.getUserId())){
                    userMIcon2 = FindDrawableByName.getDrawableRes(getContext(), "icon_player_level" + item.getAnchorLevel());
                }else {
                    userMIcon2 = FindDrawableByName.getDrawableRes(getContext(), "icon_user_level" + item.getUserLevel());
                }
                spannableStringBuilder_share.setSpan(new ImageSpan(getContext(), userMIcon2), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder_share.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chat_join_text)), 2, item.getNickName().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView_share.setText(spannableStringBuilder_share);
                break;
            case 10:
                // Follow row: badge at 0 and the nickname from 2, but no color span is set, so the
                // nickname keeps the view's own text color.
                AppCompatTextView textView_foucs = helper.getView(R.id.tv_item_chat_msg_text_focus);
                SpannableStringBuilder spannableStringBuilder_foucs = new SpannableStringBuilder();
                spannableStringBuilder_foucs.append("\t");
                spannableStringBuilder_foucs.append("\t");
                spannableStringBuilder_foucs.append(item.getNickName());
                spannableStringBuilder_foucs.append("关注了主播");
                int userMIcon3;
                if (item.getCertifiedAnchorStatus()==1&&String.valueOf(item.getAnthorId()).equals(item.getUserId())){
                    userMIcon3 = FindDrawableByName.getDrawableRes(getContext(), "icon_player_level" + item.getAnchorLevel());
                }else {
                    userMIcon3 = FindDrawableByName.getDrawableRes(getContext(), "icon_user_level" + item.getUserLevel());
                }
                spannableStringBuilder_foucs.setSpan(new ImageSpan(getContext(), userMIcon3), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView_foucs.setText(spannableStringBuilder_foucs);
                break;
            case 11:
                // Manager follow row: manager badge at 0 and level badge at 2 over the four tabs,
                // with the nickname from 4 and also no tint.
                AppCompatTextView textView_fm = helper.getView(R.id.tv_item_chat_msg_text_focus_manager);
                SpannableStringBuilder spannableStringBuilder_fm = new SpannableStringBuilder();
                spannableStringBuilder_fm.append("\t");
                spannableStringBuilder_fm.append("\t");
                spannableStringBuilder_fm.append("\t");
                spannableStringBuilder_fm.append("\t");
                spannableStringBuilder_fm.append(item.getNickName());
                spannableStringBuilder_fm.append("关注了主播");

                Drawable drawableF = getContext().getResources().getDrawable(R.drawable.icon_room_m);
                drawableF.setBounds(0, 0, drawableF.getMinimumWidth(),drawableF.getMinimumHeight());
                CenterSpaceImageSpan spanF = new CenterSpaceImageSpan(drawableF);

                int roomMIcon1;
                if (item.getCertifiedAnchorStatus()==1&&String.valueOf(item.getAnthorId()).equals(item.getUserId())){
                    roomMIcon1 = FindDrawableByName.getDrawableRes(getContext(), "icon_player_level" + item.getAnchorLevel());
                }else {
                    roomMIcon1 = FindDrawableByName.getDrawableRes(getContext(), "icon_user_level" + item.getUserLevel());
                }

                spannableStringBuilder_fm.setSpan(spanF, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder_fm.setSpan(new ImageSpan(getContext(), roomMIcon1), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView_fm.setText(spannableStringBuilder_fm);
                break;
            case 12:
                // Manager share row: the same text as the share row after four tabs, so the tint
                // moves to 4..length+4.
                AppCompatTextView textView_share_m = helper.getView(R.id.tv_item_share_text_rm);
                SpannableStringBuilder spannableStringBuilder_share_m = new SpannableStringBuilder();
                spannableStringBuilder_share_m.append("\t");
                spannableStringBuilder_share_m.append("\t");
                spannableStringBuilder_share_m.append("\t");
                spannableStringBuilder_share_m.append("\t");
                spannableStringBuilder_share_m.append(item.getNickName());
                spannableStringBuilder_share_m.append("分享了直播间");

                Drawable drawableMs = getContext().getResources().getDrawable(R.drawable.icon_room_m);
                drawableMs.setBounds(0, 0, drawableMs.getMinimumWidth(),drawableMs.getMinimumHeight());
                CenterSpaceImageSpan spanMs = new CenterSpaceImageSpan(drawableMs);

                int roomMIcon3;
                if (item.getCertifiedAnchorStatus()==1&&String.valueOf(item.getAnthorId()).equals(item.getUserId())){
                    roomMIcon3 = FindDrawableByName.getDrawableRes(getContext(), "icon_player_level" + item.getAnchorLevel());
                }else {
                    roomMIcon3 = FindDrawableByName.getDrawableRes(getContext(), "icon_user_level" + item.getUserLevel());
                }

                spannableStringBuilder_share_m.setSpan(spanMs, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder_share_m.setSpan(new ImageSpan(getContext(), roomMIcon3), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder_share_m.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.chat_join_text)), 4, item.getNickName().length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView_share_m.setText(spannableStringBuilder_share_m);
                break;
        }
    }
}
