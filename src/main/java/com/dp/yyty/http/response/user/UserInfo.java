/*
 * Carries one user's profile fields with getters for all of them. Only the nickname, room id and
 * fan count have setters, so those three are the only fields this class lets callers change.
 */
package com.dp.yyty.http.response.user;

/** isAnchor "1" for a verified anchor; gender 0 secret, 1 male, 2 female. */
public class UserInfo {
    private String userId;
    private String nickName;
    private String avatar;
    /**
     * A String rather than a boolean, so anchor checks compare text, for example
     * "1".equals(getIsAnchor()).
     */
    private String isAnchor;
    private String birth;
    private String province;
    private String city;
    private String mobile;
    private String roomId;
    /**
     * As a primitive it reads 0 when never set, which is the same as the secret value.
     */
    private int gender;
    private int level;
    private int fansNum;

    public String getUserId() { return userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAvatar() { return avatar; }
    public String getIsAnchor() { return isAnchor; }
    public String getBirth() { return birth; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getMobile() { return mobile; }
    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public int getGender() { return gender; }
    public int getLevel() { return level; }
    public int getFansNum() { return fansNum; }
    public void setFansNum(int fansNum) { this.fansNum = fansNum; }
}
