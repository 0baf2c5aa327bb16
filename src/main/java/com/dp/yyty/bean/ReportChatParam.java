package com.dp.yyty.bean;

/**
 * Voice-room report (bizType 2); type is the REPORT_TYPE dictionary key. Same endpoint and names
 * as ReportParam.
 */
public class ReportChatParam {
    private String roomNo;
    private int bizType;
    private String type;
    private String content;

    public ReportChatParam(String roomNo, int bizType, String type, String content) {
        this.roomNo = roomNo;
        this.bizType = bizType;
        this.type = type;
        this.content = content;
    }
}
