/*
 * One comment under a news item. Only likeNum and isLike have setters, and nothing keeps them in
 * step, so a like toggle must change both, for example isLike 0 to 1 together with likeNum 7 to 8.
 */
package com.dp.yyty.http.response.news;

public class NewsComment {
    private int recordId;
    private String avatar;
    private String nickname;
    private String comment;
    private String createTime;
    private int likeNum;
    private int isLike;

    public int getRecordId() { return recordId; }
    public String getAvatar() { return avatar; }
    public String getNickname() { return nickname; }
    public String getComment() { return comment; }
    public String getCreateTime() { return createTime; }
    public int getLikeNum() { return likeNum; }
    public void setLikeNum(int likeNum) { this.likeNum = likeNum; }
    public int getIsLike() { return isLike; }
    public void setIsLike(int isLike) { this.isLike = isLike; }
}
