/*
 * Read-only holder with private fields and getters only, so only reflection-based filling, as JSON
 * mappers use, can set its values. Flags such as isFollow, isProphecy and hasGuessRole are plain
 * ints rather than booleans, so callers compare them against numbers themselves.
 */
package com.dueeeke.videocontroller.bean;

/** A live room and its anchor; liveStatus 1 while live; prophesyTitle is the running guess, if any. */
public class LivePlayerInfo {
    private int anchorId;
    private int liveId;
    private int liveStatus;
    private int hotNum;
    private int fansNum;
    private int level;
    private int isFollow;
    private int isProphecy;
    private int hasGuessRole;
    private String roomNo;
    private String title;
    private String nickname;
    private String avatar;
    private String sportType;
    private String prophesyTitle;

    public int getAnchorId() { return anchorId; }
    public int getLiveId() { return liveId; }
    public int getLiveStatus() { return liveStatus; }
    public int getHotNum() { return hotNum; }
    public int getFansNum() { return fansNum; }
    public int getLevel() { return level; }
    public int getIsFollow() { return isFollow; }
    public int getIsProphecy() { return isProphecy; }
    public int getHasGuessRole() { return hasGuessRole; }
    public String getRoomNo() { return roomNo; }
    public String getTitle() { return title; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    public String getSportType() { return sportType; }
    public String getProphesyTitle() { return prophesyTitle; }
}
