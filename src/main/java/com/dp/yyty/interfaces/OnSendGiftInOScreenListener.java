/*
 * Delivers a single GiftResponse to implementers; OnSendGiftListListener takes many at once.
 */
package com.dp.yyty.interfaces;

import com.dueeeke.videocontroller.bean.GiftResponse;

public interface OnSendGiftInOScreenListener {
    void sendGift(GiftResponse giftResponse);
}
