/*
 * A single hot live room with the same fields as RecommendLives plus a pull URL, all read-only.
 */
package com.dp.yyty.http.response.index;

public class HotLives {
    private String roomNo;
    private String title;
    private String cover;
    private String avatar;
    private String nickname;
    private int hotNum;
    /**
     * pullUrl is the only field that sets this class apart from RecommendLives.
     */
    private String pullUrl;

    public String getRoomNo() { return roomNo; }
    public String getTitle() { return title; }
    public String getCover() { return cover; }
    public String getAvatar() { return avatar; }
    public String getNickname() { return nickname; }
    public int getHotNum() { return hotNum; }
    public String getPullUrl() { return pullUrl; }
}
