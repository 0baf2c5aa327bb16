/*
 * Groups three values, lastId, commentId and commentType, which the only constructor requires
 * together and which can each be read or replaced afterwards.
 */
package com.dp.yyty.bean;

public class NewsCommentListParam {
    private int lastId;
    /**
     * commentId is a long, so the constructor accepts the full long range.
     */
    private long commentId;
    private int commentType;

    public NewsCommentListParam(int lastId, long commentId, int commentType) {
        this.lastId = lastId;
        this.commentId = commentId;
        this.commentType = commentType;
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public long getCommentId() {
        return commentId;
    }

    /**
     * The int argument widens to long on assignment, so any value set through this method stays
     * within the int range.
     */
    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }
}
