/*
 * Keeps the item list of a BaseAdapter and reports its size as the item count; setData swaps the
 * whole list and redraws every row.
 */
package com.dp.hawkeye.common.common;

import android.content.Context;

import com.dp.base_core.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items.
 */
public abstract class MyAdapter<T> extends BaseAdapter {

    private List<T> mDataSet = new ArrayList<>();

    public MyAdapter(Context context) {
        super(context);
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getItemCount and getItem never see null. A non-null
        // list is stored as given.
        mDataSet = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDataSet;
    }

    public T getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }
}
