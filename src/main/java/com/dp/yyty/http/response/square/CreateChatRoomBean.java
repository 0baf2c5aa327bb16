/*
 * Result of creating a chat room: only the new room's number, as a string.
 */
package com.dp.yyty.http.response.square;

public class CreateChatRoomBean {
    private String roomNo;

    public String getRoomNo() { return roomNo; }
}
