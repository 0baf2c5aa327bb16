/*
 * Holds a page of recommended live rooms as a list of rows. Each row carries a room number, title,
 * cover, avatar, nickname and a heat count, and all of them are read only through getters.
 */
package com.dp.yyty.http.response.index;

import java.util.List;

public class FocusRecommendLives {
    /**
     * No default is given, so this stays null until populated, and callers should guard before
     * iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() { return rows; }

    public static class RowsBean {
        private String roomNo;
        private String title;
        private String cover;
        private String avatar;
        private String nickname;
        private int hotNum;

        public String getRoomNo() { return roomNo; }
        public String getTitle() { return title; }
        public String getCover() { return cover; }
        public String getAvatar() { return avatar; }
        public String getNickname() { return nickname; }
        public int getHotNum() { return hotNum; }
    }
}
