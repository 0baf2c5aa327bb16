/*
 * Gift-send payload with anchor, gift and count, fixed at construction. It has no getters, so only
 * reflection-based serialization reads it.
 */
package com.dueeeke.videocontroller.bean.gift.bean;

public class GiftSendParam {
    private int anchorId;
    private String giftId;
    private int num;

    public GiftSendParam(int anchorId, String giftId, int num) {
        this.anchorId = anchorId;
        this.giftId = giftId;
        this.num = num;
    }
}
