package com.dp.yyty.ui.fragment.live.gift;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.R;
import com.dp.yyty.interfaces.OnOpenSvgaListener;
import com.dp.yyty.ui.activity.user.MyAccountActivity;
import com.dp.yyty.viewmodel.LiveViewModel;
import com.dueeeke.videocontroller.GiftFullAdapter;
import com.dueeeke.videocontroller.bean.GiftResponse;
import com.dueeeke.videocontroller.bean.gift.bean.GiftListParam;
import com.dueeeke.videocontroller.listener.OnSendGiftClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift sheet of the live room: the room's gifts in a grid, the viewer's coin balance and a send
 * button. Sending goes to the listener with the gift's doubleHit (1: a combo gift, so the chat panel
 * shows the combo button and adds the gift's row when the combo ends); a gift with a full-screen effect also hands its effect to the SVGA listener.
 * The sheet stays open, and a successful send lowers the shown balance through setCutCoins.
 */
public class GiftSheetFragment extends BottomSheetDialogFragment {

    private OnSendGiftClickListener mOnSendGiftClickListener;
    private OnOpenSvgaListener mOnOpenSvgaListener;
    private final List<GiftResponse> mGifts = new ArrayList<>();
    private GiftFullAdapter mAdapter;
    private GiftResponse mSelected;
    private TextView mCoinsView;
    private long mCoins;

    public static GiftSheetFragment newInstance(String roomNo) {
        GiftSheetFragment fragment = new GiftSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomNo", roomNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnSendGiftClickListener(OnSendGiftClickListener listener) {
        mOnSendGiftClickListener = listener;
    }

    public void setOnOpenSvgaListener(OnOpenSvgaListener listener) {
        mOnOpenSvgaListener = listener;
    }

    /**
     * Lowers the shown balance by the price of a gift just sent.
     */
    public void setCutCoins(long price) {
        mCoins -= price;
        if (mCoinsView != null) {
            mCoinsView.setText(String.valueOf(mCoins));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ui_fragment_gift_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCoinsView = view.findViewById(R.id.tv_gift_sheet_coins);
        RecyclerView recyclerView = view.findViewById(R.id.rv_gift_sheet_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new GiftFullAdapter(mGifts, requireActivity());
        // One gift at a time is selected; it is the one the send button sends.
        mAdapter.setOnItemClickListener(position -> {
            for (GiftResponse gift : mGifts) {
                gift.setSelected(false);
            }
            mSelected = mGifts.get(position);
            mSelected.setSelected(true);
            mAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.tv_gift_sheet_send).setOnClickListener(v -> sendGift());
        view.findViewById(R.id.tv_gift_sheet_recharge).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), MyAccountActivity.class));
            dismiss();
        });

        // The gift list and the balance are loaded each time the sheet opens.
        LiveViewModel liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        liveViewModel.getGiftListValue().observe(getViewLifecycleOwner(), lcee -> {
            if (lcee.status == Lcee.Status.Content) {
                mGifts.clear();
                mGifts.addAll(lcee.data.getData());
                mSelected = null;
                for (GiftResponse gift : mGifts) {
                    gift.setSelected(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        liveViewModel.getUserCoins().observe(getViewLifecycleOwner(), lcee -> {
            if (lcee.status == Lcee.Status.Content) {
                mCoins = lcee.data.getData().getRemainingSum();
                mCoinsView.setText(String.valueOf(mCoins));
            }
        });
        liveViewModel.reloadGiftListValues(new GiftListParam(requireArguments().getString("roomNo"), 2));
        liveViewModel.reLoadUserCoins(false);
    }

    private void sendGift() {
        if (mSelected == null) {
            Toast.makeText(getContext(), "请选择礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnSendGiftClickListener != null) {
            mOnSendGiftClickListener.onClickSendGift(mSelected.getTheGiftId(), mSelected.getGiftPrice(), mSelected.getDoubleHit());
        }
        // Type 1 gifts only show in the combo banner; the others play a full-screen effect.
        if (mSelected.getGiftType() != 1 && !TextUtils.isEmpty(mSelected.getPlayEffectUrl())
                && mOnOpenSvgaListener != null) {
            mOnOpenSvgaListener.onOpenSvga(mSelected.getPlayEffectUrl());
        }
    }
}
