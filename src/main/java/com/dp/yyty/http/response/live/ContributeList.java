/*
 * A room's gift ranking. rankList holds the ranked rows, and the top-level fields use the same
 * shape for the current user's own entry.
 */
package com.dp.yyty.http.response.live;

import java.util.List;

/** Gift ranking of a room; the top-level fields are the current user's own row. */
public class ContributeList {
    private String avatar;
    private String nickname;
    /**
     * contribution is a string in both places, so sorting or summing needs parsing first.
     */
    private String contribution;
    private int level;
    private List<RankListBean> rankList;

    public String getAvatar() { return avatar; }
    public String getNickname() { return nickname; }
    public String getContribution() { return contribution; }
    public int getLevel() { return level; }
    public List<RankListBean> getRankList() { return rankList; }

    public static class RankListBean {
        /**
         * userId is an int here, while ChatMessage keeps userId as a String.
         */
        private int userId;
        private int level;
        private String avatar;
        private String nickname;
        private String contribution;

        public int getUserId() { return userId; }
        public int getLevel() { return level; }
        public String getAvatar() { return avatar; }
        public String getNickname() { return nickname; }
        public String getContribution() { return contribution; }
    }
}
