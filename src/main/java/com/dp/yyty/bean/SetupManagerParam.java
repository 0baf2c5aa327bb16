/*
 * Names a room, the user acted on and the anchor, all as given to the constructor.
 */
package com.dp.yyty.bean;

public class SetupManagerParam {
    private String roomNo;
    private int userId;
    private int anchorId;

    public SetupManagerParam(String roomNo, int userId, int anchorId) {
        this.roomNo = roomNo;
        this.userId = userId;
        this.anchorId = anchorId;
    }
}
