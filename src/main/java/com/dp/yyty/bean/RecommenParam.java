/*
 * Holds one int type, set by the constructor and never changed.
 */
package com.dp.yyty.bean;

public class RecommenParam {
    private int type;

    public RecommenParam(int type) {
        this.type = type;
    }
}
