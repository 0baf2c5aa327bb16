/*
 * Pairs an int user id with a room number, both set by the constructor.
 */
package com.dp.yyty.bean;

public class UserIdRoomNoParam {
    private int userId;
    private String roomNo;

    public UserIdRoomNoParam(int userId, String roomNo) {
        this.userId = userId;
        this.roomNo = roomNo;
    }
}
