package com.dp.yyty.bean;

/** Live-room report (bizType 1) of the anchor userId; type is the REPORT_TYPE dictionary key. */
public class ReportParam {
    private String roomNo;
    private String type;
    private String content;
    private int bizType;
    private int userId;

    public ReportParam(String roomNo, String type, String content, int bizType, int userId) {
        this.roomNo = roomNo;
        this.type = type;
        this.content = content;
        this.bizType = bizType;
        this.userId = userId;
    }
}
