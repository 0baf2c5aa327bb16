/*
 * Carries only a room number, set once in the constructor.
 */
package com.dp.yyty.bean;

public class RoomNoParam {
    private String roomNo;

    public RoomNoParam(String roomNo) {
        this.roomNo = roomNo;
    }
}
