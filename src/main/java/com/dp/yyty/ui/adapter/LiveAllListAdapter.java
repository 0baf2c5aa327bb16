/*
 * Binds each live room row: it loads the cover and a circular avatar through Glide, fills in the
 * title, the nickname and a formatted hot count, and sets a badge's visibility from two stored
 * switches and the row's isProphecy flag. BaseQuickAdapter calls convert on every bind with a
 * recycled holder, so each view that depends on the item is set again here on each call.
 */
package com.dp.yyty.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.utils.NumFormatUtil;
import com.dp.yyty.R;
import com.dp.yyty.http.response.live.LiveAll;

import java.util.List;

public class LiveAllListAdapter extends BaseQuickAdapter<LiveAll.RowsBean, BaseViewHolder> {

    /**
     * layoutResId must inflate a layout that holds every view id convert looks up.
     */
    public LiveAllListAdapter(int layoutResId, @Nullable List<LiveAll.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveAll.RowsBean item) {
        AppCompatImageView mIvHomeRecommendBg = helper.getView(R.id.iv_home_recommend_bg);
        AppCompatTextView mTvHomeRecommendTitle = helper.getView(R.id.tv_home_recommend_title);
        AppCompatImageView mIvHomeRecommendAvatar = helper.getView(R.id.iv_home_recommend_avatar);
        AppCompatTextView mTvHomeRecommendName = helper.getView(R.id.tv_home_recommend_name);
        AppCompatTextView mTvHomeRecommendHotNum = helper.getView(R.id.tv_home_recommend_hot_num);
        AppCompatImageView mTvHomeRecommendIsPro = helper.getView(R.id.tv_home_recommend_ispro);

        // The cover is center-cropped to fill its view, and unlike the avatar it has no
        // placeholder or error image.
        GlideApp.with(helper.itemView.getContext())
                .load(item.getCover())
                .centerCrop()
                .into(mIvHomeRecommendBg);

        mTvHomeRecommendTitle.setText(item.getTitle());

        // The avatar is cropped to a circle and shows icon_avatar while it loads and if the load
        // fails.
        GlideApp.with(helper.itemView.getContext())
                .load(item.getAvatar())
                .circleCrop()
                .placeholder(R.drawable.icon_avatar)
                .error(R.drawable.icon_avatar)
                .into(mIvHomeRecommendAvatar);

        mTvHomeRecommendName.setText(item.getNickname());

        // The hot count is passed through NumFormatUtil.intChange2Str before display instead of
        // being shown as the raw number.
        mTvHomeRecommendHotNum.setText(NumFormatUtil.intChange2Str(item.getHotNum()));

        // If either switch is "0", the badge is hidden. When both switches are "1", it is shown
        // only if the item's isProphecy is 1 and hidden otherwise. In every other case the badge
        // keeps whatever visibility the recycled view already had.
        if ("0".equals(SPUtils.getInstance().getString("is_prophesy_on")) || "0".equals(SPUtils.getInstance().getString("is_g_prophesy_on"))) {
            mTvHomeRecommendIsPro.setVisibility(View.GONE);
        } else if ("1".equals(SPUtils.getInstance().getString("is_prophesy_on")) && "1".equals(SPUtils.getInstance().getString("is_g_prophesy_on"))) {
            if (item.getIsProphecy() == 1) {
                mTvHomeRecommendIsPro.setVisibility(View.VISIBLE);
            } else {
                mTvHomeRecommendIsPro.setVisibility(View.GONE);
            }
        }

    }
}
