/*
 * The square home page: banners plus hot voice rooms. Beside typeValue, each banner carries roomNo
 * and liveStatus. The hot voice rooms are read-only.
 */
package com.dp.yyty.http.response.square;

import java.util.List;

/** Banner type 0 web page, 1 live room, 2 news, 3 voice room. */
public class SquareIndexHot {
    private List<BannersBean> banners;
    private List<HotVoicesBean> hotVoices;

    public List<BannersBean> getBanners() { return banners; }
    public List<HotVoicesBean> getHotVoices() { return hotVoices; }

    public static class BannersBean {
        private String imageUrl;
        private int type;
        private String typeValue;
        /**
         * Nothing here says which of typeValue or roomNo a given banner type fills.
         */
        private String roomNo;
        private int liveStatus;

        public String getImageUrl() { return imageUrl; }
        /**
         * imageUrl is the only banner field that can be changed after loading.
         */
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public int getType() { return type; }
        public String getTypeValue() { return typeValue; }
        public String getRoomNo() { return roomNo; }
        public int getLiveStatus() { return liveStatus; }
    }

    public static class HotVoicesBean {
        private String roomNo;
        private String title;
        private String nickName;
        private String coverImage;
        private int hotNum;
        /**
         * minute is a raw int, and no conversion is done in this class.
         */
        private int minute;

        public String getRoomNo() { return roomNo; }
        public String getTitle() { return title; }
        public String getNickName() { return nickName; }
        public String getCoverImage() { return coverImage; }
        public int getHotNum() { return hotNum; }
        public int getMinute() { return minute; }
    }
}
