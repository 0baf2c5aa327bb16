/*
 * Index page data that pairs a banner list with an anchor list. A banner is read by combining type
 * with typeValue, and each anchor carries a liveStatus flag beside its room number.
 */
package com.dp.yyty.http.response.index;

import java.util.List;

/** Banner type 0 web page, 1 live room, 2 news; typeValue is the url, room number or news id. */
public class IndexHot {
    /**
     * Neither list has a default, so either can be null when it is never assigned.
     */
    private List<BannersBean> banners;
    private List<AnchorsBean> anchors;

    public List<BannersBean> getBanners() { return banners; }
    public List<AnchorsBean> getAnchors() { return anchors; }

    public static class BannersBean {
        private String imageUrl;
        private int type;
        private String typeValue;

        public String getImageUrl() { return imageUrl; }
        public int getType() { return type; }
        public String getTypeValue() { return typeValue; }
    }

    public static class AnchorsBean {
        private String roomNo;
        private String avatar;
        private String nickname;
        /**
         * liveStatus is a plain int and its range is not checked here.
         */
        private int liveStatus;

        public String getRoomNo() { return roomNo; }
        public String getAvatar() { return avatar; }
        public String getNickname() { return nickname; }
        public int getLiveStatus() { return liveStatus; }
    }
}
