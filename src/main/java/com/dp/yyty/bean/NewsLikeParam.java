/*
 * Like or unlike request, built either all at once or empty and then filled by setters; an empty
 * instance holds 0 in all three fields until they are set.
 */
package com.dp.yyty.bean;

/** likeType 1 article, 2 comment; opType 1 like, 0 unlike. */
public class NewsLikeParam {
    private long likeId;
    private int likeType;
    private int opType;

    public NewsLikeParam() {
    }

    public NewsLikeParam(long likeId, int likeType, int opType) {
        this.likeId = likeId;
        this.likeType = likeType;
        this.opType = opType;
    }

    public void setLikeId(long likeId) { this.likeId = likeId; }
    public void setLikeType(int likeType) { this.likeType = likeType; }
    public void setOpType(int opType) { this.opType = opType; }
}
