/*
 * Holds one int user id, set once by the constructor.
 */
package com.dp.yyty.bean.voice;

public class UserFoucesParam {
    private int userId;

    public UserFoucesParam(int userId) {
        this.userId = userId;
    }
}
