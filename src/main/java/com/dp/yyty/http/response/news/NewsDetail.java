/*
 * A full news article. title, author and sourceName can be overwritten through setters. The like
 * and comment counters and isLike are read-only, so a like on the article cannot be reflected in
 * this object.
 */
package com.dp.yyty.http.response.news;

public class NewsDetail {
    /**
     * id is a long, the same type as NewsListBean.id.
     */
    private long id;
    private String title;
    private String author;
    private String sourceName;
    private String content;
    private String publishTime;
    private int commentNum;
    private int likeNum;
    private int isLike;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getSourceName() { return sourceName; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    public String getContent() { return content; }
    public String getPublishTime() { return publishTime; }
    public int getCommentNum() { return commentNum; }
    public int getLikeNum() { return likeNum; }
    public int getIsLike() { return isLike; }
}
