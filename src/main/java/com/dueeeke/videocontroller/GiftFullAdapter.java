/*
 * Each cell gets its image from defaultGraphUrl through Glide, the gift name, and the price
 * followed by 鹰币. A click reports only the position to the listener, and the adapter never changes
 * selection itself. The owner must update isSelected on the items and notify the adapter to move
 * the highlight.
 */
package com.dueeeke.videocontroller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.bean.GiftResponse;
import com.dueeeke.videocontroller.listener.OnItemClickListener;

import java.util.List;

/**
 * 全屏礼物面板的横向礼物列表，选中的礼物带高亮背景
 */
public class GiftFullAdapter extends RecyclerView.Adapter<GiftFullAdapter.GiftViewHolder> {

    /**
     * Holds the caller's list by reference, so changes to it show up only after a notify call on
     * this adapter.
     */
    private final List<GiftResponse> mList;

    private final Activity mActivity;

    private OnItemClickListener mOnItemClickListener;

    public GiftFullAdapter(List<GiftResponse> list, Activity activity) {
        mList = list;
        mActivity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dkplayer_item_full_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
        GiftResponse bean = mList.get(position);
        Glide.with(mActivity).load(bean.getDefaultGraphUrl()).into(holder.ivGift);
        holder.tvName.setText(bean.getGiftName());
        holder.tvPrice.setText(bean.getGiftPrice() + "鹰币");
        // Both branches set a color because holders are recycled. The fully transparent value
        // clears a highlight left over from an earlier item bound to the same holder, and the
        // other value is a semi-transparent ARGB color.
        holder.llBg.setBackgroundColor(bean.isSelected() ? 0x55FFD54F : 0x00000000);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Reads the position at click time instead of capturing position, so the index
                // stays right after items move. During a pending removal it is
                // RecyclerView.NO_POSITION (-1), and that value reaches the listener as it is.
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero items, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }

    static class GiftViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llBg;
        ImageView ivGift;
        TextView tvName, tvPrice;

        GiftViewHolder(View itemView) {
            super(itemView);
            llBg = itemView.findViewById(R.id.dk_gift_bg);
            ivGift = itemView.findViewById(R.id.dk_gift_img);
            tvName = itemView.findViewById(R.id.dk_gift_name);
            tvPrice = itemView.findViewById(R.id.dk_gift_price);
        }
    }
}
