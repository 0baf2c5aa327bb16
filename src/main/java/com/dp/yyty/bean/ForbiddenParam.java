package com.dp.yyty.bean;

/** Mutes userId in the room; timeType is the index (0-6) of the chosen duration. */
public class ForbiddenParam {
    private String roomNo;
    private int anchorId;
    private int userId;
    private int timeType;

    public ForbiddenParam(String roomNo, int anchorId, int userId, int timeType) {
        this.roomNo = roomNo;
        this.anchorId = anchorId;
        this.userId = userId;
        this.timeType = timeType;
    }
}
