/*
 * Adapter that inflates one item_full_quality row for each entry of the PullUrl.ListBean list
 * given to setData; binding leaves each row as inflated, and the holder only looks up its
 * background layout.
 */
package com.dueeeke.videocontroller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.bean.PullUrl;

import java.util.List;

public class QualityFullAdapter extends RecyclerView.Adapter<QualityFullAdapter.QualityViewHolder> {

    private List<PullUrl.ListBean> mList;

    private Activity mActivity;

    /**
     * The list is kept by reference, and getItemCount reads its size, so setData must be called
     * before the RecyclerView queries the adapter.
     */
    public void setData(List<PullUrl.ListBean> mList) {
        this.mList = mList;
    }


    @Override
    public QualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView add the row itself while still applying
        // the parent's layout params.
        return new QualityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_quality, parent, false));
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull QualityViewHolder holder, int position) {
    }


    class QualityViewHolder extends RecyclerView.ViewHolder {
        LinearLayoutCompat llBg;

        public QualityViewHolder(View itemView) {
            super(itemView);
            llBg = itemView.findViewById(R.id.ll_full_gift_bg);

        }
    }
}
