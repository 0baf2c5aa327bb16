package com.dp.yyty.bean;

/** itemId is the live id of the current broadcast. */
public class RoomNoItemIdParam {
    private String roomNo;
    private int itemId;

    public RoomNoItemIdParam(String roomNo, int itemId) {
        this.roomNo = roomNo;
        this.itemId = itemId;
    }
}
