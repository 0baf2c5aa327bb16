/*
 * A paged list of all live rooms: a total plus the current rows. Each row matches
 * FocusRecommendLives.RowsBean with one extra flag, isProphecy.
 */
package com.dp.yyty.http.response.live;

import java.util.List;

public class LiveAll {
    /**
     * total is not derived from rows, so it can differ from rows.size().
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() { return total; }
    public List<RowsBean> getRows() { return rows; }

    public static class RowsBean {
        private String roomNo;
        private String title;
        private String cover;
        private String avatar;
        private String nickname;
        private int hotNum;
        /**
         * isProphecy is an int flag, and its range is not enforced here.
         */
        private int isProphecy;

        public String getRoomNo() { return roomNo; }
        public String getTitle() { return title; }
        public String getCover() { return cover; }
        public String getAvatar() { return avatar; }
        public String getNickname() { return nickname; }
        public int getHotNum() { return hotNum; }
        public int getIsProphecy() { return isProphecy; }
    }
}
