/*
 * Request payload with a room number and a type, set once in the constructor. It has no getters,
 * so only serialization reads it.
 */
package com.dueeeke.videocontroller.bean.gift.bean;

public class GiftListParam {
    private String roomNo;
    private int type;

    public GiftListParam(String roomNo, int type) {
        this.roomNo = roomNo;
        this.type = type;
    }
}
