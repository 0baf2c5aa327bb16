/*
 * Holds two int values, lastId and followType, set together by the only constructor and each
 * replaceable afterwards through its setter.
 */
package com.dp.yyty.bean;

public class FocusListParam {
    private int lastId;
    private int followType;

    public FocusListParam(int lastId, int followType) {
        this.lastId = lastId;
        this.followType = followType;
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }
}
