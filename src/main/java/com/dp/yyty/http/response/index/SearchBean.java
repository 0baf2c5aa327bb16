/*
 * A search result in three sections (anchors, live rooms and news). Each section is a wrapper
 * holding a total and a list of results. Only the anchor rows can be changed, through setIsFollow,
 * so a follow toggle can update a row in place. Each section, and each list inside it, can be null
 * on its own.
 */
package com.dp.yyty.http.response.index;

import java.util.List;

public class SearchBean {
    private AnchorsBean anchors;
    private LivesBean lives;
    private InformationBean information;

    public AnchorsBean getAnchors() { return anchors; }
    public LivesBean getLives() { return lives; }
    public InformationBean getInformation() { return information; }

    public static class AnchorsBean {
        /**
         * total is stored separately from result and is not derived from its size, so the two can
         * differ.
         */
        private int total;
        private List<ResultBean> result;

        public int getTotal() { return total; }
        public List<ResultBean> getResult() { return result; }

        public static class ResultBean {
            private int anchorId;
            private String roomNo;
            private String avatar;
            private String nickname;
            private int fansNum;
            /**
             * isFollow is the only field of this row that can change after the object is built.
             */
            private int isFollow;
            private int liveStatus;

            public int getAnchorId() { return anchorId; }
            public String getRoomNo() { return roomNo; }
            public String getAvatar() { return avatar; }
            public String getNickname() { return nickname; }
            public int getFansNum() { return fansNum; }
            public int getIsFollow() { return isFollow; }
            /**
             * No range check is made, so any int is accepted.
             */
            public void setIsFollow(int isFollow) { this.isFollow = isFollow; }
            public int getLiveStatus() { return liveStatus; }
        }
    }

    public static class LivesBean {
        private int total;
        private List<ResultBeanX> result;

        public int getTotal() { return total; }
        public List<ResultBeanX> getResult() { return result; }

        /**
         * The X and XX suffixes only keep the nested names distinct from ResultBean. Each class
         * has its own field set.
         */
        public static class ResultBeanX {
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

    public static class InformationBean {
        private int total;
        private List<ResultBeanXX> result;

        public int getTotal() { return total; }
        public List<ResultBeanXX> getResult() { return result; }

        public static class ResultBeanXX {
            /**
             * infoId is a String here, while NewsListBean carries both a long id and a String
             * infoId.
             */
            private String infoId;
            private String title;
            private String cover;
            /**
             * publishTime stays a string, and no date parsing happens in this class.
             */
            private String publishTime;
            private int commentNum;
            private int likeNum;

            public String getInfoId() { return infoId; }
            public String getTitle() { return title; }
            public String getCover() { return cover; }
            public String getPublishTime() { return publishTime; }
            public int getCommentNum() { return commentNum; }
            public int getLikeNum() { return likeNum; }
        }
    }
}
