/*
 * Wraps a single nickname string, fixed at construction.
 */
package com.dp.yyty.bean;

public class NickNameParam {
    private String nickName;

    public NickNameParam(String nickName) {
        this.nickName = nickName;
    }
}
