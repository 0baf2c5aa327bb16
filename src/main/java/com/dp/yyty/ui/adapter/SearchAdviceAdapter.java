/*
 * Adapter over plain strings that inflates the given layout for each row; its convert sets no
 * views, so every row shows the layout as inflated.
 */
package com.dp.yyty.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchAdviceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchAdviceAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
