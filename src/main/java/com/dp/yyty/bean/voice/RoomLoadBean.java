/*
 * Carries one room number, set only in the constructor.
 */
package com.dp.yyty.bean.voice;

public class RoomLoadBean {
    private String roomNo;

    public RoomLoadBean(String roomNo) {
        this.roomNo = roomNo;
    }
}
