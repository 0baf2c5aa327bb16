/*
 * Chat message built empty and filled by setters; itemId is a String here, unlike the int item ids
 * elsewhere.
 */
package com.dp.yyty.bean;

public class SendMsgBean {
    private String roomNo;
    private String itemId;
    private String content;

    public SendMsgBean() {
    }

    public void setRoomNo(String roomNo) { this.roomNo = roomNo; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public void setContent(String content) { this.content = content; }
}
