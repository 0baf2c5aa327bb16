package com.dp.yyty.http.response.index;

import java.util.List;

/**
 * Followed anchors that are live (onLine, paged; total counts them); state 1 when the user follows
 * someone, 0 when he follows nobody.
 */
public class HomeFocusBean {
    private int total;
    private int state;
    private List<OnLineBean> onLine;

    public int getTotal() { return total; }
    public int getState() { return state; }
    public List<OnLineBean> getOnLine() { return onLine; }

    public static class OnLineBean {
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
