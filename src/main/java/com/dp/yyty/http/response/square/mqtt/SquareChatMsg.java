/*
 * One voice-room chat row, built by the client through setters. getItemType returns itemType,
 * which is separate from type: itemType chooses the layout and type records the sender's role.
 * Both fields must be set, because a row with only type set reports item type 0.
 */
package com.dp.yyty.http.response.square.mqtt;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the voice-room chat; itemType is the ChatRoomChatAdapter view type, type 0 anchor, 1
 * seated, 2 audience.
 */
public class SquareChatMsg implements MultiItemEntity {
    private int itemType;
    private int type;
    /**
     * userId is an int here, while the voice-room payloads hold it as a String. Integer.parseInt
     * converts it and throws NumberFormatException on non-numeric text.
     */
    private int userId;
    /**
     * The incoming payloads carry sequence as a nullable Integer. Resolve null before passing it
     * to setSequence, because unboxing null throws.
     */
    private int sequence;
    /**
     * The isOwer spelling carries through to getIsOwer and setIsOwer.
     */
    private int isOwer;
    private String nickname;
    private String msg;
    private String url;

    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public int getIsOwer() { return isOwer; }
    public void setIsOwer(int isOwer) { this.isOwer = isOwer; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
