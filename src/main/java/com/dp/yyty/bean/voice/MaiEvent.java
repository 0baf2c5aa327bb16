/*
 * Immutable event pairing an int code with a user id String, read back through getters.
 */
package com.dp.yyty.bean.voice;

public class MaiEvent {
    private int code;
    private String userId;

    public MaiEvent(int code, String userId) {
        this.code = code;
        this.userId = userId;
    }

    public int getCode() { return code; }
    public String getUserId() { return userId; }
}
