/*
 * Shows DictDetailBean items as rows of text with a tick that is drawn checked or unchecked from
 * the item's own selected flag. To change a tick, the caller updates isSelected on the item and
 * rebinds that row.
 */
package com.dp.yyty.ui.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dp.hawkeye.common.ui.view.SelectButton;
import com.dp.yyty.R;
import com.dp.yyty.http.response.square.DictDetailBean;

import java.util.List;

public class ReportCenterAdapter extends BaseQuickAdapter<DictDetailBean, BaseViewHolder> {

    public ReportCenterAdapter(int layoutResId, @Nullable List<DictDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictDetailBean item) {
        AppCompatTextView tvName =helper.getView(R.id.tv_name) ;
        SelectButton selectButton=helper.getView(R.id.selectButten);
        tvName.setText(item.getVal());
        // Both branches set a drawable, so a recycled SelectButton never keeps the tick state of
        // another row.
        if(item.isSelected()){
            selectButton.setButtonDrawable(R.drawable.tick_checked);
        }else {
            selectButton.setButtonDrawable(R.drawable.tick_unchecked);
        }
    }
}
