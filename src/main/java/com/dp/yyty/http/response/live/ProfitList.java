/*
 * One read-only row of an income ranking.
 */
package com.dp.yyty.http.response.live;

public class ProfitList {
    private String avatar;
    private String nickname;
    private int level;
    /**
     * income is a long, unlike the string contribution in ContributeList, so it can be compared
     * numerically without parsing.
     */
    private long income;

    public String getAvatar() { return avatar; }
    public String getNickname() { return nickname; }
    public int getLevel() { return level; }
    public long getIncome() { return income; }
}
