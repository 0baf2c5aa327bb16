/*
 * Delivers one GiftDoubleCmd object from the video controller library to implementers.
 */
package com.dp.yyty.interfaces;

import com.dueeeke.videocontroller.bean.gift.GiftDoubleCmd;

public interface OnSendGiftDoubleInScreenListener {
    void sendGift(GiftDoubleCmd giftDoubleCmd);
}
