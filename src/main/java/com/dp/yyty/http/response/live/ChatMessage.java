/*
 * One live-chat row, with a setter for every field so the row can be built field by field. Through
 * MultiItemEntity, getItemType returns messageType, so whatever messageType holds when the adapter
 * asks decides the row layout.
 */
package com.dp.yyty.http.response.live;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One row of the live chat; messageType is the ChatAdapter view type. */
public class ChatMessage implements MultiItemEntity {
    private String userId;
    private String nickName;
    private String avatar;
    /**
     * userLevel and anchorLevel are strings, unlike the int level fields in ContributeList and
     * UserCard.
     */
    private String userLevel;
    private String anchorLevel;
    private String content;
    private String giftName;
    private String giftIcon;
    /**
     * The anthorId spelling carries through to getAnthorId and setAnthorId, so callers must use
     * that spelling.
     */
    private int anthorId;
    private int certifiedAnchorStatus;
    private int giftNum;
    private int messageType;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getUserLevel() { return userLevel; }
    public void setUserLevel(String userLevel) { this.userLevel = userLevel; }
    public String getAnchorLevel() { return anchorLevel; }
    public void setAnchorLevel(String anchorLevel) { this.anchorLevel = anchorLevel; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getGiftName() { return giftName; }
    public void setGiftName(String giftName) { this.giftName = giftName; }
    public String getGiftIcon() { return giftIcon; }
    public void setGiftIcon(String giftIcon) { this.giftIcon = giftIcon; }
    public int getAnthorId() { return anthorId; }
    public void setAnthorId(int anthorId) { this.anthorId = anthorId; }
    public int getCertifiedAnchorStatus() { return certifiedAnchorStatus; }
    public void setCertifiedAnchorStatus(int certifiedAnchorStatus) { this.certifiedAnchorStatus = certifiedAnchorStatus; }
    public int getGiftNum() { return giftNum; }
    public void setGiftNum(int giftNum) { this.giftNum = giftNum; }
    public int getMessageType() { return messageType; }
    public void setMessageType(int messageType) { this.messageType = messageType; }
    /**
     * There is no separate item-type field. Changing messageType through setMessageType also
     * changes the view type the adapter sees for this row.
     */
    @Override
    public int getItemType() { return messageType; }
}
