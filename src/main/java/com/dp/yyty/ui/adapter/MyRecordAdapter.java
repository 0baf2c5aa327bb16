/*
 * Lists prophecy records grouped under section headers. Header items show their head text. Record
 * items show the topic, the chosen result, the odds and the bet, then either a status label or a
 * settled amount. Status 0 shows 进行中 (in progress) and status 1 shows 已停止 (stopped); any other
 * status shows the trade coins with a win or loss icon.
 */
package com.dp.yyty.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.yyty.R;
import com.dp.yyty.http.response.live.ProphesyRecordSection;

import java.util.List;

public class MyRecordAdapter extends BaseSectionQuickAdapter<ProphesyRecordSection, BaseViewHolder> {
    /**
     * The header layout goes to the super constructor, and the record layout is set right after
     * through setNormalLayout. Both layouts must contain the ids that convertHeader and convert
     * look up.
     */
    public MyRecordAdapter(int layoutResId, int sectionHeadResId, List<ProphesyRecordSection> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, ProphesyRecordSection item) {
        AppCompatTextView mTvRecordSection = helper.getView(R.id.tv_record_section);

        mTvRecordSection.setText(item.getHead_text());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProphesyRecordSection item) {
        AppCompatTextView mTvRecordTitle = helper.getView(R.id.tv_record_title);
        AppCompatTextView mTvRecordName = helper.getView(R.id.tv_record_name);
        AppCompatTextView mTvRecordNum = helper.getView(R.id.tv_record_num);
        AppCompatTextView mTvRecordBei = helper.getView(R.id.tv_record_bei);
        AppCompatTextView mTvRecordResult = helper.getView(R.id.tv_record_result);
        LinearLayoutCompat mLlRecordResult = helper.getView(R.id.ll_record_result);
        AppCompatImageView mIvRecordWinLose = helper.getView(R.id.iv_record_win_lose);
        AppCompatTextView mTvRecordWinLose = helper.getView(R.id.tv_record_win_lose);

        mTvRecordTitle.setText(item.getRecord().getTopic());
        mTvRecordName.setText(item.getRecord().getResult());
        mTvRecordBei.setText(item.getRecord().getOdds() + "倍");
        // The bet is turned into text by concatenation, so a numeric bet of 100 shows as "100".
        mTvRecordNum.setText(item.getRecord().getBet() + "");

        // Each branch sets both the label and the result row, so a recycled row never shows both
        // at once.
        if (item.getRecord().getStatus() == 0) {
            mLlRecordResult.setVisibility(View.GONE);
            mTvRecordResult.setVisibility(View.VISIBLE);

            mTvRecordResult.setText("进行中");
        } else if (item.getRecord().getStatus() == 1) {
            mLlRecordResult.setVisibility(View.GONE);
            mTvRecordResult.setVisibility(View.VISIBLE);

            mTvRecordResult.setText("已停止");
        } else {//输赢
            mLlRecordResult.setVisibility(View.VISIBLE);
            mTvRecordResult.setVisibility(View.GONE);

            // tradeCoin must parse as a number. A negative value picks the loss icon, and
            // substring(1) drops its leading minus, so "-20" shows as "20".
            if (Double.parseDouble(item.getRecord().getTradeCoin()) < 0) {
                mIvRecordWinLose.setImageResource(R.drawable.icon_record_lose);
                mTvRecordWinLose.setText(item.getRecord().getTradeCoin().substring(1));
            } else {
                mIvRecordWinLose.setImageResource(R.drawable.icon_record_win);
                mTvRecordWinLose.setText(item.getRecord().getTradeCoin().substring(1));
            }
        }
    }
}
