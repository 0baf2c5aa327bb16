/*
 * Binds one ProfitList per row of a ranking list: a rank label, the nickname, a round avatar, a
 * level badge, and the income shown without its sign next to a label that tells a loss from a
 * gain. BaseQuickAdapter calls convert for each row it shows, and every value is read straight
 * from the item, so changing an item and notifying the adapter is enough to redraw its row.
 */
package com.dp.yyty.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.utils.FindDrawableByName;
import com.dp.yyty.R;
import com.dp.yyty.http.response.live.ProfitList;

import java.util.List;

public class ProfitAdapter extends BaseQuickAdapter<ProfitList, BaseViewHolder> {

    public ProfitAdapter(int layoutResId, @Nullable List<ProfitList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitList item) {
        AppCompatTextView labelText = helper.getView(R.id.tv_contribute_position);
        AppCompatImageView avatarView = helper.getView(R.id.tv_contribute_avatar);
        AppCompatTextView nicknameText = helper.getView(R.id.tv_contribute_nickname);
        AppCompatTextView bubbleText = helper.getView(R.id.tv_contribute_num);
        AppCompatImageView levelImage = helper.getView(R.id.iv_contribute_level);
        AppCompatTextView tvProfitText = helper.getView(R.id.tv_profit_text);

        // The shown rank is the adapter position plus 3, so the first row of this list reads "3"
        // and the fifth reads "7".
        labelText.setText(String.valueOf(helper.getAdapterPosition() + 3));
        if (!ObjectUtils.isEmpty(item.getNickname())){
            nicknameText.setText(item.getNickname());
        } else {
            // An empty nickname clears the text, so a recycled row never keeps the previous user's
            // name.
            nicknameText.setText("");
        }
        if (!ObjectUtils.isEmpty(item.getIncome())){
            if (item.getIncome() < 0) {
                // drop the minus sign, the label below shows it is a loss
                bubbleText.setText(String.valueOf(item.getIncome()).substring(1));
            } else {
                bubbleText.setText("" + item.getIncome() );
            }
        }
        // Zero income gets no label, a negative value gets "亏损" and a positive one gets "收益"; for
        // example, -25 shows "25" beside "亏损".
        if (item.getIncome() < 0) {
            tvProfitText.setText("亏损");
        } else if (item.getIncome() == 0) {
            tvProfitText.setText("");
        } else {
            tvProfitText.setText("收益");
        }
        // The same drawable serves as placeholder and error image, so a pending load and a failed
        // load look alike.
        GlideApp.with(getContext()).load(item.getAvatar()).placeholder(R.drawable.icon_profit_emty)
                .error(R.drawable.icon_profit_emty).circleCrop()
                .into(avatarView);
        // The badge is looked up by resource name, so level 5 resolves the drawable
        // "icon_user_level5"; a drawable with that name must exist for each level the item can
        // carry.
        levelImage.setImageResource(FindDrawableByName.getDrawableRes(getContext(),
                "icon_user_level" + item.getLevel()));
    }
}
