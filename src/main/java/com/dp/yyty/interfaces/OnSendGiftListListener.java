/*
 * Delivers a whole list of GiftResponse objects in one callback.
 */
package com.dp.yyty.interfaces;

import com.dueeeke.videocontroller.bean.GiftResponse;

import java.util.List;

public interface OnSendGiftListListener {
    void sendGiftList(List<GiftResponse> giftResponses);
}
