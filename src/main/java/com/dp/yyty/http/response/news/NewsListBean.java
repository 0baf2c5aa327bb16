/*
 * One read-only entry in a news list.
 */
package com.dp.yyty.http.response.news;

public class NewsListBean {
    /**
     * There are two identifiers, a numeric id and a string infoId, and nothing here links one to
     * the other.
     */
    private long id;
    private String infoId;
    private String title;
    private String cover;
    private String publishTime;
    private int commentNum;
    private int likeNum;

    public long getId() { return id; }
    public String getInfoId() { return infoId; }
    public String getTitle() { return title; }
    public String getCover() { return cover; }
    public String getPublishTime() { return publishTime; }
    public int getCommentNum() { return commentNum; }
    public int getLikeNum() { return likeNum; }
}
