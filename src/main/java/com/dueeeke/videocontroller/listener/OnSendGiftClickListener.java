package com.dueeeke.videocontroller.listener;

/**
 * 送出礼物：礼物 id、价格，position 为 1 时是连击
 */
public interface OnSendGiftClickListener {
    void onClickSendGift(String giftId, long giftPrice, int position);
}
