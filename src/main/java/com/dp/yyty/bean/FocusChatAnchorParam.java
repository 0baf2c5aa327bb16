package com.dp.yyty.bean;

/**
 * operationType 1 follows, 0 unfollows; sourceType 1 live room, 2 voice room, 3 search or follow
 * list; roomNo may be null.
 */
public class FocusChatAnchorParam {
    private String userId;
    private Integer operationType;
    private Integer sourceType;
    private String roomNo;

    public FocusChatAnchorParam(String userId, Integer operationType, Integer sourceType, String roomNo) {
        this.userId = userId;
        this.operationType = operationType;
        this.sourceType = sourceType;
        this.roomNo = roomNo;
    }
}
