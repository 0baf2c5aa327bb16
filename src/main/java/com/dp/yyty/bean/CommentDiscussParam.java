package com.dp.yyty.bean;

/**
 * A comment on the item commentId of commentType (1 = news article), as NewsCommentListParam names
 * them.
 */
public class CommentDiscussParam {
    private long commentId;
    private int commentType;
    private String content;

    public CommentDiscussParam(long commentId, int commentType, String content) {
        this.commentId = commentId;
        this.commentType = commentType;
        this.content = content;
    }
}
