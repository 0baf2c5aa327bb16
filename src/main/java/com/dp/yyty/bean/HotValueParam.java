/*
 * Holds a user id and an int type, both set once by the constructor.
 */
package com.dp.yyty.bean;

public class HotValueParam {
    private String userId;
    private int type;

    public HotValueParam(String userId, int type) {
        this.userId = userId;
        this.type = type;
    }
}
