/*
 * Immutable event of an int code and a message, read back through getters.
 */
package com.dp.yyty.bean.voice;

public class EditEvent {
    private int code;
    private String msg;

    public EditEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
