/*
 * One followed anchor in a follow list. isFollow is the only writable field, so a follow toggle
 * can flip the row without removing it.
 */
package com.dp.yyty.http.response.user;

public class UserFocus {
    private int recordId;
    private int anchorId;
    private String roomNo;
    private String nickname;
    private String avatar;
    /**
     * followNum has no setter, so it is not adjusted when setIsFollow changes the follow state.
     */
    private int followNum;
    private int liveStatus;
    private int isFollow;

    public int getRecordId() { return recordId; }
    public int getAnchorId() { return anchorId; }
    public String getRoomNo() { return roomNo; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    public int getFollowNum() { return followNum; }
    public int getLiveStatus() { return liveStatus; }
    public int getIsFollow() { return isFollow; }
    public void setIsFollow(int isFollow) { this.isFollow = isFollow; }
}
