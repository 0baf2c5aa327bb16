/*
 * A read-only user profile card: identity, level, fan count, and two int flags for follow and
 * manager status.
 */
package com.dp.yyty.http.response.live;

public class UserCard {
    private int userId;
    private String nickname;
    private String avatar;
    private int level;
    private int fansNum;
    /**
     * The flags are ints rather than booleans, so callers must compare them against a value.
     */
    private int isFollow;
    private int isManager;

    public int getUserId() { return userId; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    public int getLevel() { return level; }
    public int getFansNum() { return fansNum; }
    public int getIsFollow() { return isFollow; }
    public int getIsManager() { return isManager; }
}
